/*
 * Connects NameAuthActivity's annotated fields to the views in its layout and routes clicks on the
 * done button to onDoneClick; unbind reverses this and may be called only once.
 */
package com.bramerel.ebec.user.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class NameAuthActivity_ViewBinding implements Unbinder {
  private NameAuthActivity target;

  private View doneButtonView;

  @UiThread
  public NameAuthActivity_ViewBinding(NameAuthActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameAuthActivity_ViewBinding(final NameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mIdCard'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneButton' and method 'onDoneClick'");
    target.mDoneButton = Utils.castView(view, R.id.btn_done, "field 'mDoneButton'", Button.class);
    doneButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not call onDoneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameAuthActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCard = null;
    target.mName = null;
    target.mDoneButton = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
