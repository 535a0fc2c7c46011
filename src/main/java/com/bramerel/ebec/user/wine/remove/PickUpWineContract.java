/*
 * Declares both sides of the pick-up screen: the view supplies the wine id, chosen address id and
 * count and shows loading, address, item details and results, while the presenter loads the
 * starting data and submits the pick-up.
 */
package com.bramerel.ebec.user.wine.remove;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.WineTurnoverInfo;

public class PickUpWineContract {

    interface View extends IPresenterView {

        String getWineId();

        void showLoading();

        void hideLoading();

        /**
         * The fragment returns null here when no address is set.
         */
        String getAddressId();

        int getPickUpCount();

        void onLoadAddress(AddressInfo addressInfo);

        void onLoadEmptyAddress();

        void onLoadFailed(String msg);

        void onLoadWineDetail(WineCabinetDetailInfo info);

        void onPickUpSuccess(WineTurnoverInfo info);

        void onPickUpFailed(String msg);
    }

    interface Presenter extends IPresenter {

        void getBasicInfo();

        void submitPickUpWine();
    }
}
