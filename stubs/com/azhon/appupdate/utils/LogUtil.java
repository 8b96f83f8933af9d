// Stand-in for the AppUpdate library's log helper (io.github.azhon:appupdate, 3.x API), which no
// served repository holds.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
