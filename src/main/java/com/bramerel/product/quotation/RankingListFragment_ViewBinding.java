/*
 * Binds the fragment's four view fields from the inflated layout and connects taps on the filter
 * bar to onAreaClick. unbind undoes both steps. It may run only once, because a second call finds
 * the target already cleared and throws.
 */
package com.bramerel.product.quotation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.product.R;
import com.rae.widget.RaePlaceHolderLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  /**
   * Kept apart from the target so unbind can still remove the click listener after the fragment's
   * fields are cleared.
   */
  private View filterLayoutView;

  @UiThread
  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, with a message that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mRefreshLayout'", PtrFrameLayout.class);
    target.mFilterLayout = Utils.findRequiredView(source, R.id.ll_filter_layout, "field 'mFilterLayout' and method 'onAreaClick'");
    filterLayoutView = target.mFilterLayout;
    // A tap on the filter bar opens the area list.
    filterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    target.mPlaceHolderLayout = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'mPlaceHolderLayout'", RaePlaceHolderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    // A repeated unbind fails here because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFilterLayout = null;
    target.mPlaceHolderLayout = null;

    // Removing the listener drops its reference to the fragment held by the inner click handler.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}
