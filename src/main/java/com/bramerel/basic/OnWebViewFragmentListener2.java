/*
 * Callbacks WebViewFragment implements for its script bridge: a Umeng event name and the
 * WeChat-not-installed case.
 */
package com.bramerel.basic;

public interface OnWebViewFragmentListener2 {

    void onUmengEventListener(String event);

    void onNotInstallWeChatListener();

}
