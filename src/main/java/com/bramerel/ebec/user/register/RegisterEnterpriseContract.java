package com.bramerel.ebec.user.register;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;

/**
 * Enterprise registration, step 2: the legal person and the business licence.
 */
public class RegisterEnterpriseContract {

    interface View extends IPresenterView {
        String getMobile();

        String getPassword();

        String getSmsCode();

        String getLegalPersonName();

        String getLegalPersonCertNo();

        /** Path of the licence picture on the device. */
        String getBizLicencePicture();

        void onRegisterSuccess();

        void onRegisterFailed(String msg);
    }

    interface Presenter extends IPresenter {
        void register();

        /** Drops the running registration; its result is not reported. */
        void cancel();
    }
}
