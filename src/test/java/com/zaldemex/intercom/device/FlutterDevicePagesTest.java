/*
 * Opens a radio from the device list with DeviceTests.opened and checks that the screen in front
 * is a FYFlutterActivity whose first text names the page. One test reaches the config-file list
 * from the Lite's settings, after its channel screen has loaded; the other gets the Mi3 Lite's own
 * page straight from the list.
 */
package com.zaldemex.intercom.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.FYFlutterActivity;

import org.junit.Test;


import standin.device.StandInDevice;

/** Flutter pages of connected walkie-talkies: the Mi3 Lite's page, and the config files from the Lite's settings. */
public class FlutterDevicePagesTest extends AppTest {


    @Test
    public void configFileListPageOpensFromTheLiteSettings() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 9);
        DeviceTests.untilShown(host, "Channel 01");

        host.tap("item_config");
        assertTrue(host.current() instanceof FYFlutterActivity);
        assertEquals("ConfigFileListPage", host.texts().get(0));
    }

    @Test
    public void mi3LitePageOpensFromItsConnectedDevice() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 35);

        assertTrue(host.current() instanceof FYFlutterActivity);
        assertEquals("Mi3litePage", host.texts().get(0));
        // The page's texts carry the MAC of the radio just added, so the page was opened for that
        // radio.
        assertTrue(host.texts().contains("bleMac: " + radio.mac));
    }
}
