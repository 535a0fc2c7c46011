/*
 * Loads the wine cabinet through the user API and passes either the result or the error message to
 * the view. doFinally calls refreshComplete after success, error or disposal, so the
 * pull-to-refresh spinner stops in every case. The API object is taken from the ApiFactory
 * singleton once, in the constructor.
 */
package com.bramerel.ebec.user.wine;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.MyWineCabinetInfo;
import com.bramerel.sdk.ApiDefaultObserver;

import io.reactivex.functions.Action;

public class MyWineCabinetPresenterImpl extends BasicPresenterImpl<MyWineCabinetContract.View> implements MyWineCabinetContract.Presenter {

    private IUserApi mUserApi;

    public MyWineCabinetPresenterImpl(Context context, MyWineCabinetContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void getMyWineCabinetInfo() {
        // Builds and subscribes a new request on each call, so every resume or pull fetches fresh
        // data.
        createObservable(mUserApi.getMyWineCabinetInfo())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.refreshComplete();
                    }
                })
                .subscribe(new ApiDefaultObserver<MyWineCabinetInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mView.onLoadFailed(errorMsg);
                    }

                    @Override
                    protected void accept(MyWineCabinetInfo myWineCabinetInfo) {
                        mView.onLoadWineCabinetInfos(myWineCabinetInfo);
                    }
                });
    }
}
