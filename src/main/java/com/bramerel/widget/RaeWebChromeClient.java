/*
 * Forwards each WebView progress callback to the given ProgressBar, so the bar's value follows the
 * page's 0 to 100 progress. It never changes the bar's visibility.
 */
package com.bramerel.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the page's loading progress on the progress bar.
 */
public class RaeWebChromeClient extends WebChromeClient {

    private final ProgressBar mProgressBar;

    public RaeWebChromeClient(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mProgressBar.setProgress(newProgress);
    }
}
