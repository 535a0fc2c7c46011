/*
 * Exposes native actions to the H5 page in a WebView, with each @JavascriptInterface method
 * callable from JavaScript. Calls that touch views, navigation or the activity move to the main
 * thread through runOnUi, then go to AppRouter, the activity or one of the two fragment listeners.
 * Data goes back to the page only as return values (isLogin, getBaiscParam). It reaches the rest
 * of the app through EventBus posts and the session token store. weChatAuth hands whatever
 * listener setOnUmAuthListener stored to UMShareAPI, so that setter should run first.
 */
package com.bramerel.module;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bramerel.basic.OnWebViewFragmentListener;
import com.bramerel.basic.OnWebViewFragmentListener2;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.JsInteractedInfo;
import com.bramerel.model.event.BuyWineSuccessEvent;
import com.bramerel.model.event.RefreshTokenSuccessEvent;
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.rae.swift.session.SessionManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 与原生交互的 JS 桥接方法
 */
public class EasyJsBridge {

    /**
     * Used for routing, finishing, the UMShareAPI calls and as the target of runOnUi, so every
     * bridged call that reaches it needs it non-null.
     */
    private Activity mActivity;
    private Gson mGson;
    /**
     * Receives toolbar and websocket requests; the toolbar-text and websocket calls drop the
     * request when it is null.
     */
    private OnWebViewFragmentListener mListener;

    /**
     * Receives analytics event ids and the WeChat-not-installed notice.
     */
    private OnWebViewFragmentListener2 mListener2;

    /**
     * 微信第三方
     */
    private UMAuthListener mUmAuthListener;

    public EasyJsBridge(Activity activity, OnWebViewFragmentListener listener, OnWebViewFragmentListener2 listener2) {
        this.mActivity = activity;
        this.mGson = new Gson();
        mListener = listener;
        mListener2 = listener2;
    }


    /**
     * Only stored here; weChatAuth reads it when its posted Runnable runs and passes it to
     * doOauthVerify.
     */
    public void setOnUmAuthListener(UMAuthListener authListener) {
        this.mUmAuthListener = authListener;
    }

    /**
     * 用户是否登录
     */
    @JavascriptInterface
    public boolean isLogin() {
        // Runs on the WebView's JavaScript bridge thread, not the main thread, and returns the
        // session state straight to the calling script.
        return SessionManager.getDefault().isLogin();
    }

