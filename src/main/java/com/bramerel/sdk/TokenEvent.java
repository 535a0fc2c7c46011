package com.bramerel.sdk;

/**
 * Posted when the token could not be refreshed and the session was cleared.
 */
public class TokenEvent {
}
