/*
 * Binds the login form's views to the fragment. Four views take clicks — the login button, the
 * edit-delete image, the reset-password label and the clear image — and each calls its handler
 * through a debouncing listener. Each clickable view is kept in its own field here, so unbind can
 * detach its listener after the fragment's fields are nulled. A second unbind throws.
 */
package com.bramerel.ebec.user.login;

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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginButtonView;

  private View editDeleteView;

  private View resetPasswordView;

  private View clearView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error thrown when the id is missing from the
    // layout. Here it names both the field and the handler bound to that view.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_delete, "field 'mEditDeleteView' and method 'onEditDeleteClick'");
    target.mEditDeleteView = Utils.castView(view, R.id.img_edit_delete, "field 'mEditDeleteView'", ImageView.class);
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'mResetPasswordButton' and method 'onResetClick'");
    target.mResetPasswordButton = Utils.castView(view, R.id.tv_reset_password, "field 'mResetPasswordButton'", TextView.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    // These three views take no clicks, so they are only found and cast, and this binding keeps no
    // field for them.
    target.mEyes = Utils.findRequiredViewAsType(source, R.id.cb_eyes, "field 'mEyes'", CheckBox.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordText'", EditText.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneText'", EditText.class);
    // The clear image has no field on the fragment, only a handler, so this binding's clearView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClearClickListener'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mEditDeleteView = null;
    target.mResetPasswordButton = null;
    target.mEyes = null;
    target.mPasswordText = null;
    target.mPhoneText = null;

    // Each kept view loses its listener, whose anonymous class holds the fragment. This stops a
    // late tap from reaching a fragment whose fields are now null.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
