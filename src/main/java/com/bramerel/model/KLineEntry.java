/*
 * One candle's day label with open, close, high, low and volume as floats, all read-only through
 * getters.
 */
package com.bramerel.model;

/**
 * One K-line candle.
 */
public class KLineEntry {
    /**
     * The day is kept as a string and never parsed into a date here.
     */
    private String day;
    private float open;
    private float close;
    private float high;
    private float low;
    private float volume;

    public String getDay() {
        return day;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getVolume() {
        return volume;
    }
}
