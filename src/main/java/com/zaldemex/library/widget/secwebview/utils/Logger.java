/*
 * Static log wrapper: debug messages reach android.util.Log only after setDebug(true), while
 * warnings and errors are always written.
 */
package com.zaldemex.library.widget.secwebview.utils;

import android.util.Log;

public class Logger {

    private static boolean mDebug = false;


    public static void setDebug(boolean debug) {
        mDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (mDebug) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
