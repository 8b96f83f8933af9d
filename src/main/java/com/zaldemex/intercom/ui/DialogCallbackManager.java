/*
 * Stores arbitrary callback objects and optional Bundle parameters under shared string keys in one
 * process-wide instance, so code holding only the key can fetch both later. Both maps are
 * ConcurrentHashMaps, so calls from different threads do not need extra locking.
 */
package com.zaldemex.intercom.ui;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DialogCallbackManager {
    private final Map<String, Object> callbackMap = new ConcurrentHashMap<>();
    private final Map<String, Bundle> callbackParamsMap = new ConcurrentHashMap<>();

    // 单例实现
    private static final class InstanceHolder {
        static final DialogCallbackManager instance = new DialogCallbackManager();
    }

    private DialogCallbackManager() {
    }

    public static DialogCallbackManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 保存回调接口（带参数版本）
     *
     * @param key      回调标识
     * @param callback 回调接口对象
     * @param params   附加参数（可为null）
     */
    public void saveCallback(
            String key,
            Object callback,
            Bundle params) {
        // ConcurrentHashMap rejects nulls, so a null key or callback throws NullPointerException.
        callbackMap.put(key, callback);
        // A null params leaves any Bundle already stored under this key in place.
        if (params != null) {
            callbackParamsMap.put(key, params);
        }
    }

    /**
     * 获取回调接口（泛型获取）
     *
     * @param key 回调标识
     * @return 回调接口对象
     */
    @SuppressWarnings("unchecked")
    public <T> T getCallback(String key) {
        Object callback = callbackMap.get(key);
        // The cast is unchecked, so a wrong T fails with ClassCastException only where the caller
        // uses the value; a missing key gives null.
        return callback != null ? (T) callback : null;
    }

    /**
     * 获取关联的创建参数
     *
     * @param key 回调标识
     * @return 原始传入的Bundle参数（可能为null）
     */
    public Bundle getCallbackParams(String key) {
        return callbackParamsMap.get(key);
    }

    /**
     * 移除指定回调
     *
     * @param key 回调标识
     */
    public void removeCallback(String key) {
        // Clears both maps, so a later save under the same key starts without old params.
        callbackMap.remove(key);
        callbackParamsMap.remove(key);
    }

    /**
     * 清空所有回调和参数
     */
    public void clearAllCallbacks() {
        callbackMap.clear();
        callbackParamsMap.clear();
    }

    //各类型Dialog的桥接常量
    public static class CallbackTypes {
        /**
         * Distinct integer codes 1 to 5, one for each dialog callback kind.
         */
        public static final int TYPE_ALERT_DIALOG = 1;
        public static final int TYPE_QMU_DIALOG_ACTION = 2;
        public static final int TYPE_BASE_ACTION_IPM = 3;
        public static final int TYPE_OPTION_CLICK_BACK = 4;
        public static final int TYPE_I_FAIL_CLICK = 5;
    }
}
