// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap). The served 8.0.0 jar loads, but its map
// engine is native code that never runs on the JVM, and it lacks updatePrivacyShow and
// updatePrivacyAgree, which the app calls. Written from the app's callers.
package com.amap.api.maps;

import android.content.Context;

/** The map SDK's global settings: the application context and the privacy calls. */
public final class MapsInitializer {
    private static volatile Context appContext;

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

    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContains) {
        initialize(context);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        initialize(context);
    }
}
