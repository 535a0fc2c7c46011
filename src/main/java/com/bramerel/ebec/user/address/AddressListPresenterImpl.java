/*
 * Loads the signed-in user's addresses through the user API and passes them to the view. It also
 * runs delete and set-default requests with a loading indicator around them. Every request goes
 * through createObservable and is answered by an ApiDefaultObserver whose onError and accept check
 * mView for null first, so a reply that comes after the view is cleared is dropped. Delete and
 * update show loading before the request and hide it in doFinally, so the indicator comes down on
 * success and failure alike.
 */
package com.bramerel.ebec.user.address;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.AddressInfo;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;
import com.rae.swift.session.SessionManager;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Loads all of the user's addresses, and sets the default or deletes one.
 */
public class AddressListPresenterImpl extends BasicPresenterImpl<AddressListContract.View> implements AddressListContract.Presenter {

    private IUserApi mUserApi;

    public AddressListPresenterImpl(Context context, AddressListContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
    }

    @Override
    public void start() {
        // Without a session no request is made, and the view is told to ask for a login instead.
        if (!SessionManager.getDefault().isLogin()) {
            mView.onNotLogin();
            return;
        }
        // No isDefault filter: every address.
        createObservable(mUserApi.getAddress(null)).subscribe(new ApiDefaultObserver<List<AddressInfo>>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onEmptyAddress(message);
                }
            }

            @Override
            protected void accept(List<AddressInfo> data) {
                if (mView == null) {
                    return;
                }
                // A null or empty list is reported as empty with a null message. The contract uses
                // that null to tell an empty list apart from a failure, since onError passes the
                // failure's message to the same callback.
                if (data == null || data.isEmpty()) {
                    mView.onEmptyAddress(null);
                } else {
                    mView.onLoadAddress(data);
                }
            }
        });
    }

    @Override
    public void deleteAddress(String id) {
        // mView is used here without a null check, so this must be called while the view is
        // attached.
        mView.showLoading();
        createObservable(mUserApi.deleteAddress(id)).doFinally(mHideLoading).subscribe(new ApiDefaultObserver<Empty>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onDeleteAddressFailed(message);
                }
            }

            @Override
            protected void accept(Empty value) {
                if (mView != null) {
                    mView.onDeleteAddressSuccess("删除成功");
                }
            }
        });
    }

    @Override
    public void updateDefaultAddress(String id) {
        mView.showLoading();
        createObservable(mUserApi.setAddressDefault(id)).doFinally(mHideLoading).subscribe(new ApiDefaultObserver<Empty>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onUpdateAddressFailed(message);
                }
            }

            @Override
            protected void accept(Empty value) {
                if (mView != null) {
                    mView.onUpdateAddressSuccess("设置成功");
                }
            }
        });
    }

    /**
     * Shared by delete and update. It checks mView because it runs after the request ends, when
     * the view may already be cleared.
     */
    private final Action mHideLoading = new Action() {
        @Override
        public void run() throws Exception {
            if (mView != null) {
                mView.hideLoading();
            }
        }
    };
}
