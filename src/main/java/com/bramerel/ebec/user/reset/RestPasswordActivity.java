/*
 * Screen for resetting the login password: the user enters a phone number, an SMS code and a new
 * password. The presenter obtained through inject reads these back through getPhoneNumber,
 * getSmsCode and getPassword when sendSms or resetPassword is called. One text watcher, shared by
 * the three fields, keeps the reset button enabled only while every field is long enough. The
 * presenter reports back through the success, failure and countdown callbacks, which restore
 * button states and labels. The watcher is registered in onCreate and must be unregistered in
 * onDestroy with the same instance.
 */
package com.bramerel.ebec.user.reset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.basic.module.utils.ViewExtCompat;
import com.bramerel.crossboarder.R;
import com.bramerel.ebec.user.register.TextViewCompat;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;

/**
 * 重置登录密码
 */
@Route(path = "/user/reset/password")
public class RestPasswordActivity extends BasicActivity implements ResetPasswordContract.View{

    @BindView(com.bramerel.ebec.user.R.id.et_phone)
    EditText mPhoneText;
    @BindView(com.bramerel.ebec.user.R.id.et_password)
    EditText mPasswordText;
    @BindView(com.bramerel.ebec.user.R.id.img_edit_delete)
    ImageView mEditDeleteView;
    @BindView(com.bramerel.ebec.user.R.id.btn_reset)
    Button mResetButton;
    @BindView(com.bramerel.ebec.user.R.id.cb_eyes)
    CheckBox mEyes;
    @BindView(com.bramerel.ebec.user.R.id.btn_send_sms)
    TextView mSendSMSView;
    @BindView(com.bramerel.ebec.user.R.id.et_sms_code)
    EditText mSmsCodeText;

    private ResetPasswordContract.Presenter mPresenter;
    /**
     * Kept in a field so onDestroy can pass the exact instance that onCreate registered.
     */
    private TextWatcher mTextWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_reset_password);
        mPresenter = inject(ResetPasswordContract.Presenter.class);
        ViewExtCompat.relevancePasswordVisibility(mEyes,mPasswordText);
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the lengths of all three fields each time, so typing in any one of them
                // re-checks the whole form. The button is enabled only with a phone of at least 11
                // characters, a password of at least 6 and a code of at least 4. For example,
                // phone 11, password 5 and code 4 leave it disabled.
                if (mPhoneText.length() >= 11 && mPasswordText.length() >= 6 && mSmsCodeText.length()>=4){
                    mResetButton.setEnabled(true);
                }else {
                    mResetButton.setEnabled(false);
                }
                // The clear icon shows whenever the phone field holds any text and is set to GONE,
                // giving up its space, when the field is empty.
                mEditDeleteView.setVisibility(mPhoneText.length() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextViewCompat.registerFormListener(mTextWatcher,mPhoneText,mPasswordText,mSmsCodeText);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and uses the watcher instance stored in onCreate.
        TextViewCompat.unregisterFormListener(mTextWatcher,mPhoneText,mPasswordText,mSmsCodeText);
        super.onDestroy();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @OnClick(com.bramerel.ebec.user.R.id.btn_reset)
    public void onResetClick(){
        AppUI.loading(this,"正在重置密码..");
        // Disabled so a second tap cannot start another reset while one is pending;
        // onResetPasswordFailed and onResetPasswordSuccess enable it again.
        mResetButton.setEnabled(false);
        mPresenter.resetPassword();
    }

    @OnClick(com.bramerel.ebec.user.R.id.img_edit_delete)
    public void onEditDeleteClick(){
        // Clearing the text fires the shared watcher, which hides this icon and disables the reset
        // button.
        mPhoneText.setText("");
    }

    @OnClick(com.bramerel.ebec.user.R.id.btn_send_sms)
    public void onSendSmsClick() {
        // Stays disabled until the presenter calls onSmsFailed or onSmsCountDownFinish, which
        // restore the label and enable it again.
        mSendSMSView.setEnabled(false);
        mPresenter.sendSms();
    }

    @Override
    public String getPhoneNumber() {
        return mPhoneText.getText().toString();
    }

    @Override
    public void onResetPasswordFailed(String message) {
        AppUI.dismiss();
        ToastUtils.failed(this,message);
        // Enabled again so the user can retry after the error toast.
        mResetButton.setEnabled(true);
    }

    @Override
    public void onResetPasswordSuccess() {
        mResetButton.setEnabled(true);
        AppUI.dismiss();
        AppUI.success(this,"重置密码成功");
        // Opens login and then finishes, so this screen does not stay on the back stack.
        AppRouter.routeToLogin(this);
        finish();
    }

    @Override
    public String getPassword() {
        return mPasswordText.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return mSmsCodeText.getText().toString();
    }

    @Override
    public void onSmsSuccess() {
        AppUI.dismiss();
        AppUI.success(this, getString(com.bramerel.ebec.user.R.string.send_sms_success));
    }

    @Override
    public void onSmsFailed(String msg) {
        AppUI.dismiss();
        ToastUtils.failed(this,msg);
        mSendSMSView.setEnabled(true);
        mSendSMSView.setText(com.bramerel.ebec.user.R.string.send_sms);
    }

    @Override
    public void onSmsCountDown(int time, String timeStr) {
        // Only the label changes here; the view stays disabled for the whole countdown.
        mSendSMSView.setText(timeStr);
    }

    @Override
    public void onSmsCountDownFinish() {
        mSendSMSView.setEnabled(true);
        mSendSMSView.setText(com.bramerel.ebec.user.R.string.send_sms);
    }
}
