/*
 * Hosts a WebView and loads either the "url" argument or the "form" HTML argument, both read in
 * onCreate. onBindView creates the view. onViewCreated configures settings and clients, starts the
 * load and exposes an EasyJsBridge to scripts as App. Native code reaches the page by loading
 * javascript: URLs that call onResult, onMessage, onResume and onToolBarRightClickListener, and
 * escapes their string arguments first. Activity results, Umeng auth callbacks and the
 * not-installed signal all go through loadWebViewResult. A host that implements
 * OnWebViewFragmentListener is told when a page starts and when the WebView is ready.
 */
package com.bramerel.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.EasyJsBridge;
import com.bramerel.module.R;
import com.bramerel.module.WeChatAuthStatusHelper;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.RaeWebChromeClient;
import com.bramerel.widget.RaeWebView;
import com.bramerel.widget.RaeWebViewClient;
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.rae.widget.RaePlaceHolderLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * WebView载体
 */
public class WebViewFragment extends BasicFragment implements UMAuthListener, OnWebViewFragmentListener2 {
    /**
     * Frame the WebView is added to in onBindView; onDestroy empties it before destroying the
     * WebView.
     */
    FrameLayout                     mContentLayout;
    protected ProgressBar           mProgressBar;
    protected RaePlaceHolderLayout  mPlaceHolderLayout;
    /**
     * Built by getWebView and set to null in onDestroy; the methods that call page functions check
     * it, so late callbacks do nothing.
     */
    protected WebView               mWebView;
    /**
     * The "url" argument as given; onCreate copies the same value into mUrl.
     */
    String                          mRawUrl;
    /**
     * HTML from the "form" argument, loaded with a null base URL when non-empty.
     */
    private String                  mHtmlText;
    private String                  mUrl;

    private Activity                mActivity;
    /**
     * Set only when the attaching context implements the interface, so it may stay null and is
     * checked before each call here.
     */
    private OnWebViewFragmentListener mFragmentListener;

