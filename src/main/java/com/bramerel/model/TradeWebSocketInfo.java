package com.bramerel.model;

/**
 * Trade result pushed over the WebSocket: code is CODE_CREATE_SUCCESS or CODE_CREATE_FAIL.
 */
public class TradeWebSocketInfo {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
