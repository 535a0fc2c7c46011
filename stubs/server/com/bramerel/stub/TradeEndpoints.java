package com.bramerel.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in gateway endpoints for products, prices, trade: product detail, trading flag,
 * price, day K-line, suggested quantities, coupons for an order, buy and sell (the result is pushed
 * over the user's WebSocket as WS_RSP_TYPE_OPEN), game check and the wine a game can take as stake.
 */
final class TradeEndpoints {

    /** ApiErrorCode.ERROR_TRADE_EXIST of the app. */
    static final String ERROR_TRADE_EXIST = "ERROR_TRADE_EXIST";
    private static final int KLINE_DAYS = 30;
    private static final long DAY_MS = 24 * 3600 * 1000L;

    private TradeEndpoints() {
    }

    static void install(final StubServer server) {
        final StubState state = server.state;
        server.route("cbclient/api/product/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return product(state, call.require("productId"));
            }
        });
        server.route("cbclient/api/open/flag", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return Collections.singletonMap("flag", state.marketOpen ? 1 : 0);
            }
        });
        server.route("cbclient/api/quote/open/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.Product product = product(state, call.require("productId"));
                Map<String, Object> quote = new HashMap<>();
                synchronized (state) {
                    // The day opened at the previous close.
                    quote.put("open", product.closePrice);
                    quote.put("preClose", product.closePrice);
                    quote.put("last", product.lastPrice);
                    quote.put("marketPrice", product.lastPrice);
                    quote.put("high", product.high);
                    quote.put("low", product.low);
                }
                return quote;
            }
        });
        server.route("cbclient/api/quote/kline/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return kline(state, product(state, call.require("productId")));
            }
        });
        server.route("cbclient/api/suggest/numbers", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                StringBuilder numbers = new StringBuilder();
                for (int number : state.suggestNumbers) {
                    numbers.append(numbers.length() == 0 ? "" : ",").append(number);
                }
                return Collections.singletonMap("numbers", numbers.toString());
            }
        });
        server.route("cbclient/api/oauth/coupon/use/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                product(state, call.require("productId"));
                List<Object> coupons = new ArrayList<>();
                for (StubState.Coupon coupon : call.user().coupons) {
                    if (coupon.isValid()) {
                        Map<String, Object> json = new HashMap<>();
                        json.put("couponId", coupon.couponId);
                        json.put("couponType", coupon.couponType);
                        json.put("faceValue", coupon.faceValue);
                        coupons.add(json);
                    }
                }
                return coupons;
            }
        });
        server.route("cbclient/api/oauth/order/current/create", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return order(server, call, 1);
            }
        });
        server.route("cbclient/api/oauth/order/settlement/create", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return order(server, call, 2);
            }
        });
        server.route("cbclient/api/oauth/game/check", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                String type = call.require("challengeType");
                int flag = !state.games.containsKey(type) ? 0 : user.joinedGames.contains(type) ? 2 : 1;
                return Collections.singletonMap("flag", flag);
            }
        });
        server.route("cbclient/game/oauth/stake/asset/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                product(state, call.require("productId"));
                StubState.Game game = state.games.get(call.require("challengeType"));
                if (game == null) {
                    throw new StubServer.ApiError("GAME_NOT_EXIST", "活动已结束");
                }
                List<StubState.StakeWine> assets = new ArrayList<>();
                StubState.StakeWine defaultAsset = null;
                for (StubState.StakeWine wine : user.stakeWines) {
                    if (wine.assetNum > 0) {
                        assets.add(wine);
                        // The default is the first wine held in the number the rule stakes.
                        if (defaultAsset == null && (game.hasRuleLimit == 2 || wine.assetNum >= game.defaultNum)) {
                            defaultAsset = wine;
                        }
                    }
                }
                Map<String, Object> info = new HashMap<>();
                info.put("defaultAsset", defaultAsset);
                info.put("defaultNum", game.defaultNum);
                info.put("assets", assets);
                info.put("hasRuleLimit", game.hasRuleLimit);
                info.put("activityDescript", game.activityDescript);
                info.put("detainWineRuleDescript", game.detainWineRuleDescript);
                info.put("buyWineH5Url", call.request.getRequestUrl().newBuilder().encodedPath("/h5/buyWine.html").build().toString());
                return info;
            }
        });
    }

    private static StubState.Product product(StubState state, String productId) throws StubServer.ApiError {
        StubState.Product product = state.product(productId);
        if (product == null) {
            throw new StubServer.ApiError("PRODUCT_NOT_EXIST", "产品不存在");
        }
        return product;
    }

    /**
     * Buys (direction 1) or sells (2) at the last price. Refuses a second open order on the product and
     * a balance short of deposit plus fee (a coupon whose face value is the quantity pays both); takes
     * the staked wine for a game. The result goes to the user's socket a moment after the answer: the
     * order is created when stock covers it, otherwise it fails and nothing is taken.
     */
    private static Object order(final StubServer server, StubServer.Call call, int direction) throws StubServer.ApiError {
        final StubState state = server.state;
        final StubState.User user = call.user();
        StubState.Product product = product(state, call.require("productId"));
        int number = parse(call.require("number"));
        if (number <= 0) {
            throw new StubServer.ApiError("PARAM_ERROR", "请输入订货数量");
        }
        final Map<String, String> result = new HashMap<>();
        synchronized (state) {
            for (StubState.Order order : state.openOrders(user)) {
                if (order.productid.equals(product.productId)) {
                    throw new StubServer.ApiError(ERROR_TRADE_EXIST, "需先退订该品种后，才能再次预订");
                }
            }
            StubState.Coupon coupon = null;
            if ("1".equals(call.field("isJuan"))) {
                for (StubState.Coupon c : user.coupons) {
                    if (c.couponId.equals(call.field("couponId")) && c.isValid() && c.faceValue == number) {
                        coupon = c;
                    }
                }
                if (coupon == null) {
                    throw new StubServer.ApiError("COUPON_INVALID", "订货券不可用");
                }
            }
            double deposit = product.price * number;
            double fee = product.fee * number;
            if (coupon == null && user.balance < deposit + fee) {
                throw new StubServer.ApiError("BALANCE_NOT_ENOUGH", "账户可用余额不足");
            }
            StubState.StakeWine stake = null;
            int stakeNum = 0;
            String challengeType = call.field("challengeType");
            if (challengeType != null && !challengeType.isEmpty()) {
                if (!state.games.containsKey(challengeType)) {
                    throw new StubServer.ApiError("GAME_NOT_EXIST", "活动已结束");
                }
                stakeNum = parse(call.field("assetNum"));
                for (StubState.StakeWine wine : user.stakeWines) {
                    if (wine.assetType.equals(call.field("assetType")) && stakeNum > 0 && wine.assetNum >= stakeNum) {
                        stake = wine;
                    }
                }
                if (stake == null) {
                    throw new StubServer.ApiError("ASSET_NOT_ENOUGH", "可押的酒不足");
                }
            }
            if (product.remainCount < number) {
                result.put("code", "CODE_CREATE_FAIL");
                result.put("msg", "库存不足");
            } else {
                product.remainCount -= number;
                if (coupon != null) {
                    coupon.used = true;
                    deposit = 0;
                    fee = 0;
                }
                user.balance -= deposit + fee;
                if (stake != null) {
                    stake.assetNum -= stakeNum;
                    user.joinedGames.add(challengeType);
                }
                StubState.Order order = new StubState.Order();
                order.orderid = UUID.randomUUID().toString();
                order.ordernum = String.valueOf(System.currentTimeMillis());
                order.userId = user.userId;
                order.productid = product.productId;
                order.productCode = product.productCode;
                order.name = product.name;
                order.productpic = product.productPic;
                order.area = product.area;
                order.buydirection = direction;
                order.count = number;
                order.buyprice = product.lastPrice;
                order.last = product.lastPrice;
                order.buyMoney = deposit;
                order.fee = fee;
                order.toplimit = parse(call.field("toplimit")) / 100.0;
                order.bottomlimit = parse(call.field("bottomlimit")) / 100.0;
                order.addtime = System.currentTimeMillis();
                state.orders.add(order);
                result.put("code", "CODE_CREATE_SUCCESS");
                result.put("msg", "订货成功");
            }
        }
        Thread push = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                server.quotation.pushToUser(user, "WS_RSP_TYPE_OPEN", result);
            }
        });
        push.setDaemon(true);
        push.start();
        return null;
    }

    /**
     * Day candles up to today: the past days swing around the previous close by a product-specific
     * wave, today runs from the previous close to the last price over the day's high and low.
     */
    private static List<Map<String, Object>> kline(StubState state, StubState.Product product) {
        List<Map<String, Object>> entries = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.US);
        long today = System.currentTimeMillis();
        synchronized (state) {
            double seed = Integer.parseInt(product.productId);
            double close = product.closePrice * (1 + 0.03 * Math.sin(seed));
            for (int day = KLINE_DAYS - 1; day >= 0; day--) {
                double open = close;
                double high;
                double low;
                if (day == 0) {
                    open = product.closePrice;
                    close = product.lastPrice;
                    high = Math.max(product.high, Math.max(open, close));
                    low = Math.min(product.low, Math.min(open, close));
                } else {
                    close = product.closePrice * (1 + 0.03 * Math.sin(seed + day * 0.7));
                    high = Math.max(open, close) * 1.005;
                    low = Math.min(open, close) * 0.995;
                }
                Map<String, Object> entry = new HashMap<>();
                entry.put("day", format.format(new Date(today - day * DAY_MS)));
                entry.put("open", round(open));
                entry.put("close", round(close));
                entry.put("high", round(high));
                entry.put("low", round(low));
                entry.put("volume", 100 + (int) (50 * (1 + Math.cos(seed + day))));
                entries.add(entry);
            }
        }
        return entries;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
