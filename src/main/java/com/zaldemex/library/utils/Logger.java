package com.zaldemex.library.utils;

import com.blankj.utilcode.util.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * This mirrors the android.util.Log method names but forwards to LogUtils, joining tag and message
 * with one space. Every method returns 0.
 */
public class Logger {


    /**
     * It returns the full printed stack trace, or "" for a null throwable.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // No stack trace when an UnknownHostException is in the cause chain.
        Throwable t = tr;
        // The loop walks the cause chain until getCause() returns null.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Send a verbose log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int v(String tag, String msg) {
        // A null tag or msg appears as the text "null" through string concatenation.
        LogUtils.v(tag + " " + msg);
        return 0;
    }

    /**
     * Send a verbose log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr Not logged.
     */
    public static int v(String tag, String msg, Throwable tr) {
        // The Throwable is accepted but dropped, so only the tag and msg are logged.
        LogUtils.v(tag + " " + msg);
        return 0;
    }

    /**
     * Send a debug log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int d(String tag, String msg) {
        LogUtils.d(tag + " " + msg);
        return 0;
    }

    /**
     * Send a debug log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr Not logged.
     */
    public static int d(String tag, String msg, Throwable tr) {
        LogUtils.d(tag + " " + msg);
        return 0;
    }

    /**
     * Send an info log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int i(String tag, String msg) {
        LogUtils.i(tag + " " + msg);
        return 0;
    }

    /**
     * Send an info log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr Not logged.
     */
    public static int i(String tag, String msg, Throwable tr) {
        LogUtils.i(tag + " " + msg);
        return 0;
    }

    /**
     * Send a warn log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int w(String tag, String msg) {
        LogUtils.w(tag + " " + msg);
        return 0;
    }

    /**
     * Send a warn log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.  This message may be null.
     * @param tr Not logged.
     */
    public static int w(String tag, String msg, Throwable tr) {
        LogUtils.w(tag + " " + msg);
        return 0;
    }

    /*
     * Send a warn log message with the exception's stack trace.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    public static int w(String tag, Throwable tr) {
        // The msg-less overload logs the trace instead. When an UnknownHostException is in the
        // chain, only the tag and a trailing space are logged.
        LogUtils.w(tag + " " + getStackTraceString(tr));
        return 0;
    }

    /**
     * Send an error log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int e(String tag, String msg) {
        LogUtils.e(tag + " " + msg);
        return 0;
    }

    /**
     * Send an error log message with the exception's stack trace.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg Not logged.
     * @param tr An exception to log
     */
    public static int e(String tag, String msg, Throwable tr) {
        // msg is dropped and only the tag plus stack trace are logged. An UnknownHostException
        // anywhere in the chain leaves just the tag.
        LogUtils.e(tag + " " + getStackTraceString(tr));
        return 0;
    }
}
