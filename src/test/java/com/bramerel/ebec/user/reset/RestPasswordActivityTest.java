/*
 * Resets a password through the SMS code flow, then proves the new password works by logging in
 * with LoginActivityTest's helpers. The account is registered with oldpass, and the code is read
 * from the server's smsCodes once the send request arrives. The reset screen must finish, show its
 * success toast and start LoginActivity.
 */
package com.bramerel.ebec.user.reset;

import android.content.Intent;
import android.widget.EditText;

import com.bramerel.ebec.user.R;
import com.bramerel.ebec.user.login.LoginActivity;
import com.bramerel.ebec.user.login.LoginActivityTest;
import com.bramerel.testing.TestApp;
import com.rae.swift.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RestPasswordActivityTest {

    @Test
    public void resetWithSmsCodeThenLoginWithTheNewPassword() {
        LoginActivityTest.user("13700000001", "oldpass");
        RestPasswordActivity activity = Robolectric.buildActivity(RestPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000001");
        activity.findViewById(R.id.btn_send_sms).performClick();
        // The code is in smsCodes only after the send request arrives, so it is read after this
        // wait.
        TestApp.idleUntil(() -> TestApp.server.state.smsCodes.containsKey("13700000001"), 5000);
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(TestApp.server.state.smsCodes.get("13700000001"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("newpass");
        activity.findViewById(R.id.btn_reset).performClick();
        TestApp.idleUntil(activity::isFinishing, 5000);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // A successful login with newpass shows the server stored the new password.
        LoginActivity login = LoginActivityTest.login("13700000001", "newpass");
        TestApp.idleUntil(login::isFinishing, 5000);
        assertTrue(SessionManager.getDefault().isLogin());
    }
}
