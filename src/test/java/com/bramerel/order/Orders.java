package com.bramerel.order;

import com.bramerel.model.OrderInfo;
import com.bramerel.stub.StubState;
import com.bramerel.testing.Screens;
import com.bramerel.testing.TestApp;
import com.google.gson.Gson;

/** The order tests' signed-in user and orders in the stand-in. */
public final class Orders {

    private Orders() {
    }

    public static StubState.User user(double balance) {
        StubState.User user = Screens.user(0, "13812345678");
        user.balance = balance;
        return Screens.signIn(user);
    }

    /** An open order of the user for product 101 bought at its current price, deposit 10%. */
    public static StubState.Order order(StubState.User user, String orderId, int buydirection, int count) {
        StubState.Product product = TestApp.server.state.product("101");
        StubState.Order order = new StubState.Order();
        order.orderid = orderId;
        order.ordernum = "N" + orderId;
        order.userId = user.userId;
        order.productid = product.productId;
        order.name = product.name;
        order.area = product.area;
        order.buydirection = buydirection;
        order.count = count;
        order.buyprice = product.lastPrice;
        order.last = product.lastPrice;
        order.buyMoney = Math.round(product.lastPrice * count * 10) / 100.0;
        order.addtime = System.currentTimeMillis();
        TestApp.server.state.orders.add(order);
        return order;
    }

    /** The order as the app gets it from the gateway. */
    public static OrderInfo info(StubState.Order order) {
        return new Gson().fromJson(new Gson().toJson(order), OrderInfo.class);
    }
}
