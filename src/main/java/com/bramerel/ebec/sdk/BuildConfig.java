package com.bramerel.ebec.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bramerel.ebec.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dayuanyinteaConfig";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from default config.
  public static final String API_BASE_URL = "https://api.example/gateway/";
  public static final String EXCHANGE = "TEA";
  public static final String MEMBER_CHANNEL = "official";
  public static final String MEMBER_UNITS_NO = "";
}
