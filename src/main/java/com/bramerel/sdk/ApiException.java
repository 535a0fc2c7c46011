package com.bramerel.sdk;

import java.io.IOException;

/**
 * An API failure with the server's (or the client's) error code. It is an IOException so that
 * converters and OkHttp interceptors can throw it.
 */
public class ApiException extends IOException {
    private final String code;

    public ApiException(String code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public ApiException(String code, String msg) {
        this(code, msg, null);
    }

    public ApiException(String msg) {
        this(null, msg);
    }

    public String getCode() {
        return code;
    }
}
