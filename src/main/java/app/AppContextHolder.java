package app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the SDK's code that has no context of its own (CoreEngine, Hal,
 * Device, Account, the managers). The app hands it over first thing in onCreate.
 */
public class AppContextHolder {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
