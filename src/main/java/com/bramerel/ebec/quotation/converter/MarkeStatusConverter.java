/*
 * Handles one push action, the market status: it matches the action string, parses the payload
 * with Gson into MarketStatusInfo and accepts every filter.
 */
package com.bramerel.ebec.quotation.converter;

import android.text.TextUtils;

import com.bramerel.ebec.quotation.AppQuotationFilter;
import com.bramerel.model.MarketStatusInfo;
import com.bramerel.quotation.IActionDispatch;
import com.bramerel.quotation.QuotationFilter;
import com.google.gson.Gson;

/**
 * The market's open or closed status (MARKET_STATUS).
 */
public class MarkeStatusConverter implements IActionDispatch<MarketStatusInfo> {

    private final Gson mGson = new Gson();

    @Override
    public boolean canCache() {
        // Returns false, so this converter opts out of caching.
        return false;
    }

    @Override
    public boolean handleAction(String action) {
        return TextUtils.equals(action, AppQuotationFilter.ACTION_MARKET_STATUS);
    }

    @Override
    public MarketStatusInfo convert(String data) throws Exception {
        return mGson.fromJson(data, MarketStatusInfo.class);
    }

    @Override
    public boolean dispatch(QuotationFilter accept, Object data) {
        // Accepts any filter and any data without inspecting either.
        return true;
    }
}
