package com.bramerel.ebec.quotation.event;

import android.util.SparseArray;

import com.bramerel.model.QuotationInfo;

/**
 * Receives live prices, keyed by product id.
 */
public interface IQuotationEvent {
    void onEvent(SparseArray<QuotationInfo> quotations);
}
