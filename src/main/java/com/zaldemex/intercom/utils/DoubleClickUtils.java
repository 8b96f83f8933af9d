package com.zaldemex.intercom.utils;

import android.os.SystemClock;

/**
 * Lets an action through once per half second, so a double tap (or a doubled callback) acts once.
 */
public class DoubleClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the action may go ahead: no earlier call in the last half second.
     */
    public static synchronized boolean doubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean allowed = lastClickTime == 0 || now - lastClickTime >= INTERVAL;
        lastClickTime = now;
        return allowed;
    }
}
