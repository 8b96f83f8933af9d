/*
 * Wraps one PowerManager wake lock behind chainable calls. The private constructor creates the
 * lock from the flag a factory passes, and the acquire, release and isHeld methods act only when
 * the lock exists. makeCPULock and makeScreenLock differ only in the flag value, and the screen
 * variant also turns reference counting off, so a single release frees it however many times it
 * was acquired.
 */
package com.ixlanex.et.utils;

import android.content.Context;
import android.os.PowerManager;

public class PowerUtils {
    private Context context;
    private PowerManager.WakeLock wakeLock;
    private PowerManager powerManager;
    private long createTime;
    private String tag;

    /**
     * Skips acquiring when already held, so repeated calls add no reference counts.
     */
    public final PowerUtils acquire() {
        if (this.wakeLock != null) {
            if (!wakeLock.isHeld()) {
                this.wakeLock.acquire();
            }
        }
        return this;
    }

    /**
     * Always acquires with a timeout in milliseconds, even when already held; with reference
     * counting on, each call adds a count.
     */
    public final PowerUtils acquire(long timeout) {
        if (this.wakeLock != null) {
            this.wakeLock.acquire(timeout);
        }
        return this;
    }

    private PowerUtils(Context context, String tag, int flag) {
        this.context = context;
        this.createTime = System.currentTimeMillis();
        this.tag = tag;
        if (this.powerManager == null) {
            this.powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        }
        this.wakeLock = this.powerManager.newWakeLock(flag, tag);
    }

    public static final PowerUtils makeCPULock(Context context, String tag) {
        return new PowerUtils(context, tag, 1);
    }

    public static final PowerUtils makeScreenLock(Context context, String tag) {
        PowerUtils powerUtils = new PowerUtils(context, tag, 26 | 0x10000000);
        powerUtils.wakeLock.setReferenceCounted(false);
        return powerUtils;
    }

    public final boolean isHeld() {
        if (this.wakeLock != null) {
            return this.wakeLock.isHeld();
        }
        return false;
    }

    /**
     * Releases once, and only when held, so calling it on a free lock does not throw.
     */
    public final PowerUtils release() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        return this;
    }

    /**
     * Unlike the other methods, this one uses wakeLock without a null check.
     */
    public final PowerUtils setReferenceCounted(boolean is) {
        this.wakeLock.setReferenceCounted(is);
        return this;
    }
}
