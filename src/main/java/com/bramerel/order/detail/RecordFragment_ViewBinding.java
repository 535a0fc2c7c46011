/*
 * Assigns 16 views from RecordFragment's layout to its @BindView fields and nulls the same 16 in
 * unbind; no click listeners are set. Every id must exist with the expected type, or the
 * constructor throws an exception whose message names the field. Each binding can be unbound once.
 */
package com.bramerel.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.order.R;
import com.bramerel.widget.PriceTextView;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which checks it to reject a second call.
   */
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // Lookups are independent, so their order need not follow the field declarations; the first
    // failing one ends construction.
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOrderUnsubscribeAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_unsubscribe_amount, "field 'mTvOrderUnsubscribeAmount'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderUnsubscribeDate = Utils.findRequiredViewAsType(source, R.id.tv_order_unsubscribe_date, "field 'mTvOrderUnsubscribeDate'", TextView.class);
    target.mTvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'mTvOrderFee'", TextView.class);
    target.mTvOrderService = Utils.findRequiredViewAsType(source, R.id.tv_order_service, "field 'mTvOrderService'", TextView.class);
    target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", PriceTextView.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'mTvIncomeTotal'", PriceTextView.class);
    target.mTvRise = Utils.findRequiredViewAsType(source, R.id.tv_rise, "field 'mTvRise'", TextView.class);
    target.mTvDecline = Utils.findRequiredViewAsType(source, R.id.tv_decline, "field 'mTvDecline'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied before clearing so the fields can still be nulled below.
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that touches these fields before a new binding sees null.
    target.mTvOrderAmount = null;
    target.mTvOrderUnsubscribeAmount = null;
    target.mTvOrderNum = null;
    target.mTvOrderDate = null;
    target.mTvOrderUnsubscribeDate = null;
    target.mTvOrderFee = null;
    target.mTvOrderService = null;
    target.mTvOrderIncome = null;
    target.mIvProduct = null;
    target.mTvProductName = null;
    target.mTvType = null;
    target.mTvCount = null;
    target.mTvIncomeTotal = null;
    target.mTvRise = null;
    target.mTvDecline = null;
    target.mTvProductCode = null;
  }
}
