/*
 * Loads what the pick-up screen shows and submits a pick-up request, reporting each step to the
 * view. getBasicInfo fetches the wine cabinet detail for the view's wine id and hands it to the
 * view. It then chains into an address request and shows the first address or the empty-address
 * state. submitPickUpWine sends address id, wine id and count and reports success or the error
 * message. Both calls show loading first and hide it once the chain ends, whether it succeeds or
 * fails.
 */
package com.bramerel.ebec.user.wine.remove;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.sdk.ApiDefaultObserver;
import com.rae.swift.Rx;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.List;

public class PickUpWinePresenterImpl extends BasicPresenterImpl<PickUpWineContract.View> implements PickUpWineContract.Presenter {
    /**
     * One API object shared by both requests, taken from the ApiFactory singleton at construction.
     */
    private IUserApi mUserApi;

    public PickUpWinePresenterImpl(Context context, PickUpWineContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void getBasicInfo() {
        mView.showLoading();
        createObservable(mUserApi.getWineCabinetDetailById(mView.getWineId()))
                .flatMap(new Function<WineCabinetDetailInfo, Observable<List<AddressInfo>>>() {
                    @Override
                    public Observable<List<AddressInfo>> apply(WineCabinetDetailInfo wineCabinetDetailInfo) throws Exception {
                        mView.onLoadWineDetail(wineCabinetDetailInfo);
                        return createObservable(mUserApi.getAddress("1"));
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ApiDefaultObserver<List<AddressInfo>>() {
                    @Override
                    protected void onError(String message) {
                        // Errors from either request arrive here, so a failed detail request also
                        // shows the empty-address state instead of an error message.
                        mView.onLoadEmptyAddress();
                    }

                    @Override
                    protected void accept(List<AddressInfo> addressInfos) {
                        // An empty result shows the empty state; otherwise only the first address
                        // is used, e.g. a list of three addresses shows element 0.
                        if (Rx.isEmpty(addressInfos)) {
                            mView.onLoadEmptyAddress();
                        } else {
                            mView.onLoadAddress(addressInfos.get(0));
                        }
                    }
                });
    }

    @Override
    public void submitPickUpWine() {
        mView.showLoading();
        // Address id, wine id and count are read from the view at call time, so the view must hold
        // its chosen address and count before submit.
        createObservable(mUserApi.takeWineFromWineCabinet(mView.getAddressId(), mView.getWineId(), mView.getPickUpCount()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ApiDefaultObserver<WineTurnoverInfo>() {
                    @Override
                    protected void onError(String message) {
                        // Unlike getBasicInfo, failures here pass the error message on to the
                        // view.
                        mView.onLoadFailed(message);
                    }

                    @Override
                    protected void accept(WineTurnoverInfo wineTurnoverInfo) {
                        mView.onPickUpSuccess(wineTurnoverInfo);
                    }
                });
    }
}
