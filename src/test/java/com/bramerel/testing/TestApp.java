package com.bramerel.testing;

import android.os.Looper;

import com.bramerel.crossboarder.CrossBoarderApplication;
import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.stub.StubServer;
import com.rae.swift.session.SessionManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under test: before the app starts, a fresh stand-in server (on the same loopback port for
 * the whole run) takes the app's API and WebSocket URLs, and what the app keeps in statics is reset.
 */
public class TestApp extends CrossBoarderApplication {

    public static StubServer server;

    @Override
    public void onCreate() {
        try {
            if (server != null) {
                server.shutdown();
            }
            server = new StubServer();
            server.start(port());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.pointAppHere();
        ApiConstant.APP_U_KEY_VALUE = null;
        SessionManager.getDefault().clear();
        enableClicks();
        // Retrofit hands call results to the main thread only where it sees Android's VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        super.onCreate();
    }

    private static int port() throws IOException {
        String port = System.getProperty("stub.port");
        if (port == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = String.valueOf(socket.getLocalPort());
            }
            System.setProperty("stub.port", port);
        }
        return Integer.parseInt(port);
    }

    /** Re-enables ButterKnife's clicks, as its posted runnable does once the main looper runs. */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, failing after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 15000); // slow machines get more time
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        enableClicks(); // the wait stands for time passing, after which a next click counts
    }

    /** Whether a TextView under the view shows exactly this text. */
    public static boolean hasText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
