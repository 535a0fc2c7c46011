/*
 * Binds the views of a DefaultFragment layout into the fragment's fields and wires nine clickable
 * views to its handler methods, then undoes both in unbind. The constructor does all lookups at
 * once, so it needs the inflated root view, and it runs on the UI thread. Each required lookup
 * fails with an exception whose message comes from the description string, naming the field or
 * method, if the id is absent or the view has the wrong type. The nine View fields remember which
 * views got listeners so unbind can detach exactly those. Each binding instance can be unbound
 * once.
 */
package com.bramerel.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.order.R;
import com.bramerel.widget.BramerelNumberBar;
import com.bramerel.widget.PriceTextView;

public class DefaultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the "still bound" flag.
   */
  private DefaultFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment itself never sees these
   * references.
   */
  private View btnPriceView;
  private View tvPickUpView;
  private View tvUnsubscribeView;
  private View tvRiseAdjustView;
  private View tvRiseAdjustCancleView;
  private View tvDeclineAdjustView;
  private View tvDeclineAdjustCancleView;
  private View tvRiseAdjustCommitView;
  private View tvDeclineAdjustCommitView;

  @UiThread
  public DefaultFragment_ViewBinding(final DefaultFragment target, View source) {
    this.target = target;

    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvLatestPrice = Utils.findRequiredViewAsType(source, R.id.tv_latest_price_value, "field 'mTvLatestPrice'", TextView.class);
    // mBtnPrice is both a field and a click target, so it is found once as a plain View, then
    // type-checked by castView, and the description names both uses so either failure points at
    // the right member.
    View view = Utils.findRequiredView(source, R.id.btn_price, "field 'mBtnPrice' and method 'onPriceTrendClick'");
    target.mBtnPrice = Utils.castView(view, R.id.btn_price, "field 'mBtnPrice'", TextView.class);
    btnPriceView = view;
    // The listener calls the final constructor parameter, not this.target, so clearing the field
    // in unbind does not stop clicks; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceTrendClick();
      }
    });
    // These 19 lookups only fill fields and attach no listeners; each must resolve or construction
    // stops at the first failure.
    target.mTvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'mTvIncomeTotal'", PriceTextView.class);
    target.mTvIncomePrecent = Utils.findRequiredViewAsType(source, R.id.tv_income_precent, "field 'mTvIncomePrecent'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvRise = Utils.findRequiredViewAsType(source, R.id.tv_rise, "field 'mTvRise'", TextView.class);
    target.mTvDecline = Utils.findRequiredViewAsType(source, R.id.tv_decline, "field 'mTvDecline'", TextView.class);
    target.mLayoutRiseDefault = Utils.findRequiredViewAsType(source, R.id.layout_rise_default, "field 'mLayoutRiseDefault'", FrameLayout.class);
    target.mLayoutRiseAdjust = Utils.findRequiredViewAsType(source, R.id.layout_rise_adjust, "field 'mLayoutRiseAdjust'", RelativeLayout.class);
    target.mLayoutDeclineDefault = Utils.findRequiredViewAsType(source, R.id.layout_decline_default, "field 'mLayoutDeclineDefault'", FrameLayout.class);
    target.mLayoutDeclineAdjust = Utils.findRequiredViewAsType(source, R.id.layout_decline_adjust, "field 'mLayoutDeclineAdjust'", RelativeLayout.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    target.mNbRise = Utils.findRequiredViewAsType(source, R.id.nb_rise, "field 'mNbRise'", BramerelNumberBar.class);
    target.mNbDecline = Utils.findRequiredViewAsType(source, R.id.nb_decline, "field 'mNbDecline'", BramerelNumberBar.class);
    // From here the views are click-only: the fragment has no field for them, and the local
    // variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.tv_pick_up, "method 'onPickUp'");
    tvPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unsubscribe, "method 'onUnsubscribe'");
    tvUnsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnsubscribe();
      }
    });
    // The adjust and cancel pairs for rise and decline are wired separately, so each side's
    // buttons call their own handler.
    view = Utils.findRequiredView(source, R.id.tv_rise_adjust, "method 'onRiseAdjustClick'");
    tvRiseAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRiseAdjustClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rise_adjust_cancle, "method 'onRiseCancleClick'");
    tvRiseAdjustCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRiseCancleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decline_adjust, "method 'onDeclineAdjustClick'");
    tvDeclineAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineAdjustClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decline_adjust_cancle, "method 'onDeclineCancleClick'");
    tvDeclineAdjustCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineCancleClick();
      }
    });
    // The commit buttons for both sides follow the same pattern as the adjust and cancel buttons
    // above.
    view = Utils.findRequiredView(source, R.id.tv_rise_adjust_commit, "method 'onRiseAdjustSubmit'");
    tvRiseAdjustCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRiseAdjustSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decline_adjust_commit, "method 'onDeclineAdjustSubmit'");
    tvDeclineAdjustCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineAdjustSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the lines below can still reach the
    // fragment's fields.
    DefaultFragment target = this.target;
    // A second unbind call throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 fields set in the constructor are nulled, so the fragment drops its references to the
    // old view tree.
    target.mIvProduct = null;
    target.mTvProductName = null;
    target.mTvLatestPrice = null;
    target.mBtnPrice = null;
    target.mTvIncomeTotal = null;
    target.mTvIncomePrecent = null;
    target.mTvOrderType = null;
    target.mTvOrderNum = null;
    target.mTvOrderDate = null;
    target.mTvOrderPrice = null;
    target.mTvOrderCount = null;
    target.mTvOrderAmount = null;
    target.mTvDeposit = null;
    target.mTvServiceFee = null;
    target.mTvRise = null;
    target.mTvDecline = null;
    target.mLayoutRiseDefault = null;
    target.mLayoutRiseAdjust = null;
    target.mLayoutDeclineDefault = null;
    target.mLayoutDeclineAdjust = null;
    target.mTvProductCode = null;
    target.mNbRise = null;
    target.mNbDecline = null;

    // Removing each listener drops the anonymous instance that holds the fragment, so a view that
    // outlives the binding no longer keeps the fragment reachable.
    btnPriceView.setOnClickListener(null);
    btnPriceView = null;
    tvPickUpView.setOnClickListener(null);
    tvPickUpView = null;
    tvUnsubscribeView.setOnClickListener(null);
    tvUnsubscribeView = null;
    tvRiseAdjustView.setOnClickListener(null);
    tvRiseAdjustView = null;
    tvRiseAdjustCancleView.setOnClickListener(null);
    tvRiseAdjustCancleView = null;
    tvDeclineAdjustView.setOnClickListener(null);
    tvDeclineAdjustView = null;
    tvDeclineAdjustCancleView.setOnClickListener(null);
    tvDeclineAdjustCancleView = null;
    tvRiseAdjustCommitView.setOnClickListener(null);
    tvRiseAdjustCommitView = null;
    tvDeclineAdjustCommitView.setOnClickListener(null);
    tvDeclineAdjustCommitView = null;
  }
}
