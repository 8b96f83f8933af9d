/*
 * Application base that records the instance, main thread, its thread id and a main-looper Handler
 * in onCreate, so static getters can reach them. It pins font scale to 1.0 and density to the
 * nearest standard DPI bucket, both at startup and after configuration changes. A stack of live
 * activities, kept by ActivityTracker subclasses, backs getCurrentActivity. Three static methods
 * set, read and clear one boolean in a private SharedPreferences file; the read and clear paths
 * need onCreate to have run.
 */
package com.zaldemex.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.util.Stack;

public class BaseApp extends Application {

    private static final String PREFS_NAME = "app_restart_prefs";
    private static final String KEY_FORCE_COLD_START = "force_cold_start";

    protected static BaseApp mInstance;
    protected static Thread mMainThread;
    protected static long mMainThreadId;
    protected static Handler mAppHandler;

    /**
     * Newest activity is on top; entries are removed by identity on destruction rather than
     * popped, so activities destroyed out of order are handled.
     */
    public static final Stack<Activity> activityStack = new Stack<>();


    public static abstract class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mMainThread = Thread.currentThread();
        mMainThreadId = android.os.Process.myTid();
        // Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
        mAppHandler = new Handler(Looper.getMainLooper());

        // 强制禁用系统缩放功能
        disableSystemScaling();
    }


    /**
     * 禁用系统缩放功能
     */
    private void disableSystemScaling() {
        // Applied once now and again after each configuration change, so system-side changes are
        // overridden.
        resetConfiguration();
        // 监听配置变化
        registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                // 当系统配置变化时，重置字体大小
                resetConfiguration();
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * 重置配置，禁用字体缩放
     */
    private void resetConfiguration() {
        // Only fontScale and densityDpi are filled in on this fresh object.
        Configuration configuration = new Configuration();
        configuration.fontScale = 1.0f; // 强制设置字体缩放为100%

        // 获取原始密度（DPI）
        int originalDensity = getOriginalDensity();
        configuration.densityDpi = originalDensity;

        LogUtils.d("BaseApp","configuration.densityDpi" + configuration.densityDpi);


        // 应用配置
        Resources resources = getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 获取原始密度
     */
    private int getOriginalDensity() {
        float density = getResources().getDisplayMetrics().density;

        // 常见密度映射，取最接近的一档
        float[] densities = {1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f};
        int[] densityDpis = {160, 240, 320, 400, 480, 560, 640};

        // The nearest bucket wins, and on a tie the lower one stays, because only a strictly
        // smaller difference replaces it; density 2.75 is 0.25 from both 2.5 and 3.0 and yields
        // 400.
        int closestIndex = 0;
        float minDiff = Math.abs(density - densities[0]);
        for (int i = 1; i < densities.length; i++) {
            float diff = Math.abs(density - densities[i]);
            if (diff < minDiff) {
                closestIndex = i;
                minDiff = diff;
            }
        }
        return densityDpis[closestIndex];
    }

    // 在需要冷启动的地方调用
    public static void setForceColdStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, but reads in this process see true at once.
        prefs.edit().putBoolean(KEY_FORCE_COLD_START, true).apply();
    }

    // 检查是否需要强制冷启动
    public static boolean shouldForceColdStart() {
        SharedPreferences prefs = getAppContext().getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        // False when the flag was never set or has been cleared.
        return prefs.getBoolean(KEY_FORCE_COLD_START, false);
    }

    // 清除冷启动标志
    public static void clearForceColdStartFlag() {
        SharedPreferences prefs = getAppContext().getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_FORCE_COLD_START).apply();
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    public static Activity getCurrentActivity() {
        // Null before any tracked activity is created or after all are destroyed.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public static BaseApp getInstance() {
        // Null until onCreate runs, so getAppContext fails before then.
        return mInstance;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static long getMainThreadId() {
        return mMainThreadId;
    }

    public static Handler getAppHandler() {
        return mAppHandler;
    }

}
