/*
 * A WebView subclass with only the Context constructor, adding no behavior.
 */
package com.bramerel.widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's WebView.
 */
public class RaeWebView extends WebView {

    public RaeWebView(Context context) {
        super(context);
    }
}
