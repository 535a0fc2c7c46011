/*
 * Pairs a presenter that loads the detain-wine query info with a view that supplies the product id
 * and challenge type and receives either the result or an error message.
 */
package com.bramerel.product.trade.wine;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.DetainWineQueryInfo;

public class DetainWineContract {


    interface Presenter extends IPresenter {
        void getBasicInfo();
    }


    interface View extends IPresenterView{
        String getChallengeType();
        String getProductId();
        void onLoadDetainWineQueryInfo(DetainWineQueryInfo queryInfo);
        void onLoadFailed(String msg);
    }


}
