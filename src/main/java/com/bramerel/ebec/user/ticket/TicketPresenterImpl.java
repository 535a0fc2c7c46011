/*
 * Fetches the user's coupons each time start() runs. It hands the valid and invalid lists, or an
 * error message, to the view, and then ends the view's refresh in both cases.
 */
package com.bramerel.ebec.user.ticket;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.CouponResponseInfo;
import com.bramerel.sdk.ApiDefaultObserver;

import io.reactivex.functions.Action;

/**
 * Loads the user's valid and invalid coupons and ends the refresh either way.
 */
public class TicketPresenterImpl extends BasicPresenterImpl<TicketContract.TicketView> implements TicketContract.Presenter {

    private IUserApi mUserApi;

    public TicketPresenterImpl(Context context, TicketContract.TicketView view) {
        super(context, view);
        // The user API comes from the shared ApiFactory instance and is taken once, when the
        // presenter is built.
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void start() {
        // doFinally runs after either success or error, and also on dispose, so the refresh
        // indicator stops whatever the outcome of the request.
        createObservable(mUserApi.queryCouponInfos()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Each callback checks mView for null before using it.
                if (mView != null) {
                    mView.refreshCompleted();
                }
            }
        }).subscribe(new ApiDefaultObserver<CouponResponseInfo>() {
            @Override
            protected void onError(String message) {
                // The observer passes errors as a message string, which goes straight to the view.
                if (mView != null) {
                    mView.onLoadCouponFailed(message);
                }
            }

            @Override
            protected void accept(CouponResponseInfo info) {
                if (mView != null) {
                    // Both lists go to the view as the response holds them; a missing list is
                    // passed on as null.
                    mView.onLoadCouponList(info.getValid(), info.getInvalid());
                }
            }
        });
    }
}
