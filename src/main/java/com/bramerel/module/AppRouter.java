/*
 * Opens screens by string path through ARouter instead of by class: each method builds a postcard
 * for one path, attaches extras under key names the target must read with identical spelling, and
 * navigates. Methods given a request code start the target for a result, which a BasicActivity
 * caller receives in onActivityResultOK only on RESULT_OK. Overloads fill in a default and
 * delegate, so values such as the order type "DEFAULT" or REQ_LOGIN are set in one place. A
 * renamed path or key fails only at run time.
 */
package com.bramerel.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.InoutFundParam;
import com.bramerel.model.OrderInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.WineTurnoverInfo;

/**
 * Every screen change goes through here: each method navigates by the target's route path with the
 * extras that the target reads. Paths whose screen is not part of this app stop at the router.
 */
public final class AppRouter {

    /** Request code of the login screen; HomeActivity, HomeIndexFragment and TradeActivity test it. */
    public static final int REQ_LOGIN = 100;
    /** Request code of the address list in select mode. */
    public static final int REQ_SELECT_ADDRESS = 103;
    /** Request code of the address editor; AddressListActivity tests it. */
    public static final int REQ_EDIT_ADDRESS = 1001;

    /**
     * Private, so the class serves only as a holder of static methods.
     */
    private AppRouter() {
    }

    private static Postcard build(String path) {
        // Every route in the class is built here from the process-wide ARouter instance, which has
        // to be initialised before the first navigation.
        return ARouter.getInstance().build(path);
    }

    /** The root of the H5 pages; a setting points it elsewhere. */
    public static String getRootUrl() {
        // Reads a JVM system property on every call and falls back to the built-in root when it is
        // unset, so a change applies at the next call.
        return System.getProperty("app.h5.root", "https://api.example");
    }

    public static void routeToMain(Activity activity) {
        build("/ebec/home").navigation(activity);
    }

    public static void routeToMainByLogin(Activity activity) {
        // Same path as routeToMain, with the boolean extra login set to true for the home screen
        // to test.
        build("/ebec/home").withBoolean("login", true).navigation(activity);
    }

    public static void routeToGuide(Activity activity) {
        build("/guide/index").navigation(activity);
    }

    public static void routeToOrderCenter(Context context) {
        // Delegates with the type "DEFAULT", so callers that give no type all send the same value.
        routeToOrderCenter(context, "DEFAULT");
    }

    public static void routeToOrderCenter(Context context, String type) {
        // There is no separate order path: this opens the home path and passes the type in the
        // orderType extra.
        build("/ebec/home").withString("orderType", type).navigation(context);
    }

    public static void routeToLogin(Activity activity) {
        // Uses REQ_LOGIN, which callers match in their result handling to know the login screen
        // answered.
        routeToLogin(activity, REQ_LOGIN);
    }

    public static void routeToLogin(Activity activity, int requestCode) {
        build("/user/login").navigation(activity, requestCode);
    }

    public static void routeToLoginJustReturn(Activity activity) {
        // Adds justReturn set to true but keeps REQ_LOGIN, so the result arrives under the same
        // code as a normal login.
        build("/user/login").withBoolean("justReturn", true).navigation(activity, REQ_LOGIN);
    }

    public static void routeToWeb(Context context, String url) {
        // Passes a null title on as the EXTRA_TITLE extra rather than leaving it out.
        routeToWeb(context, null, url);
    }

    public static void routeToWeb(Context context, String title, String url) {
        // Takes a Context and no request code, so no result comes back to the caller.
        build("/home/web").withString(Intent.EXTRA_TITLE, title).withString("ROUTER_EXTRA_URL", url).navigation(context);
    }

    public static void routeToTrade(Context context, String productId) {
        // challengeType is put as an extra with a null value, not omitted.
        routeToTrade(context, productId, null);
    }

    public static void routeToTrade(Context context, String productId, String challengeType) {
        build("/product/trade").withString("productId", productId).withString("challengeType", challengeType).navigation(context);
    }

    public static void routeToProductDetail(Activity activity, ProductInfo productInfo) {
        // The product goes as a Parcelable extra, so the target gets a rebuilt copy, not the
        // caller's object.
        build("/product/detail").withParcelable("productInfo", productInfo).navigation(activity);
    }

