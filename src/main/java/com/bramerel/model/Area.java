/*
 * Lists the trading areas, with ALL meaning every area at once.
 */
package com.bramerel.model;

/**
 * 交易区域
 */
public enum Area {
    /**
     * 黄金区
     */
    XAUUSD,
    /**
     * 白银区
     */
    XAGUSD,
    /**
     * 国际区
     */
    CA,
    /**
     * 所有产品，包含所有区，比如订单查询时要用到
     */
    ALL;

    /**
     * Case-insensitive name match; null or any unknown text maps to ALL, e.g. "cA" gives CA and
     * "gold" gives ALL.
     */
    public static Area typeOf(String area) {
        if (Area.XAGUSD.name().equalsIgnoreCase(area)) {
            return Area.XAGUSD;
        } else if (Area.CA.name().equalsIgnoreCase(area)) {
            return Area.CA;
        } else if (Area.XAUUSD.name().equalsIgnoreCase(area)) {
            return Area.XAUUSD;
        } else
            return Area.ALL;
    }
}
