/*
 * orderId is a public field set after construction and not checked here.
 */
package com.bramerel.model.event;

public class UnsubscribeOrderEvent {
    public String orderId;
}
