/*
 * Requests the detain-wine query info for the view's product id and challenge type, then routes
 * the result. On success it stores the response in DetainWineStore and hands it to the view; on
 * error it passes the message to onLoadFailed.
 */
package com.bramerel.product.trade.wine;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.DetainWineQueryInfo;
import com.bramerel.sdk.ApiDefaultObserver;

public class DetainWinePresenterImpl extends BasicPresenterImpl<DetainWineContract.View> implements DetainWineContract.Presenter {

    /**
     * Obtained once when the presenter is created and reused for every getBasicInfo call.
     */
    private IUserApi mUserApi = ApiFactory.getInstance().getUserApi();
    public DetainWinePresenterImpl(Context context, DetainWineContract.View view) {
        super(context, view);
    }

    @Override
    public void getBasicInfo() {

        createObservable(mUserApi.getDetainWineQueryInfo(mView.getProductId(), mView.getChallengeType()))
                .subscribe(new ApiDefaultObserver<DetainWineQueryInfo>() {
            @Override
            protected void onError(String errorMessage) {
                mView.onLoadFailed(errorMessage);
            }

            @Override
            protected void accept(DetainWineQueryInfo detainWineQueryInfo) {
                // Storing the response before notifying the view means the view's handler, and any
                // store reads it triggers, see the new response.
                DetainWineStore.getInstance().setDetainWineQueryInfo(detainWineQueryInfo);
                mView.onLoadDetainWineQueryInfo(detainWineQueryInfo);
            }
        });
    }
}
