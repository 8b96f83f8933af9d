package com.zaldemex.intercom.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.database.AppDatabaseRule;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.FYFlutterActivity;

import org.junit.Rule;
import org.junit.Test;


import standin.device.StandInDevice;

/** The Flutter page of config files opens from the Lite's settings (a Flutter page of the Flutter part). */
public class ConfigFileListPageTest extends AppTest {

    @Rule
    public final AppDatabaseRule database = new AppDatabaseRule();

    @Test
    public void configFileListPageOpensFromTheLiteSettings() {
        StandInDevice radio = DeviceTests.boundRadio(9);
        AppHost host = DeviceTests.startLoggedIn(host());
        DeviceTests.openRadio(host, radio);
        DeviceTests.untilShown(host, "Channel 01");

        host.tap("item_config");
        assertTrue(host.current() instanceof FYFlutterActivity);
        assertEquals("ConfigFileListPage", host.texts().get(0));
    }
}
