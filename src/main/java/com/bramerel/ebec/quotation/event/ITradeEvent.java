package com.bramerel.ebec.quotation.event;

import com.bramerel.model.TradeWebSocketInfo;

/**
 * Receives the results of orders placed and closed.
 */
public interface ITradeEvent {
    void onEvent(TradeWebSocketInfo tradeInfo);
}
