/*
 * Reads the status bar height, in pixels, from the platform's own dimension resources.
 */
package com.zaldemex.intercom.utils;

import android.content.Context;

/**
 * Window measures.
 */
public class WindowUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the resource is missing, so the height is reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
