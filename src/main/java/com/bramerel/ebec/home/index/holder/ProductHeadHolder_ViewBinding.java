/*
 * Fills the holder's two view fields from its item view when constructed and nulls them on unbind,
 * so the holder stops referencing views it no longer shows.
 */
package com.bramerel.ebec.home.index.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

/**
 * Binds the shipment header's area icon and name.
 */
public class ProductHeadHolder_ViewBinding implements Unbinder {
  private ProductHeadHolder target;

  @UiThread
  public ProductHeadHolder_ViewBinding(ProductHeadHolder target, View source) {
    this.target = target;

    // The image field comes from iv_area and the text field from tv_loss; either id missing from
    // the layout, or bound to a view of another type, makes construction fail.
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvName'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_loss, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvName = null;
    target.mTvName = null;
  }
}
