package com.bramerel.model.event;

/**
 * Selects the order list tab: "DEFAULT" for current orders, anything else for game orders.
 */
public class OrderListTypeEvent {
    public String orderType;

    public OrderListTypeEvent(String orderType) {
        this.orderType = orderType;
    }
}
