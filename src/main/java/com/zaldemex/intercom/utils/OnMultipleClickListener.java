/*
 * Fires onMultipleClick when count clicks land within duration milliseconds, by default 5 clicks
 * in 2000 ms, by keeping the last count click times in a sliding array.
 */
package com.zaldemex.intercom.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnMultipleClickListener implements View.OnClickListener {

    private final long duration;
    private final int count;
    private long[] hits;

    public OnMultipleClickListener(long duration, int count) {
        this.duration = duration;
        this.count = count;
        hits = new long[count];
    }

    public OnMultipleClickListener() {
        this(2000, 5);
    }

    @Override
    public void onClick(View v) {
        // Shifts out the oldest time and appends the newest; count must be at least 1 or the copy
        // and index fail.
        System.arraycopy(hits, 1, hits, 0, hits.length - 1);
        hits[hits.length - 1] = SystemClock.uptimeMillis();
        // hits[0] is the click count-1 clicks back, so the rule holds only if all count clicks fit
        // in the window.
        if (hits[0] >= (SystemClock.uptimeMillis() - duration)) {
            // 实际触发的时候，重置状态
            hits = new long[count];
            onMultipleClick(v);
        }
    }

    public abstract void onMultipleClick(View v);
}
