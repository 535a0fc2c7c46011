/*
 * Checks that the wine record detail screen picks its fragment and toolbar title from the record
 * passed in the "info" extra. An IN record gets one fragment class, and OUT records with order
 * types ASSET_OPEN_BET, ASSET_SELL and ASSET_OUT_STORAGE each get another. Records are created in
 * the test server's state through WineTests, converted to the app's model by a JSON round trip,
 * and opened through the open helper. Price and logistics maps attached to a record must show up
 * in the loaded fragment's views.
 */
package com.bramerel.ebec.user.wine.access;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.wine.WineTests;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.bramerel.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WineAccessDetailActivityTest {

    /**
     * Opens the detail for one record and waits up to five seconds for a fragment to appear in the
     * container, since it is not checked until after setup. It then asserts the fragment class,
     * the toolbar title and the count text built from record.num; for example, num 3 must read
     * 共计3件. The activity is returned so callers can look into the fragment's views.
     */
    private static WineAccessDetailActivity open(StubState.WineRecord record, Class<? extends Fragment> shows, String title) {
        Intent intent = new Intent().putExtra("info", WineTests.info(record));
        WineAccessDetailActivity activity = Robolectric.buildActivity(WineAccessDetailActivity.class, intent).setup().get();
        TestApp.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null, 5000);
        assertEquals(shows, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("共计" + record.num + "件", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        return activity;
    }

    @Test
    public void withoutTheInfoExtraTheDetailStaysEmpty() {
        // No intent extra is given at all, and after the main looper drains, the container must
        // still hold no fragment.
        WineAccessDetailActivity activity = Robolectric.buildActivity(WineAccessDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void eachRecordTypeOpensItsOwnDetail() {
        StubState.User user = WineTests.signIn();
        StubState.Wine wine = WineTests.store(user, "A", 200, 9);
        StubState state = TestApp.server.state;
        open(user.wineRecords.get(0), WineInputDetailFragment.class, "存入详情");
        open(state.recordWine(user, wine, "OUT", "ASSET_OPEN_BET", 1, "押酒"), WinePayDetailFragment.class, "取出详情");

        // Three bottles sold at a conversion price of 200 give a total of 600, which the fee view
        // must show as ¥600.00. The wait is needed because the text is only checked once the
        // fragment has loaded it.
        StubState.WineRecord sale = state.recordWine(user, wine, "OUT", "ASSET_SELL", 3, "挂牌出售");
        Map<String, Object> price = new HashMap<>();
        price.put("conversionPrice", 200);
        price.put("totalPrice", 600);
        sale.priceContent = price;
        WineAccessDetailActivity sold = open(sale, WineCashedDetailFragment.class, "取出详情");
        TextView total = sold.findViewById(R.id.tv_fee);
        TestApp.idleUntil(() -> "¥600.00".contentEquals(total.getText()), 5000);

        StubState.WineRecord pickUp = state.recordWine(user, wine, "OUT", "ASSET_OUT_STORAGE", 2, "提货");
        Map<String, Object> logistics = new HashMap<>();
        logistics.put("logisticsnum", "SF1");
        logistics.put("receivingname", "张三");
        pickUp.logisticsContent = logistics;
        WineAccessDetailActivity pickedUp = open(pickUp, WinePickUpDetailFragment.class, "取出详情");
        TextView number = pickedUp.findViewById(R.id.tv_delivery_num);
        TestApp.idleUntil(() -> "SF1".contentEquals(number.getText()), 5000);
        pickedUp.findViewById(R.id.tv_copy).performClick();
        assertEquals("单号复制成功", ShadowToast.getTextOfLatestToast());
    }
}
