/*
 * Binds an activity's rule text and RecyclerView with ButterKnife; the one-argument constructor
 * searches the window's decor view and the other searches any given root, and unbind clears both
 * fields once, throwing if it is called again.
 */
package com.bramerel.product.trade.wine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.product.R;

public class SelectDetainWineActivity_ViewBinding implements Unbinder {
  private SelectDetainWineActivity target;

  @UiThread
  public SelectDetainWineActivity_ViewBinding(SelectDetainWineActivity target) {
    // Must run after the activity's layout has been set, or the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDetainWineActivity_ViewBinding(SelectDetainWineActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has the
    // wrong type.
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDetainWineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRule = null;
    target.mRecyclerView = null;
  }
}
