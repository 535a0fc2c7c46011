/*
 * Robolectric tests of the ranking fragment, hosted in a plain AppCompatActivity by show. They
 * cover the order ranking with live prices, a trade route, area filtering to an empty list,
 * repeated area picks, and the profit ranking that a home switch event opens. Orders and users go
 * into TestApp.server.state through the order and user helpers before show, since the fragment
 * loads them when it appears. The tap helper adds a route to a plain Activity when a path has
 * none, so clicks can be checked by their started intent.
 */
package com.bramerel.ebec.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bramerel.ebec.home.HomeTests;
import com.bramerel.ebec.quotation.QuotationInfoCache;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.rae.swift.Rx;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    /**
     * The server state is shared, so the users and orders each test adds here are what the
     * fragment loads.
     */
    private final StubState state = TestApp.server.state;
    /**
     * Set by show, and read by the list, pickArea and tap helpers.
     */
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        QuotationManager.getInstance().destroy();
    }

    @Test
    public void orderRankingListsProductsByOrdersWithLivePricesAndOpensTrade() {
        // With sellTime 0 both orders stay open. Product 103 has 5 lots at 238 and product 102 has
        // 2 at 96.5.
        order("u1", "103", 5, 238, 0, 0);
        order("u1", "102", 2, 96.5, 0, 0);
        show();
        RecyclerView list = list(com.bramerel.product.R.id.rec, 4);
        // Robolectric's clock stands still while the looper idles: the pull header's scroll and its
        // minimum loading time take no time here, and the clock moves on once to end the first load.
        PtrFrameLayout ptr = activity.findViewById(com.bramerel.product.R.id.ptr);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.setLoadingMinTime(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Product 103, with 5 lots, comes before 102, with 2. The third row has no order added in
        // this test.
        assertRow(list, 0, "1", "西湖龙井", "¥238.00");
        assertRow(list, 1, "2", "普洱熟茶", "¥96.50");
        assertRow(list, 2, "3", "大红袍", "¥168.00");

        // The cache is emptied and the test waits for 103's first price after binding. This way
        // the pushed price below is what changes the first row.
        QuotationInfoCache.clear();
        QuotationManager.getInstance().bindExchange("TEA");
        TestApp.idleUntil(() -> QuotationInfoCache.get(103).getMarketPrice() != 0, 5000);
        TestApp.server.quotation.pushPrices();
        // The expected text is formatted with the same Rx.formatPrice the row uses, with a "¥"
        // prefix.
        String price = "¥" + Rx.formatPrice(state.product("103").lastPrice);
        TestApp.idleUntil(() -> TestApp.hasText(list.getChildAt(0), price), 5000);

        assertEquals("103", tap(list.getChildAt(0), "/product/trade").getStringExtra("productId"));

        // The area bar opens the area list; an area with none of the stand-in's products empties the list.
        pickArea(1);
        // Area 1 holds none of the products in the server state, so the adapter empties and the
        // placeholder shows.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0, 5000);
        assertEquals(View.VISIBLE, activity.findViewById(com.bramerel.product.R.id.placeholder).getVisibility());
    }

    @Test
    public void eachAreaPickReloadsTheListThoughTheLastLoadHasNotSettled() {
        show();
        RecyclerView list = list(com.bramerel.product.R.id.rec, 4);
        pickArea(1); // none of the stand-in's products
        // HomeTests.waitFor moves the clock on each step, so the first load can end while the
        // second pick is still pending.
        HomeTests.waitFor(() -> list.getAdapter().getItemCount() == 0);
        pickArea(0);
        HomeTests.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    private void pickArea(int position) {
        // Opens the area popup from the filter bar and clicks the row at the given position in the
        // popup's content.
        activity.findViewById(com.bramerel.product.R.id.ll_filter_layout).performClick();
        ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(position).performClick();
    }

    @Test
    public void homeSwitchOpensProfitRankingWhoseRowOpensItsPage() {
        user("u1", "13800000001");
        user("u2", "13800000002");
        // Today's time is used as the sell time; the third order was sold three days earlier.
        long now = System.currentTimeMillis();
        // For u1, 2 lots from 100 to 150 give 100.00. For u2, 1 lot from 100 to 90 today and 1
        // from 100 to 130 three days ago give -10 + 30 = 20.00. The second row lists that 20.00,
        // while the day row lists u1 only.
        order("u1", "101", 2, 100, 150, now);
        order("u2", "102", 1, 100, 90, now);
        order("u2", "103", 1, 100, 130, now - 3 * 24 * 3600 * 1000L);
        show();
        SwitchFragmentEvent event = new SwitchFragmentEvent(1);
        // other names the profit page's class, and the event switches the fragment's pager to item
        // 1.
        event.other = ProfitRankFragment.class.getName();
        EventBus.getDefault().post(event);
        assertEquals(1, ((ViewPager) activity.findViewById(com.bramerel.ebec.home.R.id.viewPager)).getCurrentItem());

        RecyclerView list = list(com.bramerel.ebec.home.R.id.recyclerView, 2);
        assertTrue(TestApp.hasText(list.getChildAt(0), "日盈利榜"));
        // The mobile 13800000001 is shown as 138****0001, keeping the first 3 and last 4 digits.
        assertTrue(TestApp.hasText(list.getChildAt(0), "1  138****0001  100.00元"));
        assertTrue(TestApp.hasText(list.getChildAt(1), "1  138****0001  100.00元\n2  138****0002  20.00元"));

        // The day row opens the web page with period=day.
        assertTrue(tap(list.getChildAt(0), "/home/web").getStringExtra("ROUTER_EXTRA_URL").endsWith("/h5/rank/profit?period=day"));
    }

    private void show() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RankingFragment.newInstance()).commitNow();
    }

    /** The list with this id, once it shows this many rows. */
    private RecyclerView list(int id, int rows) {
        // Polls until the view exists and has exactly this many child rows. findViewById is called
        // again each time because the fragment's view may not be there yet.
        TestApp.idleUntil(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getChildCount() == rows, 5000);
        return activity.findViewById(id);
    }

    private void assertRow(RecyclerView list, int position, String... texts) {
        for (String text : texts) {
            assertTrue(text, TestApp.hasText(list.getChildAt(position), text));
        }
    }

    /** Taps the view and returns the screen started for the path (a plain activity when the path's screen is not in this build). */
    private Intent tap(View view, String path) {
        try {
            // completion throws NoRouteFoundException when the path has no route. The catch then
            // registers one to a plain Activity, grouped under the first segment: "/product/trade"
            // splits into "", "product" and "trade", so the group is "product".
            LogisticsCenter.completion(ARouter.getInstance().build(path));
        } catch (NoRouteFoundException e) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], -1, Integer.MIN_VALUE)));
        }
        view.performClick();
        // A one-slot array lets the lambda keep the intent. Each getNextStartedActivity call
        // removes the intent it returns, so the loop must store the first non-null one.
        Intent[] next = new Intent[1];
        TestApp.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    private void user(String userId, String mobile) {
        StubState.User user = new StubState.User();
        user.userId = userId;
        user.mobile = mobile;
        state.users.add(user);
    }

    private void order(String userId, String productId, int count, double buyPrice, double sellPrice, long sellTime) {
        StubState.Order order = new StubState.Order();
        order.userId = userId;
        order.productid = productId;
        // Every order helper gives direction 1, and the order counts as open only when sellTime is
        // 0.
        order.buydirection = 1;
        order.count = count;
        order.buyprice = buyPrice;
        order.sellprice = sellPrice;
        order.selltime = sellTime;
        order.open = sellTime == 0;
        state.orders.add(order);
    }
}
