package com.zaldemex.intercom.device;

import com.zaldemex.intercom.device.oldDevice.BleDeviceMapActivity;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertTrue;

/**
 * A first-generation walkie-talkie (seal, type 5), from the app's start: its page offers the
 * activation, which the radio confirms.
 */
public class OldDeviceTest extends AppTest {


    @Test
    public void theRadioIsActivatedFromItsPage() {
        StandInDevice radio = DeviceTests.boundRadio(5);
        AppHost host = DeviceTests.startLoggedIn(host());
        DeviceTests.openRadio(host, radio);
        DeviceTests.untilShown(host, "The device is not activated and can only transmit on public channels.");

        host.tap("dialog_checkbox").tap("dialog_activate");
        DeviceTests.until(host, () -> radio.state.activated);
        DeviceTests.until(host, () -> host.find("The device is not activated and can only transmit on public channels.") == null);
        assertTrue(host.current() instanceof BleDeviceMapActivity);
    }
}
