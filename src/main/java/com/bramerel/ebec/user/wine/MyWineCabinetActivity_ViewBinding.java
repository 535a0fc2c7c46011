/*
 * Finds the wine cabinet screen's list, total count, total amount and refresh layout by id and
 * stores them in the activity's fields. It also routes taps on the turnover view to onViewClicked.
 * unbind() nulls every field and detaches that listener, and it may run only once.
 */
package com.bramerel.ebec.user.wine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;
import com.bramerel.widget.CommonRefreshLayout;

public class MyWineCabinetActivity_ViewBinding implements Unbinder {
  private MyWineCabinetActivity target;

  private View viewTurnover;

  @UiThread
  public MyWineCabinetActivity_ViewBinding(MyWineCabinetActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWineCabinetActivity_ViewBinding(final MyWineCabinetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class. The quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvCount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvAmount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_turnover, "method 'onViewClicked'");
    // The view is kept so that unbind() can later remove its click listener.
    viewTurnover = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWineCabinetActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCount = null;
    target.mTvAmount = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the view's reference back to the activity.
    viewTurnover.setOnClickListener(null);
    viewTurnover = null;
  }
}
