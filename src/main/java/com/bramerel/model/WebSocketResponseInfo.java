/*
 * Pairs a message type with its raw JSON text, both fixed by the constructor; turning data into a
 * typed object is left to the reader.
 */
package com.bramerel.model;

/**
 * Any WebSocket message: its type and its data as JSON text.
 */
public class WebSocketResponseInfo {
    private String type;
    private String data;

    public WebSocketResponseInfo(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WebSocketResponseInfo{" +
                "type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
