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
        /** The user's own code, which others give when they register. */
        public String invitationCode;
        public String realName;
        public String certNo;
        public String legalPersonName;
        public String legalPersonCertNo;
        public String bizLicencePicture;
        // -- me, funds, coupons, addresses (issue 5)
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

    // -- me, funds, coupons, addresses (issue 5)
    // -- wine cabinet (issue 6)
    // -- trade, products, prices (issue 7)
    // -- ranking (issue 8)
    // -- orders (issue 9)
    // -- home (issue 11)
}
