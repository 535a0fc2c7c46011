/*
 * Covers the launch screen. On a first run it obtains an app key from the test server and then
 * opens the guide, whose last page stores the GUIDE flag and closes. It also checks that no dialog
 * appears when the screen is destroyed before the key request returns, and that a refused key
 * request shows the exit dialog and leaves the key unset.
 */
package com.bramerel.ebec.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.bramerel.ebec.guide.GuideActivity;
import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstRunGetsAppKeyAndOpensGuideWhoseLastPageSetsTheFlag() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestApp.idleUntil(() -> ApiConstant.APP_U_KEY_VALUE != null, 5000);
        assertNotNull(TestApp.server.state.appSecret(ApiConstant.APP_U_KEY_VALUE));
        // Advancing the looper four seconds lets the delayed move to the guide run, after which
        // the guide has been started and the welcome screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The flag is kept in preferences named after the app version, so the same name must be
        // used to read it both before and after the guide.
        String version = "1.0.1.1";
        assertFalse(new SPUtils(version).getBoolean("GUIDE", false));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(com.bramerel.crossboarder.R.id.view_pager);
        // Jumping to page index 2 lays out the last page. Clicking whichever laid-out page has a
        // listener sets the flag and finishes the guide.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick(); // only the last page listens
            }
        }
        assertTrue(new SPUtils(version).getBoolean("GUIDE", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void leavingBeforeTheAppKeyAnswersShowsNoDialog() {
        // Holding the state's lock keeps the server from answering while the screen is set up and
        // destroyed. After the lock is released, a second of idling gives any late answer time to
        // raise a dialog.
        synchronized (TestApp.server.state) { // the stand-in makes no key until the screen is gone
            Robolectric.buildActivity(WelcomeActivity.class).setup().destroy();
        }
        long until = System.currentTimeMillis() + 1000;
        TestApp.idleUntil(() -> System.currentTimeMillis() > until, 5000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedAppKeyShowsTheExitDialog() {
        TestApp.server.refuseAppKey = true;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestApp.hasText(dialog.getWindow().getDecorView(), "获取AppKey错误，请退出后重新打开应用。"));
        assertEquals(null, ApiConstant.APP_U_KEY_VALUE);
    }
}
