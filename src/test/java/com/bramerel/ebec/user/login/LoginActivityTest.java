/*
 * Exercises the login screen against the users list in TestApp.server.state. The public helpers
 * user and login are reused by other test classes. user registers an account whose userId is its
 * mobile. login opens LoginActivity with justReturn set, types the credentials and clicks, leaving
 * the caller to wait for the outcome. The tests cover a login that stores the tokens, user and
 * username, a refused password, and the input rules that enable the login button.
 */
package com.bramerel.ebec.user.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.utils.SPUtils;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.register.RegisterActivity;
import com.bramerel.model.UserInfo;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.rae.swift.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A registered user, as the stand-in keeps it. */
    public static StubState.User user(String mobile, String password) {
        StubState.User user = new StubState.User();
        user.userId = mobile;
        user.mobile = mobile;
        user.password = password;
        // Adding to the shared server list is what lets a later login or token refresh find this
        // account.
        TestApp.server.state.users.add(user);
        return user;
    }

    /** Opens the login screen (just returning), types the credentials and taps login. */
    public static LoginActivity login(String mobile, String password) {
        // justReturn is set for every login here, and the tests then expect the activity to finish
        // with RESULT_OK.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("justReturn", true)).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginKeepsUserAndTokensAndReturns() {
        StubState.User user = user("13800000001", "secret1");
        LoginActivity activity = login("13800000001", "secret1");
        TestApp.idleUntil(activity::isFinishing, 5000);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TokenInfo token = SessionManager.getDefault().getUserToken();
        // The server sets these tokens during login, and the session must hold exactly the same
        // pair.
        assertEquals(user.accessToken, token.getAccessToken());
        assertEquals(user.refreshToken, token.getRefreshToken());
        assertEquals("13800000001", ((UserInfo) SessionManager.getDefault().getUser()).getMobile());
        // The mobile is also kept in the "login" SharedPreferences file under username.
        assertEquals("13800000001", new SPUtils("login").getString("username"));
    }

    @Test
    public void wrongPasswordIsRefusedAndClearsThePassword() {
        user("13800000001", "secret1");
        LoginActivity activity = login("13800000001", "secret2");
        // The error toast is the signal that the refusal came back.
        TestApp.idleUntil(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // The password field is cleared, and with an empty password the button is disabled again.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        assertFalse(SessionManager.getDefault().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginNeedsElevenDigitsAndSixCharactersAndLeadsToRegistration() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("justReturn", true)).setup();
        LoginActivity activity = controller.get();
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText password = activity.findViewById(R.id.et_password);
        Button login = activity.findViewById(R.id.btn_login);
        // Ten digits with a six-character password: disabled because the phone needs eleven.
        phone.setText("1380000000");
        password.setText("secret");
        assertFalse(login.isEnabled());
        phone.setText("13800000001");
        assertTrue(login.isEnabled());
        // Five characters with a valid phone: disabled because the password needs six.
        password.setText("short");
        assertFalse(login.isEnabled());

        activity.findViewById(R.id.tv_register_enterprise).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // tab 1 selects the enterprise registration page in RegisterActivity.
        assertEquals(1, next.getIntExtra("tab", 0));

        // back from a personal registration, which signed the user in
        SessionManager.getDefault().setUserToken(new TokenInfo("at", "rt"));
        // Cycling through stop and restart makes the activity look at the session again; with a
        // token now set it finishes with RESULT_OK.
        controller.pause().stop().restart().start().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
