/*
 * register picks one of two requests by the view's type, and both feed the same observer, typed as
 * Object. accept stores the value in the session only when it is a UserInfo, which the personal
 * chain yields. sendSMS hands the SMS request and the view to a SmsCountDown owned by this
 * presenter. destroy stops that countdown before the base class destroy runs.
 */
package com.bramerel.ebec.user.register;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IPushApi;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.ebec.user.SmsCountDown;
import com.bramerel.model.UserInfo;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;
import com.rae.swift.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A personal registration signs the new user in (the token pair comes in the response headers)
 * and loads the user; the enterprise type only checks the SMS code here.
 */
public class RegisterPresenterImpl extends BasicPresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    private IUserApi mUserApi;
    private IPushApi mPushApi;
    private final SmsCountDown mSmsCountDown = new SmsCountDown();

    public RegisterPresenterImpl(Context context, RegisterContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
        mPushApi = ApiFactory.getInstance().getPushApi();
    }

    @Override
    public void register() {
        Observable<?> observable;
        // Only type 1 checks the SMS code. Every other value, 0 included, takes the personal
        // registration path.
        if (mView.getType() == 1) {
            observable = mPushApi.checkSms(mView.getMobile(), mView.getSmsCode());
        } else {
            observable = mUserApi.register(mView.getMobile(), mView.getPassword(), mView.getInvitationCode(), mView.getSmsCode())
                    .flatMap(new Function<Empty, Observable<UserInfo>>() {
                        @Override
                        public Observable<UserInfo> apply(Empty empty) {
                            return mUserApi.getUserInfo();
                        }
                    });
        }
        createObservable(observable).subscribe(new ApiDefaultObserver<Object>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onRegisterFailed(message);
                }
            }

            @Override
            protected void accept(Object value) {
                // The value is an Object because the two paths emit different types. The
                // instanceof test keeps the result of checkSms out of the session unless it is a
                // UserInfo.
                if (value instanceof UserInfo) {
                    SessionManager.getDefault().setUser(value);
                }
                if (mView != null) {
                    mView.onRegisterSuccess();
                }
            }
        });
    }

    @Override
    public void sendSMS() {
        mSmsCountDown.send(createObservable(mPushApi.sendSms(mView.getMobile())), mView);
    }

    @Override
    public void cancel() {
        cancelRequest();
    }

    @Override
    public void destroy() {
        // The timer is cancelled first, so its ticks stop calling the view once the presenter is
        // torn down.
        mSmsCountDown.cancel();
        super.destroy();
    }
}
