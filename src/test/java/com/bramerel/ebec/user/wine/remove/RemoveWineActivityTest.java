/*
 * Drives the screen that takes wine out of the cabinet. It is opened with the wine's asset type in
 * "id" and a "type" extra, where 0 is used for picking up to an address and 1 for listing for
 * sale. Each test stores bottles for a signed-in user in the test server state, adjusts the count
 * on the number bar, submits and confirms the message dialog. It then checks that the screen
 * finishes by opening the record detail with the new record, and that the server-side holdings
 * dropped by the chosen count.
 */
package com.bramerel.ebec.user.wine.remove;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.wine.WineTests;
import com.bramerel.ebec.user.wine.access.WineAccessDetailActivity;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.bramerel.widget.BramerelNumberBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoveWineActivityTest {

    private static Activity open(String assetType, int type) {
        Intent intent = new Intent().putExtra("id", assetType).putExtra("type", type);
        return Robolectric.buildActivity(RemoveWineActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirms the latest message dialog, which must ask this. */
    private static void confirm(String question) {
        // Reads the most recently shown dialog, so this must be called right after the submit
        // click that raised it.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApp.hasText(root, question));
        click(root, "确定");
    }

    /**
     * Walks the view tree depth first and clicks every Button whose text equals the given text.
     * Other views are ignored, and nothing fails if no button matches.
     */
    private static void click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static WineTurnoverInfo openedRecord(Activity activity) {
        // The screen finishes only after the submit completes, so the wait on isFinishing comes
        // before reading the started intent. The next started activity must be the record detail,
        // and its "info" extra is the record the app received.
        TestApp.idleUntil(() -> activity.isFinishing(), 5000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WineAccessDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("info");
    }

    @Test
    public void pickingUpMovesTheChosenCountToTheDefaultAddressAndOpensTheRecord() {
        StubState.User user = WineTests.signIn();
        WineTests.store(user, "A", 100, 5);
        WineTests.addAddress(user);
        Activity activity = open("A", 0);
        TestApp.idleUntil(() -> "张三".equals(text(activity, R.id.tv_rec_name)), 5000);
        assertEquals("5件", text(activity, R.id.tv_count));
        BramerelNumberBar bar = activity.findViewById(R.id.nb);
        // The bar starts at the full holding of 5. Two decrease clicks bring it to 3, so 3 bottles
        // leave and 5 - 3 = 2 stay.
        assertEquals(5, bar.getValue());
        bar.findViewById(R.id.img_decrease).performClick();
        bar.findViewById(R.id.img_decrease).performClick();

        activity.findViewById(R.id.tv_submit).performClick();
        confirm("是否确定提货？");
        WineTurnoverInfo info = openedRecord(activity);
        assertEquals(2, (int) user.wineHoldings.get("A"));
        assertEquals(3, info.getNum());
        assertEquals("ASSET_OUT_STORAGE", info.getOrderType());
        assertEquals("广东省深圳市南山区1号", info.getLogisticsContent().getReceivingaddress());
        assertEquals("提货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingUpWithoutAnAddressAsksForOneUntilOneIsPicked() {
        StubState.User user = WineTests.signIn();
        WineTests.store(user, "A", 100, 5);
        Activity activity = open("A", 0);
        TestApp.idleUntil(() -> activity.findViewById(R.id.ll_empty_address_layout).getVisibility() == View.VISIBLE, 5000);
        TestApp.idleUntil(() -> "5件".equals(text(activity, R.id.tv_count)), 5000);

        // With no address filled in, submitting only shows a toast, and the holding must stay at
        // 5, showing nothing was taken out.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        assertEquals(5, (int) user.wineHoldings.get("A"));

        // the address list's pick reaches the form
        WineTests.addAddress(user);
        // The picked address is built the way the app would receive it: serialised by the server's
        // Gson and read back as AddressInfo. It is then delivered as the result of the address
        // picker request, and the form shows the name at once.
        com.bramerel.model.AddressInfo picked = new com.google.gson.Gson().fromJson(
                TestApp.server.gson.toJson(user.addresses.get(0)), com.bramerel.model.AddressInfo.class);
        shadowOf(activity).callOnActivityResult(AppRouter.REQ_SELECT_ADDRESS, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertEquals("张三", text(activity, R.id.tv_rec_name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_submit).performClick();
        confirm("是否确定提货？");
        // The count was never changed in this test, so all 5 bottles go and the holding reaches 0.
        assertEquals(5, openedRecord(activity).getNum());
        assertEquals(0, (int) user.wineHoldings.get("A"));
    }

    @Test
    public void sellingQuotesTheChosenCountAndRecordsTheSale() {
        StubState.User user = WineTests.signIn();
        WineTests.store(user, "B", 200, 4);
        Activity activity = open("B", 1);
        // Four bottles at a price of 200 quote 4 × 200 = ¥800.00. One decrease click makes it 3 ×
        // 200 = ¥600.00, and 600 is the total stored in the sale record's price content.
        TestApp.idleUntil(() -> "¥800.00".equals(text(activity, R.id.tv_fee)), 5000);
        assertEquals("¥200.00", text(activity, R.id.tv_gua_pai_price));

        activity.findViewById(R.id.img_decrease).performClick();
        TestApp.idleUntil(() -> "¥600.00".equals(text(activity, R.id.tv_fee)), 5000);
        activity.findViewById(R.id.tv_submit).performClick();
        confirm("是否确定挂牌出售？");
        WineTurnoverInfo info = openedRecord(activity);
        assertEquals(1, (int) user.wineHoldings.get("B"));
        assertEquals("ASSET_SELL", info.getOrderType());
        assertEquals(600, info.getPriceContent().getTotalPrice(), 0.001);
    }
}
