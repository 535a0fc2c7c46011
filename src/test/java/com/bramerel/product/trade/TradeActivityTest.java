/*
 * Robolectric tests of TradeActivity, plus static helpers that the wine-stake test reuses. open
 * binds the exchange and, for a non-null user, that user's quotation socket, then launches the
 * screen for a product and waits until prices show; placeOrder taps buy and then the ensure
 * buttons of the two dialog fragments in turn. setUp signs in a user with a balance of 10000 and
 * makes RxJava's IO work run on the calling thread; tearDown undoes all three kinds of shared
 * static state. The tests cover price display and pushes, recreation, kline data, a parcel round
 * trip, a successful buy, and the failure paths of stock push, timeout, duplicate order and short
 * balance.
 */
package com.bramerel.product.trade;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.model.TradeParams;
import com.bramerel.product.R;
import com.bramerel.product.trade.wine.DetainWineStore;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.bramerel.widget.stock.KLineChart;
import com.rae.swift.Rx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TradeActivityTest {

    private StubState.User mUser;

    @Before
    public void setUp() throws Exception {
        // Routes must be recorded before any screen navigates, or Screens.routedTo has nothing to
        // check.
        Screens.recordRoutes();
        mUser = Screens.user(0, "13812345678");
        mUser.balance = 10000;
        // signIn makes the tokens from the mobile number, adds the user to the server and stores
        // the session the app reads.
        Screens.signIn(mUser);
        // Requests run as they are made, so a screen has its answers once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Destroying the singleton unbinds its socket, and releasing DetainWineStore drops any
        // wine chosen in this test, so the next test starts empty.
        QuotationManager.getInstance().destroy();
        DetainWineStore.release();
        RxJavaPlugins.reset();
    }

    /** Opens the product's trade screen, with the quotation socket bound as the home screen binds it. */
    public static TradeActivity open(StubState.User user, String productId, String challengeType) {
        // The exchange is bound for every open; the user socket is bound only when a user is
        // given.
        QuotationManager.getInstance().bindExchange("TEA");
        // A null user leaves no socket bound to the signed-in user, so order results pushed to
        // that user never reach the screen.
        if (user != null) {
            QuotationManager.getInstance().bindUserInfo(user.accessToken);
            // The screen is built only after the server counts exactly one socket for the user, so
            // an early push cannot be missed.
            TestApp.idleUntil(() -> TestApp.server.quotation.boundSockets(user) == 1, 5000);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class)
                .putExtra("productId", productId).putExtra("challengeType", challengeType);
        TradeActivity activity = Robolectric.buildActivity(TradeActivity.class, intent).setup().get();
        // Waits until btn_price10 and tv_price both show text, which means the screen's requests
        // have been answered.
        TestApp.idleUntil(() -> text(activity, R.id.btn_price10).length() > 0 && text(activity, R.id.tv_price).length() > 0, 5000);
        return activity;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(TradeActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Idling after the click runs whatever the click posted, such as fragment transactions, before
     * the caller looks for their views.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buy, the order dialog's ensure, then the confirm dialog's ensure. */
    public static void placeOrder(TradeActivity activity) {
        click(activity.findViewById(R.id.btn_buy));
        click(activity.getSupportFragmentManager().findFragmentByTag("trade").getView().findViewById(R.id.btn_ensure));
        click(activity.getSupportFragmentManager().findFragmentByTag("tradeConfirm").getView().findViewById(R.id.btn_ensure));
    }

    /**
     * True only while the newest dialog is showing and holds a view whose text is exactly the
     * message.
     */
    private static boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.withText(dialog.getWindow().getDecorView(), message) != null;
    }

    @Test
    public void showsProductLivePriceAndMarketStatus() {
        // No user is bound here, so only public quotation data drives the screen.
        TradeActivity activity = open(null, "101", null);
        StubState.Product product = TestApp.server.state.product("101");
        assertEquals("大红袍", text(activity, R.id.tv_title));
        assertEquals("订金:168.00元/件", text(activity, R.id.tv_order_price));
        assertEquals("168.00", text(activity, R.id.tv_open));
        assertEquals("168.00", text(activity, R.id.tv_price));
        // The most-count limit is the input's hint, not its text, so it is read through getHint.
        assertEquals("最多可订500件", ((TextView) activity.findViewById(R.id.btn_price_customer)).getHint().toString());

        TestApp.server.quotation.pushPrices();
        // The price text must match the pushed lastPrice after formatting with two decimals.
        TestApp.idleUntil(() -> text(activity, R.id.tv_price).equals(Rx.formatPrice(product.lastPrice)), 5000);
        assertTrue(activity.findViewById(R.id.btn_buy).isEnabled());

        // Closing the market disables buying and shows the stop-trade time.
        TestApp.server.quotation.setMarketOpen(false);
        TestApp.idleUntil(() -> !activity.findViewById(R.id.btn_buy).isEnabled(), 5000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_stop_trade_time).getVisibility());
    }

    @Test
    public void recreatedScreenStillShowsTheProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class).putExtra("productId", "101");
        // recreate() destroys the activity and builds a new one, so the product must come back
        // from the intent or the saved state.
        TradeActivity activity = Robolectric.buildActivity(TradeActivity.class, intent).setup().recreate().get();
        TestApp.idleUntil(() -> text(activity, R.id.tv_price).length() > 0, 5000);
        assertEquals("大红袍", text(activity, R.id.tv_title));
        assertEquals("168.00", text(activity, R.id.tv_price));
    }

    @Test
    public void klineChartGetsCandlesAndMaLines() {
        TradeActivity activity = open(null, "102", null);
        KLineChart chart = activity.findViewById(com.bramerel.module.stock.R.id.chart_kline);
        TestApp.idleUntil(() -> chart.getCandleData() != null, 5000);
        // One candle per data point, 30 for product 102, and three moving-average lines.
        assertEquals(30, chart.getCandleData().getEntryCount());
        assertEquals(3, chart.getLineData().getDataSetCount());
        float ma5 = chart.getLineData().getDataSetByIndex(0).getEntryForIndex(29).getY();
        // The MA5 legend shows the last point, index 29, of the first line, formatted with two
        // decimals.
        assertEquals(String.format("MA5 %.2f", ma5), text(activity, com.bramerel.module.stock.R.id.tv_legend_ma5));
        // The third line holds NaN at index 18, the 19th candle, instead of a value.
        assertTrue(Float.isNaN(chart.getLineData().getDataSetByIndex(2).getEntryForIndex(18).getY()));
    }

    @Test
    public void buyEndsInSuccessPushAndOrderCentre() {
        TradeActivity activity = open(mUser, "101", null);
        placeOrder(activity);
        TestApp.idleUntil(activity::isFinishing, 5000);
        // A successful push shows the success toast, finishes the screen and routes to the home
        // screen with orderType "DEFAULT".
        assertEquals("订货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("DEFAULT", Screens.routedTo("/ebec/home").getString("orderType"));
        StubState.Order order = TestApp.server.state.openOrders(mUser).get(0);
        assertEquals(1, order.count);
        // One item costs 168 plus a further 0.84 (0.5% of 168), so 10000 − 168 − 0.84 = 9831.16 is
        // left.
        assertEquals(10000 - 168 - 0.84, mUser.balance, 0.001);
    }

    @Test
    public void buyWithoutAMatchingSuggestionListStillOpensTheOrder() {
        TestApp.server.state.suggestNumbers = new int[]{1, 5, 10}; // three, for five buttons
        // Opened without user binding or challenge type; only the buy dialog's appearance is
        // checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeActivity.class).putExtra("productId", "101");
        TradeActivity activity = Robolectric.buildActivity(TradeActivity.class, intent).setup().get();
        TestApp.idleUntil(() -> text(activity, R.id.tv_price).length() > 0, 5000);
        click(activity.findViewById(R.id.btn_buy));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("trade").isAdded());
    }

    @Test
    public void tradeParamsKeepTheChallengeThroughAParcel() {
        // Only challengeType is set, so the round trip shows that this field is written and read
        // back.
        TradeParams params = new TradeParams();
        params.challengeType = "WINE";
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start before reading, or createFromParcel would read
        // past what was written.
        parcel.setDataPosition(0);
        assertEquals("WINE", TradeParams.CREATOR.createFromParcel(parcel).challengeType);
    }

    @Test
    public void failurePushTimeoutAndRefusals() {
        // The stand-in pushes CODE_CREATE_FAIL when stock is short.
        TestApp.server.state.product("101").remainCount = 0;
        TradeActivity activity = open(mUser, "101", null);
        placeOrder(activity);
        // The stock failure arrives as a push on the user's socket and becomes a toast.
        TestApp.idleUntil(() -> "订货失败，库存不足".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // No socket bound to the user: nothing comes, and after 5 s the timeout dialog asks.
        QuotationManager.getInstance().destroy();
        // Waits for the server to see the socket closed, so the next order gets no reply at all.
        TestApp.idleUntil(() -> TestApp.server.quotation.boundSockets(mUser) == 0, 5000);
        // Stock is restored so the next order cannot fail on stock and can only time out.
        TestApp.server.state.product("101").remainCount = 1000;
        activity = open(null, "101", null);
        placeOrder(activity);
        // Each round moves the looper clock on by 1 s, so the 5 s order timer fires within a few
        // rounds; the real-time limit is at least 15 s.
        TestApp.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return dialogShows("订货超时，请勿重复下单，是否现在前往订单中心？");
        }, 10000);
        // "立即前往" finishes the trade screen and routes to the home screen.
        click(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即前往"));
        assertTrue(activity.isFinishing());
        Screens.routedTo("/ebec/home");

        // That order stays open: another on the same product is refused.
        activity = open(null, "101", null);
        placeOrder(activity);
        TestApp.idleUntil(() -> dialogShows("需先退订该品种后，才能再次预订"), 5000);

        // Too little balance offers recharge.
        mUser.balance = 100;
        // A different product, 103, so the refusal comes from the balance of 100 and not from the
        // open order on 101.
        activity = open(null, "103", null);
        placeOrder(activity);
        // No wait is needed here: placeOrder's last click already idled the looper, and the
        // balance check shows the dialog without a push.
        assertTrue(dialogShows("账户可用余额不足，前往充值？"));
        click(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.routedTo("/user/recharge");
        // The only open order is the timed-out one from earlier, and the screen stays open after
        // routing to recharge.
        assertEquals(1, TestApp.server.state.openOrders(mUser).size());
        assertFalse(activity.isFinishing());
    }
}
