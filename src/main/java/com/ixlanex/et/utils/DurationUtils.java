/*
 * Measures elapsed time between named points using one shared map of start times keyed by label,
 * on the monotonic elapsedRealtime clock. start records the time, print reports the gap and keeps
 * the start, and stop reports the gap and removes the key.
 */
package com.ixlanex.et.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

public final class DurationUtils {
    private static String TAG = "DurationUtils";
    private static volatile DurationUtils instance = new DurationUtils();
    private HashMap<String, Long> startTimes = new HashMap<>();

    public long print(String key) {
        return print(key, "");
    }

    public long stop(String key) {
        return stop(key, "");
    }

    public long print(String key, String extras) {
        return stop(key, extras, false);
    }

    public long stop(String key, String extras) {
        return stop(key, extras, true);
    }

    /**
     * An unknown key logs and returns 0. For example, a start at 1000 ms and a print at 1250 ms
     * return 250. A later stop at 1400 ms returns 400 and removes the key.
     */
    private long stop(String key, String extras, boolean remove) {
        Long startTime = this.startTimes.get(key);
        if (startTime == null) {
            Log.i(TAG, key + ":" + extras + ">>无效计时：");
            return 0;
        }
        if (remove) {
            this.startTimes.remove(key);
        }
        long duration = currentTime() - startTime.longValue();
        Log.i(TAG, key + ":" + extras + ">>时间差：" + duration + "ms");
        return duration;
    }

    private DurationUtils() {
    }

    private long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    public static DurationUtils get() {
        return instance;
    }

    /**
     * Starting an existing key again overwrites its earlier start time.
     */
    public DurationUtils start(String key) {
        this.startTimes.put(key, Long.valueOf(currentTime()));
        Log.i(TAG, key + ":开始计时");
        return this;
    }
}
