/*
 * Binds HomeActivity's view fields to views found by id and routes clicks on the promotions image
 * to onPromotionsClick through a debounced listener. unbind undoes both: it nulls the activity's
 * fields and detaches the listener. Each binding can be cleared once. A second unbind call finds
 * target already null and throws IllegalStateException.
 */
package com.bramerel.ebec.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.widget.FragmentContainer;
import com.flyco.tablayout.CommonTabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewIvPromotions;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FragmentContainer.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.bramerel.crossboarder.R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_promotions, "field 'mIvPromotions' and method 'onPromotionsClick'");
    target.mIvPromotions = Utils.castView(view, R.id.iv_promotions, "field 'mIvPromotions'", ImageView.class);
    // Kept here so unbind can still reach the view and detach its listener after the activity's
    // field has been nulled.
    viewIvPromotions = view;
    // The debouncing base class ignores further clicks until the current one has been handled, so
    // a fast double tap calls onPromotionsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what marks the bindings as cleared for the check above.
    this.target = null;

    target.mContainer = null;
    target.mTabLayout = null;
    target.mIvPromotions = null;

    viewIvPromotions.setOnClickListener(null);
    viewIvPromotions = null;
  }
}
