/*
 * Robolectric tests of SettlementActivity. pay seeds a user with one default address and an order,
 * opens the screen with that order's info as the "orderInfo" extra, waits until the address and
 * balance show, then taps pay. setUp records routes so Screens.routedTo can check where the app
 * went afterwards. A balance of 1000 pays and opens the status screen. A balance of 300, below the
 * 302.40 owed, opens a recharge dialog and leaves the order open.
 */
package com.bramerel.order.settlement;

import android.content.Intent;
import android.os.Bundle;

import com.bramerel.order.Orders;
import com.bramerel.order.R;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.rae.swift.Rx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    private StubState.Order mOrder;
    private StubState.User mUser;

    @Before
    public void setUp() throws Exception {
        // Clears routes recorded by earlier tests and makes ARouter hand routes it cannot resolve
        // to Screens, so their paths and extras can be checked.
        Screens.recordRoutes();
    }

    /** Pays for a current-price order of 2 × 168.00 with 33.60 deposit, so 302.40 is owed. */
    private SettlementActivity pay(double balance) {
        mUser = Orders.user(balance);
        StubState.Address address = new StubState.Address();
        address.receivingName = "张三";
        // The address marked default is the one whose name the test waits to see on the screen.
        address.isDefault = 1;
        mUser.addresses.add(address);
        mOrder = Orders.order(mUser, "o1", 2, 2);
        Intent intent = new Intent().putExtra("orderInfo", (android.os.Parcelable) Orders.info(mOrder));
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        // Asserted right after setup, before any idling, so the amount must come from the order
        // info in the intent, not from a later request.
        assertTrue(TestApp.hasText(activity.getWindow().getDecorView(), "302.40"));
        TestApp.idleUntil(() -> TestApp.hasText(activity.getWindow().getDecorView(), "张三")
                && TestApp.hasText(activity.getWindow().getDecorView(), Rx.formatPrice(balance)), 5000);
        activity.findViewById(R.id.btn_pay).performClick();
        return activity;
    }

    @Test
    public void enoughBalancePaysAndShowsTheStatus() {
        SettlementActivity activity = pay(1000);
        Bundle extras = Screens.routedTo("/settlement/status");
        assertEquals("待发货", extras.getString("status"));
        // 1000 − 302.40 = 697.60, compared with a small tolerance because the balance is a double.
        assertEquals(697.6, mUser.balance, 1e-6);
        assertFalse(mOrder.open);
        assertTrue(activity.isFinishing());
        // The result code is read from the shadow because the activity has finished and handed OK
        // back to its caller.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void tooLittleBalanceOffersRecharge() {
        // 300 is 2.40 short of the 302.40 owed, so payment must not go through.
        pay(300);
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApp.hasText(dialog, "账户可用余额不足，前往充值？"));
        Screens.withText(dialog, "确定").performClick();
        // Confirming the dialog navigates to the recharge route and nothing else.
        Screens.routedTo("/user/recharge");
        // No payment was made, so the server still holds the order open.
        assertTrue(mOrder.open);
    }
}
