// Stand-in for com.rae.swift.RaeSharedPreferences (not a published library); used by module InoutFundParamProvider,
// JsInteractedFactory and ebec SettingActivity to read the SdkConfig interface.
package com.rae.swift;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Implements a getter/setter interface over a SharedPreferences file named after the interface:
 * getX()/isX() read key "x", setX(v) writes it. Supported types: String, int, long, float, boolean.
 */
public class RaeSharedPreferences {
    private final Context mContext;

    public RaeSharedPreferences(Context context) {
        mContext = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> cls) {
        final SharedPreferences sp = mContext.getSharedPreferences(cls.getName(), Context.MODE_PRIVATE);
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                if (method.getDeclaringClass() == Object.class) {
                    switch (name) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return cls.getName() + sp.getAll();
                    }
                }
                if (name.startsWith("set") && args != null && args.length == 1) {
                    write(sp.edit(), key(name, 3), method.getParameterTypes()[0], args[0]).apply();
                    return null;
                }
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                return read(sp, key(name, prefix), method.getReturnType());
            }
        });
    }

    private static String key(String methodName, int prefix) {
        String key = methodName.substring(prefix);
        return key.isEmpty() ? key : Character.toLowerCase(key.charAt(0)) + key.substring(1);
    }

    private static SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Class<?> type, Object value) {
        if (value == null) {
            return editor.remove(key);
        }
        if (type == int.class || type == Integer.class) {
            return editor.putInt(key, (Integer) value);
        } else if (type == long.class || type == Long.class) {
            return editor.putLong(key, (Long) value);
        } else if (type == float.class || type == Float.class) {
            return editor.putFloat(key, (Float) value);
        } else if (type == boolean.class || type == Boolean.class) {
            return editor.putBoolean(key, (Boolean) value);
        }
        return editor.putString(key, value.toString());
    }

    private static Object read(SharedPreferences sp, String key, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return sp.getInt(key, 0);
        } else if (type == long.class || type == Long.class) {
            return sp.getLong(key, 0L);
        } else if (type == float.class || type == Float.class) {
            return sp.getFloat(key, 0f);
        } else if (type == boolean.class || type == Boolean.class) {
            return sp.getBoolean(key, false);
        }
        return sp.getString(key, null);
    }
}
