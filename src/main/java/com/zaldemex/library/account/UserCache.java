package com.zaldemex.library.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zaldemex.library.base.BaseApp;

/**
 * Keeps the signed-in user (with its tokens) in memory and in SharedPreferences, so a restart
 * finds the user again. A null user means nobody is logged in.
 */
public class UserCache {

    private static final String SP_NAME = "user_cache";
    private static final String KEY_USER = "user_info";

    private static UserInfo userInfo;

    private static SharedPreferences sp() {
        return BaseApp.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = sp().getString(KEY_USER, null);
            if (json != null) {
                userInfo = new Gson().fromJson(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public static synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        if (info == null) {
            sp().edit().remove(KEY_USER).apply();
        } else {
            sp().edit().putString(KEY_USER, new Gson().toJson(info)).apply();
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
