/*
 * Keeps process-wide static values: the app's version name and code read from PackageManager, and
 * the screen size as seen in portrait, plus a lookup of the status bar height. init and
 * initScreenInfo must run before the fields are read, or the fields keep their defaults of null
 * and 0.
 */
package com.zaldemex.intercom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.zaldemex.library.utils.UIUtils;

public class Variables {

    public static int versionCode;
    public static String versionName;

    public static int screenWidthForPortrait;// 在竖屏下面，手机的 width
    public static int screenHeightForPortrait;// 在竖屏下面，手机的 height

    public static void init(Context context) {
        // A null context leaves the fields untouched; a NameNotFoundException is only printed and
        // also leaves them as they were.
        if (null == context) {
            return;
        }

        String pkName = context.getPackageName();

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkName, 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void initScreenInfo(Activity activity) {
        // The size is filled in only while both values are still non-positive. The shorter side
        // becomes the width, so a landscape reading of 2400x1080 gives width 1080 and height 2400.
        if (screenHeightForPortrait <= 0 && screenWidthForPortrait <= 0) {
            DisplayMetrics m = new DisplayMetrics();
            final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            defaultDisplay.getMetrics(m);
            if (m.heightPixels >= m.widthPixels) {
                screenWidthForPortrait = m.widthPixels;
                screenHeightForPortrait = m.heightPixels;
            } else {
                screenWidthForPortrait = m.heightPixels;
                screenHeightForPortrait = m.widthPixels;
            }
        }
    }

    // 获取statusBar 高度
    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name. An id of 0 means it was
        // not found, and the method then returns 0.
        int resourceId = UIUtils.getContext()
                .getResources().getIdentifier("status_bar_height", "dimen",
                        "android");
        if (resourceId > 0) {
            result = UIUtils.getContext().getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
