package com.zaldemex.intercom.device;

import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;

/**
 * The Lite's channels, from the app's start: read them, and edit one with the frequency keypad and
 * the sub-tone picker.
 */
public class LiteChannelsTest extends AppTest {


    @Test
    public void aChannelIsReadAndEditedWithTheKeypadAndThePicker() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 9);
        DeviceTests.untilShown(host, "Channel 01");

        host.tap("ll_channel_board");
        DeviceTests.untilShown(host, "409.7750");
        host.tap("02");
        host.tap("item_receive_freq");
        DeviceTests.untilShown(host, "OK");
        DeviceTests.keypad(host, "435125", "OK");
        host.tap("item_receive_sub_tone");
        DeviceTests.untilShown(host, "np_second");
        DeviceTests.pick(host, "np_first", 1);
        DeviceTests.pick(host, "np_second", 2);
        host.tap("OK");
        host.tap("Done");
        DeviceTests.untilShown(host, "435.1250/D025N");
        DeviceTests.until(host, () -> ((LiteProtos.ChannelInfo) radio.state.channels.get(2)).getRxFreq() == 435_125_000);

        LiteProtos.ChannelInfo stored = (LiteProtos.ChannelInfo) radio.state.channels.get(2);
        assertEquals(435_125_000, stored.getRxFreq());
        assertEquals(409_775_000, stored.getTxFreq());
        // Digital (type 1) tone 025 normal, as the device stores it: (type + 1) << 8 | value.
        assertEquals((2 << 8) + 2, stored.getRxCss());
    }
}
