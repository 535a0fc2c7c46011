package com.bramerel.module;

import android.text.TextUtils;

/**
 * Image addresses.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The image's address asking for the given size in pixels. */
    public static String getImageUrlBySize(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "width=" + width + "&height=" + height;
    }
}
