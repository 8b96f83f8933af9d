/*
 * Static checks of the running Android version against API 23 (M) and 24 (N); each returns true on
 * that level or newer.
 */
package com.zaldemex.intercom.utils;

import android.os.Build;

/**
 * Android version checks.
 */
public class APIUtils {

    public static boolean hasMarshMallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
