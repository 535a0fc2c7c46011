/*
 * Looks up the ranking list (recyclerView) and its refresh wrapper (commonRefreshLayout) in the
 * fragment's root view, stores them in the fragment, and clears both on unbind so the fragment
 * drops its views.
 */
package com.bramerel.ebec.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;
import com.bramerel.widget.CommonRefreshLayout;

public class ProfitRankFragment_ViewBinding implements Unbinder {
  private ProfitRankFragment target;

  @UiThread
  public ProfitRankFragment_ViewBinding(ProfitRankFragment target, View source) {
    this.target = target;

    // These ids differ from the shipment page's, so this fragment's layout must use exactly these
    // ids or construction fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commonRefreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
