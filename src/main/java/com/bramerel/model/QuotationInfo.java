/*
 * Holds six price figures as doubles that start at 0 until filled. Market price, last, high and
 * low have setters and can change in place; open and previous close have only getters.
 */
package com.bramerel.model;

/**
 * Price of one product, from the price API or the REAL_MARKET push.
 */
public class QuotationInfo {
    /**
     * A 0 here cannot be told apart from a price that was never filled.
     */
    private double marketPrice;
    private double last;
    private double open;
    private double preClose;
    private double high;
    private double low;

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getLast() {
        return last;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public double getOpen() {
        return open;
    }

    public double getPreClose() {
        return preClose;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }
}
