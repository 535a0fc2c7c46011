package com.bramerel.testing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.stub.StubState;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rae.swift.session.SessionManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for screens: a signed-in user, views by text, and where navigation went. A route
 * whose screen is not in this app ends at ARouter's degrade service, which this class stands for
 * once {@link #recordRoutes()} has run, so a test sees that route's path and extras too.
 */
public class Screens implements DegradeService {

    private static final List<Postcard> sLost = new ArrayList<>();

    /** Adds the user (with tokens) to the stand-in and signs the app in as the login leaves it. */
    public static StubState.User signIn(StubState.User user) {
        user.accessToken = "at-" + user.mobile;
        user.refreshToken = "rt-" + user.mobile;
        TestApp.server.state.users.add(user);
        JsonObject json = new JsonObject();
        json.addProperty("userType", user.userType);
        json.addProperty("mobile", user.mobile);
        json.addProperty("invitationCode", user.invitationCode);
        json.addProperty("hasSetFundPwd", user.fundPassword != null);
        SessionManager.getDefault().setUserToken(new TokenInfo(user.accessToken, user.refreshToken));
        SessionManager.getDefault().setUser(new Gson().fromJson(json, UserInfo.class));
        return user;
    }

    public static StubState.User user(int userType, String mobile) {
        StubState.User user = new StubState.User();
        user.userId = mobile;
        user.userType = userType;
        user.mobile = mobile;
        return user;
    }

    /** The first view under root whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes ARouter hand routes it cannot find to this class, and forgets earlier ones. */
    @SuppressWarnings("unchecked")
    public static void recordRoutes() throws ReflectiveOperationException {
        sLost.clear();
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Screens.class, "/testing/lost", "testing", 0, 0);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        for (String name : new String[]{"providersIndex", "routes"}) {
            Field field = warehouse.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<String, RouteMeta>) field.get(null)).put(name.equals("routes") ? meta.getPath() : DegradeService.class.getName(), meta);
        }
    }

    /**
     * The extras of the next navigation, which must have gone to path: to a route with no screen
     * here, or to the screen of that route.
     */
    public static Bundle routedTo(String path) {
        TestApp.idleUntil(() -> !sLost.isEmpty()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        if (!sLost.isEmpty()) {
            Postcard postcard = sLost.remove(0);
            assertEquals(path, postcard.getPath());
            return postcard.getExtras();
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no navigation to " + path, intent);
        Postcard expected = ARouter.getInstance().build(path);
        LogisticsCenter.completion(expected);
        assertEquals(expected.getDestination().getName(), intent.getComponent().getClassName());
        return intent.getExtras();
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        sLost.add(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
