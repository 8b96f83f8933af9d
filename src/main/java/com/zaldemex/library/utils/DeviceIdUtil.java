/*
 * Prefers the platform's ANDROID_ID. Only when that is null or empty does it read, or on first use
 * create and save, a fallback id in a private preferences file, so later calls return the same
 * value.
 */
package com.zaldemex.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this phone: ANDROID_ID, or a random id kept in preferences where there is none.
 */
public class DeviceIdUtil {

    private static final String SP_NAME = "device_id";
    private static final String KEY_ID = "id";

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            // The UUID text with its four dashes removed, which leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply updates memory at once and writes to disk in the background, so a call
            // straight after this already finds the id.
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
