/*
 * Process-wide key-value store backed by one private SharedPreferences file named after this
 * class. init must run with a non-null context before any other call; until then, every getter and
 * put method throws the same prepared RuntimeException. The put methods return an uncommitted
 * Editor, so the caller must commit or apply it, as CoreReceiver's writeConfig does.
 */
package com.ixlanex.et.core;

import android.content.Context;
import android.content.SharedPreferences;

public class CoreStore {

    private static final CoreStore instance = new CoreStore();
    private SharedPreferences sharedPreferences;
    /**
     * Created once along with the singleton and thrown as-is by every accessor while init has not
     * run. Its stack trace is the one recorded when it was created, not the one at the failing
     * call.
     */
    private RuntimeException runtimeException = new RuntimeException("loadAll CoreStore frist!");

    private CoreStore() { }

    public static final CoreStore instance() {

        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (isWorking()) {
            return sharedPreferences.getBoolean(key, defValue);
        }
        throw runtimeException;
    }

    public int getInt(String key, int defValue) {
        if (isWorking()) {
            return sharedPreferences.getInt(key, defValue);
        }
        throw runtimeException;
    }

    public long getLong(String key, long defValue) {
        if (isWorking()) {
            return sharedPreferences.getLong(key, defValue);
        }
        throw runtimeException;
    }

    public String getString(String key, String defValue) {
        if (isWorking()) {
            return sharedPreferences.getString(key, defValue);
        }
        throw runtimeException;
    }

    /**
     * Only the first call with a non-null context takes effect; later calls keep the existing
     * preferences and just return this for chaining. Using the application context means the store
     * does not hold on to the caller's context.
     */
    public CoreStore init(Context context) {
        if (null != context
                && null == sharedPreferences) {
            sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        }

        return this;
    }

    public boolean isWorking() {

        return null != sharedPreferences;
    }

    /**
     * Each put method starts a fresh Editor, so two puts are separate edits and only the one that
     * is committed is saved.
     */
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        if (isWorking()) {
            return sharedPreferences.edit().putBoolean(key, value);
        }
        throw runtimeException;
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        if (isWorking()) {
            return sharedPreferences.edit().putInt(key, value);
        }
        throw runtimeException;
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        if (isWorking()) {
            return sharedPreferences.edit().putLong(key, value);
        }
        throw runtimeException;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        if (isWorking()) {
            return sharedPreferences.edit().putString(key, value);
        }
        throw runtimeException;
    }

    public SharedPreferences.Editor remove(String key) {
        if (isWorking()) {
            return sharedPreferences.edit().remove(key);
        }
        throw runtimeException;
    }

}
