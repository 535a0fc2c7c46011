/*
 * Accepts every action and wraps the raw data, together with the action name, in a
 * WebSocketResponseInfo that is not cached.
 */
package com.bramerel.ebec.quotation.converter;

import com.bramerel.model.WebSocketResponseInfo;
import com.bramerel.quotation.IActionDispatch;
import com.bramerel.quotation.QuotationFilter;

public class WebsocketResponseConverter implements IActionDispatch<WebSocketResponseInfo> {

    private String type;

    @Override
    public boolean canCache() {
        return false;
    }

    @Override
    public WebSocketResponseInfo convert(String data) throws Exception {
        return new WebSocketResponseInfo(type, data);
    }

    @Override
    public boolean handleAction(String action) {
        // convert reads this field, so handleAction must run for a message just before that
        // message's convert.
        type = action;
        return true;
    }

    @Override
    public boolean dispatch(QuotationFilter accept, Object data) {
        return true;
    }
}
