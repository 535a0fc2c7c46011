package com.bramerel.sdk;

/**
 * Result of a call whose body is not read; only its code matters.
 */
public final class Empty {
    private static final Empty VALUE = new Empty();

    private Empty() {
    }

    public static Empty value() {
        return VALUE;
    }
}
