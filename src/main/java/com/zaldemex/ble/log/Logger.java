package com.zaldemex.ble.log;

import android.util.Log;

/**
 * 可配置的多预设等级log打印、格式化工具类
 * <p>
 * 用法示例：
 * <pre>
 * Logger.v("tag", "测试：%s", "5");
 * </pre>
 */
public class Logger {
    public static final String TAG = "Fengyu";
    /**
     * A null delegate silences all output, because every logging method returns early when it is
     * null.
     */
    private static LoggerDelegate sDelegate = new DefaultLoggerDelegate();
    /**
     * Defaults to true, which makes every level loggable regardless of Log.isLoggable; only after
     * setEnabled(false) does the system check decide.
     */
    private static boolean DEBUG = true;

    /**
     * 设置 Log 输出代理器，用作接管日志的实际输出
     *
     * @param delegate Log 输出代理器
     */
    public static void setDelegate(LoggerDelegate delegate) {
        sDelegate = delegate;
    }

    /**
     * 设置是否启用 log
     *
     * @param enabled 是否启用
     */
    public static void setEnabled(boolean enabled) {
        // With false, each level falls back to Log.isLoggable(TAG, level), whose default threshold
        // is INFO, so verbose and debug are dropped unless the level for TAG is lowered.
        DEBUG = enabled;
    }

    /**
     * 使用 {@link Log#VERBOSE} 打印日志
     *
     * @param tag     标签
     * @param message 日志信息
     * @param item    格式化参数
     */
    public static void v(String tag, String message, Object... item) {
        // The level check runs before the delegate, so a disabled call costs only the check and
        // the varargs array.
        if ((sDelegate == null) || (!isLoggableVerbose())) {
            return;
        }
        sDelegate.v(tag, message, item);
    }

    /**
     * 使用 {@link Log#DEBUG} 打印日志
     *
     * @param tag     标签
     * @param message 日志信息
     * @param item    格式化参数
     */
    public static void d(String tag, String message, Object... item) {
        if ((sDelegate == null) || (!isLoggableDebug())) {
            return;
        }
        sDelegate.d(tag, message, item);
    }

    /**
     * 使用 {@link Log#INFO} 打印日志
     *
     * @param tag     标签
     * @param message 日志信息
     * @param item    格式化参数
     */
    public static void i(String tag, String message, Object... item) {
        if ((sDelegate == null) || (!isLoggableInfo())) {
            return;
        }
        sDelegate.i(tag, message, item);
    }

    /**
     * 使用 {@link Log#WARN} 打印日志
     *
     * @param tag     标签
     * @param message 日志信息
     * @param item    格式化参数
     */
    public static void w(String tag, String message, Object... item) {
        if ((sDelegate == null) || (!isLoggableWarn())) {
            return;
        }
        sDelegate.w(tag, message, item);
    }

    /**
     * 使用 {@link Log#ERROR} 打印日志
     *
     * @param tag     标签
     * @param message 日志信息
     * @param item    格式化参数
     */
    public static void e(String tag, String message, Object... item) {
        if ((sDelegate == null) || (!isLoggableError())) {
            return;
        }
        sDelegate.e(tag, message, item);
    }

    /**
     * 使用指定日志等级打印日志
     *
     * @param level   日志等级，等价于 {@link Log#VERBOSE} 等
     * @param tag     标签
     * @param message 日志信息
     */
    public static void println(int level, String tag, String message) {
        if ((sDelegate == null) || (!isLoggableWithLevel(level))) {
            return;
        }
        // No format arguments are passed, so the message goes out as given.
        sDelegate.println(level, tag, message);
    }

    /**
     * 判断 {@link Log#VERBOSE} 是否可用
     *
     * @return 是否可用
     */
    public static boolean isLoggableVerbose() {
        return DEBUG || isLoggable(Log.VERBOSE);
    }

    /**
     * 判断 {@link Log#DEBUG} 是否可用
     *
     * @return 是否可用
     */
    public static boolean isLoggableDebug() {
        return DEBUG || isLoggable(Log.DEBUG);
    }

    /**
     * 判断 {@link Log#INFO} 是否可用
     *
     * @return 是否可用
     */
    public static boolean isLoggableInfo() {
        return DEBUG || isLoggable(Log.INFO);
    }

    /**
     * 判断 {@link Log#WARN} 是否可用
     *
     * @return 是否可用
     */
    public static boolean isLoggableWarn() {
        return DEBUG || isLoggable(Log.WARN);
    }

    /**
     * 判断 {@link Log#ERROR} 是否可用
     *
     * @return 是否可用
     */
    public static boolean isLoggableError() {
        return DEBUG || isLoggable(Log.ERROR);
    }

    /**
     * Checks the shared TAG, not the per-call tag, so one system setting governs all output.
     */
    public static boolean isLoggable(int level) {
        // 若 TAG 日志等级小于指定的当前等级，则判定该等级日志不可打印
        return Log.isLoggable(TAG, level);
    }

    /**
     * 判断当前等级日志是否可打印
     *
     * @param level 日志等级，等价于 {@link Log#VERBOSE} 等
     * @return 是否可以打印
     */
    public static boolean isLoggableWithLevel(int level) {
        return DEBUG || isLoggable(level);
    }


    /**
     * Log 输出代理器
     */
    public interface LoggerDelegate {
        void v(String tag, String message, Object... item);

        void d(String tag, String message, Object... item);

        void i(String tag, String message, Object... item);

        void w(String tag, String message, Object... item);

        void e(String tag, String message, Object... item);

        void println(int priority, String tag, String message, Object... item);
    }
}
