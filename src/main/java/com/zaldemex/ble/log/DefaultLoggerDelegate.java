/*
 * Sends each log call to android.util.Log under the fixed Logger.TAG and puts the caller's tag at
 * the front of the message. Each level method only picks the matching Log priority.
 */
package com.zaldemex.ble.log;

import android.util.Log;

public class DefaultLoggerDelegate implements Logger.LoggerDelegate {
    @Override
    public void v(String tag, String message, Object... arg) {
        Log.v(Logger.TAG, format(tag, message, arg));
    }

    @Override
    public void d(String tag, String message, Object... arg) {
        Log.d(Logger.TAG, format(tag, message, arg));
    }

    @Override
    public void i(String tag, String message, Object... arg) {
        Log.i(Logger.TAG, format(tag, message, arg));
    }

    @Override
    public void w(String tag, String message, Object... arg) {
        Log.w(Logger.TAG, format(tag, message, arg));
    }

    @Override
    public void e(String tag, String message, Object... arg) {
        Log.e(Logger.TAG, format(tag, message, arg));
    }

    @Override
    public void println(int priority, String tag, String message, Object... arg) {
        Log.println(priority, Logger.TAG, format(tag, message, arg));
    }

    private static String format(String tag, String message, Object... arg) {
        // String.format runs only when arguments are given. For example, tag "Scan", message
        // "found %d" and argument 3 give "Scan:found 3". Logger.println passes no arguments, so
        // its message is printed exactly as written, including any '%'.
        return tag + ":" + (arg == null || arg.length == 0 ? message : String.format(message, arg));
    }
}
