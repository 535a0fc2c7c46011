/*
 * Robolectric test of QuotationManager's delivery of EventBus events. Prices reach a registered
 * listener once the manager is bound to an exchange, and a listener registered later gets the
 * cached prices at once. Trade results pushed to a bound user reach only listeners whose
 * QuotationFilter holds their action, and after unregister nothing more is delivered. The manager
 * is a shared instance, so tearDown destroys it after each test.
 */
package com.bramerel.ebec.quotation;

import android.util.SparseArray;

import com.bramerel.model.MarketStatusInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.TradeWebSocketInfo;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuotationManagerTest {

    /**
     * Each field keeps the last event of its type, so null means none of that type was delivered.
     */
    public static class Listener {
        SparseArray<QuotationInfo> prices;
        TradeWebSocketInfo trade;
        MarketStatusInfo status;

        @Subscribe
        public void onEvent(SparseArray<QuotationInfo> quotations) {
            prices = quotations;
        }

        @Subscribe
        public void onEvent(TradeWebSocketInfo info) {
            trade = info;
        }

        @Subscribe
        public void onEvent(MarketStatusInfo info) {
            status = info;
        }
    }

    private final QuotationManager manager = QuotationManager.getInstance();

    @After
    public void tearDown() {
        manager.destroy();
    }

    @Test
    public void pricesAndTradeResultsReachOnlyTheActionsOfTheFilter() throws Exception {
        Listener listener = new Listener();
        // The filter named "REAL_MARKET" carries prices, and the one added action lets open-order
        // results through. Other actions, such as market status, are not delivered to this
        // listener.
        QuotationFilter filter = new QuotationFilter("REAL_MARKET");
        filter.addAction("WS_RSP_TYPE_OPEN");
        manager.register(listener, filter);
        manager.bindExchange("TEA");
        // Waits until product 101 has a price, since the first prices arrive some time after
        // binding.
        TestApp.idleUntil(() -> listener.prices != null && listener.prices.get(101) != null, 5000);
        assertEquals(168.0, listener.prices.get(101).getMarketPrice(), 0.001);

        Listener late = new Listener(); // a new screen gets the cached prices at once, and the cache file is written
        manager.register(late, new QuotationFilter("REAL_MARKET"));
        // No wait comes before this assert, so the cached prices reach the new listener during
        // register itself.
        assertEquals(168.0, late.prices.get(101).getMarketPrice(), 0.001);
        manager.unregister(late);
        // The file named by getCacheFileName under the app cache dir must contain the filter name
        // "REAL_MARKET".
        assertTrue(new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), manager.getCacheFileName()).toPath()), StandardCharsets.UTF_8).contains("REAL_MARKET"));

        TestApp.server.quotation.pushPrices();
        // Polls until the price moves off 168.0, then checks getLast against product 101's new
        // last price in the server state.
        TestApp.idleUntil(() -> listener.prices.get(101).getMarketPrice() != 168.0, 5000);
        assertEquals(TestApp.server.state.product("101").lastPrice, listener.prices.get(101).getLast(), 0.001);

        StubState.User user = new StubState.User();
        user.userId = "u1";
        user.accessToken = "token-1";
        // The user must be in the server state for the token to be bound to a socket.
        TestApp.server.state.users.add(user);
        manager.bindUserInfo("token-1");
        // Waiting until exactly one socket is bound to the user makes sure the push below reaches
        // this client.
        TestApp.idleUntil(() -> TestApp.server.quotation.boundSockets(user) == 1, 5000);
        Map<String, String> result = new HashMap<>();
        result.put("code", "CODE_CREATE_SUCCESS");
        result.put("msg", "订货成功");
        TestApp.server.quotation.pushToUser(user, "WS_RSP_TYPE_OPEN", result);
        TestApp.idleUntil(() -> listener.trade != null, 5000);
        assertEquals("订货成功", listener.trade.getMsg());
        assertNull(listener.status); // MARKET_STATUS came too, but the filter does not hold it

        manager.unregister(listener);
        listener.trade = null;
        TestApp.server.quotation.pushToUser(user, "WS_RSP_TYPE_OPEN", result);
        TestApp.server.quotation.pushPrices();
        // Waiting for the cache to show the newest pushed price shows the later pushes were
        // processed. Only then does the null trade prove the unregistered listener got nothing.
        TestApp.idleUntil(() -> QuotationInfoCache.get(101).getMarketPrice() == TestApp.server.state.product("101").lastPrice, 5000);
        assertNull(listener.trade);
    }
}
