// A small stand-in for QMUI's arch module (com.qmuiteam:arch), which no served repository holds.
// Written from the app's callers; it carries only what the app uses.
package com.qmuiteam.qmui.arch;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Process-wide entry point that the application initialises once from Application.onCreate. This
 * stand-in has no swipe-back gesture, so initialising only makes {@link #getInstance()} usable.
 */
public final class QMUISwipeBackActivityManager {

    private static QMUISwipeBackActivityManager sInstance;

    private QMUISwipeBackActivityManager() {
    }

    /**
     * Safe to call more than once; later calls are ignored.
     */
    public static synchronized void init(@NonNull Application application) {
        if (sInstance == null) {
            sInstance = new QMUISwipeBackActivityManager();
        }
    }

    /**
     * @throws IllegalStateException when {@link #init(Application)} has not been called.
     */
    @NonNull
    public static synchronized QMUISwipeBackActivityManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(
                    "QMUISwipeBackActivityManager.init(Application) must be called first");
        }
        return sInstance;
    }
}