    /**
     * Kept so onDestroy can release it when it is a RaeWebViewClient.
     */
    private WebViewClient           mRaeWebViewClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context is an Activity; any other context throws ClassCastException here.
        mActivity = (Activity) context;
        if (context instanceof OnWebViewFragmentListener) {
            mFragmentListener = (OnWebViewFragmentListener) context;
        }
    }

    /**
     * Each factory sets only one of the "url" or "form" keys, so onViewCreated loads a single
     * source.
     */
    public static WebViewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static WebViewFragment newInstanceByHtml(String html) {
        Bundle bundle = new Bundle();
        bundle.putString("form", html);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The WebView comes from the overridable getWebView and fills the content frame; retry hides
     * the placeholder and reloads the current page.
     */
    @Override
    protected void onBindView(View view) {
        mContentLayout = view.findViewById(R.id.content);
        mProgressBar   = view.findViewById(R.id.pb_web_view);
        mPlaceHolderLayout = view.findViewById(R.id.placeholder);

        mWebView = getWebView();
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentLayout.addView(mWebView);
        mPlaceHolderLayout.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPlaceHolderLayout.dismiss();
                mWebView.reload();
            }
        });
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fm_webview;
    }

    /**
     * Must run after onBindView has set mWebView. Clients are installed before loading so the
     * first page already reports to them, and the host gets the WebView only once settings,
     * clients and bridge are in place.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = mWebView.getSettings();
        // setWebContentsDebuggingEnabled exists from API 19 and setMixedContentMode from API 21,
        // hence the version checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setWebContentsDebuggingEnabled(false);
        }
        //设置支持同时加载https 和 http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //自动适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        //设置本地缓存
        webSettings.setAllowFileAccess(true);
        // getExternalCacheDir returns null when external storage is unavailable; the app cache is
        // only enabled on a readable, writable directory.
        File dir = getContext().getExternalCacheDir();
        if (dir != null && dir.canRead() && dir.canWrite()) {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(dir.getPath());
        }
        // Stored so onDestroy can release this same client instance.
        mRaeWebViewClient = getWebViewClient();
        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.setWebViewClient(mRaeWebViewClient);

        mPlaceHolderLayout.dismiss();

        // mUrl holds the same value as the "url" argument, so a non-null mUrl means that argument
        // is loaded.
        if (mWebView != null && mUrl != null) {
            loadUrl(getArguments().getString("url"));
        }

        // A null base URL gives the HTML an about:blank origin.
        if (mWebView != null && !TextUtils.isEmpty(mHtmlText)) {
            mWebView.loadDataWithBaseURL(null, mHtmlText, "text/html", "UTF-8", null);
        }

        // The bridge gets the activity, the possibly null host listener and this fragment, which
        // is also its auth listener, so bridge events come back through the callbacks below.
        EasyJsBridge easyJsBridge = new EasyJsBridge(mActivity,mFragmentListener,this);
        easyJsBridge.setOnUmAuthListener(this);
        mWebView.addJavascriptInterface(easyJsBridge, "App");
        if (mFragmentListener != null) {
            mFragmentListener.onWebViewReadyListener(mWebView);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every source field stays null and onViewCreated loads nothing.
        if (getArguments() != null) {
            mRawUrl = getArguments().getString("url");
            mHtmlText = getArguments().getString("form");

            mUrl = mRawUrl;
        }
    }

    /**
     * Stops loading and takes the WebView out of its container before destroy(), since WebView
     * expects to be detached first. The client is released before the view, and mWebView is nulled
     * so later page calls are skipped.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mContentLayout.removeAllViews();
            mWebView.removeAllViews();
            if (mRaeWebViewClient != null && mRaeWebViewClient instanceof RaeWebViewClient) {
                ((RaeWebViewClient) mRaeWebViewClient).destroy();
            }
            mWebView.destroy();
            mWebView = null;
        }
        mFragmentListener = null;
        super.onDestroy();
    }

    /**
     * Reads straight from mWebView, so it works only between onBindView and onDestroy.
     */
    public String getUrl() {
        return mWebView.getUrl();
    }

    public WebChromeClient getWebChromeClient() {
        return new RaeWebChromeClient(mProgressBar);
    }

    /**
     * Client that tells the host a page has started before the base handling runs, and keeps
     * weixin: links out of the WebView.
     */
    public WebViewClient getWebViewClient() {
        return new RaeWebViewClient(mProgressBar, mPlaceHolderLayout) {

            @Override
            protected void showEmpty() {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mFragmentListener != null) {
                    mFragmentListener.onWebViewLoadStart();
                }
                super.onPageStarted(view, url, favicon);
            }

            // 微信链接交给系统打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b = false;
                // weixin: links go to an ACTION_VIEW intent; if no app handles it, startActivity
                // throws and a failure message is shown. Either way true is returned, so the
                // WebView never loads the link; every other URL returns false and loads normally.
                if (url.startsWith("weixin:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        AppUI.failed(mActivity, "请安装微信客户端");
                    }
                    b = true;
                }
                return b;
            }
        };
    }

    public WebView getWebView() {
        // Uses the application context, so the WebView is not built on the activity.
        return new RaeWebView(getContext().getApplicationContext());
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }


    public void onTitleRightClickListener() {
        if (mWebView != null) {
            // Calls the page's global onToolBarRightClickListener function.
            mWebView.loadUrl("javascript:onToolBarRightClickListener()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Runs on every resume, including the first one after onViewCreated.
            mWebView.loadUrl("javascript:onResume()");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each extra becomes a key of a JSON object: extras {code=1} with RESULT_OK give
        // onResult('-1','{"code":1}'). With no extras the second argument is an empty string. The
        // first argument is the result code; requestCode is not passed on.
        String dataString = "";
        if (data != null && data.getExtras() != null) {
            Bundle extra = data.getExtras();
            Set<String> keySet = extra.keySet();
            if (keySet.size() != 0) {
                Map<String, Object> resultMap = new HashMap<>();
                for (String key : keySet) {
                    Object value = extra.get(key);
                    resultMap.put(key, value);
                }
                dataString = new Gson().toJson(resultMap);
            }
        }

        loadWebViewResult(String.valueOf(resultCode),dataString);
    }

    /**
     * Builds javascript:onResult('<code>','<data>'); for example, code WECHAT_AUTH_RESULT and data
     * a'b become onResult('WECHAT_AUTH_RESULT','a\'b').
     */
    private void loadWebViewResult(String requestCode, String dataString) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onResult('" + escapeJs(requestCode) + "','" + escapeJs(dataString) + "')");
        }
    }

    /**
     * Delivers a pushed message to the page's onMessage function, escaped the same way as onResult
     * arguments.
     */
    public void onMessage(String message) {
        LogUtils.e("webView加载websocket推送消息:" + message);
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onMessage('" + escapeJs(message) + "')");
        }
    }

    // 转义后作为JavaScript单引号字符串参数传入
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again: a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Only WEIXIN results are forwarded; the helper turns the returned map into the data
        // string.
        if (share_media.equals(SHARE_MEDIA.WEIXIN)){
            loadWebViewResult("WECHAT_AUTH_RESULT",WeChatAuthStatusHelper.success(map));
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Only WEIXIN failures are reported; the throwable itself is not passed to the page.
        if (share_media.equals(SHARE_MEDIA.WEIXIN)){
            loadWebViewResult("WECHAT_AUTH_RESULT",WeChatAuthStatusHelper.failed());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // Reports a cancel under the same WECHAT_AUTH_RESULT code, whichever platform was
        // cancelled.
        loadWebViewResult("WECHAT_AUTH_RESULT",WeChatAuthStatusHelper.cancel());
    }

    @Override
    public void onNotInstallWeChatListener() {
        // Sends the not-installed status under the same WECHAT_AUTH_RESULT code.
        loadWebViewResult("WECHAT_AUTH_RESULT",WeChatAuthStatusHelper.notInstall());
    }

    @Override
    public void onUmengEventListener(String event) {
        // Forwards to BasicFragment's onUmengEvent.
        onUmengEvent(event);
    }
}
