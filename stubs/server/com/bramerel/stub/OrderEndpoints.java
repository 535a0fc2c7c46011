package com.bramerel.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in gateway endpoints for orders, settlement, game orders: the user's open orders
 * at the current prices, close (then WS_RSP_TYPE_CLOSE to the user's sockets, as the gateway
 * confirms asynchronously), stop-profit and stop-loss, delivery paid from the balance, and the
 * current and finished game challenges.
 */
final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void install(final StubServer server) {
        final StubState state = server.state;
        server.route("cbclient/api/oauth/order/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                List<StubState.Order> orders = state.openOrders(call.user());
                for (StubState.Order order : orders) {
                    StubState.Product product = state.product(order.productid);
                    if (product != null) {
                        order.last = product.lastPrice;
                    }
                }
                return orders;
            }
        });
        server.route("cbclient/api/oauth/order/close", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                final StubState.User user = call.user();
                StubState.Order order = order(state, user, call.require("orderId"));
                order.open = false;
                order.sellprice = order.last;
                order.selltime = System.currentTimeMillis();
                double profit = (order.last - order.buyprice) * order.count;
                user.balance += order.buyMoney + (order.buydirection == 2 ? -profit : profit);
                if (state.pushOnClose) {
                    final Map<String, String> result = new HashMap<>();
                    result.put("code", "CODE_CLOSE_SUCCESS");
                    result.put("msg", "退订成功");
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                return;
                            }
                            server.quotation.pushToUser(user, "WS_RSP_TYPE_CLOSE", result);
                        }
                    }.start();
                }
                return null;
            }
        });
        server.route("cbclient/api/oauth/order/toplimit/update", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                order(state, call.user(), call.require("orderId")).toplimit = Integer.parseInt(call.require("toplimit")) / 100.0;
                return null;
            }
        });
        server.route("cbclient/api/oauth/order/bottomlimit/update", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                order(state, call.user(), call.require("orderId")).bottomlimit = Integer.parseInt(call.require("bottomlimit")) / 100.0;
                return null;
            }
        });
        server.route("cbclient/api/oauth/order/delivery", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                StubState.Order order = order(state, user, call.require("orderId"));
                String addressId = call.require("addressId");
                boolean known = false;
                for (StubState.Address address : user.addresses) {
                    known |= address.id.equals(addressId);
                }
                if (!known) {
                    throw new StubServer.ApiError("ADDRESS_NOT_EXIST", "收货地址不存在");
                }
                double amount = (order.buydirection == 1 ? order.last : order.buyprice) * order.count - order.buyMoney;
                if (user.balance < amount) {
                    throw new StubServer.ApiError("BALANCE_NOT_ENOUGH", "账户可用余额不足");
                }
                user.balance -= amount;
                order.open = false;
                order.selltime = System.currentTimeMillis();
                return null;
            }
        });
        server.route("cbclient/game/current/challenge/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return gameOrders(call.user(), false);
            }
        });
        server.route("cbclient/game/history/challenge/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return gameOrders(call.user(), true);
            }
        });
    }

    private static StubState.Order order(StubState state, StubState.User user, String orderId) throws StubServer.ApiError {
        StubState.Order order = state.openOrder(user, orderId);
        if (order == null) {
            throw new StubServer.ApiError("ORDER_NOT_EXIST", "订单不存在");
        }
        return order;
    }

    /** The user's current or finished challenges, newest first. */
    private static List<StubState.GameOrder> gameOrders(StubState.User user, boolean finished) {
        List<StubState.GameOrder> list = new ArrayList<>();
        for (StubState.GameOrder order : user.gameOrders) {
            if (order.finished == finished) {
                list.add(order);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }
}
