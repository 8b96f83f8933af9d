/*
 * Caches the app's version name and a printable-ASCII user-agent string in static fields after
 * their first lookup, and shows or hides the soft keyboard through the InputMethodManager of a
 * view's context. Each getter fills its cache on the first call and returns the stored value after
 * that; the keyboard helpers share no state with the getters.
 */
package com.zaldemex.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

/** 常用的一些方法工具类 */

public class CommonUtil {
    /**
     * 获取AppVersion
     */
    private static String appVersionName;

    public static String getAppVersion(Context context) {
        // A failed lookup leaves the field null, so the next call queries the package manager
        // again.
        if (appVersionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                appVersionName = packageManager.getPackageInfo(context.getPackageName(), 0)
                        .versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Callers get an empty string rather than null when the version name could not be read.
        return appVersionName == null ? "" : appVersionName;
    }

    /** 获取UA值 */
    private static String userAgent;

    public static String getUserAgent(Context context) {
        if (userAgent == null) {
            String tempUa;
            try {
                // If the WebView default agent cannot be obtained, the JVM http.agent property is
                // used instead.
                tempUa = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                tempUa = System.getProperty("http.agent");
            }
            // 非可打印ASCII字符转义为\\uXXXX
            StringBuilder sb = new StringBuilder();
            int length = tempUa.length();
            for (int i = 0; i < length; i++) {
                char c = tempUa.charAt(i);
                if (c > '\u001F' && c < '\u007F') {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            userAgent = sb.toString();
        }
        return userAgent;
    }

    /** 隐藏键盘方法 隐藏输入法软键盘，并让顶层View获取焦点 */
    public static void hideKeyboard(View focus, View top) {
        if (focus == null || focus.getContext() == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is serving focus; the window token
        // comes from top when it is given, else from focus.
        if (imm.isActive(focus)) {
            imm.hideSoftInputFromWindow((top != null ? top : focus).getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // focus the top view while you are closing the keyboard
            if (top != null) top.requestFocus();
        }
    }

    /** 显示键盘的方法 */
    public static void showKeyboard(View target) {
        if (target == null || target.getContext() == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The target takes focus before showSoftInput, so the keyboard is shown for this view.
        target.requestFocus();
        imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
    }
}
