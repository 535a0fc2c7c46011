package com.bramerel.ebec.home.index;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.ebec.home.HomeTests;
import com.bramerel.ebec.home.R;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.rae.swift.Rx;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.bramerel.ebec.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeIndexFragmentTest {

    private HomeTests.Host mHost;
    private View mRoot;

    @Before
    public void setUp() throws Exception {
        Screens.recordRoutes();
        mHost = Robolectric.buildActivity(HomeTests.Host.class).setup().get();
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeIndexFragment.newInstance()).commitNow();
        mRoot = mHost.findViewById(android.R.id.content);
        waitFor(mRoot, "圣玛丽号");
    }

    @After
    public void tearDown() {
        QuotationManager.getInstance().destroy();
    }

    private void tap(String text) {
        click((View) Screens.withText(mRoot, text).getParent());
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsBannersAndSectionsWhosePricesFollowPushes() {
        for (String text : new String[]{"行情报价", "今日热销", "盈利榜", "竞猜游戏", "会员单位", "168.0", "¥96.50/件"}) {
            waitFor(mRoot, text);
        }
        Banner banner = mRoot.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("新品上市", Screens.routedTo("/home/web").getString(Intent.EXTRA_TITLE));
        QuotationManager.getInstance().bindExchange("TEA");
        TestApp.server.quotation.pushPrices();
        waitFor(mRoot, String.valueOf(TestApp.server.state.product("101").lastPrice));

        tap("¥" + Rx.formatPrice(TestApp.server.state.product("104").lastPrice) + "/件"); // its ship's product, at the pushed price
        assertEquals("104", Screens.routedTo("/product/trade").getString("productId"));
        tap("圣玛丽号");
        assertTrue(TestApp.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bordeaux Wine Export"));
        ShadowDialog.getLatestDialog().dismiss();
        tap("英国产区");
        waitFor(mRoot, "伊丽莎白号");

        TestApp.server.state.product("102").name = "金骏眉";
        EventBus.getDefault().post(new LoginEvent(true)); // a login reloads the page
        waitFor(mRoot, "金骏眉");
    }

    @Test
    public void rechargeAndCustomerServiceNeedLoginThenOpenQq() {
        click(mRoot.findViewById(R.id.ll_generalize_1));
        Screens.routedTo("/user/login");
        click(mRoot.findViewById(R.id.fl_customer));
        Screens.routedTo("/user/login");

        Screens.signIn(Screens.user(0, "13812345678"));
        click(mRoot.findViewById(R.id.fl_customer));
        assertTrue(TestApp.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的设备还未安装QQ客户端，不能进行临时会话！"));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(mRoot.findViewById(R.id.fl_customer));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent qqChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qqChat.getAction());
        assertTrue(qqChat.getDataString().contains("uin=" + TestApp.server.state.serviceQQ));

        click(mRoot.findViewById(R.id.ll_generalize_1));
        Screens.routedTo("/user/recharge");
    }
}
