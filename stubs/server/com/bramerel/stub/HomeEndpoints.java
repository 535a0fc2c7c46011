/*
 * Registers the home-screen handlers, building replies from the shared StubState. Each page or
 * image link keeps the scheme, host and port of the incoming request, with the path replaced and
 * the query dropped. The home query holds the state lock while it builds six numbered sections.
 * Hot products are sorted by the total count ordered for each, most first. The profit rank sums
 * each user's profit: an open order uses its last price, and a short order counts negatively. It
 * keeps the top ten and masks the mobile as first three digits, "****", last four. Shipments come
 * in pages of 20, so page 2 gives items 20 to 39, and a page past the end gives an empty list.
 */
package com.bramerel.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in gateway endpoints for promotions, banners, home sections, customer service, shipments.
 */
final class HomeEndpoints {

    static final int PAGE_SIZE = 20;

    private HomeEndpoints() {
    }

    static void install(final StubServer server) {
        final StubState state = server.state;
        server.route("cbclient/api/sales/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Map<String, Object> data = new HashMap<>();
                data.put("h5Url", state.promotion ? h5(call, "/h5/promotion.html") : "");
                data.put("logoUrl", state.promotion ? h5(call, "/h5/img/promotion.png") : "");
                return data;
            }
        });
        server.route("cbclient/api/banner/advertisements", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < state.banners.size(); i++) {
                    Map<String, Object> banner = new HashMap<>();
                    banner.put("title", state.banners.get(i));
                    banner.put("picUrl", h5(call, "/h5/img/banner" + i + ".png"));
                    banner.put("jumpUrl", h5(call, "/h5/banner" + i + ".html"));
                    list.add(banner);
                }
                return list;
            }
        });
        server.route("cbclient/api/home/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                synchronized (state) {
                    List<Object> sections = new ArrayList<>();
                    sections.add(section(1, "行情报价", "QUOTATION", null, "quotationItemDtoList", quotations(state)));
                    sections.add(section(2, "今日热销", "PRODUCT_RANK", h5(call, "/h5/hot.html"), "productRankContent", hotProducts(server)));
                    sections.add(section(3, "到港船期", "SHIPMENT", null, "shipmentContent", state.shipments));
                    sections.add(section(4, "盈利榜", "ALL_RANK", h5(call, "/h5/rank.html"), "allRankContent", profitRank(state)));
                    sections.add(section(5, "竞猜游戏", "GAME", null, "gameContent",
                            Collections.singletonList(Collections.singletonMap("h5Url", h5(call, "/h5/game.html")))));
                    Map<String, Object> ad = new HashMap<>();
                    ad.put("functionCode", "MEMBER");
                    ad.put("index", 1);
                    ad.put("memberUnitsNo", "M001");
                    ad.put("h5Url", h5(call, "/h5/member.html"));
                    ad.put("logoUrl", h5(call, "/h5/img/member.png"));
                    sections.add(section(6, "会员单位", "AD", null, "adContent", Collections.singletonList(ad)));
                    return sections;
                }
            }
        });
        server.route("cbclient/api/oauth/qq/url/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                call.user();
                return Collections.singletonMap("qqUrl", "mqqwpa://im/chat?chat_type=wpa&uin=" + state.serviceQQ + "&version=1");
            }
        });
        server.route("cbclient/api/shipment/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                String area = call.require("area");
                int page = Integer.parseInt(call.require("page"));
                List<StubState.Shipment> list = new ArrayList<>();
                synchronized (state) {
                    for (StubState.Shipment shipment : state.shipments) {
                        if (area.equals(shipment.area)) {
                            list.add(shipment);
                        }
                    }
                }
                int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
                return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
            }
        });
        server.route("cbclient/promotion-analysis/recordImei", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                String imei = call.require("imei");
                synchronized (state) {
                    if (!state.imeis.contains(imei)) {
                        state.imeis.add(imei);
                    }
                }
                return null;
            }
        });
    }

    private static String h5(StubServer.Call call, String path) {
        return call.request.getRequestUrl().newBuilder().encodedPath(path).query(null).build().toString();
    }

    private static Map<String, Object> section(int index, String title, String type, String more, String key, Object content) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("index", index);
        section.put("title", title);
        section.put("type", type);
        section.put("more", more);
        section.put(key, content);
        return section;
    }

    /** Every product's latest price against its close, as price strings. */
    private static List<Object> quotations(StubState state) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < state.products.size(); i++) {
            StubState.Product product = state.products.get(i);
            Map<String, Object> item = new HashMap<>();
            item.put("productId", product.productId);
            item.put("productName", product.name);
            item.put("sortWeight", String.valueOf(i + 1));
            item.put("price", String.valueOf(product.lastPrice));
            item.put("closePrice", String.valueOf(product.closePrice));
            list.add(item);
        }
        return list;
    }

    /** Products by the count ordered of each, most first, numbered from 1. */
    private static List<Object> hotProducts(StubServer server) {
        final Map<String, Integer> counts = new HashMap<>();
        for (StubState.Order order : server.state.orders) {
            Integer count = counts.get(order.productid);
            counts.put(order.productid, (count == null ? 0 : count) + order.count);
        }
        List<StubState.Product> products = new ArrayList<>(server.state.products);
        Collections.sort(products, new Comparator<StubState.Product>() {
            @Override
            public int compare(StubState.Product a, StubState.Product b) {
                return count(counts, b) - count(counts, a);
            }
        });
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            JsonObject item = server.gson.toJsonTree(products.get(i)).getAsJsonObject();
            item.addProperty("index", i + 1);
            list.add(item);
        }
        return list;
    }

    private static int count(Map<String, Integer> counts, StubState.Product product) {
        Integer count = counts.get(product.productId);
        return count == null ? 0 : count;
    }

    /** Users by the profit of their orders (open ones at the latest price), most first; at most 10. */
    private static List<Object> profitRank(StubState state) {
        final Map<String, Double> profits = new HashMap<>();
        for (StubState.Order order : state.orders) {
            double price = order.open ? order.last : order.sellprice;
            double profit = (price - order.buyprice) * order.count * (order.buydirection == 1 ? 1 : -1);
            Double sum = profits.get(order.userId);
            profits.put(order.userId, (sum == null ? 0 : sum) + profit);
        }
        List<String> userIds = new ArrayList<>(profits.keySet());
        Collections.sort(userIds, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Double.compare(profits.get(b), profits.get(a));
            }
        });
        List<Object> list = new ArrayList<>();
        for (String userId : userIds.subList(0, Math.min(10, userIds.size()))) {
            StubState.User user = null;
            for (StubState.User candidate : state.users) {
                user = userId.equals(candidate.userId) ? candidate : user;
            }
            String name = user == null || user.mobile == null || user.mobile.length() < 11 ? userId
                    : user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
            Map<String, Object> row = new HashMap<>();
            row.put("user", name);
            row.put("amount", String.format("%.2f", profits.get(userId)));
            list.add(row);
        }
        return list;
    }
}
