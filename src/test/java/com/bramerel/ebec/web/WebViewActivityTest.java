/*
 * Exercises the web screen: opening it through AppRouter.routeToWeb or an outside VIEW link, the
 * JavaScript interface it registers as "App", delivery of socket messages the page subscribed to,
 * and back handling. Screens are built from the intent the router started. The page is read
 * through the Robolectric shadow of the WebView, so most checks look at the last URL loaded,
 * including the javascript: calls the activity makes into the page.
 */
package com.bramerel.ebec.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.ebec.user.login.LoginActivity;
import com.bramerel.module.AppRouter;
import com.bramerel.module.EasyJsBridge;
import com.bramerel.module.InoutFundParamProvider;
import com.bramerel.testing.TestApp;
import com.google.gson.Gson;
import com.rae.swift.session.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * routeToWeb starts an activity from the application. The intent it produced is taken back
     * from the application's shadow and used to build a controller that has not yet been created.
     */
    private static ActivityController<WebViewActivity> route(String title, String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.routeToWeb(app, title, url);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static ShadowWebView page(Activity web) {
        // The WebView is taken as the first child of the content container, and every test depends
        // on that position.
        return shadowOf((WebView) ((ViewGroup) web.findViewById(com.bramerel.module.R.id.content)).getChildAt(0));
    }

    @Test
    public void routeLoadsTheUrlWithItsTitleAndTellsThePageOfResume() {
        String url = AppRouter.getRootUrl() + "/help";
        ActivityController<WebViewActivity> controller = route("帮助中心", url).create().start();
        WebViewActivity web = controller.get();
        assertEquals(url, page(web).getLastLoadedUrl());
        assertTrue(TestApp.hasText(web.findViewById(R.id.toolbar), "帮助中心"));
        // Resuming after the load makes the activity call onResume in the page, so the last loaded
        // URL changes from the page URL to that javascript: call.
        controller.resume();
        assertEquals("javascript:onResume()", page(web).getLastLoadedUrl());
    }

    @Test
    public void anOutsideLinkLoadsItsUrl() {
        String url = AppRouter.getRootUrl() + "/promo?id=1";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).create().start().get();
        assertEquals(url, page(web).getLastLoadedUrl());
    }

    @Test
    public void bridgeAnswersLoginStateAndBasicParamsDrivesTheToolbarAndRoutes() throws Exception {
        WebViewActivity web = route(null, AppRouter.getRootUrl() + "/game").setup().get();
        EasyJsBridge app = (EasyJsBridge) page(web).getJavascriptInterface("App");
        assertFalse(app.isLogin());
        // After a user token and the app key are set, isLogin answers true. The basic params then
        // echo both values along with the fixed exchange, channel and version, and the device id
        // from InoutFundParamProvider.
        SessionManager.getDefault().setUserToken(new TokenInfo("at-1", "rt-1"));
        ApiConstant.APP_U_KEY_VALUE = "key-1";
        assertTrue(app.isLogin());
        JSONObject param = new JSONObject(app.getBaiscParam());
        assertEquals("TEA", param.getString("exchange"));
        assertEquals("official", param.getString("memberChannel"));
        assertEquals("at-1", param.getString("accessToken"));
        assertEquals("rt-1", param.getString("refreshToken"));
        assertEquals("key-1", param.getString("appKey"));
        assertEquals("1.0.1.1", param.getString("version"));
        assertEquals(new Gson().toJsonTree(InoutFundParamProvider.get()).getAsJsonObject().get("deviceId").getAsString(), param.getString("deviceId"));

        app.setToolBarRightText("规则", true);
        View right = web.findViewById(R.id.tv_right);
        assertTrue(TestApp.hasText(right, "规则"));
        right.performClick();
        assertEquals("javascript:onToolBarRightClickListener()", page(web).getLastLoadedUrl());
        app.setToolBarTitle("游戏");
        assertTrue(TestApp.hasText(web.findViewById(R.id.toolbar), "游戏"));
        app.hideToolBar(true);
        assertEquals(View.GONE, web.findViewById(R.id.layout_toolbar).getVisibility());
        // With WeChat not installed, the auth request is answered straight to the page through
        // onResult with a notInstall status.
        app.weChatAuth();
        assertEquals("javascript:onResult('WECHAT_AUTH_RESULT','{\"status\":\"notInstall\"}')", page(web).getLastLoadedUrl());
        app.login();
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(AppRouter.REQ_LOGIN, login.requestCode);
        assertTrue(login.intent.getBooleanExtra("justReturn", false));
        // A successful login result for REQ_LOGIN is passed back to the page as onResult with the
        // code '-1', which is the value of RESULT_OK, and the result extras as JSON.
        shadowOf(web).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("login", true));
        assertEquals("javascript:onResult('-1','{\"login\":true}')", page(web).getLastLoadedUrl());
        app.finish();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aMessageOfTheTypeThePageRegisteredReachesThePage() {
        WebViewActivity web = route(null, AppRouter.getRootUrl() + "/market").setup().get();
        ((EasyJsBridge) page(web).getJavascriptInterface("App")).registeredWebSocket("MARKET_STATUS");
        // Only the registered type may reach the page, so the final URL must be the MARKET_STATUS
        // message wrapped whole in an onMessage call.
        QuotationManager.getInstance().bindExchange("TEA"); // the gateway answers with REAL_MARKET, then MARKET_STATUS
        TestApp.idleUntil(() -> page(web).getLastLoadedUrl().startsWith("javascript:onMessage("), 10000);
        assertEquals("javascript:onMessage('{\"type\":\"MARKET_STATUS\",\"data\":{\"status\":1}}')", page(web).getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughThePageHistoryFirst() {
        String url = AppRouter.getRootUrl() + "/news";
        WebViewActivity web = route("资讯", url).setup().get();
        // Two history entries let the WebView go back once. The first back press goes back in
        // history instead of finishing, and the second, with no history left, finishes the screen.
        page(web).pushEntryToHistory(url);
        page(web).pushEntryToHistory(url + "/1");
        web.onBackPressed();
        assertEquals(1, page(web).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
