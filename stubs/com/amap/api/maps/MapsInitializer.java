// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap). The served 8.0.0 jar loads, but its map
// engine is native code that never runs on the JVM, and it lacks updatePrivacyShow and
// updatePrivacyAgree, which the app calls. Written from the app's callers.
package com.amap.api.maps;

import android.content.Context;

/** The map SDK's global settings: the privacy consent it needs before a map may be used. */
public final class MapsInitializer {
    private static volatile Context appContext;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    /** Remembers the application context, which marker images from resources are drawn with. */
    public static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /** Records that the privacy notice was shown ({@code isContains}: it names the map SDK). */
    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContains) {
        initialize(context);
        privacyShown = isShow;
        privacyContained = isContains;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        initialize(context);
        privacyAgreed = isAgree;
    }

    /** True once the notice was shown, names the SDK, and the user agreed. */
    public static boolean isPrivacyCompliant() {
        return privacyShown && privacyContained && privacyAgreed;
    }
}
