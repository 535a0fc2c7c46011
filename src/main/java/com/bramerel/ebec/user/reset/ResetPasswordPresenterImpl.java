package com.bramerel.ebec.user.reset;

import android.content.Context;
import android.os.CountDownTimer;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;

public class ResetPasswordPresenterImpl extends BasicPresenterImpl<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    private CountDownTimer mTimer;

    public ResetPasswordPresenterImpl(Context context, ResetPasswordContract.View view) {
        super(context, view);
    }

    @Override
    public void resetPassword() {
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
        createObservable(ApiFactory.getInstance().getPushApi().sendSms(mView.getPhoneNumber())).subscribe(new ApiDefaultObserver<Empty>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onSmsFailed(message);
                }
            }

            @Override
            protected void accept(Empty value) {
                if (mView == null) {
                    return;
                }
                mView.onSmsSuccess();
                mTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int seconds = (int) (millisUntilFinished / 1000);
                        mView.onSmsCountDown(seconds, seconds + "秒后重发");
                    }

                    @Override
                    public void onFinish() {
                        mView.onSmsCountDownFinish();
                    }
                }.start();
            }
        });
    }

    @Override
    public void destroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.destroy();
    }
}
