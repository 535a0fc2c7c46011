/*
 * Links a WebView's load callbacks to two optional views. The progress bar is shown when a page
 * starts and hidden when it finishes, and a load error calls the placeholder's onEmpty. Either
 * view may be null. destroy drops both, so callbacks that arrive later touch neither.
 */
package com.bramerel.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.rae.widget.RaePlaceHolderLayout;

/**
 * Shows the progress bar while a page loads, and the placeholder's empty message when it fails.
 */
public class RaeWebViewClient extends WebViewClient {

    /**
     * These fields are not final so destroy can release them, and every use checks them for null
     * first.
     */
    private ProgressBar mProgressBar;
    private RaePlaceHolderLayout mPlaceHolderLayout;

    public RaeWebViewClient(ProgressBar progressBar, RaePlaceHolderLayout placeHolderLayout) {
        mProgressBar = progressBar;
        mPlaceHolderLayout = placeHolderLayout;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Subclasses can override showEmpty to change what a failed load shows.
        showEmpty();
    }

    protected void showEmpty() {
        if (mPlaceHolderLayout != null) {
            mPlaceHolderLayout.onEmpty();
        }
    }

    /**
     * Call this when the page is torn down, so that callbacks arriving afterwards find no views
     * and do nothing.
     */
    public void destroy() {
        mProgressBar = null;
        mPlaceHolderLayout = null;
    }
}