    /**
     * 某ID 跳转到 购买详情页
     */
    @JavascriptInterface
    public void routeToProductDetail(final String productId) {
        // Bridge calls arrive on a background thread, so navigation is posted to the main thread;
        // the Runnable captures productId because this method has already returned when it runs.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                AppRouter.routeToTrade(mActivity, productId);
            }
        });
    }

    /**
     * 某ID 跳转到 购买详情页，并带上挑战类型
     */
    @JavascriptInterface
    public void routeToProductDetail(final String productId, final String challengeType) {
        // Same route as the one-argument overload plus the challenge type; the page reaches this
        // overload by passing two arguments.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                AppRouter.routeToTrade(mActivity, productId, challengeType);
            }
        });
    }


    /**
     * 跳转到我的酒柜
     */
    @JavascriptInterface
    public void routeToWineCabinet() {
        AppRouter.routeToMyWineCabinet(mActivity);
    }

    /**
     * 跳转到订单列表
     */
    @JavascriptInterface
    public void routeToOrderList(final String type) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                AppRouter.routeToOrderCenter(mActivity, type);
            }
        });
    }

    /**
     * 跳转到充值页面
     */
    @JavascriptInterface
    public void routeToRecharge() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                AppRouter.routeToRecharge(mActivity);
            }
        });
    }

    /**
     * {H5调用方法}
     * 按钮-去登录-点击
     */
    @JavascriptInterface
    public void login() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                AppRouter.routeToLoginJustReturn(mActivity);
            }
        });
    }

    @JavascriptInterface
    public void setToolBarRightText(final String title, final boolean isVisible) {

        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.setToolBarRightText(title, isVisible);
                }
            }
        });
    }

    /**
     * {H5调用方法}
     * 返回基本的交互参数，存在的地方便于修改
     */
    @JavascriptInterface
    public String getBaiscParam() {
        // A fresh snapshot is built on every call, so the page sees the current tokens and config;
        // Gson turns it into the JSON string returned to JavaScript.
        JsInteractedInfo info = JsInteractedFactory.getJsInteractedInfo(mActivity);
        return mGson.toJson(info);
    }

    @JavascriptInterface
    public void getPriceTrendByProductId(String productId) {

    }

    /**
     * {H5调用方法}
     * H5 刷新 token 成功后，更新本地保存的 accessToken
     */
    @JavascriptInterface
    public void onRefreshTokenSuccess(final String accessToken) {
        LogUtils.e("从H5那边传过来的accessToken");

        // Only the access token is replaced; the refresh token and other fields of the stored
        // TokenInfo are kept.
        SessionManager sessionManager = SessionManager.getDefault();
        TokenInfo tokenInfo = sessionManager.getUserToken();

        // With no stored token there is nothing to update, so the value from H5 is dropped and no
        // event is posted.
        if (tokenInfo == null) {
            return;
        }
        tokenInfo.setAccessToken(accessToken);
        // The token is saved before the event is posted so subscribers that read the session see
        // the new access token.
        sessionManager.setUserToken(tokenInfo);
        EventBus.getDefault().post(new RefreshTokenSuccessEvent());
    }

    /**
     * 购买成功的监听
     */
    @JavascriptInterface
    public void onBuyWineSuccessListener() {
        // Posted straight from the bridge thread; each subscriber's thread mode decides where it
        // is handled.
        EventBus.getDefault().post(new BuyWineSuccessEvent());
    }

    @JavascriptInterface
    public void finish() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Finishing is posted to the main thread; promotionBack reuses this path.
                mActivity.finish();
            }
        });
    }

    @JavascriptInterface
    public void onUmengEvent(final String eventId) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mListener2.onUmengEventListener(eventId);
            }
        });
    }


    @JavascriptInterface
    public void setToolBarTitle(final String title) {

        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Null or empty titles are ignored, so the current activity title stays.
                if (mActivity != null && !TextUtils.isEmpty(title)) {
                    mActivity.setTitle(title);
                }
            }
        });
    }

    @JavascriptInterface
    public void hideToolBar(final boolean isHide) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mListener.hideToolbar(isHide);
            }
        });
    }

    @JavascriptInterface
    public void hideTabbar(boolean isHide) {
    }

    /**
     * 去登录
     */
    @JavascriptInterface
    public void loginAction() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Closes the activity on the main thread, the same action as finish().
                mActivity.finish();
            }
        });
    }

    @JavascriptInterface
    public void registeredWebSocket(final String type) {

        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.registeredWebSocket(type);
                }
            }
        });
    }


    @JavascriptInterface
    public void promotionBack() {
        finish();
    }

    /**
     * 微信授权
     */
    @JavascriptInterface
    public void weChatAuth() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // If WeChat is not installed, the second listener is told when present and no
                // authorization is started.
                boolean isInstall = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN);
                if (!isInstall) {
                    if (mListener2 != null) {
                        mListener2.onNotInstallWeChatListener();
                    }
                    return;
                }

                // Any stored WeChat authorization is deleted first, with no callback, and then a
                // new verification starts whose result goes to mUmAuthListener.
                UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, null);
                UMShareAPI.get(mActivity).doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, mUmAuthListener);
            }
        });
    }


    private void runOnUi(Runnable runnable) {
        // runOnUiThread runs the Runnable at once when already on the main thread and posts it
        // otherwise, so callers behave the same from either thread.
        mActivity.runOnUiThread(runnable);
    }
}
