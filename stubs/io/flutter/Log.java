// Stand-in for the Flutter engine's io.flutter.Log: the Flutter engine is a host program that
// can't be had here. Logs through android.util.Log, as the engine's logger does.
package io.flutter;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
