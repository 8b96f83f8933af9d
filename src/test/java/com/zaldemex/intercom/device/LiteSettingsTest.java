package com.zaldemex.intercom.device;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The Lite's settings pages, from the app's start: its name on the main page, a voice setting
 * and the squelch level under more settings.
 */
public class LiteSettingsTest extends AppTest {


    @Test
    public void theNameAVoiceSettingAndTheSquelchLevelAreSet() {
        StandInDevice radio = DeviceTests.boundRadio(9);
        AppHost host = DeviceTests.startLoggedIn(host());
        DeviceTests.openRadio(host, radio);
        DeviceTests.untilShown(host, "Channel 01");

        host.tap("item_name").type("et_input", "Ridge-1").tap("OK");
        DeviceTests.until(host, () -> "Ridge-1".equals(radio.state.name));
        DeviceTests.untilShown(host, "Ridge-1");

        host.tap("item_voice").tap("item_key_beep");
        DeviceTests.until(host, () -> !radio.state.keyVoice);
        host.tap("qmui_topbar_item_left_back");

        host.tap("item_more").tap("item_squelch_level").tap("3");
        DeviceTests.until(host, () -> radio.state.sq == 3);
        DeviceTests.untilShown(host, "3");
        assertFalse(radio.state.keyVoice);
        assertEquals("Ridge-1", radio.state.name);
    }
}
