/*
 * Loads the current and history game order lists from the order API and reports each result to the
 * view. Both requests wrap the API call with createObservable and subscribe an ApiDefaultObserver.
 * Its accept delivers the list and its onError delivers a message. Only the history request also
 * calls onRefreshComplete, once the stream ends either way, so that the pull-to-refresh on the
 * history screen can stop.
 */
package com.bramerel.order.list;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IOrderApi;
import com.bramerel.model.GameOrderInfo;
import com.bramerel.sdk.ApiDefaultObserver;

import io.reactivex.functions.Action;

import java.util.List;

public class GameOrderPresenterImpl extends BasicPresenterImpl<GameOrderContract.View> implements GameOrderContract.Presenter {

    private IOrderApi mOrderApi;

    public GameOrderPresenterImpl(Context context, GameOrderContract.View view) {
        super(context, view);
        // The order API is taken once from the shared factory and reused for both requests.
        mOrderApi = ApiFactory.getInstance().getOrderApi();
    }

    @Override
    public void getCurrentGameOrderList() {
        createObservable(mOrderApi.getCurrentGameOrderList())
                .subscribe(new ApiDefaultObserver<List<GameOrderInfo>>() {
                    @Override
                    protected void onError(String message) {
                        mView.onLoadFailed(message);
                    }

                    @Override
                    protected void accept(List<GameOrderInfo> orderInfos) {
                        mView.onLoadGameOrderInfos(orderInfos);
                    }
                });
    }

    @Override
    public void getHistoryGameOrderList() {
        createObservable(mOrderApi.getHistoryGameOrderList())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.onRefreshComplete();
                    }
                })
                .subscribe(new ApiDefaultObserver<List<GameOrderInfo>>() {
                    @Override
                    protected void onError(String message) {
                        mView.onLoadFailed(message);
                    }

                    @Override
                    protected void accept(List<GameOrderInfo> orderInfos) {
                        mView.onLoadGameOrderInfos(orderInfos);
                    }
                });
    }
}
