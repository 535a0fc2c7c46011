package com.bramerel.ebec.sdk;

/**
 * Error codes of the gateway that screens react to.
 */
public final class ApiErrorCode {

    /** An order on the same product is still open. */
    public static final String ERROR_TRADE_EXIST = "ERROR_TRADE_EXIST";

    private ApiErrorCode() {
    }
}
