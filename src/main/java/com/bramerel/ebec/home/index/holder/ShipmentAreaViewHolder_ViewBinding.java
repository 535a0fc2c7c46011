/*
 * Looks up the tab_layout view in the holder's item view as a RaeTabLayout and keeps it in the
 * holder until unbind sets it back to null.
 */
package com.bramerel.ebec.home.index.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.RaeTabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

/**
 * Binds the area tab row.
 */
public class ShipmentAreaViewHolder_ViewBinding implements Unbinder {
  private ShipmentAreaViewHolder target;

  @UiThread
  public ShipmentAreaViewHolder_ViewBinding(ShipmentAreaViewHolder target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", RaeTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentAreaViewHolder target = this.target;
    // Clearing is allowed once; target is nulled before the field, so a repeated call throws at
    // the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
