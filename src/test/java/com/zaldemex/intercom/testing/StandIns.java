package com.zaldemex.intercom.testing;

import com.zaldemex.intercom.AppData;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.talk.TalkHost;

import org.robolectric.RuntimeEnvironment;

import standin.device.DeviceStandIn;

/**
 * Starts the stand-in servers once per test JVM and points the app's hosts at them (the settings
 * AppData reads). Parts with their own stand-ins add their start here.
 */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void start() {
        AppServer server = AppServer.get();
        System.setProperty(AppData.HOST_PROPERTY, server.url());
        System.setProperty(AppData.CDN_HOST_PROPERTY, server.url());
    }

    /** Every stand-in back to its seed data. */
    public static synchronized void reset() {
        AppServer.get().reset();
        TalkHost.restart(AppData.getInstance().getPocHost());
        DeviceStandIn.reset();
        DeviceStandIn.installFromSystemProperty(RuntimeEnvironment.getApplication());
    }
}
