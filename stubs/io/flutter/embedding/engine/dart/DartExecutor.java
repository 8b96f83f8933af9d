// Stand-in for the Flutter engine's DartExecutor: the Flutter engine is a host program that can't
// be had here, and the Dart pages are not in this project. It holds the channel handlers the
// platform side sets, and plays the Dart side's part: invokeMethod calls a channel as Dart code
// would, and the answer comes back in a DartReply.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * The Dart side calls {@code method} on {@code channel}. The handler runs on the calling
     * thread (the platform thread); a handler may answer later, so the reply can still be pending
     * when this returns. No handler on the channel answers as a missing plugin; an exception in the
     * handler answers with the error code "error", as the engine does.
     */
    public DartReply invokeMethod(String channel, String method, Object arguments) {
        DartReply reply = new DartReply(channel, method);
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.missingPlugin();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            Log.e("DartExecutor", "Failed to handle method call " + channel + "/" + method, e);
            if (!reply.isAnswered()) {
                reply.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        }
        return reply;
    }
}
