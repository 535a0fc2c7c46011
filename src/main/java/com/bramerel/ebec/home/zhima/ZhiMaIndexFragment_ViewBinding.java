/*
 * Connects ZhiMaIndexFragment's annotated fields and click methods to views under a given root.
 * The constructor looks up each view by id and stores it in the fragment. It also attaches
 * debouncing listeners that call onCustomerClick and onRechargeClickListener, and keeps those two
 * views. unbind later clears the fragment's fields, removes the listeners and drops the kept
 * views, and it may run only once.
 */
package com.bramerel.ebec.home.zhima;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;
import com.bramerel.widget.CommonRefreshLayout;
import com.youth.banner.Banner;

public class ZhiMaIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ZhiMaIndexFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131624285;

  private View view2131624286;

  @UiThread
  public ZhiMaIndexFragment_ViewBinding(final ZhiMaIndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from source or the view has another type; the
    // quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", RaeTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_appbarlayout, "field 'mAppbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onCustomerClick'");
    view2131624285 = view;
    // The listener suppresses rapid repeat clicks before calling the fragment's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onRechargeClickListener'");
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiMaIndexFragment target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.mRefreshLayout = null;
    target.mAppbarLayout = null;

    // Removes the listeners, whose anonymous classes hold the fragment, so the views no longer
    // keep it reachable.
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
  }
}
