// Stand-in for FlutterBoost's delegate: FlutterBoost (with the Flutter engine) is a host program
// that can't be had here. The app opens native pages Dart asks for, and containers for Flutter
// pages.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
