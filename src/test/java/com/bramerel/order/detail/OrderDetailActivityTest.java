/*
 * Checks the open-order detail screen for one order of two lots, held by a user with zero balance.
 * Raising the stop-profit limit by one step must be sent to the test server and shown. Picking up
 * must start the settlement screen for a result, and recreating the screen must leave a single
 * fragment in the container.
 */
package com.bramerel.order.detail;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.model.OrderInfo;
import com.bramerel.order.Orders;
import com.bramerel.order.R;
import com.bramerel.order.settlement.SettlementActivity;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @After
    public void tearDown() {
        // QuotationManager is a shared instance, so it is destroyed after each test to keep its
        // state from carrying into the next one.
        QuotationManager.getInstance().destroy();
    }

    @Test
    public void stopProfitChangeIsSavedAndPickUpOpensSettlement() {
        StubState.Order order = Orders.order(Orders.user(0), "o1", 1, 2);
        Intent intent = new Intent().putExtra("orderInfo", (android.os.Parcelable) Orders.info(order));
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView rise = activity.findViewById(R.id.tv_rise);
        assertEquals("无", rise.getText().toString());

        activity.findViewById(R.id.tv_rise_adjust).performClick();
        // One increase step moves the limit from none to 10%, which the server stores as 0.1 in
        // the order's toplimit.
        activity.findViewById(R.id.nb_rise).findViewById(R.id.img_increase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_rise_adjust_commit).performClick();
        TestApp.idleUntil(() -> "10%".equals(rise.getText().toString()), 5000);
        assertEquals(0.1, order.toplimit, 1e-9);

        activity.findViewById(R.id.tv_pick_up).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, next.requestCode);
        assertEquals(SettlementActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("o1", ((OrderInfo) next.intent.getParcelableExtra("orderInfo")).getOrderid());

        // After recreate, the fragment manager must list exactly one fragment in the container, so
        // restoring state must not add a second copy.
        OrderDetailActivity recreated = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().recreate().get();
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fragment_container).count());
    }
}
