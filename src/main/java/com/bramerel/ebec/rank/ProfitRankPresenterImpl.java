/*
 * Fetches the profit ranking list from the trade API and forwards the outcome to the view. The
 * request goes through createObservable from BasicPresenterImpl. A success goes to
 * onLoadProfitRankInfos and an error message goes to onLoadFailed. doFinally then calls
 * refreshComplete whether the stream completed, failed or was disposed, so the pull-to-refresh
 * indicator is always released.
 */
package com.bramerel.ebec.rank;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.model.ProfitRankHomeItems;
import com.bramerel.sdk.ApiDefaultObserver;

import io.reactivex.functions.Action;

import java.util.List;

public class ProfitRankPresenterImpl extends BasicPresenterImpl<ProfitRankContract.View> implements ProfitRankContract.Presenter {

    private ITradeApi mApi;

    public ProfitRankPresenterImpl(Context context, ProfitRankContract.View view) {
        super(context, view);
        // A single trade API proxy is created per presenter and reused for every refresh.
        mApi = ApiFactory.getInstance().getTradeApi();
    }

    @Override
    public void getProfitRanksInfos() {
        // doFinally is placed before subscribe so it wraps the whole request, including the error
        // path.
        createObservable(mApi.getProfitRankInfos())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.refreshComplete();
                    }
                })
                .subscribe(new ApiDefaultObserver<List<ProfitRankHomeItems>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        mView.onLoadFailed(errorMsg);
                    }

                    @Override
                    protected void accept(List<ProfitRankHomeItems> profitRankHomeItemsList) {
                        mView.onLoadProfitRankInfos(profitRankHomeItemsList);
                    }
                });
    }
}
