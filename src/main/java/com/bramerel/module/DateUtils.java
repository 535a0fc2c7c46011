package com.bramerel.module;

import com.blankj.utilcode.utils.TimeUtils;

/**
 * Date texts of the screens.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The time as yyyy-MM-dd HH:mm:ss. */
    public static String formatDate(long millis) {
        return TimeUtils.millis2String(millis);
    }
}
