/*
 * Turns game push messages, and only those with action WS_RSP_TYPE_GAME, into GameWebSocketInfo
 * objects through Gson; the results are never cached, and dispatch accepts every filter.
 */
package com.bramerel.ebec.quotation.converter;

import android.text.TextUtils;

import com.bramerel.ebec.quotation.AppQuotationFilter;
import com.bramerel.model.GameWebSocketInfo;
import com.bramerel.quotation.IActionDispatch;
import com.bramerel.quotation.QuotationFilter;
import com.google.gson.Gson;

public class GameResponseConverter implements IActionDispatch<GameWebSocketInfo> {

    private final Gson mGson = new Gson();

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public GameWebSocketInfo convert(String content) throws Exception {
        // Gson maps JSON fields onto GameWebSocketInfo by name; malformed JSON throws out of
        // convert.
        return mGson.fromJson(content, GameWebSocketInfo.class);
    }

    @Override
    public boolean handleAction(String action) {
        return TextUtils.equals(action, AppQuotationFilter.ACTION_GAME_PUSH);
    }

    @Override
    public boolean dispatch(QuotationFilter accept, Object data) {
        // Returns true whatever filter is passed.
        return true;
    }
}
