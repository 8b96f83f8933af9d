package com.zaldemex.intercom.utils;

import android.content.res.Resources;

/**
 * Remembers the display density of the first activity, before the app fixes the font scale, so
 * later screens use the phone's own density.
 */
public class DensityManager {

    private static float originalDensity;
    private static float originalScaledDensity;
    private static int originalDensityDpi;

    public static void saveOriginalDensity(float density, float scaledDensity, int densityDpi) {
        if (originalDensityDpi == 0) {
            originalDensity = density;
            originalScaledDensity = scaledDensity;
            originalDensityDpi = densityDpi;
        }
    }

    /**
     * The saved density dpi, or the current one before anything was saved.
     */
    public static int getOriginalDensity(Resources resources) {
        return originalDensityDpi != 0 ? originalDensityDpi : resources.getDisplayMetrics().densityDpi;
    }
}
