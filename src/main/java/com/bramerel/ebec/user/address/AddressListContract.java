/*
 * Pairs the address list screen with its presenter. The presenter loads addresses, deletes one and
 * sets the default one. It answers through the view's load, empty, success and failure callbacks.
 * AddressListPresenterImpl wraps each delete and each default update in showLoading and
 * hideLoading.
 */
package com.bramerel.ebec.user.address;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.AddressInfo;

import java.util.List;

public class AddressListContract {

    interface View extends IPresenterView {
        void onLoadAddress(List<AddressInfo> data);

        /** msg is null for an empty list, or the failure's message. */
        void onEmptyAddress(String msg);

        void onUpdateAddressSuccess(String msg);

        void onUpdateAddressFailed(String msg);

        void onDeleteAddressSuccess(String msg);

        void onDeleteAddressFailed(String message);

        void onNotLogin();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IPresenter {
        void deleteAddress(String id);

        void updateDefaultAddress(String id);
    }
}
