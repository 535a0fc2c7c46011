package com.bramerel.quotation.event;

/**
 * Whether the market is open, for the charts that wait on it.
 */
public class QuotationPendingEvent {
    public boolean isOpen;
}
