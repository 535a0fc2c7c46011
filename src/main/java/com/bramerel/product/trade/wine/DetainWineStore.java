/*
 * Holds shared detain-wine state in a lazily created singleton: the last query response, the
 * selected asset and its count, the select-mode flag, and a list of listeners. The setters for
 * select mode and selection notify every registered listener synchronously, which keeps the
 * fragment in step with choices made on the selection screen. The one-argument post has no effect
 * until a response has been stored. release drops the instance, so the next getInstance starts
 * with empty state.
 */
package com.bramerel.product.trade.wine;

import android.view.View;

import com.bramerel.model.DetainWineQueryInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

public class DetainWineStore {

    private static DetainWineStore mStore;
    /**
     * Created on the first register and set to null by destroy, so every reader checks it for null
     * before iterating.
     */
    private List<OnDetainWineListener> mListeners;
    private boolean isOpenSelectMode = false;
    private DetainWineQueryInfo mResponseInfo;
    private WineCabinetDetailInfo mSelectInfo;
    /**
     * The count last posted; it stays zero until the first post.
     */
    private int mSelectCount = 0;


    private DetainWineStore() {
    }

    public static synchronized DetainWineStore getInstance() {
        if (mStore == null) {
            synchronized (DetainWineStore.class) {
                if (mStore == null) {
                    mStore = new DetainWineStore();
                }
            }
        }
        return mStore;
    }

    public void register(OnDetainWineListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // Duplicate registrations are ignored, so each listener is called once per notification.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(OnDetainWineListener listener) {
        if (mListeners != null) {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }
        }
    }

    public boolean isOpenSelectMode() {
        return isOpenSelectMode;
    }

    public void setOpenSelectMode(View view,boolean isOpenSelectMode) {
        // The flag is stored even when no listener is registered. The view is passed through so
        // listeners know which checkbox made the change.
        this.isOpenSelectMode =isOpenSelectMode;
        if (mListeners != null && mListeners.size() != 0) {
            for (OnDetainWineListener listener : mListeners) {
                listener.onOpenSelectModeListener(view,isOpenSelectMode);
            }
        }
    }

    public void setDetainWineQueryInfo(DetainWineQueryInfo detainWineQueryInfo) {
        mResponseInfo = detainWineQueryInfo;
    }

    public WineCabinetDetailInfo getDefaultSelectInfo() {
        return mSelectInfo;
    }

    public DetainWineQueryInfo getDetainWineRule() {
        return mResponseInfo;
    }

    public int getSelectCount() {
        return mSelectCount;
    }

    public void post(WineCabinetDetailInfo selectInfo) {
        // Uses the rule's asset limit as the count; with no stored response the call is ignored
        // and the previous selection stays.
        if (mResponseInfo != null) {
            post(selectInfo, mResponseInfo.getAssetNumLimit());
        }
    }

    public void post(WineCabinetDetailInfo selectInfo, int count) {
        // The selection and count are stored even when no listener is registered, so later readers
        // such as initBasicInfo can replay them.
        mSelectInfo = selectInfo;
        mSelectCount = count;
        if (!Rx.isEmpty(mListeners)) {

            // A selection counts only when a response is stored. A null asset or a missing
            // response sends onEmptySelectListener to each listener instead, although the stored
            // values have already been overwritten.
            if (mSelectInfo != null && mResponseInfo != null) {
                for (OnDetainWineListener listener : mListeners) {
                    listener.onWineSelectListener(mSelectInfo, count);
                }

            } else {
                for (OnDetainWineListener listener : mListeners) {
                    listener.onEmptySelectListener();
                }
            }
        }
    }

    public boolean isAlreadyLoadData() {
        return mResponseInfo != null;
    }

    private void destroy() {
        mResponseInfo = null;
        mSelectInfo = null;
        if (mListeners != null) {
            mListeners.clear();
        }
        mListeners = null;

    }

    /**
     * After this, the next getInstance call creates a fresh store, so the select-mode flag and the
     * count return to their defaults.
     */
    public synchronized static void release() {

        if (mStore != null) {
            mStore.destroy();
            mStore = null;
        }
    }
}
