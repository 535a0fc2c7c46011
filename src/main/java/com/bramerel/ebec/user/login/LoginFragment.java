/*
 * Login screen that reads the phone number and password, hands the login itself to an injected
 * LoginContract.Presenter, and reacts to its success and failure callbacks. While a login runs,
 * the inputs are locked behind a loading dialog; dismissing that dialog unlocks them and cancels
 * the presenter's request. The "username" value in the "login" shared preferences prefills the
 * phone field, and the clear button wipes that store. On success the host activity returns
 * RESULT_OK and finishes, opening the main screen first unless its intent carries justReturn.
 */
package com.bramerel.ebec.user.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.basic.module.utils.ViewExtCompat;
import com.bramerel.crossboarder.R;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.blankj.utilcode.utils.SPUtils;

public class LoginFragment extends BasicFragment implements LoginContract.View {

    @BindView(R.id.btn_login) Button mLoginButton;
    @BindView(R.id.img_edit_delete) ImageView mEditDeleteView;
    @BindView(R.id.tv_reset_password) TextView mResetPasswordButton;
    @BindView(R.id.cb_eyes) CheckBox mEyes;
    @BindView(R.id.et_password) EditText mPasswordText;
    @BindView(R.id.et_phone) EditText mPhoneText;

    private LoginContract.Presenter mPresenter;

    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is obtained in onCreate, before the view exists, and released in
        // onDestroy.
        mPresenter = inject(LoginContract.Presenter.class);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.bramerel.ebec.user.R.layout.fm_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewExtCompat.relevancePasswordVisibility(mEyes, mPasswordText);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only with at least 11 phone characters and 6 password
                // characters; the delete icon shows whenever the password is non-empty.
                if (mPhoneText.length() >= 11 && mPasswordText.length() >= 6) {
                    mLoginButton.setEnabled(true);
                } else {
                    mLoginButton.setEnabled(false);
                }
                mEditDeleteView.setVisibility(mPasswordText.length() <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mPhoneText.addTextChangedListener(textWatcher);
        mPasswordText.addTextChangedListener(textWatcher);

        final String username = new SPUtils("login").getString("username");
        // setText here fires the watcher added above, so the button and the delete icon reflect
        // the restored number.
        if (!TextUtils.isEmpty(username)) {
            mPhoneText.setText(username);
            mPhoneText.setSelection(username.length());
        }
    }

    private void showLogin() {
        mLoginButton.setEnabled(false);
        mPhoneText.setEnabled(false);
        mPasswordText.setEnabled(false);
        AppUI.loading(getContext(), getString(com.bramerel.ebec.user.R.string.Signing))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dismissLogin();
                        mPresenter.cancel();
                    }
                });
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    private void dismissLogin() {
        // The null check guards against callbacks that arrive after the bound views have been
        // cleared. Here the button depends only on the password being non-empty, not on the
        // lengths the watcher checks.
        if (mLoginButton != null) {
            mLoginButton.setEnabled(!TextUtils.isEmpty(getPassword()));
            mPhoneText.setEnabled(true);
            mPasswordText.setEnabled(true);
            AppUI.dismiss();
        }
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        showLogin();
        mPresenter.login();
    }

    @Override
    public String getMobile() {
        return mPhoneText.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mPasswordText.getText().toString().trim();
    }

    @Override
    public void onLoginSuccess() {
        dismissLogin();
        // The justReturn extra, false when absent, lets the caller get back to its own screen
        // instead of the main one.
        if (!getActivity().getIntent().getBooleanExtra("justReturn", false)) {
            AppRouter.routeToMain(getActivity());
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        dismissLogin();

        ToastUtils.failed(getContext(), msg);
        // A message that mentions the password clears the password field and focuses it, which
        // also leaves the button disabled.
        if (msg.contains("密码")) {
            mPasswordText.setText("");
            mPasswordText.requestFocus();
            mLoginButton.setEnabled(false);
        }

        // After 2000 ms the keyboard is reopened on the password field, but only if the fragment
        // is still visible by then.
        mPasswordText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    ViewExtCompat.showSoftInput(getContext(), mPasswordText);
                }
            }
        }, 2000);
    }

    @OnClick(R.id.tv_reset_password)
    public void onResetClick() {
        AppRouter.routeToResetPassword(getActivity());
    }

    @OnClick(R.id.img_edit_delete)
    public void onEditDeleteClick() {
        // 一键删除
        mPasswordText.setText("");
    }

    @OnClick(R.id.img_clear)
    public void onClearClickListener() {
        mPhoneText.setText("");
        mPasswordText.setText("");
        // Clearing the whole "login" store removes the saved username, so the phone field is not
        // prefilled next time.
        final SPUtils spUtils = new SPUtils("login");
        spUtils.clear();
    }
}
