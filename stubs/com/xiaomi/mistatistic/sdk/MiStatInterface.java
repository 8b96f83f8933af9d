// Stand-in for Xiaomi's MiStat statistics SDK, which no served repository holds. A statistics
// service: this plain stand-in only logs the pages, so the code runs.
package com.xiaomi.mistatistic.sdk;

import android.content.Context;
import android.util.Log;

public final class MiStatInterface {
    private static final String TAG = "MiStat";
    private static String currentPage;

    private MiStatInterface() {
    }

    public static void recordPageStart(Context context, String pageName) {
        currentPage = pageName;
        Log.d(TAG, "page start " + pageName);
    }

    public static void recordPageEnd() {
        Log.d(TAG, "page end " + currentPage);
        currentPage = null;
    }
}
