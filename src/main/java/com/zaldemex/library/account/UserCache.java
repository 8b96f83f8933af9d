package com.zaldemex.library.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zaldemex.library.base.BaseApp;

/**
 * Keeps the signed-in user (with its tokens) in SharedPreferences, so a restart finds the user
 * again. A null user means nobody is logged in.
 */
public class UserCache {

    private static final String SP_NAME = "user_cache";
    private static final String KEY_USER = "user_info";

    /** The last user read or written, with the text it was read from. */
    private static UserInfo userInfo;
    private static String userJson;

    private static SharedPreferences sp() {
        return BaseApp.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored user; the same object until the stored user changes.
     */
    public static synchronized UserInfo getUserInfo() {
        String json = sp().getString(KEY_USER, null);
        if (json == null) {
            userInfo = null;
        } else if (!json.equals(userJson)) {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
        userJson = json;
        return userInfo;
    }

    public static synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        userJson = info == null ? null : new Gson().toJson(info);
        if (info == null) {
            sp().edit().remove(KEY_USER).apply();
        } else {
            sp().edit().putString(KEY_USER, userJson).apply();
        }
    }

    /**
     * Replaces the tokens of the cached user; without a user there is nothing to update.
     */
    public static synchronized void setTokens(UserInfo.Tokens tokens) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.tokens = tokens;
            setUserInfo(info);
        }
    }

    /**
     * The account (user id as text) of the logged-in user, or null.
     */
    public static String getAccount() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.account;
    }

    public static void clear() {
        setUserInfo(null);
    }
}
