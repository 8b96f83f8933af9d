package com.zaldemex.intercom.device;

import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.RadioState;
import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;

/**
 * The Mi3's channels, from the app's start: the two slots (a second channel to listen to), and a
 * custom channel edited with the frequency keypad and the sub-tone picker.
 */
public class Mi3ChannelsTest extends AppTest {


    private static BleProtos.Frequency custom(StandInDevice radio, int seq) {
        return (BleProtos.Frequency) radio.state.channels.get(RadioState.key(2, seq));
    }

    @Test
    public void aSecondChannelIsListenedToAndACustomChannelEdited() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 14);
        DeviceTests.untilShown(host, "Long distance 1");

        host.tap("btnAddListenCh").tap("Long distance 2");
        DeviceTests.until(host, () -> radio.state.slot2 == RadioState.key(1, 2));
        DeviceTests.untilShown(host, "409.7750");

        host.tap("itemAllChannel").tap("Custom").tap("Custom 1 C1");
        host.tap("itemCustomChRxFreq");
        DeviceTests.keypad(host, "435125", "OK");
        DeviceTests.until(host, () -> custom(radio, 1).getRxFreq() == 435_125_000);
        host.tap("itemChRxTone");
        DeviceTests.pick(host, "np_second", 2);
        host.tap("OK");
        DeviceTests.untilShown(host, "71.9");
        // CTCSS (type 0) tone 3, as the radio stores it: (type + 1) << 8 | value.
        assertEquals((1 << 8) + 3, custom(radio, 1).getRxCss());
        assertEquals(462_587_500, custom(radio, 1).getTxFreq());
    }
}
