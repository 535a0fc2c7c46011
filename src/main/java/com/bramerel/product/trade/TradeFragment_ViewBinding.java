/*
 * Binds TradeFragment's annotated view fields and click handlers to a view tree, and undoes the
 * binding. The constructor looks up each required view, casts the typed fields, and installs
 * debouncing click listeners that call onEnSureClick, onCloseClick or onPriceClick. The clicked
 * views are kept in fields so unbind can remove their listeners later. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.bramerel.product.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.product.R;
import com.bramerel.widget.BramerelNumberBar;

public class TradeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TradeFragment target;

  /**
   * Views that carry click listeners, held only so unbind can detach them.
   */
  private View view2131624242;

  private View view2131624139;

  private View view2131624264;

  private View view2131624265;

  private View view2131624266;

  private View view2131624267;

  private View view2131624268;

  @UiThread
  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing, so the
    // layout must contain every bound id.
    target.mTvUseCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon_count, "field 'mTvUseCouponCount'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", CheckBox.class);
    target.mCustomerQuantityText = Utils.findRequiredViewAsType(source, R.id.btn_price_customer, "field 'mCustomerQuantityText'", EditText.class);
    // The ensure button is both a field and a click target, so its view is fetched untyped once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'mEnSureView' and method 'onEnSureClick'");
    target.mEnSureView = Utils.castView(view, R.id.btn_ensure, "field 'mEnSureView'", Button.class);
    view2131624242 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnSureClick();
      }
    });
    target.mUpBar = Utils.findRequiredViewAsType(source, R.id.nb_up, "field 'mUpBar'", BramerelNumberBar.class);
    target.mDownBar = Utils.findRequiredViewAsType(source, R.id.nb_down, "field 'mDownBar'", BramerelNumberBar.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountView'", TextView.class);
    target.mFeeView = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mFeeView'", TextView.class);
    target.mTvUseTicket = Utils.findRequiredViewAsType(source, R.id.tv_use_ticket, "field 'mTvUseTicket'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_btns, "field 'mRadioGroup'", RadioGroup.class);
    target.mLayoutDetainWine = Utils.findRequiredView(source, R.id.ll_detain_wine, "field 'mLayoutDetainWine'");
    // The close icon has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    view2131624139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Each price button forwards the clicked view, so onPriceClick can match it by identity
    // against its button list.
    view = Utils.findRequiredView(source, R.id.btn_price10, "method 'onPriceClick'");
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price50, "method 'onPriceClick'");
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price100, "method 'onPriceClick'");
    view2131624266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price200, "method 'onPriceClick'");
    view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price500, "method 'onPriceClick'");
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // Reading the target into a local and nulling the field first makes any later unbind call fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the fragment from reaching released views.
    target.mTvUseCouponCount = null;
    target.mSwitchButton = null;
    target.mCustomerQuantityText = null;
    target.mEnSureView = null;
    target.mUpBar = null;
    target.mDownBar = null;
    target.mAmountView = null;
    target.mFeeView = null;
    target.mTvUseTicket = null;
    target.mRadioGroup = null;
    target.mLayoutDetainWine = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131624242.setOnClickListener(null);
    view2131624242 = null;
    view2131624139.setOnClickListener(null);
    view2131624139 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624266.setOnClickListener(null);
    view2131624266 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
    view2131624268.setOnClickListener(null);
    view2131624268 = null;
  }
}
