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
        public double balance;
        public String invitationCode;
        public boolean isInvitation;
        /** null until a fund password is set. */
        public String fundPassword;
        /** Wrong fund passwords in a row; FUND_PWD_LOCK_AFTER of them lock it. */
        public int fundPwdFailures;
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        // -- wine cabinet (issue 6)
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
    // -- wine cabinet (issue 6)
    // -- trade, products, prices (issue 7)
    // -- ranking (issue 8)
    // -- orders (issue 9)
    // -- home (issue 11)
}
