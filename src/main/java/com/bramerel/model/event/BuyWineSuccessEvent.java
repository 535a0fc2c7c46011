/*
 * Carries no fields, so receivers react to its type alone.
 */
package com.bramerel.model.event;

public class BuyWineSuccessEvent {
}
