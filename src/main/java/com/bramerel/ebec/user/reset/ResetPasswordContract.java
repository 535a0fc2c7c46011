package com.bramerel.ebec.user.reset;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;

/**
 * Resetting the login password with an SMS code.
 */
public class ResetPasswordContract {

    interface View extends IPresenterView {
        String getPhoneNumber();

        String getPassword();

        String getSmsCode();

        void onResetPasswordSuccess();

        void onResetPasswordFailed(String message);

        void onSmsSuccess();

        void onSmsFailed(String msg);

        /** Each second while a new code cannot be asked for: seconds left and the label to show. */
        void onSmsCountDown(int time, String timeStr);

        void onSmsCountDownFinish();
    }

    interface Presenter extends IPresenter {
        void resetPassword();

        void sendSms();
    }
}
