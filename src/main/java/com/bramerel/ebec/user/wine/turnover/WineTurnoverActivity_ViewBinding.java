/*
 * Binds the turnover screen's tab layout and view pager into the activity's fields. unbind() nulls
 * both and throws if it is called again.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class WineTurnoverActivity_ViewBinding implements Unbinder {
  private WineTurnoverActivity target;

  @UiThread
  public WineTurnoverActivity_ViewBinding(WineTurnoverActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineTurnoverActivity_ViewBinding(WineTurnoverActivity target, View source) {
    this.target = target;

    // Throws if tab_layout is missing or is not a RaeTabLayout; view_pager is checked the same way
    // against ViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", RaeTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineTurnoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
