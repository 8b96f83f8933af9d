// A small stand-in for QMUI's arch module (com.qmuiteam:arch), which no served repository holds.
// Written from the app's callers; it carries only what the app uses.
package com.qmuiteam.qmui.arch;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Process-wide entry point that the application initialises once from Application.onCreate. This
 * stand-in has no swipe-back gesture, so there is nothing to set up.
 */
public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(@NonNull Application application) {
    }
}
