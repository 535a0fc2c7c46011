// Stand-in for utilcode 1.x SPUtils (not served by Maven Central); used by ebec LoginFragment, WelcomeActivity and GuideActivity.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file of the application context. */
public class SPUtils {
    private final SharedPreferences mSp;

    public SPUtils(String spName) {
        mSp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return mSp.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public void clear() {
        mSp.edit().clear().apply();
    }
}
