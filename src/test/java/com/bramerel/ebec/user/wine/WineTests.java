package com.bramerel.ebec.user.wine;

import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.stub.StubState;
import com.bramerel.testing.TestApp;
import com.google.gson.Gson;
import com.rae.swift.session.SessionManager;

/** A signed-in user of the stand-in with wine in the cabinet, shared by the wine screens' tests. */
public final class WineTests {

    private WineTests() {
    }

    public static StubState.User signIn() {
        StubState.User user = new StubState.User();
        user.userId = "u1";
        user.accessToken = "at-u1";
        user.refreshToken = "rt-u1";
        TestApp.server.state.users.add(user);
        SessionManager.getDefault().setUserToken(new TokenInfo(user.accessToken, user.refreshToken));
        return user;
    }

    /** Stores num bottles of a wine (one IN record). */
    public static StubState.Wine store(StubState.User user, String assetType, double price, int num) {
        StubState state = TestApp.server.state;
        StubState.Wine wine = state.wines.containsKey(assetType) ? state.wines.get(assetType) : state.addWine(assetType, "酒" + assetType, price);
        state.recordWine(user, wine, "IN", null, num, "存入");
        return wine;
    }

    public static void addAddress(StubState.User user) {
        StubState.Address address = new StubState.Address();
        address.id = "a1";
        address.receivingName = "张三";
        address.receivingMobile = "13800000000";
        address.receivingAddress = "广东省深圳市南山区1号";
        address.isDefault = 1;
        user.addresses.add(address);
    }

    /** The record as the app receives it. */
    public static WineTurnoverInfo info(StubState.WineRecord record) {
        return new Gson().fromJson(TestApp.server.gson.toJson(record), WineTurnoverInfo.class);
    }
}
