/*
 * Holds the action type strings that incoming socket messages are matched against;
 * GameResponseConverter compares ACTION_GAME_PUSH to pick out game pushes.
 */
package com.bramerel.ebec.quotation;

public final class AppQuotationFilter {

    public static final String ACTION_TRADE_CREATED = "WS_RSP_TYPE_OPEN";//新建持仓

    /**
     * 客户平仓通知
     */
    public static final String ACTION_TRADE_CLOSED = "WS_RSP_TYPE_CLOSE";//通知客户平仓

    /**
     *  市场状态
     */
    public static final String ACTION_MARKET_STATUS = "MARKET_STATUS";

    /**
     * 游戏推送
     */
    public static final String ACTION_GAME_PUSH = "WS_RSP_TYPE_GAME";
}
