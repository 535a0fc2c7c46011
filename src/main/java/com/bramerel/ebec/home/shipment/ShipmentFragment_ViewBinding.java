/*
 * Binds the shipment page's RecyclerView from rv_list_view and its CommonRefreshLayout from
 * refresh_layout into the fragment's fields when constructed. Unbind nulls both so the fragment
 * holds no views once its layout is gone.
 */
package com.bramerel.ebec.home.shipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;
import com.bramerel.widget.CommonRefreshLayout;

/**
 * Binds the shipment page's list and its pull-to-refresh.
 */
public class ShipmentFragment_ViewBinding implements Unbinder {
  private ShipmentFragment target;

  @UiThread
  public ShipmentFragment_ViewBinding(ShipmentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
