/*
 * Checks the coupon list order: usable coupons come first, then used or expired ones. Three
 * coupons are attached to a signed-in user, and each row is bound by hand through the adapter so
 * its face value and state text can be read without laid-out children.
 */
package com.bramerel.ebec.user.ticket;

import android.support.v7.widget.RecyclerView;

import com.bramerel.ebec.user.R;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TicketActivityTest {

    /**
     * expireAt is a time in milliseconds; Long.MAX_VALUE keeps a coupon from expiring.
     */
    private static StubState.Coupon coupon(int faceValue, boolean used, long expireAt) {
        StubState.Coupon coupon = new StubState.Coupon();
        coupon.faceValue = faceValue;
        coupon.used = used;
        coupon.expireAt = expireAt;
        return coupon;
    }

    @Test
    public void listsValidThenInvalidCoupons() {
        StubState.User user = Screens.user(0, "13812345678");
        user.coupons.add(coupon(5, true, Long.MAX_VALUE));
        user.coupons.add(coupon(10, false, Long.MAX_VALUE));
        // Expired one second ago, so it counts as invalid even though it is unused.
        user.coupons.add(coupon(20, false, System.currentTimeMillis() - 1000));
        Screens.signIn(user);
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_ticket);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        // 10 is the only usable coupon; the invalid ones keep the order they were added in, 5 then
        // 20.
        String[] expected = {"10 可使用", "5 已失效", "20 已失效"};
        for (int i = 0; i < 3; i++) {
            TicketAdapter.ViewHolder holder = (TicketAdapter.ViewHolder) list.getAdapter().createViewHolder(list, 0);
            ((TicketAdapter) list.getAdapter()).onBindViewHolder(holder, i);
            assertEquals(expected[i], holder.mFaceValueView.getText() + " " + holder.mStateView.getText());
        }
    }
}
