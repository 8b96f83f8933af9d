// Stand-in for the Flutter engine's BinaryMessenger: the Flutter engine is a host program that
// can't be had here. The real one carries encoded bytes between Dart and the platform; this one
// carries the decoded MethodCall to the handler set for a channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or, with null, clears) the handler of a channel; a later handler replaces it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
