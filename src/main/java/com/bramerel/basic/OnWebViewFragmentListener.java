/*
 * Callbacks a WebViewFragment host implements: page load start, the ready WebView, web socket
 * registration, and toolbar text and visibility.
 */
package com.bramerel.basic;

import android.webkit.WebView;

public interface OnWebViewFragmentListener {

    void onWebViewLoadStart();

    void onWebViewReadyListener(WebView webview);

    void registeredWebSocket(String wsUrl);

    void setToolBarMainText(String text);

    void setToolBarRightText(String text, boolean menu);

    void hideToolbar(boolean toolbar);
}
