/*
 * Contract each Flutter method handler fulfils, taking a MethodCall and replying through its
 * Result.
 */
package com.zaldemex.intercom.helper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface IMethodNameService {
    void methCall(MethodCall call, MethodChannel.Result result);
    void init(MethodCall call, MethodChannel.Result result);
}
