/*
 * Binds the six views that ShipmentAdapter fills for a product row: image, title, remaining count,
 * price, product code and the order card that takes the click. Unbind nulls all six after checking
 * that it has not already run.
 */
package com.bramerel.ebec.home.index.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

/**
 * Binds the shipment product cell's views.
 */
public class ShipmentProductViewHolder_ViewBinding implements Unbinder {
  private ShipmentProductViewHolder target;

  @UiThread
  public ShipmentProductViewHolder_ViewBinding(ShipmentProductViewHolder target, View source) {
    this.target = target;

    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mProductImage'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberView'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The order control is looked up as a CardView, not a Button, so the holder's field must be
    // able to hold a CardView or this cast fails at bind time.
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", CardView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentProductViewHolder target = this.target;
    // Guards against a double unbind: only the first call finds a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImage = null;
    target.mTitleView = null;
    target.mNumberView = null;
    target.tvPrice = null;
    target.btnOrder = null;
    target.tvProductCode = null;
  }
}
