/*
 * Checks the "mine" pages hosted inside a bare BasicActivity: the logged-out MineFragment, the
 * personal MinePersonalFragment and the enterprise MineEnterpriseFragment. show attaches a
 * fragment and remembers its view in mView, which click and the assertions then use, so show must
 * run before click. Users come from Screens.user and Screens.signIn, and navigation is checked
 * with Screens.routedTo. The withdraw tests drive the pay-password dialog fragment tagged "pay"
 * and wait for the follow-up dialogs with awaitDialog.
 */
package com.bramerel.ebec.user.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.module.BasicActivity;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.bramerel.widget.dialog.ShareDialog;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rae.swift.session.SessionManager;

import org.junit.Before;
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
public class MineFragmentTest {

    /**
     * Minimal host activity with no presenter, so only the fragment under test does any work.
     */
    public static class Host extends BasicActivity {
        @Override
        public IPresenter getBasicPresenter() {
            return null;
        }
    }

    /**
     * View of the fragment last passed to show; click looks up ids in it.
     */
    private View mView;

    @Before
    public void setUp() throws Exception {
        Screens.recordRoutes();
    }

    private Fragment show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is already non-null on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mView = fragment.getView();
        return fragment;
    }

    private void click(int id) {
        mView.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a route or a dialog,
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StubState.User personal() {
        // User type 0 is the personal kind; the enterprise test uses 10.
        StubState.User user = Screens.user(0, "13812345678");
        user.balance = 1234.5;
        user.invitationCode = "INV001";
        // The fund password the withdraw tests type; any other value counts as wrong.
        user.fundPassword = "123456";
        return Screens.signIn(user);
    }

    @Test
    public void loggedOutPageLeadsToLogin() {
        show(MineFragment.newInstance());
        // Without a signed-in user the share button is hidden, and each entry leads to login.
        assertEquals(View.GONE, mView.findViewById(R.id.btn_share).getVisibility());
        click(R.id.btn_my_tickets);
        Screens.routedTo("/user/login");
        click(R.id.btn_recharge);
        Screens.routedTo("/user/login");
    }

    @Test
    public void personalPageShowsBalanceMaskedMobileAndBrokerage() {
        personal().isInvitation = true;
        show(MinePersonalFragment.newInstance());
        // The brokerage button appears only after the user's data loads with isInvitation set, so
        // its visibility marks that the page is filled.
        TestApp.idleUntil(() -> mView.findViewById(R.id.btn_my_brokerage).getVisibility() == View.VISIBLE, 5000);
        // The balance is shown with two decimals, so 1234.5 becomes 1234.50. The mobile keeps its
        // first 3 and last 4 digits, so 13812345678 becomes 138****5678.
        assertEquals("1234.50", ((TextView) mView.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("138****5678", ((TextView) mView.findViewById(R.id.tv_mobile)).getText().toString());
        click(R.id.btn_recharge);
        Screens.routedTo("/user/recharge");
    }

    /**
     * Typing the password into the pay dialog is the last step; no confirm button is clicked, so
     * entering it submits.
     */
    private void withdraw(Fragment fragment, String password) {
        click(R.id.btn_withdraw);
        Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("pay");
        ((EditText) dialog.getView().findViewById(com.bramerel.widget.R.id.et_pay_pwd)).setText(password);
    }

    @Test
    public void withdrawNeedsMoreThanTwoThenRoutesWithTheRightPassword() {
        StubState.User user = personal();
        user.balance = 2;
        Fragment fragment = show(MinePersonalFragment.newInstance());
        withdraw(fragment, "123456");
        // A balance of exactly 2 is refused and 2.01 below is accepted, so the limit is strictly
        // more than 2.
        TestApp.idleUntil(() -> "提现金额需大于2元".equals(ShadowToast.getTextOfLatestToast()), 5000);

        user.balance = 2.01;
        withdraw(fragment, "123456");
        Bundle extras = Screens.routedTo("/user/withdraw");
        assertEquals("123456", extras.getString("password"));
        // The param extra is checked through its Gson JSON form for the withdraw page path.
        assertTrue(new Gson().toJson(extras.get("param")).contains("/h5/withdraw.html"));
    }

    private Dialog awaitDialog(String text) {
        // Waits until the newest dialog contains a view with the given text, since the server
        // reply arrives asynchronously.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void wrongFundPasswordOffersRetryUntilLockedThenOnlyReset() {
        personal();
        Fragment fragment = show(MinePersonalFragment.newInstance());
        withdraw(fragment, "111111");
        // The first wrong password leaves 2 tries, the second leaves 1, and the third locks the
        // fund password.
        Dialog dialog = awaitDialog("资金密码错误，还可输入2次");
        Screens.withText(dialog.getWindow().getDecorView(), "重新输入").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) fragment.getChildFragmentManager().findFragmentByTag("pay").getView()
                .findViewById(com.bramerel.widget.R.id.et_pay_pwd)).setText("222222");
        awaitDialog("资金密码错误，还可输入1次");
        withdraw(fragment, "333333");
        dialog = awaitDialog("资金密码已锁定，请重置资金密码");
        // Once the password is locked, the retry choice is gone and only the reset path remains.
        assertNull(Screens.withText(dialog.getWindow().getDecorView(), "重新输入"));
        Screens.withText(dialog.getWindow().getDecorView(), "忘记密码").performClick();
        Screens.routedTo("/user/payPassword/reset");
    }

    @Test
    public void shareShowsTheInvitationQrCode() throws Exception {
        personal();
        Object user = SessionManager.getDefault().getUser();
        // With a token but no loaded user, share does nothing and no dialog appears.
        SessionManager.getDefault().setUser(null); // signed in, the user not loaded yet
        show(MinePersonalFragment.newInstance());
        click(R.id.btn_share);
        assertNull(ShadowDialog.getLatestDialog());

        SessionManager.getDefault().setUser(user);
        show(MinePersonalFragment.newInstance());
        click(R.id.btn_share);
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.hasText(dialog.getWindow().getDecorView(), "INV001"));
        // The QR image is read back pixel by pixel and decoded with ZXing, so the test checks the
        // encoded link and not just that an image is present.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(com.bramerel.widget.R.id.img_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text is the failure message, so a mismatch shows what the code held.
        assertTrue(text, text.contains("indexRouter=register&invitationCode=INV001&"));
    }

    @Test
    public void enterprisePageLogsOut() {
        StubState.User user = Screens.signIn(Screens.user(10, "13900001111"));
        show(MineEnterpriseFragment.newInstance());
        assertEquals("139****1111", ((TextView) mView.findViewById(R.id.tv_mobile)).getText().toString());
        click(R.id.btn_logout);
        Screens.withText(awaitDialog("是否退出登录？").getWindow().getDecorView(), "退出").performClick();
        Screens.routedTo("/ebec/home");
        assertFalse(SessionManager.getDefault().isLogin());
        // Logging out also clears the access token held on the server side.
        assertNull(user.accessToken);
    }
}
