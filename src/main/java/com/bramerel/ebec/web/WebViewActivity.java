/*
 * Hosts an H5 page in a WebViewFragment and links it to the toolbar, back navigation and a socket
 * presenter. The fragment reports its WebView, toolbar texts and socket tag through the listener
 * callbacks, and presenter messages flow back down through onLoadWebSocketMessage.
 */
package com.bramerel.ebec.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.OnWebViewFragmentListener;
import com.bramerel.basic.WebViewFragment;
import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.module.BasicFragmentActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * h5的webview界面
 * params :
 * ROUTER_EXTRA_URL 网页地址
 * ROUTER_EXTRA_FORM 表单内容 <form></form>类型
 */
@Route(path = "/home/web")
public class WebViewActivity extends BasicFragmentActivity implements OnWebViewFragmentListener, WebViewContract.View {

    private WebViewContract.Presenter mPresenter; //webview socket代理
    String mUrl; //网页地址
    String mHtmlForm; //表单
    private WebView mWebView;

    @BindView(R2.id.layout_toolbar)
    View mLayoutToolBar;
    @BindView(R2.id.tv_right)
    TextView mTvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Choice order: a non-empty form wins; otherwise intent data, when present, replaces the
        // URL extra. For example, an intent with both ROUTER_EXTRA_URL and a data URI loads the
        // data URI.
        mUrl = getIntent().getStringExtra("ROUTER_EXTRA_URL");
        mHtmlForm = getIntent().getStringExtra("ROUTER_EXTRA_FORM");
        if (!TextUtils.isEmpty(mHtmlForm)) {//如果有表单，优先使用表单
            return WebViewFragment.newInstanceByHtml(mHtmlForm);
        }
        //如果是外部打开的网页，处理intent-data字段
        if (getIntent().getData() != null) {
            mUrl = getIntent().getData().toString();
        }
        return WebViewFragment.newInstance(mUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained after super.onCreate; socket registration and onDestroy both rely on it.
        mPresenter = inject(WebViewContract.Presenter.class);
        // A missing or empty Intent.EXTRA_TITLE leaves the default title.
        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @OnClick(R2.id.tv_right)
    public void onRightClickListener() {
        if (mFragment instanceof WebViewFragment && mFragment.isAdded()) {
            ((WebViewFragment) mFragment).onTitleRightClickListener();
        }
    }

    @Override
    public void setToolBarRightText(String text, boolean isVisible) {
        // The bound view may be null, so nothing is set then; hiding uses GONE, which frees its
        // space.
        if (mTvRight != null) {
            mTvRight.setText(text);
            mTvRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onWebViewReadyListener(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public void onWebViewLoadStart() {
        // Clears right-button text left over from the previous page when a new load begins.
        mTvRight.setText(null);
    }

    @Override
    public void registeredWebSocket(String tag) {
        // The fragment names the socket message type the page wants, and the presenter forwards
        // only that type.
        mPresenter.registered(tag);
    }

    @Override
    public void hideToolbar(boolean isHide) {
        if (mLayoutToolBar != null) {
            mLayoutToolBar.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setToolBarMainText(String title) {
        setTitle(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled;
        // While the WebView can go back, the back key steps through page history here and in
        // onBackPressed; only with no history left does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            isHandled = true;
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        //防止内存泄露
        mWebView = null;
        // Unsubscribes before destroying the presenter, so it stops receiving socket events.
        mPresenter.unregistered();
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onLoadWebSocketMessage(String json) {
        // Socket JSON reaches the fragment only while it is an attached WebViewFragment; otherwise
        // the message is dropped.
        if (mFragment instanceof WebViewFragment && mFragment.isAdded()) {
            ((WebViewFragment) mFragment).onMessage(json);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows started from the page get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
