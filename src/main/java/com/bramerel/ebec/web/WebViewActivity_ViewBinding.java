/*
 * Binds the web screen's toolbar layout and its right-hand text view, whose taps go to
 * onRightClickListener. unbind() nulls both fields and detaches the listener. The ids come from
 * the home module's resources.
 */
package com.bramerel.ebec.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View viewTvRight;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // A plain View lookup: the toolbar is stored without a cast to a narrower type.
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolBar'");
    // One lookup serves both a field and a click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClickListener'");
    // castView throws if tv_right is not a TextView.
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    // Debounced, so a burst of taps calls onRightClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolBar = null;
    target.mTvRight = null;

    // Clearing the listener stops the text view from holding the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
