package com.bramerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in gateway endpoints for rankings: the products of an area ranked by how many
 * have been bought, with their current prices, and the users ranked by the profit of their closed
 * orders, for the last day and in total.
 */
final class RankEndpoints {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private RankEndpoints() {
    }

    static void install(final StubServer server) {
        final StubState state = server.state;
        server.route("cbclient/api/ranking/product/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String area = call.field("produceArea");
                synchronized (state) {
                    final Map<String, Integer> bought = new HashMap<>();
                    for (StubState.Order order : state.orders) {
                        if (order.buydirection == 1) {
                            Integer count = bought.get(order.productid);
                            bought.put(order.productid, (count == null ? 0 : count) + order.count);
                        }
                    }
                    List<StubState.Product> products = new ArrayList<>();
                    for (StubState.Product product : state.products) {
                        if (area == null || "ALL".equalsIgnoreCase(area) || area.equalsIgnoreCase(product.area)) {
                            products.add(product);
                        }
                    }
                    products.sort((a, b) -> count(bought, b) - count(bought, a));
                    JsonArray ranking = new JsonArray();
                    for (StubState.Product product : products) {
                        JsonObject row = server.gson.toJsonTree(product).getAsJsonObject();
                        row.addProperty("index", ranking.size() + 1);
                        ranking.add(row);
                    }
                    return ranking;
                }
            }
        });
        server.route("cbclient/api/ranking/profit/homepage/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String page = call.request.getRequestUrl().resolve("/h5/rank/profit").toString();
                List<Map<String, Object>> sections = new ArrayList<>();
                sections.add(section(state, "日盈利榜", System.currentTimeMillis() - DAY, page + "?period=day"));
                sections.add(section(state, "总盈利榜", 0, page + "?period=all"));
                return sections;
            }
        });
    }

    private static int count(Map<String, Integer> bought, StubState.Product product) {
        Integer count = bought.get(product.productId);
        return count == null ? 0 : count;
    }

    /** The three users with the highest profit (above 0) from orders closed since the given time. */
    private static Map<String, Object> section(StubState state, String title, long since, String more) {
        final Map<String, Double> profits = new LinkedHashMap<>();
        synchronized (state) {
            for (StubState.Order order : state.orders) {
                if (!order.open && order.selltime >= since) {
                    double profit = (order.sellprice - order.buyprice) * order.count * (order.buydirection == 1 ? 1 : -1);
                    Double sum = profits.get(order.userId);
                    profits.put(order.userId, (sum == null ? 0 : sum) + profit);
                }
            }
        }
        List<String> users = new ArrayList<>(profits.keySet());
        users.sort((a, b) -> Double.compare(profits.get(b), profits.get(a)));
        List<Map<String, String>> rows = new ArrayList<>();
        for (String userId : users) {
            if (rows.size() < 3 && profits.get(userId) > 0) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("user", name(state, userId));
                row.put("amount", String.format("%.2f元", profits.get(userId)));
                rows.add(row);
            }
        }
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("title", title);
        section.put("rankContent", rows);
        section.put("more", more);
        return section;
    }

    /** The user's mobile with its middle masked, or the user id when there is no such user. */
    private static String name(StubState state, String userId) {
        for (StubState.User user : state.users) {
            if (user.userId.equals(userId) && user.mobile != null && user.mobile.length() == 11) {
                return user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
            }
        }
        return userId;
    }
}
