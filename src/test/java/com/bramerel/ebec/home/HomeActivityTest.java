/*
 * Robolectric tests of the home screen. They cover the path from the welcome screen into the home
 * tabs, the orders tab asking a signed-out user to log in, a login event that arrives before the
 * pages exist, switching by event, token failure, and the double back press. The home helper
 * builds the activity through a controller kept in a field, and tearDown destroys it and the
 * shared QuotationManager. Without that, state would carry over between tests.
 */
package com.bramerel.ebec.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.user.mine.MinePersonalFragment;
import com.bramerel.ebec.welcome.WelcomeActivity;
import com.bramerel.ebec.widget.FragmentContainer;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.sdk.TokenEvent;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.flyco.tablayout.CommonTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.bramerel.ebec.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * This is kept in a field, not a local, so tearDown can destroy whichever activity the test
     * built.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> mController;

    @After
    public void tearDown() {
        if (mController != null) {
            mController.destroy(); // its EventBus subscription would outlive the test
        }
        // QuotationManager is a shared instance from getInstance, so it is destroyed after each
        // test to stop a test's connection reaching the next one.
        QuotationManager.getInstance().destroy();
    }

    /**
     * Builds and sets up the home screen from the intent. It waits until the tab bar has the given
     * number of tabs and the container shows the quotation text, so callers only act on a loaded
     * screen. The count is 5 when the promotion tab is present (see below) and 4 when
     * TestApp.server.state.promotion is false.
     */
    private HomeActivity home(Intent intent, int tabs) {
        mController = Robolectric.buildActivity(HomeActivity.class, intent);
        HomeActivity home = mController.setup().get();
        CommonTabLayout tabLayout = home.findViewById(com.bramerel.crossboarder.R.id.tablayout);
        waitFor(() -> tabLayout.getChildCount() == tabs);
        waitFor(home.findViewById(R.id.container), "行情报价");
        return home;
    }

    @Test
    public void startAfterTheGuideOpensTheTabsWhoseOrdersNeedLogin() throws Exception {
        Screens.recordRoutes();
        // Storing true for "GUIDE" under this preference name lets the welcome screen go on
        // without showing its guide.
        new SPUtils("1.0.1.1").putBoolean("GUIDE", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The app key must be fetched first. Then four seconds of main-looper time are run so the
        // welcome screen's delayed start of the next activity fires.
        TestApp.idleUntil(() -> ApiConstant.APP_U_KEY_VALUE != null, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = home(next, 5); // the promotion's tab among them
        View tabs = home.findViewById(com.bramerel.crossboarder.R.id.tablayout);
        for (String title : new String[]{"首页", "排行榜", "订单", "我的"}) {
            assertTrue(title, TestApp.hasText(tabs, title));
        }
        home.findViewById(R.id.iv_promotions).performClick();
        // The promotion icon routes to the web page, with a URL that ends in the promotion page.
        assertTrue(Screens.routedTo("/home/web").getString("ROUTER_EXTRA_URL").endsWith("/h5/promotion.html"));

        Screens.withText(tabs, "订单").performClick();
        // The test never signs in, so tapping the orders tab starts a login screen for result with
        // request code 105, and the pager stays on item 0.
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(105, login.requestCode);
        assertEquals(0, ((FragmentContainer) home.findViewById(R.id.container)).getCurrentItem());
    }

    /** What subscribers threw, which EventBus only logs. */
    public static class Thrown {
        /**
         * EventBus posts a SubscriberExceptionEvent when a subscriber throws, and this list
         * gathers each one in arrival order.
         */
        final List<Throwable> errors = new ArrayList<>();

        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            errors.add(event.throwable);
        }
    }

    @Test
    public void loginBeforeThePagesExistGivesTheUsersPagesOnceTheyCome() {
        // Only create has run, so the activity exists but has not started or resumed when the
        // login event is posted.
        mController = Robolectric.buildActivity(HomeActivity.class).create();
        Screens.signIn(Screens.user(0, "13812345678"));
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        EventBus.getDefault().post(new LoginEvent(true)); // the promotions have not answered yet
        EventBus.getDefault().unregister(thrown);
        // Comparing with an empty list, rather than checking isEmpty, makes a failure print every
        // throwable that was caught.
        assertEquals(new ArrayList<Throwable>(), thrown.errors);
        HomeActivity home = mController.start().resume().visible().get();
        // After the activity resumes, the signed-in user's personal page must show up among the
        // fragments, so the earlier login was not lost.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page instanceof MinePersonalFragment));
    }

    @Test
    public void switchEventTokenFailureAndBackTwice() {
        // With the promotion turned off the home screen has 4 tabs, which is the count passed to
        // home.
        TestApp.server.state.promotion = false;
        HomeActivity home = home(new Intent(), 4);
        // The pager is checked right after post with no wait, so the switch happens on the posting
        // thread.
        EventBus.getDefault().post(new SwitchFragmentEvent(1));
        assertEquals(1, ((FragmentContainer) home.findViewById(R.id.container)).getCurrentItem());

        EventBus.getDefault().post(new TokenEvent());
        // A TokenEvent makes the screen toast the login-expired message and start a screen whose
        // "login" extra is true.
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("login", false));

        // The first back press only shows the press-again toast and leaves the activity running.
        // The second press, made right after, finishes it.
        home.onBackPressed();
        waitFor(() -> "再按一次退出".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
