package com.bramerel.sdk;

/**
 * Gateway settings kept in shared preferences, read and written through
 * RaeSharedPreferences.create(SdkConfig.class): getX() reads key x, setX(v) writes it.
 */
public interface SdkConfig {
    String getAppKey();

    void setAppKey(String appKey);

    String getAppSecret();

    void setAppSecret(String appSecret);

    String getDeviceId();

    void setDeviceId(String deviceId);
}
