package com.bramerel.model;

/**
 * MARKET_STATUS push; status 1 means the market is open.
 */
public class MarketStatusInfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
