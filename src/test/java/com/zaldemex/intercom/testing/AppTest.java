package com.zaldemex.intercom.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Base of the app's tests: the stand-in servers run (started before the application is created,
 * so its hosts point at them) and are back at their seed data for each test; host() drives the
 * app. Each test starts from a fresh app on fresh files (FreshApp) and its app is closed at its
 * end.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    private AppHost host;

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @Before
    public void resetStandIns() {
        StandIns.reset();
        host = new AppHost();
        // the phone's folder of the app's external cache, where the app looks for it (Robolectric calls its own external-cache)
        new java.io.File(host.app().getExternalCacheDir().getParentFile(), "cache").mkdirs();
    }

    @After
    public void closeApp() {
        FreshApp.close(host);
    }

    protected AppHost host() {
        return host;
    }
}
