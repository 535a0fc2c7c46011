package com.bramerel.quotation.event;

/**
 * Receives the quotation socket's connects and disconnects.
 */
public interface IQuotationConnectEvent {
    void onEvent(QuotationConnectEvent event);
}
