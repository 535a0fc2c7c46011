/*
 * Builds the JSON string for each sign-in outcome from a two-entry map, so all four results share
 * one shape and only success passes data.
 */
package com.bramerel.module;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The WeChat sign-in result handed to H5 as JSON: {"status": success|failed|cancel|notInstall, "data": {...}}.
 */
public class WeChatAuthStatusHelper {

    public static String success(Map<String, String> data) {
        return toJson("success", data);
    }

    public static String failed() {
        return toJson("failed", null);
    }

    public static String cancel() {
        return toJson("cancel", null);
    }

    public static String notInstall() {
        return toJson("notInstall", null);
    }

    private static String toJson(String status, Map<String, String> data) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", status);
        // With Gson's default settings a null map value is left out, so the three non-success
        // results have no data key.
        result.put("data", data);
        return new Gson().toJson(result);
    }
}
