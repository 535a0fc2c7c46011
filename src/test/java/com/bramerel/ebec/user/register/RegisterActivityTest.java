/*
 * Walks through personal and enterprise registration using the SMS codes the server records in
 * TestApp.server.state.smsCodes. RegisterActivity holds one RegisterFragment per type in a pager.
 * page waits until the fragment of the wanted type has a view and returns it, and fillForm fills
 * in the phone, password and code on that page. Personal registration (type 0) signs the user in
 * directly, enterprise registration (type 1) continues in RegisterEnterpriseActivity, and a wrong
 * code stops before any screen starts.
 */
package com.bramerel.ebec.user.register;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.ebec.user.R;
import com.bramerel.model.UserInfo;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.rae.swift.session.SessionManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** The page of the given type, once the pager has made it. */
    private static View page(RegisterActivity activity, int type) {
        // The pager creates pages on its own schedule, so find may return null at first.
        TestApp.idleUntil(() -> find(activity, type) != null, 5000);
        return find(activity, type);
    }

    private static View find(RegisterActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A match needs both the type and a created view; a fragment whose view is not built
            // yet is skipped.
            if (fragment instanceof RegisterFragment && ((RegisterFragment) fragment).getType() == type && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Types the phone and password, asks for a code and types the one the stand-in sent. */
    private static void fillForm(View page, String mobile) {
        ((EditText) page.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) page.findViewById(R.id.et_password)).setText("secret1");
        page.findViewById(R.id.btn_send_sms).performClick();
        // The code exists only once the send request reaches the server, so it is read after
        // waiting for it.
        TestApp.idleUntil(() -> TestApp.server.state.smsCodes.containsKey(mobile), 5000);
        ((EditText) page.findViewById(R.id.et_sms_code)).setText(TestApp.server.state.smsCodes.get(mobile));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
    }

    @Test
    public void personalRegistrationWithScannedInvitationSignsIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View page = page(activity, 0);
        fillForm(page, "13900000001");
        // With the invitation code empty, the register button stays disabled on the personal page.
        assertFalse(page.findViewById(R.id.btn_register).isEnabled());

        // Camera permission is granted first so that the scan button starts CaptureActivity.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scan).putExtra("result_string", "https://h5.example/reg?invitationCode=I00009")).setup().get();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("I00009", ((EditText) page.findViewById(R.id.et_org_no)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_scan).performClick(); // a phone number's code keeps the invitation
        Intent again = shadowOf(activity).getNextStartedActivity();
        CaptureActivity phone = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(again).putExtra("result_string", "tel:10086")).setup().get();
        shadowOf(activity).receiveResult(again, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        // Still I00009: a scan without an invitation code leaves the field unchanged.
        assertEquals("I00009", ((EditText) page.findViewById(R.id.et_org_no)).getText().toString());

        page.findViewById(R.id.btn_register).performClick();
        TestApp.idleUntil(activity::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StubState.User user = TestApp.server.state.userByMobile("13900000001");
        // Personal users get type 0; the enterprise registration below yields 10.
        assertEquals(0, user.userType);
        assertEquals(user.accessToken, ((TokenInfo) SessionManager.getDefault().getUserToken()).getAccessToken());
        assertEquals("13900000001", ((UserInfo) SessionManager.getDefault().getUser()).getMobile());
    }

    @Test
    public void enterpriseRegistrationGoesThroughBothSteps() {
        // tab 1 opens on the enterprise page.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        View page = page(activity, 1);
        fillForm(page, "13900000002");
        page.findViewById(R.id.btn_register).performClick();
        // Step one ends by starting the next screen; peek waits without consuming the intent read
        // on the next line.
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterEnterpriseActivity.class.getName(), next.getComponent().getClassName());
        // The mobile typed in step one travels to step two as the mobile extra.
        assertEquals("13900000002", next.getStringExtra("mobile"));

        RegisterEnterpriseActivity step2 = Robolectric.buildActivity(RegisterEnterpriseActivity.class, next).setup().get();
        ((EditText) step2.findViewById(R.id.et_name)).setText("李四");
        ((EditText) step2.findViewById(R.id.et_id_card)).setText("91110000MA00000001");
        step2.findViewById(R.id.ll_license).performClick();
        Intent pick = shadowOf(step2).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A file URI serves as the chosen licence image, and its path is what the server stores.
        Intent licence = new Intent().setData(Uri.parse("file:///sdcard/licence.png"));
        shadowOf(step2).receiveResult(pick, Activity.RESULT_OK, licence);
        // Name, certificate number and picture are all present, so the register button is enabled.
        assertTrue(step2.findViewById(R.id.btn_register).isEnabled());
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debounce pass
        step2.findViewById(R.id.ll_license).performClick(); // a new pick, cancelled, leaves no picture
        shadowOf(step2).receiveResult(shadowOf(step2).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled pick clears the earlier picture and disables the button until a new one is
        // chosen.
        assertFalse(step2.findViewById(R.id.btn_register).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        step2.findViewById(R.id.ll_license).performClick();
        shadowOf(step2).receiveResult(shadowOf(step2).getNextStartedActivity(), Activity.RESULT_OK, licence);
        shadowOf(Looper.getMainLooper()).idle();
        step2.findViewById(R.id.btn_register).performClick();
        TestApp.idleUntil(step2::isFinishing, 5000);

        StubState.User user = TestApp.server.state.userByMobile("13900000002");
        assertEquals(10, user.userType);
        assertEquals("李四", user.legalPersonName);
        assertEquals("91110000MA00000001", user.legalPersonCertNo);
        // The licence is stored as the file path of the picked URI.
        assertEquals("/sdcard/licence.png", user.bizLicencePicture);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        View page = page(activity, 1);
        fillForm(page, "13900000003");
        ((EditText) page.findViewById(R.id.et_sms_code)).setText("0000000");
        page.findViewById(R.id.btn_register).performClick();
        TestApp.idleUntil(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);
        // No next screen is started after the refusal.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
