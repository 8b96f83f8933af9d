package com.zaldemex.intercom.device;

import com.zaldemex.intercom.device.netDevice.mihx.MapHxToolOperateActivity;
import com.zaldemex.intercom.device.oldDevice.BleDeviceMapActivity;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.utils.MiTalkClientUtil;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * First-generation walkie-talkies, from the app's start: the seal's page offers the activation,
 * which the radio confirms; the dolphin's map offers the map kit and the map type.
 */
public class OldDeviceTest extends AppTest {


    @Test
    public void theRadioIsActivatedFromItsPage() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 5);
        DeviceTests.untilShown(host, "The device is not activated and can only transmit on public channels.");

        host.tap("dialog_checkbox").tap("dialog_activate");
        DeviceTests.until(host, () -> radio.state.activated);
        DeviceTests.until(host, () -> host.find("The device is not activated and can only transmit on public channels.") == null);
        assertTrue(host.current() instanceof BleDeviceMapActivity);
    }

    @Test
    public void theMapOffersTheMapKitAndTheMapType() {
        AppHost host = host();
        DeviceTests.opened(host, 1);
        host.tap("dialog_cancel");

        host.tap("map_switch_type_btn").tap("Satellite map");
        assertEquals(2, MiTalkClientUtil.getMapType());
        host.tap("map_kit_iv").tap("Measure distance");
        assertTrue(host.current() instanceof MapHxToolOperateActivity);
        assertEquals("measure_distance", host.current().getIntent().getStringExtra("map_kit_measure_what"));
    }
}
