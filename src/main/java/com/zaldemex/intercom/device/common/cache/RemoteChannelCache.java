/*
 * A process-wide static map from an integer key to a remote FrequencyModel, plus its own
 * sync-finished flag. It has the same shape as the custom-channel cache but keeps separate state,
 * so clearing one leaves the other as it was.
 */
package com.zaldemex.intercom.device.common.cache;

import com.zaldemex.intercom.models.FrequencyModel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteChannelCache {

    /**
     * Null keys and null values are rejected by ConcurrentHashMap, so callers must pass non-null
     * ones.
     */
    private static final ConcurrentHashMap<Integer, FrequencyModel> CACHE;

    /**
     * This flag is not tied to the map's contents, and clear() does not reset it.
     */
    private static boolean syncFinished;

    static {
        CACHE = new ConcurrentHashMap<>();
    }

    public static void put(Integer key, FrequencyModel value) {
        CACHE.put(key, value);
    }

    public static FrequencyModel get(Integer key) {
        return CACHE.get(key);
    }

    public static void remove(Integer key) {
        CACHE.remove(key);
    }

    public static ArrayList<FrequencyModel> getAllChannels() {
        // A detached copy of the values, in map iteration order rather than key order.
        return new ArrayList<>(CACHE.values());
    }

    public static int size() {
        return CACHE.size();
    }

    public static void clear() {
        CACHE.clear();
    }

    public static boolean isSyncFinished() {
        return syncFinished;
    }

    public static void setSyncFinished(boolean syncFinished) {
        RemoteChannelCache.syncFinished = syncFinished;
    }

    public static boolean containsKey(Integer key) {
        return CACHE.containsKey(key);
    }
}
