/*
 * A lazily created singleton that wraps one private preferences file. Each put or get opens the
 * file again through the application context, so the instance keeps no state of its own.
 */
package com.zaldemex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldemex.library.base.BaseApp;

/**
 * The app's general key-value settings (e.g. the location and record privacy consents).
 */
public class SPUtils {

    private static final String SP_NAME = "sp_utils";
    private static SPUtils instance;

    private SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private static SharedPreferences sp() {
        return BaseApp.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        // apply saves in the background, but a getBoolean that follows already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
