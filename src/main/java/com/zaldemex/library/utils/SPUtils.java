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

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(BaseApp.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE));
        }
        return instance;
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
