package com.bramerel.ebec.user.register;

import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.SmsCountDown;

/**
 * Registration form: type 0 registers a personal account, type 1 checks the SMS code before the
 * enterprise step.
 */
public class RegisterContract {

    interface View extends SmsCountDown.View {
        String getMobile();

        String getPassword();

        String getSmsCode();

        String getInvitationCode();

        int getType();

        void onRegisterSuccess();

        void onRegisterFailed(String msg);
    }

    interface Presenter extends IPresenter {
        void register();

        void sendSMS();

        /** Drops the running registration; its result is not reported. */
        void cancel();
    }
}
