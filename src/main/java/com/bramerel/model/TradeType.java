package com.bramerel.model;

/**
 * Direction of a trade. Parcelled by ordinal, so keep the order.
 */
public enum TradeType {
    BUY,
    SELL
}
