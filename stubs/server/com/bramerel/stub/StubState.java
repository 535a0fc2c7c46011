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
        // -- account
        /** The user's own code, which others give when they register. */
        public String invitationCode;
        public String realName;
        public String certNo;
        public String legalPersonName;
        public String legalPersonCertNo;
        public String bizLicencePicture;
        // -- me, funds, coupons, addresses
        public double balance;
        public boolean isInvitation;
        /** null until a fund password is set. */
        public String fundPassword;
        /** Wrong fund passwords in a row; FUND_PWD_LOCK_AFTER of them lock it. */
        public int fundPwdFailures;
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        // -- wine cabinet
        /** Bottles held, by asset type. */
        public final Map<String, Integer> wineHoldings = new LinkedHashMap<>();
        /** In and out records, oldest first. */
        public final List<WineRecord> wineRecords = new ArrayList<>();
        // -- trade
        /** Wines held that a game can take as stake, by asset type (the wine cabinet's, once joined). */
        public final List<StakeWine> stakeWines = new ArrayList<>();
        /** Challenge types of the games this user has joined by staking wine. */
        public final java.util.Set<String> joinedGames = new java.util.HashSet<>();
        // -- orders
        public final List<GameOrder> gameOrders = new ArrayList<>();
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

    // -- account
    /** The last SMS code sent to each mobile number. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();

    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    // -- me, funds, coupons, addresses
    public static final int FUND_PWD_LOCK_AFTER = 3;

    /** A coupon; valid while unused and not expired. */
    public static class Coupon {
        public String couponId = UUID.randomUUID().toString();
        public int couponType;
        public int faceValue;
        public boolean used;
        public long expireAt = Long.MAX_VALUE;

        public boolean isValid() {
            return !used && expireAt > System.currentTimeMillis();
        }
    }

    /** A delivery address, under the keys of the address forms. */
    public static class Address {
        public String id = UUID.randomUUID().toString();
        public String receivingName;
        public String receivingMobile;
        public String receivingAddress;
        public String region;
        public String postcode;
        /** 1 for the user's default address. */
        public int isDefault;
    }
    // -- wine cabinet
    /** A product on sale, with the JSON keys of the app's ProductInfo. */
    public static class Product {
        public String productId;
        public String name;
        public String area;
        public String productCode;
        public String productPic;
        public String picUrl;
        public double price;
        public double fee;
        public double lastPrice;
        public double closePrice;
        public double high;
        public double low;
        public int orderMaxNum = 500;
        public String repertoryStatus = "现货";
        public long remainCount = 1000;
        public long upCount = 1000;

        Product(String productId, String name, String productCode, double price) {
            this.productId = productId;
            this.name = name;
            this.area = "TEA";
            this.productCode = productCode;
            this.productPic = "/h5/img/" + productCode + ".png";
            this.picUrl = productPic;
            this.price = price;
            this.fee = Math.round(price * 0.5) / 100.0;
            this.lastPrice = price;
            this.closePrice = price;
            this.high = price;
            this.low = price;
        }
    }

    /** An order (a position) of a user. buydirection 1 buys, 2 sells. */
    public static class Order {
        public String orderid;
        public String ordernum;
        public String userId;
        public String productid;
        public String productCode;
        public String name;
        public String productpic;
        public String area;
        public int buydirection;
        public int count;
        public double buyprice;
        public double sellprice;
        public double last;
        public double buyMoney;
        public double fee;
        public double toplimit;
        public double bottomlimit;
        public long addtime;
        public long selltime;
        /** Open until closed (unsubscribed or settled). */
        public boolean open = true;
    }

    public final List<Product> products = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** Whether the market is open (MARKET_STATUS 1). */
    public volatile boolean marketOpen = true;
    private int ticks;

    {
        products.add(new Product("101", "大红袍", "DHP01", 168.00));
        products.add(new Product("102", "普洱熟茶", "PE02", 96.50));
        products.add(new Product("103", "西湖龙井", "LJ03", 238.00));
        products.add(new Product("104", "窖藏红酒", "HJ04", 520.00));
    }

    public synchronized Product product(String productId) {
        for (Product product : products) {
            if (product.productId.equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /** Moves every price one step (up on even ticks, down on odd ones, by a product-specific amount). */
    public synchronized void tickPrices() {
        ticks++;
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            double step = Math.round(product.closePrice * (i + 1)) / 1000.0;
            product.lastPrice = Math.round((product.lastPrice + (ticks % 2 == 1 ? step : -step / 2)) * 100) / 100.0;
            product.high = Math.max(product.high, product.lastPrice);
            product.low = Math.min(product.low, product.lastPrice);
        }
        for (Order order : orders) {
            Product product = product(order.productid);
            if (order.open && product != null) {
                order.last = product.lastPrice;
            }
        }
    }

    public synchronized List<Order> openOrders(User user) {
        List<Order> result = new ArrayList<>();
        for (Order order : orders) {
            if (order.open && order.userId.equals(user.userId)) {
                result.add(order);
            }
        }
        return result;
    }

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
    // -- trade, products, prices
    /** A wine held for staking, with the JSON keys of the app's WineCabinetDetailInfo. */
    public static class StakeWine {
        public String assetType;
        public String assetName;
        public double price;
        public String pic;
        public int assetNum;
        public int valid = 1;
    }

    /** A running game (a challenge that takes wine as stake) and its rules. */
    public static class Game {
        public String challengeType;
        public String activityDescript;
        public String detainWineRuleDescript;
        /** 1: the stake is defaultNum bottles; 2: the user chooses how many. */
        public int hasRuleLimit = 1;
        public int defaultNum = 1;
    }

    /** Running games by challenge type. */
    public final Map<String, Game> games = new LinkedHashMap<>();
    /** The quantities the order screens offer. */
    public volatile int[] suggestNumbers = {1, 5, 10, 50, 100};
    // -- orders
    /** Whether closing an order pushes WS_RSP_TYPE_CLOSE to the user (off to test the app's timeout). */
    public volatile boolean pushOnClose = true;

    /** A game challenge the user joined, with the JSON keys of the app's GameOrderInfo. */
    public static class GameOrder {
        public long createTime;
        public String challengeType;
        public String assetType;
        public String gameNo;
        public String gameName;
        public double assetPrice;
        public int assetNum;
        public String h5Url;
        /** Finished challenges are history, the others current. */
        public boolean finished;
    }

    /** The user's open order with this id, or null. */
    public synchronized Order openOrder(User user, String orderId) {
        for (Order order : openOrders(user)) {
            if (order.orderid.equals(orderId)) {
                return order;
            }
        }
        return null;
    }
    // -- home
    /** Whether a promotion runs (its page and logo are on the stand-in's /h5 site). */
    public volatile boolean promotion = true;
    /** The banners' titles; banner i shows /h5/img/banner{i}.png and opens /h5/banner{i}.html. */
    public final List<String> banners = new ArrayList<>();
    public volatile String serviceQQ = "800012345";
    /** The device ids the app has recorded. */
    public final List<String> imeis = new ArrayList<>();

    /** A ship bringing products, with the JSON keys of the app's ShipmentInfo. */
    public static class Shipment {
        public int shipmentId;
        public String name;
        public String shipmentNum;
        /** The production area, an Area name: XAUUSD Europe, XAGUSD England, CA Australia. */
        public String area;
        public String departPort;
        public String dischargePort;
        public String destination = "上海";
        public String deliverUser;
        public String consignee = "上海茶酒贸易有限公司";
        public String notifier = "上海茶酒贸易有限公司";
        public String entrepotPort = "上海外高桥保税区";
        public String destinationTransport = "陆运";
        public Long estimateTime;
        public Long entrepotTime;
        public final List<Product> products = new ArrayList<>();

        Shipment(int shipmentId, String name, String area, String departPort, String deliverUser, Product... products) {
            this.shipmentId = shipmentId;
            this.name = name;
            this.shipmentNum = "SN" + (1000 + shipmentId);
            this.area = area;
            this.departPort = departPort;
            this.dischargePort = "上海港";
            this.deliverUser = deliverUser;
            this.estimateTime = 1767225600000L + shipmentId * 86400000L;
            this.entrepotTime = estimateTime + 3 * 86400000L;
            this.products.addAll(java.util.Arrays.asList(products));
        }
    }

    public final List<Shipment> shipments = new ArrayList<>();

    {
        banners.add("新品上市");
        banners.add("会员专享");
        shipments.add(new Shipment(1, "圣玛丽号", "XAUUSD", "波尔多港", "Bordeaux Wine Export", product("104")));
        shipments.add(new Shipment(2, "伊丽莎白号", "XAGUSD", "伦敦港", "London Tea Traders", product("101"), product("102")));
        shipments.add(new Shipment(3, "南十字星号", "CA", "悉尼港", "Sydney Fine Foods", product("103")));
    }
}
