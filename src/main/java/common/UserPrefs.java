package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * The user's own SDK settings ("UserPrefs" preferences): the group joined last and the group
 * being joined, which PocGroupJoinHandler keeps.
 */
public class UserPrefs {
    private static UserPrefs instance;

    public final SharedPreferences preferences;

    private UserPrefs(Context context) {
        preferences = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
    }

    public static synchronized UserPrefs instance() {
        if (instance == null) {
            instance = new UserPrefs(AppContextHolder.getContext());
        }
        return instance;
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void clearJoinGid() {
        preferences.edit().remove("user_join_gid").apply();
    }
}
