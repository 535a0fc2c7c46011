package com.bramerel.ebec.quotation;

import android.util.SparseArray;

import com.bramerel.model.QuotationInfo;

/**
 * The latest quotation of each product, by product id.
 */
public final class QuotationInfoCache {

    private static final SparseArray<QuotationInfo> sCache = new SparseArray<>();

    private QuotationInfoCache() {
    }

    /** The product's quotation, created empty the first time. */
    public static synchronized QuotationInfo get(int productId) {
        QuotationInfo info = sCache.get(productId);
        if (info == null) {
            info = new QuotationInfo();
            sCache.put(productId, info);
        }
        return info;
    }

    public static synchronized SparseArray<QuotationInfo> get() {
        return sCache;
    }

    public static synchronized void clear() {
        sCache.clear();
    }
}
