/*
 * Static helpers that reach app resources through the BaseApp instance, run or schedule Runnables
 * on the app handler, convert dp and sp to pixels, and show toasts built from a custom layout.
 * They also read the display size, decode images from a content Uri, and style text views and
 * buttons. Most methods go through getContext(), so they depend on BaseApp having been set up
 * first. Toasts share one static sToast field: each call cancels the previous toast, and the
 * posted runnable stores the new one. The smaller and larger screen sides are cached in public
 * static fields after the first nonzero read.
 */
package com.zaldemex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldemex.library.R;
import com.zaldemex.library.base.BaseApp;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * UI相关辅助类
 */
public class UIUtils {

    /**
     * Every resource lookup below goes through this, returning whatever BaseApp.getInstance()
     * holds.
     */
    public static Context getContext() {
        return BaseApp.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    public static String[] getStringArr(int id) {
        return getResources().getStringArray(id);
    }

    public static int[] getIntegerArr(int id) {
        return getResources().getIntArray(id);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    private static long getMainThreadId() {
        return BaseApp.getMainThreadId();
    }

    private static Handler getMainHandler() {
        return BaseApp.getAppHandler();
    }

    /**
     * 判断当前代码是否在主线程运行
     *
     * @return 是则返回<code>true</code>；否则返回<code>false</code>。
     */
    public static boolean isMainThread() {
        // A worker thread without a Looper gets null here, which differs from the main looper, so
        // it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 判断当前代码是否在主线程运行，如果不是，则切换到主线程执行
     *
     * @param r 待执行的 Runnable。
     */
    public static void postTaskSafely(Runnable r) {
        // Compares the kernel thread id with the id BaseApp recorded for the main thread. On a
        // match r runs synchronously before this returns; otherwise it is queued on the app
        // handler and runs later.
        int myTid = android.os.Process.myTid();
        if (myTid == getMainThreadId()) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    /**
     * 操作延迟指定时长后执行
     *
     * @param r       延迟执行的操作。
     * @param delayMs 单位毫秒
     */
    public static void postTaskDelayed(Runnable r, long delayMs) {
        // The delay is counted from now on the app handler's queue, and the task runs on that
        // handler's thread, not the caller's.
        getMainHandler().postDelayed(r, delayMs);
    }

    /**
     * 取消等待队列中的操作
     *
     * @param r 要取消的操作。
     */
    public static void removeTask(Runnable r) {
        // Removes only pending posts of this exact Runnable instance, so callers must keep the
        // reference they posted.
        getMainHandler().removeCallbacks(r);
    }


    /**
     * 清除消息队列中的所有的回调
     */
    public static void removeAllTask() {
        // A null token matches every callback and message, so this clears everything queued on the
        // shared handler, including pending toasts and other callers' tasks.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    /**
     * px与dp转换
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds half up; e.g. 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * px与sp转换
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting; 14sp at scaledDensity 3.0 gives
        // 42.5, cast to 42.
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(float pxValue) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Inverse of sp2px with the same rounding: 42px at scaledDensity 3.0 gives 14.5 and
        // returns 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Most recent toast; assigned inside the posted runnable and cancelled by the next toast call.
     */
    private static Toast sToast = null;

    /**
     * 显示Toast
     */
    public static void toast(int resourceId) {
        CharSequence message = getString(resourceId);
        toast(message, false);
    }

    public static void toast(CharSequence message) {
        toast(message, false);
    }

    public static void toastLong(int resourceId) {
        CharSequence message = getString(resourceId);
        toast(message, true);
    }

    public static void toastLong(CharSequence message) {
        toast(message, true);
    }

    private static void toast(final CharSequence message, final boolean isLong) {
        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // 取消上次Toast
        if (sToast != null) {
            // The cancel runs at once on the caller's thread, before the new toast is posted.
            try {
                sToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sToast = null;
        }
        try {
            // Building the toast is deferred to the app handler so callers on any thread can use
            // this; the layout must contain a TextView with id text.
            Runnable runnable = () -> {
                View layout = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.toast_layout, null);
                TextView text = layout.findViewById(R.id.text);
                text.setText(message);
                sToast = Toast.makeText(BaseApp.getInstance(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.setView(layout);
                sToast.show();
            };
            BaseApp.getAppHandler().post(runnable);
        } catch (Exception e) {
            // Reached only if building or posting the first runnable throws; posts a plain text
            // toast instead.
            Runnable runnable = () -> {
                sToast = Toast.makeText(BaseApp.getInstance(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.setText(message);
                sToast.show();
            };
            BaseApp.getAppHandler().post(runnable);
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Going through the application context means any Context works; values come from the
        // default display.
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm;
    }

    public static int getScreenWidth() {
        // Metrics are fetched again on each call, so the result follows the current orientation.
        return getDisplayMetrics(getContext()).widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics(getContext()).heightPixels;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * 监测底部导航栏是否显示
     *
     * @param activity the activity
     * @return 是否显示底部导航栏
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize excludes system decorations such as the navigation bar while getRealSize does
        // not, so differing heights are taken as a visible bar.
        return realSize.y != size.y;
    }

    /* 屏幕较小边像素 */
    public static int screenMin = 0;

    public static int getScreenMin() {
        // Zero means not computed yet; once set, the value stays fixed across rotations, e.g.
        // 1080x2340 stores 1080 either way.
        if (screenMin == 0) {
            screenMin = getScreenWidth() > getScreenHeight() ? getScreenHeight() : getScreenWidth();
        }
        return screenMin;
    }

    /* 屏幕较大边像素 */
    public static int screenMax = 0;

    public static int getScreenMax() {
        if (screenMax == 0) {
            // Same caching as screenMin: 1080x2340 in either orientation stores 2340.
            screenMax = getScreenWidth() < getScreenHeight() ? getScreenHeight() : getScreenWidth();
        }
        return screenMax;
    }

    private static int sScreenWidth;
    private static int sScreenHeight;

    public static Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap;
        // A null Uri returns null without touching the content resolver.
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream. A missing file or read error is logged and yields
        // null, and decodeStream also returns null for data it cannot decode.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            bitmap = null;
            e.printStackTrace();
        } catch (IOException e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 设置Typeface
     */
    public static void setTypeface(Typeface typeface, TextView... textViews) {
        for (TextView item : textViews) {
            item.setTypeface(typeface);//设置字体
            // ORs in the subpixel flag so the view's existing paint flags are kept.
            item.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG | item.getPaintFlags());//开启亚像素文字
        }
    }

    /**
     * 设置按钮禁用背景
     */
    public static void setBtnUiWithEmptyMember(Button button) {
        // Disabled look: not clickable, 30% opacity, black text; setBtnUiWithSomeMember reverses
        // all three.
        button.setEnabled(false);
        button.setAlpha(0.3f);
        button.setTextColor(getColor(R.color.black));
    }

    /**
     * 设置按钮可用背景
     */
    public static void setBtnUiWithSomeMember(Button button) {
        button.setEnabled(true);
        button.setAlpha(1f);
        button.setTextColor(getColor(R.color.switch_color));
    }
}
