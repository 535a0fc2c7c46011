/*
 * Binds the four text views of a shipment header row, namely the name (from title), discharge
 * port, departure port and estimated time, which ShipmentAdapter then sets from the shipment's
 * fields. Unbind nulls them after a one-time check.
 */
package com.bramerel.ebec.home.index.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

/**
 * Binds the shipment row's views.
 */
public class ShipmentViewHolder_ViewBinding implements Unbinder {
  private ShipmentViewHolder target;

  @UiThread
  public ShipmentViewHolder_ViewBinding(ShipmentViewHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mNameView'", TextView.class);
    target.mDischargeView = Utils.findRequiredViewAsType(source, R.id.discharge, "field 'mDischargeView'", TextView.class);
    target.mDepartView = Utils.findRequiredViewAsType(source, R.id.depart, "field 'mDepartView'", TextView.class);
    // The field keeps the spelling mEestimateTimeView; renaming it means changing the holder, this
    // lookup and the adapter's getter call together.
    target.mEestimateTimeView = Utils.findRequiredViewAsType(source, R.id.estimate_time, "field 'mEestimateTimeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mDischargeView = null;
    target.mDepartView = null;
    target.mEestimateTimeView = null;
  }
}
