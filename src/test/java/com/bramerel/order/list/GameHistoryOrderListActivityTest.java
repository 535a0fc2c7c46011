/*
 * Checks that the game order history lists only finished games, grouped under one date header per
 * day. The games are read from the test server's game orders for the signed-in user.
 */
package com.bramerel.order.list;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.utils.TimeUtils;
import com.bramerel.order.Orders;
import com.bramerel.order.R;
import com.bramerel.order.bill.viewtype.ViewType;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameHistoryOrderListActivityTest {

    private static void game(StubState.User user, String name, long createTime, boolean finished) {
        StubState.GameOrder game = new StubState.GameOrder();
        game.gameName = name;
        game.createTime = createTime;
        game.finished = finished;
        user.gameOrders.add(game);
    }

    @Test
    public void historyGroupsFinishedGamesByDay() {
        StubState.User user = Orders.user(0);
        long today = System.currentTimeMillis();
        // Yesterday is exactly 24 hours earlier, so its formatted date differs from today's and
        // forms a header of its own.
        long yesterday = today - 24 * 3600 * 1000L;
        game(user, "早场", yesterday, true);
        game(user, "午场", today - 1000, true);
        game(user, "晚场", today, true);
        game(user, "进行中", today, false);
        GameHistoryOrderListActivity activity = Robolectric.buildActivity(GameHistoryOrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 5, 5000);

        int header = ViewType.HEADER.ordinal();
        int item = ViewType.ITEM.ordinal();
        // Three finished games over two days give two headers and three items, 5 rows in all.
        // Today's header comes first with two games, then yesterday's header with its one game,
        // and the unfinished game is left out.
        int[] types = {header, item, item, header, item};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], list.getAdapter().getItemViewType(i));
        }
        // Yesterday's game name and both dates formatted as yyyy-MM-dd must appear in the list's
        // views.
        TestApp.idleUntil(() -> TestApp.hasText(list, "早场"), 5000);
        assertTrue(TestApp.hasText(list, TimeUtils.millis2String(today, "yyyy-MM-dd")));
        assertTrue(TestApp.hasText(list, TimeUtils.millis2String(yesterday, "yyyy-MM-dd")));
    }
}
