/*
 * Robolectric tests of the address list screen. They cover the list itself, setting a default,
 * deleting with a confirm, select mode returning the picked address, and the signed-out state
 * asking for login. setUp gives the user two addresses, the first the default. The open helper
 * signs in, builds the screen and waits until the adapter holds as many rows as the user has
 * addresses.
 */
package com.bramerel.ebec.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.model.AddressInfo;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /**
     * Built fresh in setUp with two addresses, so the tests that change them do not touch each
     * other.
     */
    private StubState.User mUser;

    @Before
    public void setUp() throws Exception {
        Screens.recordRoutes();
        mUser = Screens.user(0, "13812345678");
        mUser.addresses.add(address("张三", 1));
        mUser.addresses.add(address("李四", 0));
    }

    /**
     * Every address shares the mobile 13700001234, and its address text is the name followed by
     * "的地址".
     */
    private static StubState.Address address(String name, int isDefault) {
        StubState.Address address = new StubState.Address();
        address.receivingName = name;
        address.receivingMobile = "13700001234";
        address.receivingAddress = name + "的地址";
        address.isDefault = isDefault;
        return address;
    }

    private ListView open(Intent intent) {
        Screens.signIn(mUser);
        Activity activity = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_address);
        // Polls until the adapter is set and its count equals the user's address count, which is 2
        // after setUp.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == mUser.addresses.size(), 5000);
        return list;
    }

    private static View row(ListView list, int position) {
        // A new row view is built from the adapter, with no view to reuse, so it reflects the
        // adapter's data at the time of the call.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsSetsDefaultAndDeletes() {
        ListView list = open(new Intent());
        View first = row(list, 0);
        // 13700001234 is shown as 137****1234, keeping the first 3 and last 4 digits.
        assertEquals("137****1234", ((TextView) first.findViewById(R.id.tv_address_info_phone)).getText().toString());
        // The checkbox of the address that is already the default is disabled.
        assertFalse(first.findViewById(R.id.cb_address_info_default).isEnabled());

        row(list, 1).findViewById(R.id.cb_address_info_default).performClick();
        TestApp.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The server state now marks only the second address as the default and clears the first.
        assertEquals(1, mUser.addresses.get(1).isDefault);
        assertEquals(0, mUser.addresses.get(0).isDefault);
        // The test waits for the adapter's item to turn default before building a new row, since
        // the list updates after the toast.
        TestApp.idleUntil(() -> ((AddressInfo) list.getAdapter().getItem(1)).isDefault(), 5000);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_address_info_default)).isChecked());

        row(list, 0).findViewById(R.id.tv_address_info_del).performClick();
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestApp.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(1, mUser.addresses.size());
        // After the first address is deleted, the only item left is the second one.
        assertEquals("李四", ((AddressInfo) list.getAdapter().getItem(0)).getReceiver());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void selectModeReturnsThePickedAddress() {
        // The "isSelectAddress" extra turns a row click into a pick instead of an edit.
        ListView list = open(new Intent().putExtra("isSelectAddress", true));
        Activity activity = (Activity) list.getContext();
        row(list, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressInfo picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        // The click finishes with RESULT_OK and puts the picked address, as a parcelable under
        // "data", whose id matches the second address.
        assertEquals(mUser.addresses.get(1).id, picked.getId());
    }

    @Test
    public void loggedOutAsksToLogIn() {
        // No sign-in comes before this build, so the screen shows the login-expired text.
        Activity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        assertTrue(TestApp.hasText(activity.getWindow().getDecorView(), "登录已失效，请重新登录"));
        TextView button = activity.findViewById(R.id.btn_add_address);
        // Signed out, the add button is labeled for login. Clicking it routes to login and
        // finishes the list.
        assertEquals("登录", button.getText().toString());
        button.performClick();
        Screens.routedTo("/user/login");
        assertTrue(activity.isFinishing());
    }
}
