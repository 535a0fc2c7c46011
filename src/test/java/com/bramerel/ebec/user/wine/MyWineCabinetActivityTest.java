/*
 * Checks the wine cabinet screen: the totals, the per-item rows and the intents their buttons
 * start. Two holdings, A and B, are stored for a user signed in through WineTests before the
 * activity starts. The test then waits for the totals and the list to fill, and clicks pick-up,
 * sell and the turnover link.
 */
package com.bramerel.ebec.user.wine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.wine.remove.RemoveWineActivity;
import com.bramerel.ebec.user.wine.turnover.WineTurnoverActivity;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWineCabinetActivityTest {

    @Test
    public void showsTheTotalsHeldAndOpensPickUpSellAndRecords() {
        StubState.User user = WineTests.signIn();
        WineTests.store(user, "A", 100.5, 3);
        WineTests.store(user, "B", 200, 2);

        MyWineCabinetActivity activity = Robolectric.buildActivity(MyWineCabinetActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_total_count);
        // The totals load asynchronously, and the count reaching 5 (3 + 2) marks that they
        // arrived.
        TestApp.idleUntil(() -> "5".contentEquals(count.getText()), 5000);
        // 701.50 is 100.5 × 3 + 200 × 2 = 301.5 + 400, shown with two decimals.
        assertEquals("701.50", ((TextView) activity.findViewById(R.id.tv_total_amount)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.idleUntil(() -> list.getChildCount() == 2, 5000);
        // Row 1 is B, the holding stored second, with 2 items.
        assertEquals(true, TestApp.hasText(list.getChildAt(1), "2件"));

        list.getChildAt(1).findViewById(R.id.tv_pick_up).performClick();
        Intent pickUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveWineActivity.class.getName(), pickUp.getComponent().getClassName());
        assertEquals("B", pickUp.getStringExtra("id"));
        // type 0 marks pick-up and the sell intent below uses 1, while id names the holding in
        // both.
        assertEquals(0, pickUp.getIntExtra("type", -1));
        list.getChildAt(0).findViewById(R.id.tv_sell).performClick();
        Intent sell = shadowOf(activity).getNextStartedActivity();
        assertEquals("A", sell.getStringExtra("id"));
        assertEquals(1, sell.getIntExtra("type", -1));

        activity.findViewById(R.id.tv_turnover).performClick();
        assertEquals(WineTurnoverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
