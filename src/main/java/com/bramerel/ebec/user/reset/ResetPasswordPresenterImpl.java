/*
 * Sends the phone number, new password and SMS code to the user API to reset the password, and
 * tells the view the outcome. The SMS request goes to a SmsCountDown, which reports the send and
 * then a tick every second for 60 seconds to the same view. destroy cancels that countdown before
 * the base class cleans up, so no tick reaches a destroyed view.
 */
package com.bramerel.ebec.user.reset;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.user.SmsCountDown;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;

public class ResetPasswordPresenterImpl extends BasicPresenterImpl<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    private final SmsCountDown mSmsCountDown = new SmsCountDown();

    public ResetPasswordPresenterImpl(Context context, ResetPasswordContract.View view) {
        super(context, view);
    }

    @Override
    public void resetPassword() {
        // The fields are read from mView without a null check, so this must run while the view is
        // attached.
        createObservable(ApiFactory.getInstance().getUserApi().resetLoginPassword(mView.getPhoneNumber(), mView.getPassword(), mView.getSmsCode()))
                .subscribe(new ApiDefaultObserver<Empty>() {
                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.onResetPasswordFailed(message);
                        }
                    }

                    @Override
                    protected void accept(Empty value) {
                        if (mView != null) {
                            mView.onResetPasswordSuccess();
                        }
                    }
                });
    }

    @Override
    public void sendSms() {
        mSmsCountDown.send(createObservable(ApiFactory.getInstance().getPushApi().sendSms(mView.getPhoneNumber())), mView);
    }

    @Override
    public void destroy() {
        mSmsCountDown.cancel();
        super.destroy();
    }
}
