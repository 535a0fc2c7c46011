/*
 * Carries no fields, so its type alone is the whole message.
 */
package com.bramerel.model.event;

public class SubscribeOrderEvent {
}
