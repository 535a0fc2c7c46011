package com.bramerel.ebec.home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.bramerel.ebec.home";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "dayuanyinteaConfig";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String GIT_COMMIT_SHA = "";
}
