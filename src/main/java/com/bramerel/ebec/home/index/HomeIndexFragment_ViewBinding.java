/*
 * Looks up HomeIndexFragment's list, its refresh layout and two tappable entries in the source
 * view, and sends debounced taps on the entries to their handler methods. unbind clears all four
 * fields and removes both click listeners.
 */
package com.bramerel.ebec.home.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;
import com.bramerel.widget.CommonRefreshLayout;

/**
 * Binds the home page's list, refresh layout, and the recharge and customer service entries.
 */
public class HomeIndexFragment_ViewBinding implements Unbinder {
  private HomeIndexFragment target;

  private View viewRecharge;

  private View viewCustomer;

  @UiThread
  public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rt_main, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.ll_generalize_1, "field 'mRechargeView' and method 'onRechargeClickListener'");
    target.mRechargeView = view;
    // Also kept in the binding, so unbind can still remove the listener after the fragment's field
    // is cleared.
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_customer, "field 'mServiceQQ' and method 'onCustomerClick'");
    target.mServiceQQ = view;
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRechargeView = null;
    target.mServiceQQ = null;

    // Removing the listeners drops the views' references to the fragment that the listeners hold.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
  }
}
