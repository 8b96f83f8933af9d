// Stand-in for FlutterBoost's ListenerRemover: FlutterBoost (with the Flutter engine) is a host
// program that can't be had here.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
