package com.bramerel.ebec.quotation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bramerel.ebec.quotation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "exampleConfig";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String WEB_SOCKET_URL = "wss://quotation-gateway.example:20010/tea-gateway/cbclient";
}
