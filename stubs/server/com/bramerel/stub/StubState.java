package com.bramerel.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in gateway's data, in memory: app keys, users and their tokens, and what each area of
 * the app keeps. Every answer is computed from it.
 */
public class StubState {

    /** A registered user. */
    public static class User {
        public String userId;
        public String mobile;
        public String password;
        /** 0 personal, 10 enterprise. */
        public int userType;
        public String accessToken;
        public String refreshToken;
        // -- account (issue 4)
        // -- me, funds, coupons, addresses (issue 5)
        // -- wine cabinet (issue 6)
        /** Bottles held, by asset type. */
        public final Map<String, Integer> wineHoldings = new LinkedHashMap<>();
        /** In and out records, oldest first. */
        public final List<WineRecord> wineRecords = new ArrayList<>();
        /** Delivery addresses (a minimal store until the address list's own joins it). */
        public final List<Address> addresses = new ArrayList<>();
        // -- trade (issue 7)
        // -- orders (issue 9)
    }

    private final Map<String, String> appKeys = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();

    public synchronized String newAppKey() {
        String key = UUID.randomUUID().toString();
        appKeys.put(key, UUID.randomUUID().toString());
        return key;
    }

    public synchronized String appSecret(String key) {
        return appKeys.get(key);
    }

    public synchronized User userByAccessToken(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        for (User user : users) {
            if (accessToken.equals(user.accessToken)) {
                return user;
            }
        }
        return null;
    }

    // -- account (issue 4)
    // -- me, funds, coupons, addresses (issue 5)
    // -- wine cabinet (issue 6)
    /** A wine that the cabinet can hold. */
    public static class Wine {
        public String assetType;
        public String assetName;
        public double price;
        public String pic;
        public int valid = 1;
    }

    /** One move into or out of a cabinet, in the form the app reads. */
    public static class WineRecord {
        public String orderId;
        /** IN or OUT. */
        public String type;
        /** For OUT: ASSET_OUT_STORAGE (picked up), ASSET_OPEN_BET (staked in a game), ASSET_SELL. */
        public String orderType;
        public String pic;
        public String assetName;
        public double price;
        public int num;
        public String remark;
        public String time;
        public Map<String, Object> priceContent;
        public Map<String, Object> logisticsContent;
    }

    public static class Address {
        public String id;
        public String receivingName;
        public String receivingMobile;
        public String receivingAddress;
        public int isDefault;
    }

    public final Map<String, Wine> wines = new LinkedHashMap<>();
    private int wineOrderSeq;

    public synchronized Wine addWine(String assetType, String assetName, double price) {
        Wine wine = new Wine();
        wine.assetType = assetType;
        wine.assetName = assetName;
        wine.price = price;
        wines.put(assetType, wine);
        return wine;
    }

    /** Records a move of num bottles and changes the holding by it (out: minus). */
    public synchronized WineRecord recordWine(User user, Wine wine, String type, String orderType, int num, String remark) {
        int held = user.wineHoldings.containsKey(wine.assetType) ? user.wineHoldings.get(wine.assetType) : 0;
        user.wineHoldings.put(wine.assetType, "IN".equals(type) ? held + num : held - num);
        WineRecord record = new WineRecord();
        record.orderId = "W" + (100000 + ++wineOrderSeq);
        record.type = type;
        record.orderType = orderType;
        record.pic = wine.pic;
        record.assetName = wine.assetName;
        record.price = wine.price;
        record.num = num;
        record.remark = remark;
        record.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        user.wineRecords.add(record);
        return record;
    }
    // -- trade, products, prices (issue 7)
    // -- ranking (issue 8)
    // -- orders (issue 9)
    // -- home (issue 11)
}
