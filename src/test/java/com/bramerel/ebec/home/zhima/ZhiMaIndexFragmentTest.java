package com.bramerel.ebec.home.zhima;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bramerel.ebec.home.HomeTests;
import com.bramerel.ebec.home.R;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.blankj.utilcode.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.bramerel.ebec.home.HomeTests.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhiMaIndexFragmentTest {

    @Test
    public void areaPagesListTheirShipsWhoseDetailsAndProductsOpen() throws Exception {
        Screens.recordRoutes();
        HomeTests.Host host = Robolectric.buildActivity(HomeTests.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ZhiMaIndexFragment.newInstance()).commitNow();
        View root = host.findViewById(android.R.id.content);
        waitFor(root, "圣玛丽号"); // Europe (XAUUSD) page
        assertFalse(TestApp.hasText(root, "伊丽莎白号"));

        ((View) Screens.withText(root, "圣玛丽号").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View popup = dialog.getWindow().getDecorView();
        assertTrue(TestApp.hasText(popup, "Bordeaux Wine Export"));
        assertTrue(TestApp.hasText(popup, "SN1001"));
        assertTrue(TestApp.hasText(popup, "上海外高桥保税区"));
        assertTrue(TestApp.hasText(popup, TimeUtils.millis2String(TestApp.server.state.shipments.get(0).entrepotTime)));
        popup.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ((View) Screens.withText(root, "窖藏红酒").getParent().getParent()).findViewById(R.id.btn_order).performClick();
        assertEquals("104", Screens.routedTo("/product/trade").getString("productId"));

        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        waitFor(root, "伊丽莎白号"); // England (XAGUSD) page
    }
}
