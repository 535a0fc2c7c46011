/*
 * Finds the activity's refresh layout and recycler view and stores them in its fields. unbind sets
 * them back to null and may be called only once.
 */
package com.bramerel.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.order.R;
import com.bramerel.widget.CommonRefreshLayout;

public class GameHistoryOrderListActivity_ViewBinding implements Unbinder {
  private GameHistoryOrderListActivity target;

  @UiThread
  public GameHistoryOrderListActivity_ViewBinding(GameHistoryOrderListActivity target) {
    // With no source view given, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameHistoryOrderListActivity_ViewBinding(GameHistoryOrderListActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a different type fails at bind time, and the
    // message names the quoted field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHistoryOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