    public static void routeToNotAllow(Context context) {
        build("/user/notAllow").navigation(context);
    }

    public static void routeToSelectDetainWine(Activity activity, String challengeType, String productId) {
        build("/trade/wine/select").withString("challengeType", challengeType).withString("productId", productId).navigation(activity);
    }

    public static void routeToOrderDetail(Context context, OrderInfo orderInfo) {
        build("/order/detail").withParcelable("orderInfo", orderInfo).navigation(context);
    }

    public static void routeToGameHistoryOrder(Context context) {
        build("/game/order/list").navigation(context);
    }

    public static void routeToSettlementStatus(Activity activity, OrderInfo orderInfo, String date, String status) {
        build("/settlement/status").withParcelable("orderInfo", orderInfo).withString("date", date).withString("status", status).navigation(activity);
    }

    public static void routeToRecharge(Context context) {
        build("/user/recharge").navigation(context);
    }

    public static void routeToWithdraw(Context context, String password, InoutFundParam param) {
        build("/user/withdraw").withString("password", password).withParcelable("param", param).navigation(context);
    }

    public static void routeToSetPayPwd(Activity activity) {
        build("/user/payPassword/set").navigation(activity, 1001);
    }

    public static void routeToResPayPwd(Activity activity) {
        build("/user/payPassword/reset").navigation(activity);
    }

    public static void routeToBill(Context context) {
        build("/user/bill").navigation(context);
    }

    public static void routeToMergeOrders(Context context) {
        build("/order/merge").navigation(context);
    }

    public static void routeToTicket(Context context) {
        build("/user/ticket").navigation(context);
    }

    public static void routeToSetting(Context context) {
        build("/home/setting").navigation(context);
    }

    public static void routeToAboutMe(Activity activity) {
        build("/setting/about").navigation(activity);
    }

    public static void routeToFeedback(Activity activity) {
        build("/home/feedback").navigation(activity);
    }

    public static void routeToResetPassword(Activity activity) {
        build("/user/reset/password").navigation(activity);
    }

    public static void routeToRegister(Activity activity, int tab) {
        build("/user/register/index").withInt("tab", tab).navigation(activity);
    }

    public static void routeToRegisterEnterprise(Activity activity, String mobile, String smsCode, String password) {
        build("/user/register/enterprise").withString("mobile", mobile).withString("smsCode", smsCode).withString("password", password).navigation(activity);
    }

    public static void routeToRegisterSuccessStatus(Activity activity) {
        build("/user/register/success").navigation(activity);
    }

    public static void routeToNameAuth(Activity activity) {
        build("/user/nameAuth").navigation(activity);
    }

    public static void routeToNameAuthStatus(Context context, String name, String idCard) {
        build("/user/nameAuthStatus").withString("name", name).withString("idCard", idCard).navigation(context);
    }

    public static void routeToOrderAddress(Activity activity) {
        // Opens the list without asking for a result; the select overload below does.
        build("/address/list").navigation(activity);
    }

    public static void routeToOrderAddress(Activity activity, boolean select) {
        // isSelectAddress asks the list for select mode, and its answer returns under
        // REQ_SELECT_ADDRESS.
        build("/address/list").withBoolean("isSelectAddress", select).navigation(activity, REQ_SELECT_ADDRESS);
    }

    public static void routeToEditAddress(Activity activity, AddressInfo addressInfo, boolean isFirst) {
        // The address and isFirst flag go as extras; the editor's result returns under
        // REQ_EDIT_ADDRESS.
        build("/address/edit").withParcelable("data", addressInfo).withBoolean("isFirst", isFirst).navigation(activity, REQ_EDIT_ADDRESS);
    }

    public static void routeToMyWineCabinet(Activity activity) {
        build("/user/wine").navigation(activity);
    }

    public static void routeToWineRemove(Activity activity, String id, int type) {
        build("/user/wine/remove").withString("id", id).withInt("type", type).navigation(activity);
    }

    public static void routeToWineTurnover(Activity activity) {
        build("/user/wine/turnover").navigation(activity);
    }

    public static void routeToWineAccessDetail(Context context, WineTurnoverInfo info) {
        // Relies on WineTurnoverInfo's Parcelable form, whose write and read orders must stay
        // matched for the detail screen to get the fields right.
        build("/user/wine/access/detail").withParcelable("info", info).navigation(context);
    }
}
