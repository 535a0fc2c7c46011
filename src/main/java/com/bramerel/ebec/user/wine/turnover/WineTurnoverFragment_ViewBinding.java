/*
 * Binds the turnover fragment's list and refresh layout, found from its root view, into its
 * fields. unbind() nulls both once and throws on a second call.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;
import com.bramerel.widget.CommonRefreshLayout;

public class WineTurnoverFragment_ViewBinding implements Unbinder {
  private WineTurnoverFragment target;

  @UiThread
  public WineTurnoverFragment_ViewBinding(WineTurnoverFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineTurnoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
