package com.zaldemex.intercom.device;

import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertTrue;

/**
 * A radio's firmware updated from its settings, from the app's start: the newer version the server
 * offers is written to the radio, which checks the image and runs it.
 */
public class FirmwareUpdateTest extends AppTest {

    private void update(StandInDevice radio) {
        host().tap("item_update");
        assertTrue(host().shows("V101"));
        host().tap("btn_upgrade");
        assertTrue(host().shows("toast: Update succeeded"));
        DeviceTests.until(host(), () -> radio.state.verSoft == 101);
    }

    @Test
    public void theLiteRunsTheNewerFirmware() {
        StandInDevice radio = DeviceTests.opened(host(), 9);
        DeviceTests.untilShown(host(), "Channel 01");
        update(radio);
    }

    @Test
    public void theMi3RunsTheNewerFirmware() {
        StandInDevice radio = DeviceTests.opened(host(), 14);
        DeviceTests.untilShown(host(), "Long distance 1");
        update(radio);
    }
}
