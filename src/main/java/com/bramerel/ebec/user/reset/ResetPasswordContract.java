/*
 * Pairs the reset-password screen with its presenter. The view also takes SmsCountDown's
 * callbacks, so the SMS send result and the countdown reach the screen through that interface.
 */
package com.bramerel.ebec.user.reset;

import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.SmsCountDown;

/**
 * Resetting the login password with an SMS code.
 */
public class ResetPasswordContract {

    interface View extends SmsCountDown.View {
        String getPhoneNumber();

        String getPassword();

        String getSmsCode();

        void onResetPasswordSuccess();

        void onResetPasswordFailed(String message);
    }

    interface Presenter extends IPresenter {
        void resetPassword();

        void sendSms();
    }
}
