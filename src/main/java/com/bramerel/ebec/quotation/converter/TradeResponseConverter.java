/*
 * Matches two push actions, trade created and trade closed, and reads either payload with Gson
 * into the same TradeWebSocketInfo class.
 */
package com.bramerel.ebec.quotation.converter;

import android.text.TextUtils;

import com.bramerel.ebec.quotation.AppQuotationFilter;
import com.bramerel.model.TradeWebSocketInfo;
import com.bramerel.quotation.IActionDispatch;
import com.bramerel.quotation.QuotationFilter;
import com.google.gson.Gson;

/**
 * Results of orders placed (WS_RSP_TYPE_OPEN) and closed (WS_RSP_TYPE_CLOSE).
 */
public class TradeResponseConverter implements IActionDispatch<TradeWebSocketInfo> {

    private final Gson mGson = new Gson();

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public boolean handleAction(String action) {
        // Either action qualifies; any other action string is refused.
        return TextUtils.equals(action, AppQuotationFilter.ACTION_TRADE_CREATED) || TextUtils.equals(action, AppQuotationFilter.ACTION_TRADE_CLOSED);
    }

    @Override
    public TradeWebSocketInfo convert(String data) throws Exception {
        // A malformed payload surfaces as the Gson exception thrown out of convert.
        return mGson.fromJson(data, TradeWebSocketInfo.class);
    }

    @Override
    public boolean dispatch(QuotationFilter accept, Object data) {
        return true;
    }
}
