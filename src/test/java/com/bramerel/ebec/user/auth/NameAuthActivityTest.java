/*
 * Drives the real-name identification screens against the server state in TestApp.server:
 * submitting a name and ID number, showing them masked, and what happens when the app's access
 * token no longer matches the server's. Each test first builds a user with signedIn, which also
 * stores that user's at1/rt1 pair in the default SessionManager. The test then changes the
 * server-side tokens so that a token refresh either succeeds (refresh token still rt1) or is
 * refused (rt2). TokenListener catches the TokenEvent posted when the refresh fails.
 */
package com.bramerel.ebec.user.auth;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.login.LoginActivityTest;
import com.bramerel.sdk.TokenEvent;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.rae.swift.session.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NameAuthActivityTest {

    /** A user the app is signed in as, with the given real name already identified (or none). */
    private static StubState.User signedIn(String realName, String certNo) {
        // The server-side user starts with the same tokens the session gets below, so calls
        // succeed until a test changes user.accessToken or user.refreshToken.
        StubState.User user = LoginActivityTest.user("13600000001", "secret1");
        user.accessToken = "at1";
        user.refreshToken = "rt1";
        user.realName = realName;
        user.certNo = certNo;
        SessionManager.getDefault().setUserToken(new TokenInfo("at1", "rt1"));
        return user;
    }

    private static String text(NameAuthStatusActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submitThenStatusShowsMaskedNameAndId() {
        StubState.User user = signedIn(null, null);
        NameAuthActivity activity = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("欧阳小明");
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("11010119900307123X");
        activity.findViewById(R.id.btn_done).performClick();
        // Submission is complete once the activity finishes, and only then are the server record
        // and the started status screen checked.
        TestApp.idleUntil(activity::isFinishing, 5000);
        assertEquals("欧阳小明", user.realName);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The status screen is built from the intent the submit screen started, so it sees
        // whatever that screen passed on.
        NameAuthStatusActivity status = Robolectric.buildActivity(NameAuthStatusActivity.class, next).setup().get();
        // Masking keeps the first and last character: the 4 characters 欧阳小明 become 欧 plus two
        // stars plus 明. The 18-character ID keeps its first 4 and last 3 characters, with 11 stars
        // between.
        assertEquals("欧**明", text(status, R.id.tv_name));
        assertEquals("1101***********23X", text(status, R.id.tv_id_card));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        StubState.User user = signedIn("王小五", "110101199003071234");
        user.accessToken = "at2"; // the app's at1 has expired
        NameAuthStatusActivity status = Robolectric.buildActivity(NameAuthStatusActivity.class).setup().get();
        // The status screen fetches on its own, and the name field stays empty until the retried
        // call returns.
        TestApp.idleUntil(() -> !text(status, R.id.tv_name).isEmpty(), 5000);
        assertEquals("王*五", text(status, R.id.tv_name));
        // After the refresh the session carries the server's new access token at2, while the
        // refresh token stays rt1.
        assertEquals(user.accessToken, ((TokenInfo) SessionManager.getDefault().getUserToken()).getAccessToken());
        assertEquals("rt1", ((TokenInfo) SessionManager.getDefault().getUserToken()).getRefreshToken());
    }

    @Test
    public void submitWithARefusedRefreshFailsWithoutRoutingOrText() {
        StubState.User user = signedIn(null, null);
        // Both tokens now differ from the session's at1/rt1, so the first call fails and the
        // refresh with rt1 is refused as well.
        user.accessToken = "at2";
        user.refreshToken = "rt2";
        NameAuthActivity activity = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("欧阳小明");
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("11010119900307123X");
        activity.findViewById(R.id.btn_done).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closing marks the end of the failed submit; the checks after it
        // assume nothing more happens later.
        TestApp.idleUntil(() -> !loading.isShowing(), 5000);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast()); // "access token invalid" is not shown
        assertNull(user.realName);
    }

    public static class TokenListener {
        /**
         * volatile because the event may be delivered on the thread that posts it rather than the
         * test thread.
         */
        volatile boolean received;

        @Subscribe
        public void onEvent(TokenEvent event) {
            received = true;
        }
    }

    @Test
    public void failedRefreshClearsTheSessionAndPostsTokenEvent() {
        StubState.User user = signedIn("王五", "110101199003071234");
        user.accessToken = "at2";
        user.refreshToken = "rt2"; // the app's rt1 is no longer valid
        TokenListener subscriber = new TokenListener();
        // Registered on the shared default bus before the screen starts, so the event from its
        // first fetch is not missed. The finally block removes it so later tests are not affected.
        EventBus.getDefault().register(subscriber);
        try {
            NameAuthStatusActivity status = Robolectric.buildActivity(NameAuthStatusActivity.class).setup().get();
            // The failure shows as a hint on tv_name rather than as text, and String.valueOf keeps
            // a null hint from throwing while waiting.
            TestApp.idleUntil(() -> "获取实名认证信息失败".equals(String.valueOf(((TextView) status.findViewById(R.id.tv_name)).getHint())), 5000);
            assertFalse(SessionManager.getDefault().isLogin());
            assertTrue(subscriber.received);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
