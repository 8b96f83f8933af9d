/*
 * Contract for objects that answer a Flutter MethodCall through its Result, with an optional hook
 * for showing parameters.
 */
package com.zaldemex.intercom.helper.message;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface IMsgCall {
    /**
     * Default body does nothing, so implementers need not override it.
     */
    default void showParamsMap(String method, Map<String, Object> params) {
    }

    void onMethodCall(MethodCall methodCall, MethodChannel.Result result);


}
