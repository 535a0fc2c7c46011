package com.bramerel.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in gateway endpoints for the wine cabinet: the user's holdings and their totals,
 * picking bottles up to an address, quoting and selling bottles, and the in/out records.
 */
final class WineEndpoints {

    /** Share of a sale's total kept as the fee. */
    static final double SELL_FEE_RATE = 0.01;
    static final int PAGE_SIZE = 20;

    private WineEndpoints() {
    }

    static void install(final StubServer server) {
        final StubState state = server.state;
        server.route("cbclient/api/winecabinet/info", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                List<Object> detail = new ArrayList<>();
                int totalNum = 0;
                double totalPrice = 0;
                synchronized (state) {
                    for (Map.Entry<String, Integer> holding : user.wineHoldings.entrySet()) {
                        if (holding.getValue() > 0) {
                            StubState.Wine wine = state.wines.get(holding.getKey());
                            detail.add(detail(wine, holding.getValue()));
                            totalNum += holding.getValue();
                            totalPrice += wine.price * holding.getValue();
                        }
                    }
                }
                Map<String, Object> info = new HashMap<>();
                info.put("totalNum", totalNum);
                info.put("totalPrice", totalPrice);
                info.put("detail", detail);
                return info;
            }
        });
        server.route("cbclient/api/winecabinet/wineCheck", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                StubState.Wine wine = wine(state, call.require("assetType"));
                return detail(wine, held(user, wine));
            }
        });
        server.route("cbclient/api/winecabinet/getAssetPrice", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                call.user();
                return quote(wine(state, call.require("assetType")), Integer.parseInt(call.require("num")));
            }
        });
        server.route("cbclient/api/winecabinet/wineSell", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                StubState.Wine wine = wine(state, call.require("assetType"));
                StubState.WineRecord record;
                synchronized (state) {
                    record = state.recordWine(user, wine, "OUT", "ASSET_SELL", count(call, user, wine), "挂牌出售");
                }
                record.priceContent = quote(wine, record.num);
                return record;
            }
        });
        server.route("cbclient/api/winecabinet/wineTake", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                StubState.Wine wine = wine(state, call.require("assetType"));
                String addressId = call.require("addressId");
                StubState.Address address = null;
                for (StubState.Address a : user.addresses) {
                    if (a.id.equals(addressId)) {
                        address = a;
                    }
                }
                if (address == null) {
                    throw new StubServer.ApiError("ADDRESS_NOT_FOUND", "收货地址不存在");
                }
                StubState.WineRecord record;
                synchronized (state) {
                    record = state.recordWine(user, wine, "OUT", "ASSET_OUT_STORAGE", count(call, user, wine), "提货");
                }
                Map<String, Object> logistics = new HashMap<>();
                logistics.put("logisticsname", "顺丰速运");
                logistics.put("logisticsnum", "SF" + record.orderId.substring(1));
                logistics.put("status", "待发货");
                logistics.put("receivingname", address.receivingName);
                logistics.put("receivingmobile", address.receivingMobile);
                logistics.put("receivingaddress", address.receivingAddress);
                record.logisticsContent = logistics;
                return record;
            }
        });
        server.route("cbclient/api/winecabinet/wineLog", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                String type = call.require("type");
                int page = Integer.parseInt(call.require("page"));
                List<StubState.WineRecord> records = new ArrayList<>();
                synchronized (state) {
                    for (int i = user.wineRecords.size() - 1; i >= 0; i--) {
                        if (type.equals(user.wineRecords.get(i).type)) {
                            records.add(user.wineRecords.get(i));
                        }
                    }
                }
                int from = Math.max(0, (page - 1) * PAGE_SIZE);
                return new ArrayList<>(records.subList(Math.min(from, records.size()), Math.min(from + PAGE_SIZE, records.size())));
            }
        });
        server.route("cbclient/api/winecabinet/wineLog/detail", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                String orderId = call.require("orderId");
                synchronized (state) {
                    for (StubState.WineRecord record : user.wineRecords) {
                        if (record.orderId.equals(orderId)) {
                            return record;
                        }
                    }
                }
                throw new StubServer.ApiError("ORDER_NOT_FOUND", "记录不存在");
            }
        });
    }

    private static StubState.Wine wine(StubState state, String assetType) throws StubServer.ApiError {
        StubState.Wine wine = state.wines.get(assetType);
        if (wine == null) {
            throw new StubServer.ApiError("ASSET_NOT_FOUND", "酒品不存在");
        }
        return wine;
    }

    private static int held(StubState.User user, StubState.Wine wine) {
        Integer held = user.wineHoldings.get(wine.assetType);
        return held == null ? 0 : held;
    }

    /** The count asked for, if the cabinet holds that many. */
    private static int count(StubServer.Call call, StubState.User user, StubState.Wine wine) throws StubServer.ApiError {
        int num = Integer.parseInt(call.require("num"));
        if (num < 1 || num > held(user, wine)) {
            throw new StubServer.ApiError("ASSET_NOT_ENOUGH", "酒柜中的数量不足");
        }
        return num;
    }

    private static Map<String, Object> detail(StubState.Wine wine, int num) {
        Map<String, Object> detail = new HashMap<>();
        detail.put("assetType", wine.assetType);
        detail.put("assetName", wine.assetName);
        detail.put("price", wine.price);
        detail.put("pic", wine.pic);
        detail.put("valid", wine.valid);
        detail.put("assetNum", num);
        return detail;
    }

    private static Map<String, Object> quote(StubState.Wine wine, int num) {
        double total = Math.round(wine.price * num * 100) / 100.0;
        double fee = Math.round(total * SELL_FEE_RATE * 100) / 100.0;
        Map<String, Object> quote = new HashMap<>();
        quote.put("conversionPrice", wine.price);
        quote.put("totalPrice", total);
        quote.put("totalFee", fee);
        quote.put("realPrice", Math.round((total - fee) * 100) / 100.0);
        return quote;
    }
}
