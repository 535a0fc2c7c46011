/*
 * Binds the wine detail screen's logo, name, price and count views into the activity's fields,
 * looking them up from the window's decor view or from a given root. unbind() nulls the four
 * fields and may be called only once.
 */
package com.bramerel.ebec.user.wine.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class WineAccessDetailActivity_ViewBinding implements Unbinder {
  private WineAccessDetailActivity target;

  @UiThread
  public WineAccessDetailActivity_ViewBinding(WineAccessDetailActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineAccessDetailActivity_ViewBinding(WineAccessDetailActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or is not of the named class; the message names the field.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineAccessDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvCount = null;
  }
}
