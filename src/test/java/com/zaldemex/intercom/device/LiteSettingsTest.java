package com.zaldemex.intercom.device;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Lite's settings pages, from the app's start: its name on the main page, a voice setting
 * and the squelch level under more settings, each page's "Saved" tip shown once.
 */
public class LiteSettingsTest extends AppTest {


    @Test
    public void theNameAVoiceSettingAndTheSquelchLevelAreSet() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 9);
        DeviceTests.untilShown(host, "Channel 01");

        host.tap("item_name").type("et_input", "Ridge-1").tap("OK");
        DeviceTests.until(host, () -> "Ridge-1".equals(radio.state.name));
        DeviceTests.untilShown(host, "Ridge-1");

        host.tap("item_voice").tap("item_key_beep");
        DeviceTests.until(host, () -> !radio.state.keyVoice);
        assertTrue(host.shows("toast: Saved"));
        host.tap("qmui_topbar_item_left_back");
        host.texts();

        // a tip shows once per operation: More settings, opened next, has nothing saved to tell
        host.tap("item_more");
        assertFalse(host.toasts().contains("Saved"));
        host.tap("item_squelch_level").tap("3");
        DeviceTests.until(host, () -> radio.state.sq == 3);
        DeviceTests.untilShown(host, "3");
        assertFalse(radio.state.keyVoice);
        assertEquals("Ridge-1", radio.state.name);
    }
}
