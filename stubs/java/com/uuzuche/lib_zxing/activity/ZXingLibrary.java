// Stand-in for lib_zxing's ZXingLibrary (not served by Maven Central); used by ebec RegisterFragment before it opens the scanner.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /** The real library sizes its camera preview from the display here; the camera-less stand-in needs nothing. */
    public static void initDisplayOpinion(Context context) {
    }
}
