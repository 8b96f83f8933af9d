/*
 * Detects whether the device screen has a notch or cutout and estimates its size. On Android 9 and
 * later hasNotchScreen relies only on the platform display-cutout feature; on older systems it
 * tries one vendor probe after another. Each probe calls a vendor class or reads a system property
 * through reflection, and falls back to checkSystemProperty, which reads
 * android.os.SystemProperties the same way. getNotchSize reuses the vendor probes in a fixed order
 * to pick a size, and hasDisplayCutout asks a view for its root window insets. No state is kept
 * between calls, so every probe repeats its reflection.
 */
package com.zaldemex.intercom.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;

/**
 * 刘海屏
 */
public class NotchScreenUtil {

    public static boolean hasNotchScreen(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return context.getPackageManager().hasSystemFeature("android.hardware.display.display_cutout");
        }
        // Short-circuit evaluation means the first vendor probe that answers true wins, and later
        // probes, including the Samsung settings read, are not run.
        return hasNotchAtHuawei(context) || hasNotchAtXiaomi(context) || hasNotchAtOppo(context) || hasNotchAtVivo(context) || hasNotchAtSamsung(context);
    }

    private static boolean hasNotchAtHuawei(Context context) {
        try {
            Class clazz = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = clazz.getMethod("hasNotchInScreen");
            // The vendor method is static, so the receiver passed to invoke is ignored; any
            // failure, such as the class being absent or a different return type, falls through to
            // the property check.
            return (boolean)method.invoke(clazz);
        } catch (Exception e2) {
            return checkSystemProperty("ro.config.hw_notch_size", "true");
        }
    }

    private static boolean hasNotchAtXiaomi(Context context) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("getInt", String.class, int.class);
            // Reads the integer property with 0 as default, so a device without it reports no
            // notch; only the value 1 counts.
            Integer miNotch = (Integer) method.invoke(null, "ro.miui.notch", 0);
            return miNotch == 1;
        } catch (Exception e) {
            // In the fallback, both properties must match for a notch to be reported.
            return checkSystemProperty("ro.product.mod_device", "_global") &&
                    checkSystemProperty("ro.miui.notch", "1");
        }
    }

    private static boolean hasNotchAtOppo(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            return checkSystemProperty("ro.oppo.screen.heteromorphism", "1");
        }
    }

    private static boolean hasNotchAtVivo(Context context) {
        try {
            Class clazz = Class.forName("android.util.FtFeature");
            Method method = clazz.getMethod("isFeatureSupport", int.class);
            // Creates an instance and asks it about feature flag 0x00000020; any reflection
            // failure falls back to the two properties, either of which is enough.
            return (boolean) method.invoke(clazz.newInstance(), 0x00000020);
        } catch (Exception e) {
            return checkSystemProperty("ro.vivo.notch_horizontal", "1") ||
                    checkSystemProperty("ro.vivo.notch_vertical", "1");
        }
    }

    private static boolean hasNotchAtSamsung(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Settings.Global.getInt without a default throws SettingNotFoundException when
                // the key is absent, which is caught, logged and turned into false; before Android
                // 10 the read is skipped and false is returned.
                int resId = Settings.Global.getInt(
                        context.getContentResolver(),
                        "display_cutout_rect"
                );
                return resId > 0;
            }
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "Samsung check error", e);
        }
        return false;
    }

    private static boolean checkSystemProperty(String property, String value) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // A missing property reads back as the default, which matches none of the values this
            // class compares against, so absence counts as false; any reflection failure also
            // gives false.
            String result = (String) method.invoke(null, property, "");
            return TextUtils.equals(result, value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取刘海屏的大小
     */
    public static int[] getNotchSize(Context context) {
        // Probes run in the order Huawei, Xiaomi, Oppo, Vivo with no SDK check, and the Samsung
        // probe is not consulted, so a device detected only by it gets {0, 0}.
        if (hasNotchAtHuawei(context)) {
            return getHuaweiNotchSize(context);
        }
        if (hasNotchAtXiaomi(context)) {
            // Xiaomi devices report the status bar height as the first entry and 0 as the second.
            return new int[]{getStatusBarHeight(context), 0};
        }
        if (hasNotchAtOppo(context)) {
            return new int[]{80, 0};
        }
        if (hasNotchAtVivo(context)) {
            return new int[]{100, 0};
        }
        return new int[]{0, 0};
    }

    private static int[] getHuaweiNotchSize(Context context) {
        try {
            Class clazz = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = clazz.getMethod("getNotchSize");
            // Returns whatever array the vendor method produces; if the class or method is
            // missing, or the result is not an int array, {0, 0} is returned.
            return (int[]) method.invoke(clazz);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; an identifier of 0 means
        // it was not found, giving a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断 view 所在窗口是否有刘海屏区域
     */
    public static boolean hasDisplayCutout(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The listener only logs the safe inset values and returns the insets unchanged, so
            // other inset handling is not altered.
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                DisplayCutoutCompat cutoutCompat = insets.getDisplayCutout();
                if (cutoutCompat != null) {
                    String str = "SafeInset Top:" + cutoutCompat.getSafeInsetTop() + " Bottom:" + cutoutCompat.getSafeInsetBottom();
                    Log.d("Notch", str);
                }
                return insets;
            });
            ViewCompat.requestApplyInsets(view);
            // The result is read directly from the current root insets; the listener does not feed
            // it.
            return checkCutoutByInsets(view);
        }
        return false;
    }

    // WindowInsets 检查方式
    private static boolean checkCutoutByInsets(View view) {
        boolean hasCutout = false;
        // getRootWindowInsets returns null while the view is not attached to a window, and then
        // false is returned.
        WindowInsets rootInsets = view.getRootWindowInsets();
        if (rootInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = rootInsets.getDisplayCutout();
            hasCutout = cutout != null;
        }
        return hasCutout;
    }



}
