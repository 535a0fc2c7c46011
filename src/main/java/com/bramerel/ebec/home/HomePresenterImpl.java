/*
 * Fetches promotion info from the product API and reports the outcome to the home view.
 * getPromotionsInfos shows loading, subscribes an observer to the wrapped API observable, and
 * hides loading in doFinally however the stream ends. A result that lacks either its H5 URL or its
 * logo URL is reported as empty, not as loaded.
 */
package com.bramerel.ebec.home;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IProductApi;
import com.bramerel.model.PromotionsInfo;
import com.bramerel.sdk.ApiDefaultObserver;

import io.reactivex.functions.Action;

public class HomePresenterImpl extends BasicPresenterImpl<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Taken once per presenter from the shared factory.
     */
    private IProductApi mApi = ApiFactory.getInstance().getProductApi();

    public HomePresenterImpl(Context context, HomeContract.View view) {
        super(context, view);
    }


    @Override
    public void getPromotionsInfos() {
        mView.showLoading();
        ApiDefaultObserver<PromotionsInfo> groupObserver = new ApiDefaultObserver<PromotionsInfo>() {
            @Override
            protected void onError(String message) {
                mView.onLoadPromotionsFailed();
            }

            @Override
            protected void accept(PromotionsInfo promotionsInfo) {
                // isEmpty treats null and "" alike. For example, a logo URL with a null H5 URL
                // goes to onLoadEmptyPromotions.
                if (TextUtils.isEmpty(promotionsInfo.getH5Url()) || TextUtils.isEmpty(promotionsInfo.getLogoUrl())) {
                    mView.onLoadEmptyPromotions();
                } else {
                    mView.onLoadPromotionsInfos(promotionsInfo);
                }
            }
        };
        // doFinally runs after an error, after completion or on disposal, so hideLoading always
        // follows the showLoading above.
        createObservable(mApi.getPromotionInfos())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(groupObserver);
    }


}
