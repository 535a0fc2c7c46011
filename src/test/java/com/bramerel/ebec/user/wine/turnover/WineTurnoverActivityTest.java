/*
 * Checks the wine turnover screen, whose pager holds one record list per type, loaded twenty
 * records at a time from the test server. Twenty-five IN records and one OUT sale are made first.
 * The first tab's list must show one page and load the rest on scroll, then open the record detail
 * on a click. The second tab must end up showing its single record.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.wine.WineTests;
import com.bramerel.ebec.user.wine.access.WineAccessDetailActivity;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WineTurnoverActivityTest {

    @Test
    public void recordsOfEachTypeComeInPagesOfTwentyAndOpenTheirDetail() {
        StubState.User user = WineTests.signIn();
        for (int i = 0; i < 25; i++) {
            WineTests.store(user, "A", 100, 1);
        }
        TestApp.server.state.recordWine(user, TestApp.server.state.wines.get("A"), "OUT", "ASSET_SELL", 2, "挂牌出售");
        WineTurnoverActivity activity = Robolectric.buildActivity(WineTurnoverActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView in = list(activity, 0);
        // A first page of 20 plus a load-more row gives 21. Scrolling to row 20 reaches that row
        // and loads the second page of 5, after which 25 items remain and the extra row is gone.
        TestApp.idleUntil(() -> in.getAdapter().getItemCount() == 21, 5000); // 20 and the load-more row

        in.scrollToPosition(20);
        TestApp.idleUntil(() -> in.getAdapter().getItemCount() == 25, 5000); // the last 5, no load-more row
        in.scrollToPosition(0);
        TestApp.idleUntil(() -> in.getChildCount() > 0, 5000);
        in.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WineAccessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("IN", detail.<WineTurnoverInfo>getParcelableExtra("info").getType());

        // the other tab pulls its header down, which only ends as the clock moves on
        pager.setCurrentItem(1, false);
        RecyclerView out = list(activity, 1);
        // Each turn runs one queued main-looper task and advances the clock by 5 ms. This
        // continues until the list holds its one OUT record, bounded by five seconds of wall time,
        // and the assertion below fails if the bound is hit first.
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        while (out.getAdapter().getItemCount() != 1 && System.currentTimeMillis() < end) {
            looper.runOneTask();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5));
        }
        assertEquals(1, out.getAdapter().getItemCount());
    }

    /**
     * Waits until the fragment manager holds more than page fragments, then takes the one at index
     * page and returns its recycler view. This assumes the fragments are listed in tab order.
     */
    private static RecyclerView list(WineTurnoverActivity activity, int page) {
        TestApp.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() > page, 5000);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.recycler_view);
    }
}
