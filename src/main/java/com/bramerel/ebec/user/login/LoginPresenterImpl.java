/*
 * Reads the mobile number and password from the view and signs in through the user API. On success
 * it works in a fixed order: store the user in the session, save the number in preferences, post a
 * LoginEvent(true) on the EventBus, then tell the view. cancel drops the running request through
 * cancelRequest.
 */
package com.bramerel.ebec.user.login;

import android.content.Context;

import com.blankj.utilcode.utils.SPUtils;
import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.UserInfo;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.sdk.ApiDefaultObserver;
import com.rae.swift.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs in; the token pair comes in the response headers and is kept by the token interceptor,
 * the user is kept here, and the mobile number is remembered for the next login.
 */
public class LoginPresenterImpl extends BasicPresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    private IUserApi mUserApi;

    public LoginPresenterImpl(Context context, LoginContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void login() {
        // The mobile number is read once into a final local. That way the value sent and the value
        // saved are the same, even if the field changes before the reply.
        final String mobile = mView.getMobile();
        createObservable(mUserApi.signIn(mobile, mView.getPassword())).subscribe(new ApiDefaultObserver<UserInfo>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onLoginFailed(message);
                }
            }

            @Override
            protected void accept(UserInfo userInfo) {
                // The session, preferences and event are updated before the view null check, so
                // the login still takes effect when the view is already gone.
                SessionManager.getDefault().setUser(userInfo);
                new SPUtils("login").putString("username", mobile);
                EventBus.getDefault().post(new LoginEvent(true));
                if (mView != null) {
                    mView.onLoginSuccess();
                }
            }
        });
    }

    @Override
    public void cancel() {
        cancelRequest();
    }
}
