/*
 * Binds the welcome screen's logo image and name text into the activity's fields; unbind() nulls
 * both and may run only once.
 */
package com.bramerel.ebec.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // The ids are resolved through com.bramerel.order.R and com.bramerel.ui.R, so the bound layout
    // must contain views under those ids.
    target.mIv = Utils.findRequiredViewAsType(source, com.bramerel.order.R.id.iv_logo, "field 'mIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.bramerel.ui.R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind() throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvName = null;
  }
}
