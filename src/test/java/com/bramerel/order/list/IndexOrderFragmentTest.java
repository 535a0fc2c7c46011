/*
 * Robolectric tests of MyOrderFragment, hosted in a bare activity and fed orders seeded into
 * TestApp.server's state through the Orders helpers. showOrders attaches the fragment and drives
 * the main looper until a seeded order's text appears. The first test checks the row count, the
 * balance text and the income figure after a price push. The second unsubscribes through the
 * confirm dialog, first with the push that ends it and then with that push switched off, so the
 * timeout toast shows. tearDown destroys the activity and the QuotationManager singleton so a
 * bound socket does not carry into the next test.
 */
package com.bramerel.order.list;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.module.BasicActivity;
import com.bramerel.basic.IPresenter;
import com.bramerel.order.Orders;
import com.bramerel.order.R;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.rae.swift.Rx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexOrderFragmentTest {

    /**
     * Host activity whose presenter is null; it only supplies a window and a fragment manager for
     * MyOrderFragment.
     */
    public static class Host extends BasicActivity {
        @Override
        public IPresenter getBasicPresenter() {
            return null;
        }
    }

    private ActivityController<Host> mController;
    private View mView;

    /** The order tab (MyOrderFragment, first page) with the user's orders listed. */
    private void showOrders(String firstName) {
        // setup() takes the activity through create, start and resume, and commitNow adds the
        // fragment at once, so mView already holds the fragment's views when the wait starts.
        mController = Robolectric.buildActivity(Host.class).setup();
        mController.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyOrderFragment.newInstance()).commitNow();
        mView = mController.get().getWindow().getDecorView();
        // idleUntil keeps running the main looper until the text shows; its real-time limit is
        // never below 15 s, whatever is passed.
        TestApp.idleUntil(() -> TestApp.hasText(mView, firstName), 5000);
    }

    /**
     * Reads tv_income, which shows "0.00" until a price push moves the open orders' value.
     */
    private String income() {
        return ((android.widget.TextView) mView.findViewById(R.id.tv_income)).getText().toString();
    }

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed in that order so the fragment's lifecycle
        // ends the way it would on a device.
        mController.pause().stop().destroy();
        QuotationManager.getInstance().destroy();
    }

    @Test
    public void listsOrdersAndIncomeFollowsPushedPrices() {
        StubState.User user = Orders.user(1000);
        StubState.Order buy = Orders.order(user, "o1", 1, 2);
        Orders.order(user, "o2", 2, 1);
        showOrders("大红袍");
        // The adapter counts one row for each seeded order, so two here.
        assertEquals(2, ((RecyclerView) mView.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        TestApp.idleUntil(() -> TestApp.hasText(mView, "可用余额：1000.00"), 5000);
        assertEquals("0.00", income());

        TestApp.server.quotation.pushPrices();
        // pushPrices changes the product's lastPrice, and income leaves "0.00" once the fragment
        // has received the new price.
        TestApp.idleUntil(() -> !"0.00".equals(income()), 5000);
        // The sell order loses what the buy order gains on one of its two.
        assertEquals(Rx.formatPrice(TestApp.server.state.product("101").lastPrice - buy.buyprice), income());
    }

    private void unsubscribeFirst() {
        mView.findViewById(R.id.btn_unsubscribe).performClick();
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void unsubscribeEndsWithThePushOrTimesOutWithoutIt() {
        StubState.User user = Orders.user(1000);
        StubState.Order first = Orders.order(user, "o1", 1, 2);
        Orders.order(user, "o2", 1, 1);
        // Binding the user's access token ties the quotation socket to this user; the unsubscribe
        // result is expected as a push on that socket.
        QuotationManager.getInstance().bindUserInfo(user.accessToken);
        showOrders("2件");
        // Unsubscribing before the server counts the socket as bound could lose the push the first
        // half of the test waits for.
        TestApp.idleUntil(() -> TestApp.server.quotation.boundSockets(user) == 1, 5000);

        unsubscribeFirst();
        // The first order's "2件" row vanishing marks the end of the first unsubscribe.
        TestApp.idleUntil(() -> !TestApp.hasText(mView, "2件"), 5000);
        assertEquals("退订成功", ShadowToast.getTextOfLatestToast());
        assertFalse(first.open);
        assertTrue(TestApp.hasText(mView, "1件"));

        // With pushOnClose off, the server closes the order but sends no push, so only the
        // client's timer can end the second unsubscribe.
        TestApp.server.state.pushOnClose = false;
        unsubscribeFirst();
        long end = System.currentTimeMillis() + 1000;
        // About one second of real time with the looper idled; the looper's clock is not pushed
        // forward here, so no delayed timeout can have fired yet.
        TestApp.idleUntil(() -> System.currentTimeMillis() > end, 5000);
        assertNotEquals("退订超时", ShadowToast.getTextOfLatestToast());
        // idleFor advances the looper clock by 5 s and runs the delayed work that becomes due,
        // which shows the timeout toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("退订超时", ShadowToast.getTextOfLatestToast());
    }
}
