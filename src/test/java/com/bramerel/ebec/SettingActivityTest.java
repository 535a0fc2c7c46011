/*
 * Robolectric tests of the settings screen: signing out through its confirm dialog, clearing the
 * image disk cache, opening the about page, and the fund-password row sending a signed-out user to
 * login. Each test builds SettingActivity with Robolectric and drives it only by clicks.
 * Navigation is checked through Screens.routedTo, which relies on the route recording started in
 * setUp.
 */
package com.bramerel.ebec;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.user.about.AboutActivity;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.bumptech.glide.Glide;
import com.rae.swift.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        // Recording starts before every test so the routedTo checks later in each test can see the
        // paths their clicks opened.
        Screens.recordRoutes();
    }

    @Test
    public void logoutClearsTheSessionAndGoesHome() {
        StubState.User user = Screens.user(0, "13812345678");
        // With a fund password set on the signed-in user, the screen is expected to label its
        // fund-password row with the reset text asserted below.
        user.fundPassword = "123456";
        Screens.signIn(user);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("重置资金密码", ((TextView) activity.findViewById(R.id.tv_reset_fund_pwd)).getText().toString());
        activity.findViewById(R.id.btn_logout).performClick();
        // The logout button only opens a dialog, so the session stays until the dialog's confirm
        // text is clicked.
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出").performClick();
        Screens.routedTo("/ebec/home");
        assertFalse(SessionManager.getDefault().isLogin());
        assertNull(user.accessToken);
        // A second, freshly built settings screen must hide the logout button, which shows the
        // screen reads the signed-out state when it is set up.
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void clearCacheAndTheAboutPage() throws Exception {
        Glide.tearDown(); // Glide's cache is in this test's folder
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The file is placed in Glide's disk-cache folder under the activity's cache dir. Both
        // mkdirs and createNewFile must return true, so the folder must not exist before this
        // test.
        File cached = new File(activity.getCacheDir(), "image_manager_disk_cache/picture.0");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        activity.findViewById(R.id.tv_clear_cache).performClick();
        // The toast appears only after the clear finishes, so the test polls for up to 5000 ms
        // instead of asserting at once.
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // Draining the main looper runs whatever the clear left posted before the next click is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_about_me).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // The about page is built from the captured intent, so it gets exactly the extras the
        // settings screen put in it.
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(TestApp.hasText(page.getWindow().getDecorView(), "v1.0.1.1"));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_reset_fund_pwd).performClick(); // signed out: log in first
        Screens.routedTo("/user/login");
    }
}
