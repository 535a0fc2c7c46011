package com.bramerel.ebec.user;

import android.os.CountDownTimer;

import com.bramerel.basic.IPresenterView;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;

import io.reactivex.Observable;

/**
 * Sends an SMS code and counts the 60 seconds down to the next one, for the screens that ask for
 * a code (registration, password reset).
 */
public class SmsCountDown {

    /** What a screen that asks for a code is told. */
    public interface View extends IPresenterView {
        void onSmsSuccess();

        void onSmsFailed(String msg);

        /** Each second while a new code cannot be asked for: seconds left and the label to show. */
        void onSmsCountDown(int time, String timeStr);

        void onSmsCountDownFinish();
    }

    private CountDownTimer mTimer;

    /** Subscribes to the send request (made through the presenter, which drops it on destroy). */
    public void send(Observable<Empty> request, final View view) {
        request.subscribe(new ApiDefaultObserver<Empty>() {
            @Override
            protected void onError(String message) {
                view.onSmsFailed(message);
            }

            @Override
            protected void accept(Empty value) {
                view.onSmsSuccess();
                mTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int seconds = (int) (millisUntilFinished / 1000);
                        view.onSmsCountDown(seconds, seconds + "秒后重发");
                    }

                    @Override
                    public void onFinish() {
                        view.onSmsCountDownFinish();
                    }
                }.start();
            }
        });
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
