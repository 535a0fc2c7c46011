package com.bramerel.model;

/**
 * Trading status; flag 1 means trading is open.
 */
public class TradeTimeInfo {
    private int flag;

    public TradeTimeInfo() {
    }

    public TradeTimeInfo(int status) {
        this.flag = status;
    }

    public int getFlag() {
        return flag;
    }
}
