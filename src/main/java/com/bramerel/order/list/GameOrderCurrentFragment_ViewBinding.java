/*
 * Binds a fragment's views with ButterKnife: the constructor looks up the RecyclerView in the
 * given root view and wires a debounced click on the history-date view to the fragment's
 * onViewClicked, and unbind undoes both exactly once.
 */
package com.bramerel.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.order.R;

public class GameOrderCurrentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private GameOrderCurrentFragment target;

  private View tvHistoryDateView;

  @UiThread
  public GameOrderCurrentFragment_ViewBinding(final GameOrderCurrentFragment target, View source) {
    this.target = target;

    // Throws at once, naming the field, if the id is absent from source or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_history_date, "method 'onViewClicked'");
    tvHistoryDateView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a double tap calls onViewClicked once.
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
    GameOrderCurrentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener captures the fragment; removing it keeps the view from holding on to the
    // fragment after unbind.
    tvHistoryDateView.setOnClickListener(null);
    tvHistoryDateView = null;
  }
}
