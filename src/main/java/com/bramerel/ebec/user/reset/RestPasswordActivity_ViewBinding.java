/*
 * Binds RestPasswordActivity's view fields to views found under a source view, wires three click
 * handlers, and undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view as the source. Each required lookup throws, with a message naming the field, if the id is
 * missing or the view has the wrong type. The three clickable views are also kept in fields so
 * unbind can remove their listeners.
 */
package com.bramerel.ebec.user.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class RestPasswordActivity_ViewBinding implements Unbinder {
  private RestPasswordActivity target;

  /**
   * Holds the clear-icon view so unbind can detach its listener; the next two fields do the same
   * for the reset and SMS views.
   */
  private View view2131689739;

  private View view2131689703;

  private View view2131689807;

  @UiThread
  public RestPasswordActivity_ViewBinding(RestPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestPasswordActivity_ViewBinding(final RestPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneText'", EditText.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordText'", EditText.class);
    // Looked up once as a plain View so the same reference can be cast into the field, stored for
    // unbind and given its click listener.
    view = Utils.findRequiredView(source, R.id.img_edit_delete, "field 'mEditDeleteView' and method 'onEditDeleteClick'");
    target.mEditDeleteView = Utils.castView(view, R.id.img_edit_delete, "field 'mEditDeleteView'", ImageView.class);
    view2131689739 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps call onEditDeleteClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'onResetClick'");
    target.mResetButton = Utils.castView(view, R.id.btn_reset, "field 'mResetButton'", Button.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.mEyes = Utils.findRequiredViewAsType(source, R.id.cb_eyes, "field 'mEyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'mSendSMSView' and method 'onSendSmsClick'");
    target.mSendSMSView = Utils.castView(view, R.id.btn_send_sms, "field 'mSendSMSView'", TextView.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSmsClick();
      }
    });
    target.mSmsCodeText = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mSmsCodeText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestPasswordActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds the views.
    target.mPhoneText = null;
    target.mPasswordText = null;
    target.mEditDeleteView = null;
    target.mResetButton = null;
    target.mEyes = null;
    target.mSendSMSView = null;
    target.mSmsCodeText = null;

    // Each anonymous listener captures target, so it is removed to keep the views from referencing
    // the activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
  }
}
