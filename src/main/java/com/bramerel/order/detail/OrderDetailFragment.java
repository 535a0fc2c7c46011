/*
 * Subscribes each order-detail page to real-market quotation pushes from onResume until onStop,
 * and passes each batch to the subclass's refresh.
 */
package com.bramerel.order.detail;

import android.util.SparseArray;

import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.model.QuotationInfo;
import com.bramerel.module.BasicFragment;
import com.bramerel.quotation.QuotationFilter;

import org.greenrobot.eventbus.Subscribe;

/**
 * A page of the order detail; while it is shown, live prices go to refresh.
 */
public abstract class OrderDetailFragment extends BasicFragment {

    public abstract void refresh(SparseArray<QuotationInfo> quotations);

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered on stop, so a page that is not shown gets no
        // prices.
        QuotationManager.getInstance().register(this, new QuotationFilter("REAL_MARKET"));
    }

    @Override
    public void onStop() {
        super.onStop();
        QuotationManager.getInstance().unregister(this);
    }

    @Subscribe
    public void onEvent(SparseArray<QuotationInfo> quotations) {
        refresh(quotations);
    }
}
