/*
 * Collects a real name and an ID card number, enables submit only once both are long enough, and
 * sends them through the user API's real-name identification call. One text watcher on both fields
 * drives the button state; it is registered in onCreate and unregistered in onDestroy, where the
 * request tagged with mTag is also disposed. On success the screen posts an UpdateUserInfoEvent,
 * opens the status screen with the entered values, returns RESULT_OK and finishes; on failure it
 * shows the server message in a toast.
 */
package com.bramerel.ebec.user.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.crossboarder.R;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.ebec.user.register.TextViewCompat;
import com.bramerel.model.event.UpdateUserInfoEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;
import com.bramerel.sdk.RxObservable;
import com.bramerel.ui.AppUI;

import io.reactivex.functions.Action;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/nameAuth")
public class NameAuthActivity extends BasicActivity {

    @BindView(R.id.et_id_card)
    EditText mIdCard;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.btn_done)
    Button mDoneButton;

    /**
     * Shared by both input fields, so one callback recomputes the button state whichever field
     * changed; the same instance must be passed to unregisterFormListener.
     */
    private TextWatcher mTextWatcher;
    /**
     * Tag under which the submit request is registered, so onDestroy can dispose it if the screen
     * closes while the request is running.
     */
    private String mTag = "nameAuth";
    private IUserApi mUserApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_name_auth);
        mUserApi = ApiFactory.getInstance().getUserApi();

        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button is enabled only when the ID card has at least 18 characters and the
                // name at least 2; for example, a 17-character ID card keeps it disabled whatever
                // the name is.
                if (mIdCard.length() >= 18 && mName.length() > 1) {
                    mDoneButton.setEnabled(true);
                } else {
                    mDoneButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextViewCompat.registerFormListener(mTextWatcher, mIdCard, mName);
    }

    @Override
    protected void onDestroy() {
        TextViewCompat.unregisterFormListener(mTextWatcher, mIdCard, mName);
        RxObservable.dispose(mTag);
        super.onDestroy();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }

    public String getIdCard() {
        return mIdCard.getText().toString();
    }

    public String getName() {
        return mName.getText().toString();
    }

    @OnClick(R.id.btn_done)
    public void onDoneClick() {

        // Each field's hint doubles as the error toast text, and the ID card is checked first, so
        // only one toast shows when both fields are empty.
        if (TextUtils.isEmpty(getIdCard())) {
            ToastUtils.failed(this, mIdCard.getHint().toString());
        } else if (TextUtils.isEmpty(getName())) {
            ToastUtils.failed(this, mName.getHint().toString());
        } else {
            AppUI.loading(NameAuthActivity.this, "正在提交认证信息");
            RxObservable.create(mUserApi.realNameIdentify(getName(), getIdCard()), mTag)
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            AppUI.dismiss();
                        }
                    })
                    .subscribe(new ApiDefaultObserver<Empty>() {
                        @Override
                        protected void onError(String message) {
                            ToastUtils.failed(getContext(), message);
                        }

                        @Override
                        protected void accept(Empty value) {
                            // Notifies other screens that the user's info changed before this one
                            // finishes.
                            EventBus.getDefault().post(new UpdateUserInfoEvent());
                            AppRouter.routeToNameAuthStatus(getContext(), getName(), getIdCard());
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }
}
