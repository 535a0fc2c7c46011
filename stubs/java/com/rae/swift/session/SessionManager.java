// Stand-in for com.rae.swift.session.SessionManager (not a published library); used by ebec (HomeActivity, login,
// token interceptors, settings, mine), order, product, module EasyJsBridge and others.
package com.rae.swift.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.utils.Utils;
import com.google.gson.Gson;

/**
 * The signed-in user and their token, kept in memory and saved as JSON (with the object's class name)
 * in SharedPreferences of the application context, so that a restart keeps the session. Logged in
 * means a token is set.
 */
public final class SessionManager {
    private static final String PREFS_NAME = "rae_session";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static SessionManager sDefault;

    private final Gson mGson = new Gson();
    private Context mContext;
    private SharedPreferences mPrefs;
    private Object mUser;
    private Object mUserToken;

    private SessionManager() {
    }

    public static synchronized SessionManager getDefault() {
        if (sDefault == null) {
            sDefault = new SessionManager();
        }
        return sDefault;
    }

    public synchronized boolean isLogin() {
        load();
        return mUserToken != null;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getUser() {
        load();
        return (T) mUser;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getUserToken() {
        load();
        return (T) mUserToken;
    }

    public synchronized void setUser(Object user) {
        load();
        mUser = user;
        save(KEY_USER, user);
    }

    public synchronized void setUserToken(Object token) {
        load();
        mUserToken = token;
        save(KEY_TOKEN, token);
    }

    /** Signs out: forgets the user and the token. */
    public synchronized void clear() {
        load();
        mUser = null;
        mUserToken = null;
        if (mPrefs != null) {
            mPrefs.edit().clear().apply();
        }
    }

    /**
     * Reads the saved session when the application context becomes known or changes (a new
     * application instance); until then the session is memory-only.
     */
    private void load() {
        Context context = Utils.getContext();
        if (context == null || context == mContext) {
            return;
        }
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mUser = read(KEY_USER);
        mUserToken = read(KEY_TOKEN);
    }

    private Object read(String key) {
        String className = mPrefs.getString(key + "_class", null);
        String json = mPrefs.getString(key + "_json", null);
        if (className == null || json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private void save(String key, Object value) {
        if (mPrefs == null) {
            return;
        }
        SharedPreferences.Editor editor = mPrefs.edit();
        if (value == null) {
            editor.remove(key + "_class").remove(key + "_json");
        } else {
            editor.putString(key + "_class", value.getClass().getName()).putString(key + "_json", mGson.toJson(value));
        }
        editor.apply();
    }
}
