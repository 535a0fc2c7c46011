/*
 * Binds the name-authentication status screen's ID card and name labels to the activity's fields,
 * and nulls them on unbind, which throws if called twice.
 */
package com.bramerel.ebec.user.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class NameAuthStatusActivity_ViewBinding implements Unbinder {
  private NameAuthStatusActivity target;

  /**
   * With no view given, the views are looked up in the window's decor view, so the content view
   * must already be set before this runs.
   */
  @UiThread
  public NameAuthStatusActivity_ViewBinding(NameAuthStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameAuthStatusActivity_ViewBinding(NameAuthStatusActivity target, View source) {
    this.target = target;

    target.mIdCardView = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mIdCardView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameAuthStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardView = null;
    target.mNameView = null;
  }
}
