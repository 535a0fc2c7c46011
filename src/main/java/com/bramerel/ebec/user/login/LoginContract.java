package com.bramerel.ebec.user.login;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;

/**
 * Login by mobile number and password.
 */
public class LoginContract {

    interface View extends IPresenterView {
        String getMobile();

        String getPassword();

        void onLoginSuccess();

        void onLoginFailed(String msg);
    }

    interface Presenter extends IPresenter {
        void login();

        /** Drops the running login; its result is not reported. */
        void cancel();
    }
}
