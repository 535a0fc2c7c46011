/*
 * Carries out the three server calls of the sale screen: load item details, price a quantity and
 * sell it. Each call shows the view's loading indicator, wraps the user API request with
 * createObservable and hides the indicator in doFinally; errors go to the matching failure
 * callback of the view. A successful details load chains straight into a price query, so the first
 * price shown is for the count that onLoadWineDetail set.
 */
package com.bramerel.ebec.user.wine.remove;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.SellWinePriceInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.sdk.ApiDefaultObserver;

import io.reactivex.functions.Action;

public class CashedWinePresenterImpl extends BasicPresenterImpl<CashedWineContract.View> implements CashedWineContract.Presenter {

    /**
     * User API client taken from the shared ApiFactory instance, used for all three requests.
     */
    private IUserApi mUserApi;

    public CashedWinePresenterImpl(Context context, CashedWineContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void getBasicInfo() {
        mView.showLoading();
        // The wine id is read from the view at call time rather than stored here.
        createObservable(mUserApi.getWineCabinetDetailById(mView.getWineId()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ApiDefaultObserver<WineCabinetDetailInfo>() {
                    @Override
                    protected void onError(String msg) {
                        mView.onLoadWineDetailFailed(msg);
                    }

                    @Override
                    protected void accept(WineCabinetDetailInfo info) {
                        mView.onLoadWineDetail(info);
                        // Runs after the view has applied the details, so getCount already returns
                        // the quantity set from them.
                        getSellPrice();
                    }
                });
    }

    @Override
    public void getSellPrice() {
        mView.showLoading();
        // Prices the quantity the view shows at the moment of the call.
        createObservable(mUserApi.getSellWinePriceByCount(mView.getWineId(), mView.getCount()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ApiDefaultObserver<SellWinePriceInfo>() {
                    @Override
                    protected void onError(String msg) {
                        mView.onLoadPriceFailed(msg);
                    }

                    @Override
                    protected void accept(SellWinePriceInfo info) {
                        mView.onLoadPrice(info);
                    }
                });
    }

    @Override
    public void sellWine() {
        mView.showLoading();
        // Sells the count currently on the number bar; on success the view receives the resulting
        // turnover record.
        createObservable(mUserApi.sellWine(mView.getWineId(), mView.getCount()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ApiDefaultObserver<WineTurnoverInfo>() {
                    @Override
                    protected void onError(String msg) {
                        mView.onSellFailed(msg);
                    }

                    @Override
                    protected void accept(WineTurnoverInfo info) {
                        mView.onSellSuccess(info);
                    }
                });
    }
}
