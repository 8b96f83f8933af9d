// Stand-in for FlutterBoost's event listener: FlutterBoost (with the Flutter engine) is a host
// program that can't be had here. Receives the events the Dart side sends to native code.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
