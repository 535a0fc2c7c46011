// Stand-in for utilcode 1.x PhoneUtils (not served by Maven Central); used by ebec HomeActivity (sendImei).
package com.blankj.utilcode.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** The device id from TelephonyManager; null when there is none. Throws SecurityException without the permission. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        TelephonyManager tm = (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getDeviceId();
    }
}
