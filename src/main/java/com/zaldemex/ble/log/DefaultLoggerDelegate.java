package com.zaldemex.ble.log;

import android.util.Log;

/**
 * Every message is written under the shared Logger.TAG with the caller's tag as a prefix, e.g. tag
 * "Scan" and message "start" log as "Scan:start".
 */
public class DefaultLoggerDelegate implements Logger.LoggerDelegate {
    @Override
    public void v(String tag, String message, Object... arg) {
        Log.v(Logger.TAG, tag + ":" + message);
    }

    @Override
    public void d(String tag, String message, Object... arg) {
        Log.d(Logger.TAG, tag + ":" + message);
    }

    @Override
    public void i(String tag, String message, Object... arg) {
        Log.i(Logger.TAG, tag + ":" + message);
    }

    @Override
    public void w(String tag, String message, Object... arg) {
        Log.w(Logger.TAG, tag + ":" + message);
    }

    @Override
    public void e(String tag, String message, Object... arg) {
        Log.e(Logger.TAG, tag + ":" + message);
    }

    @Override
    public void println(int priority, String tag, String message, Object... arg) {
        Log.println(priority, Logger.TAG, tag + ":" + message);
    }
}
