/*
 * Collects phone, password, SMS code and invitation code for sign-up, and acts as the view half of
 * RegisterContract. The injected presenter reads field values through the getters and reports back
 * through the onRegister and onSms callbacks. The type argument, set by newInstance and read in
 * onCreate, switches between two flows. The flows differ in button text, in whether the invitation
 * row is shown and required, and in what happens after success. One text watcher keeps the
 * register button's enabled state in step with the fields, and a loading dialog locks input while
 * a request runs.
 */
package com.bramerel.ebec.user.register;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.bramerel.model.event.LoginEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.blankj.utilcode.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BasicFragment implements RegisterContract.View {

    /**
     * 手机
     */
    @BindView(R.id.et_phone)
    EditText mPhoneText;

    /**
     * 密码
     */
    @BindView(R.id.et_password)
    EditText mPasswordText;
    /**
     * 验证码
     */
    @BindView(R.id.et_sms_code)
    EditText mSmsCodeText;
    /**
     * 邀请码
     */
    @BindView(R.id.et_org_no)
    EditText mOrgNoText;
    /**
     * 注册按钮
     */
    @BindView(R.id.btn_register)
    Button mRegisterButton;
    /**
     * 删除按钮
     */
    @BindView(R.id.img_edit_delete)
    ImageView mEditDeleteView;
    @BindView(R.id.cb_eyes)
    CheckBox mEyes;
    @BindView(R.id.btn_send_sms)
    TextView mSendSMSView;
    private RegisterContract.Presenter mPresenter;
    private TextWatcher mTextWatcher;
    /**
     * Read from the arguments in onCreate. Type 1 hides the invitation row and continues to
     * enterprise registration; any other value keeps the row, and only 0 requires it to be filled.
     */
    private int mType;
    @BindView(R.id.tv_user_contract_tips)
    TextView mContractView;

    /**
     * The type is carried in the arguments bundle under the "type" key, so it survives recreation
     * of the fragment; onCreate reads it back with 0 as the fallback.
     */
    public static RegisterFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.bramerel.ebec.user.R.layout.fm_register_personal;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = inject(RegisterContract.Presenter.class);
        mType = getArguments().getInt("type", 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //显示/隐藏密码
        ViewExtCompat.relevancePasswordVisibility(mEyes, mPasswordText);
        // In flow 1 the invitation field's parent container is hidden rather than the field
        // itself, so the whole row holding it goes.
        if (mType == 1) {
            mRegisterButton.setText(com.bramerel.ebec.user.R.string.next_step);
            mContractView.setText(com.bramerel.ebec.user.R.string.contract_enterprise_tips);
            //隐藏机构号
            ((View) mOrgNoText.getParent()).setVisibility(View.GONE);
        }

        //输入监听
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The thresholds are minimum lengths: 11 phone characters, 6 password characters
                // and 4 code characters. For example, a 10-character phone leaves the button
                // disabled whatever else is typed. With 11, 6 and 4, type 0 still needs at least
                // one invitation character, while type 1 enables the button at once.
                if (mPhoneText.length() >= 11 && mPasswordText.length() >= 6 && mSmsCodeText.length() >= 4) {
                    boolean enable = true;
                    if (mType == 0) {
                        enable = mOrgNoText.length() > 0;
                    }
                    mRegisterButton.setEnabled(enable);
                } else {
                    mRegisterButton.setEnabled(false);
                }
                // The clear icon follows only the phone length, whichever field triggered the
                // change.
                mEditDeleteView.setVisibility(mPhoneText.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher instance is shared by all four fields, so any edit re-checks the whole form;
        // the same instance must be passed when unregistering in onDestroyView.
        TextViewCompat.registerFormListener(mTextWatcher, mPhoneText, mPasswordText, mSmsCodeText, mOrgNoText);
        // If the watcher is attached to this field by now, this setText runs it once, so the
        // button and clear icon start in a state that matches the empty form.
        mOrgNoText.setText("");
    }

    @Override
    public void onDestroyView() {
        // Detaches the watcher created in onViewCreated from the same four fields it was attached
        // to.
        TextViewCompat.unregisterFormListener(mTextWatcher, mPhoneText, mPasswordText, mSmsCodeText, mOrgNoText);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is injected in onCreate, so it is released in the matching onDestroy
        // rather than with the view.
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Locks the button, phone and password while a request runs. Dismissing the dialog by any
     * means restores the inputs and cancels the presenter's pending work.
     */
    private void showLoading() {
        mRegisterButton.setEnabled(false);
        mPhoneText.setEnabled(false);
        mPasswordText.setEnabled(false);
        AppUI.loading(getContext(), getString(com.bramerel.ebec.user.R.string.register_loading)).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissLoading();
                mPresenter.cancel();
            }
        });
    }

    private void dismissLoading() {
        // Once the binding's unbind has run the bound views are null, so a presenter callback that
        // arrives after the view is gone does nothing here. The button is re-enabled from the
        // password alone until the next edit re-runs the watcher.
        if (mRegisterButton != null) {
            mRegisterButton.setEnabled(!TextUtils.isEmpty(getPassword()));
            mPhoneText.setEnabled(true);
            mPasswordText.setEnabled(true);
            AppUI.dismiss();
        }
    }


    @OnClick(R.id.btn_register)
    public void onRegClick() {
        showLoading();
        mPresenter.register();
    }


    /**
     * Phone and password are trimmed; the SMS code and invitation code below are returned exactly
     * as typed.
     */
    @Override
    public String getMobile() {
        return mPhoneText.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mPasswordText.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mSmsCodeText.getText().toString();
    }

    @Override
    public String getInvitationCode() {
        return mOrgNoText.getText().toString();
    }

    @Override
    public void onRegisterSuccess() {
        //发送登录事件
        EventBus.getDefault().post(new LoginEvent(true));
        dismissLoading();
        // Flow 1 hands the phone, SMS code and password on to enterprise registration and leaves
        // this activity open. Other flows report success, set RESULT_OK and close the host
        // activity. The login event above is posted in both cases.
        if (mType == 1) {
            AppRouter.routeToRegisterEnterprise(getActivity(), getMobile(), getSmsCode(), getPassword());
        } else {
            AppUI.success(getContext(), "注册成功！");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onRegisterFailed(String msg) {
        dismissLoading();
        AppUI.failed(getContext(), msg);
    }

    @Override
    public int getType() {
        return mType;
    }

    @OnClick(R.id.img_edit_delete)
    public void onEditDeleteClick() {
        mPhoneText.setText("");
    }

    @OnClick(R.id.btn_send_sms)
    public void onSendSmsClick() {
        // Disabled to block repeat sends; it comes back only through onSmsFailed or
        // onSmsCountDownFinish.
        mSendSMSView.setEnabled(false);
        mPresenter.sendSMS();
    }

    @Override
    public void onSmsSuccess() {
        AppUI.success(getContext(), getString(com.bramerel.ebec.user.R.string.send_sms_success));
    }

    @Override
    public void onSmsFailed(String msg) {
        mSendSMSView.setEnabled(true);
        ToastUtils.failed(getContext(), msg);
    }

    @Override
    public void onSmsCountDown(int time, String timeStr) {
        // Only the preformatted text is shown; the numeric time is not used here.
        mSendSMSView.setText(timeStr);
    }

    @Override
    public void onSmsCountDownFinish() {
        mSendSMSView.setEnabled(true);
        mSendSMSView.setText(com.bramerel.ebec.user.R.string.send_sms);
    }

    @OnClick(R.id.tv_contract)
    public void onContractClick() {
        AppRouter.routeToWeb(getContext(), AppRouter.getRootUrl() + "/agreement.html");
    }

    @OnClick(R.id.btn_scan)
    public void onScanClick() {
        // Camera permission is requested first, and the scanner starts only when it is granted.
        // The request code 10234 must match the one checked in onActivityResult.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ZXingLibrary.initDisplayOpinion(getContext().getApplicationContext());
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 10234);
                } else {
                    ToastUtils.failed(getContext(), "相机授权失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or results with no extras, are ignored.
        if (requestCode == 10234 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            //显示扫描到的内容
            if (bundle.getInt("result_type") == 1) {
                String resultString = bundle.getString("result_string");
                LogUtils.i("扫描结果:" + resultString);
                if (!TextUtils.isEmpty(resultString)) {
                    // For example, text whose query contains invitationCode=A1B2 fills the
                    // invitation field with A1B2.
                    Uri uri = Uri.parse(resultString);
                    // Only the invitationCode query parameter is used. If it is empty or absent, or
                    // the text has no query part (such as tel: or mailto:), the field keeps its
                    // current value.
                    String code = uri.isHierarchical() ? uri.getQueryParameter("invitationCode") : null;
                    if (!TextUtils.isEmpty(code)) {
                        mOrgNoText.setText(code);
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                AppUI.failed(getContext(), "解析二维码失败");
            }
        }
    }
}
