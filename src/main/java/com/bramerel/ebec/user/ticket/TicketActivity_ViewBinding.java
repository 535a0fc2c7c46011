/*
 * Binds the ticket screen's recycler view, placeholder and refresh layout to the activity's
 * fields. No listeners are set, so unbind only nulls the fields, and a second call throws because
 * the target is already null.
 */
package com.bramerel.ebec.user.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;
import com.bramerel.widget.CommonRefreshLayout;
import com.rae.widget.RaePlaceHolderLayout;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mRecyclerView'", RecyclerView.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.holder_layout, "field 'mPlaceholder'", RaePlaceHolderLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPlaceholder = null;
    target.mRefreshLayout = null;
  }
}
