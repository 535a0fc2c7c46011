package com.bramerel.ebec.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bramerel.basic.IPresenter;
import com.bramerel.module.BasicActivity;
import com.bramerel.testing.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A plain activity to hold a page, and a wait that moves the clock on so the pull-down header's scrolls end. */
public class HomeTests {

    public static class Host extends BasicActivity {
        @Override
        public IPresenter getBasicPresenter() {
            return null;
        }
    }

    /** Shows the page in a new Host; the controller lets the test destroy it afterwards. */
    public static ActivityController<Host> host(Fragment page) {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return controller;
    }

    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            Thread.yield();
        }
    }

    public static void waitFor(View root, String text) {
        waitFor(() -> TestApp.hasText(root, text));
    }
}
