package com.bramerel.ebec.user.register;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;

/**
 * Registration form: type 0 registers a personal account, type 1 checks the SMS code before the
 * enterprise step.
 */
public class RegisterContract {

    interface View extends IPresenterView {
        String getMobile();

        String getPassword();

        String getSmsCode();

        String getInvitationCode();

        int getType();

        void onRegisterSuccess();

        void onRegisterFailed(String msg);

        void onSmsSuccess();

        void onSmsFailed(String msg);

        /** Each second while a new code cannot be asked for: seconds left and the label to show. */
        void onSmsCountDown(int time, String timeStr);

        void onSmsCountDownFinish();
    }

    interface Presenter extends IPresenter {
        void register();

        void sendSMS();

        /** Drops the running registration; its result is not reported. */
        void cancel();
    }
}
