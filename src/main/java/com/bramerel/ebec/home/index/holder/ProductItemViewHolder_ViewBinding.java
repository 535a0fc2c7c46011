/*
 * Binds four views of a product cell into the holder at construction: image, title, price text and
 * the frame around the whole cell; unbind reverses each assignment.
 */
package com.bramerel.ebec.home.index.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

/**
 * Binds the product cell's views.
 */
public class ProductItemViewHolder_ViewBinding implements Unbinder {
  private ProductItemViewHolder target;

  /**
   * Must run on the UI thread with source being the inflated cell; each lookup fails at once if
   * its id is missing or the view has another class, so the layout and the holder's fields must
   * stay in step.
   */
  @UiThread
  public ProductItemViewHolder_ViewBinding(ProductItemViewHolder target, View source) {
    this.target = target;

    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mProductImage'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mFlProductAll = Utils.findRequiredViewAsType(source, R.id.fl_product_all, "field 'mFlProductAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImage = null;
    target.mTitleView = null;
    target.tvPrice = null;
    target.mFlProductAll = null;
  }
}
