/*
 * Sends the whole enterprise registration in one request to the user API: mobile, password, SMS
 * code, the legal person's name and cert number, and the licence picture path. It then reports
 * success or failure to the view. cancel drops the request through cancelRequest.
 */
package com.bramerel.ebec.user.register;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;

public class RegisterEnterprisePresenterImpl extends BasicPresenterImpl<RegisterEnterpriseContract.View> implements RegisterEnterpriseContract.Presenter {

    public RegisterEnterprisePresenterImpl(Context context, RegisterEnterpriseContract.View view) {
        super(context, view);
    }

    @Override
    public void register() {
        // All six values are read from mView when register is called, so the view must be attached
        // then. The callbacks check mView again because it may be gone by the time the reply
        // arrives.
        createObservable(ApiFactory.getInstance().getUserApi().enterpriseRegister(mView.getMobile(), mView.getPassword(), mView.getSmsCode(),
                mView.getLegalPersonName(), mView.getLegalPersonCertNo(), mView.getBizLicencePicture()))
                .subscribe(new ApiDefaultObserver<Empty>() {
                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.onRegisterFailed(message);
                        }
                    }

                    @Override
                    protected void accept(Empty value) {
                        if (mView != null) {
                            mView.onRegisterSuccess();
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        cancelRequest();
    }
}
