package com.bramerel.model;

/**
 * Game result pushed over the WebSocket, shown as a dialog.
 */
public class GameWebSocketInfo {
    private String title;
    private String msg;
    private String btnText;
    private String h5Url;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getH5Url() {
        return h5Url;
    }
}
