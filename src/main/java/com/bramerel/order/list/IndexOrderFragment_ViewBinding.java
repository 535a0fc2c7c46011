/*
 * Binds five views of a fragment with ButterKnife and wires a debounced click on the recharge
 * button to its onViewClicked; the constructor runs with the fragment's root view, and unbind
 * clears the fields and removes the listener.
 */
package com.bramerel.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.order.R;
import com.bramerel.widget.PriceTextView;

public class IndexOrderFragment_ViewBinding implements Unbinder {
  private IndexOrderFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * button.
   */
  private View btnImmediateRechargeView;

  @UiThread
  public IndexOrderFragment_ViewBinding(final IndexOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from source or the
    // view is not of the given type.
    target.mTvLastBalance = Utils.findRequiredViewAsType(source, R.id.tv_last_balance, "field 'mTvLastBalance'", TextView.class);
    target.mLayoutAppbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mLayoutAppbarlayout'", AppBarLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", PriceTextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_immediate_recharge, "method 'onViewClicked'");
    btnImmediateRechargeView = view;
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
    IndexOrderFragment target = this.target;
    // A second unbind throws rather than clearing the already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLastBalance = null;
    target.mLayoutAppbarlayout = null;
    target.mTvIncome = null;
    target.mLayoutHeader = null;
    target.mRecyclerView = null;

    // The listener captures the fragment; removing it keeps the button from holding on to the
    // fragment after unbind.
    btnImmediateRechargeView.setOnClickListener(null);
    btnImmediateRechargeView = null;
  }
}
