/*
 * Loads one wine turnover record for a detail view through the user API taken from ApiFactory. The
 * success callback hands the record to onLoadWineTurnOverDetail, and the error callback hands the
 * message to onLoadFailed.
 */
package com.bramerel.ebec.user.wine.access;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.sdk.ApiDefaultObserver;

public class WineAccessDetailPresenterImpl extends BasicPresenterImpl<WineAccessDetailContract.View>
        implements WineAccessDetailContract.Presenter {

    private IUserApi mUserApi;

    public WineAccessDetailPresenterImpl(Context context, WineAccessDetailContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void getWineTurnOverInfo() {
        // The view's getters run as soon as the request is built, so the view must already be able
        // to answer them. createObservable is inherited from BasicPresenterImpl.
        createObservable(mUserApi.getWineTurnOverDetail(mView.getOrderId(), mView.getOrderType()))
                .subscribe(new ApiDefaultObserver<WineTurnoverInfo>() {
                    @Override
                    protected void onError(String msg) {
                        mView.onLoadFailed(msg);
                    }

                    @Override
                    protected void accept(WineTurnoverInfo wineTurnoverInfo) {
                        mView.onLoadWineTurnOverDetail(wineTurnoverInfo);
                    }
                });
    }
}
