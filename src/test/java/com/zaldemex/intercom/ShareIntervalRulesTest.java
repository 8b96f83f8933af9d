package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;

import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The location-sharing interval's choices: the five presets (1, 3, 5, 10 and 30 minutes) are
 * shown by name and preselected in the list; another interval is shown in whole minutes and the
 * list opens on 3 minutes, as it does without a stored radio.
 */
public class ShareIntervalRulesTest extends AppTest {

    private static DeviceModel radio(int seconds) {
        DeviceModel model = new DeviceModel();
        model.setShareLocIntervals(seconds);
        return model;
    }

    @Test
    public void presetsAreNamedAndPreselectedOtherIntervalsFallBack() {
        ShareLocalConfigActivity page = Robolectric.buildActivity(ShareLocalConfigActivity.class).setup().get();

        int[] presets = {60, 180, 300, 600, 1800};
        String[] names = {"Every minute", "Every 3 minutes", "Every 5 minutes", "Every 10 minutes", "Every 30 minutes"};
        for (int i = 0; i < presets.length; i++) {
            assertEquals(i, page.getDefaultIndex(radio(presets[i])));
            assertEquals(names[i], page.getDefaultDesc(radio(presets[i])));
        }
        // whole minutes: 90 s counts as one minute
        assertEquals(0, page.getDefaultIndex(radio(90)));
        assertEquals("Every minute", page.getDefaultDesc(radio(90)));
        assertEquals(1, page.getDefaultIndex(radio(120)));
        assertEquals("Every 2 minutes", page.getDefaultDesc(radio(120)));
        assertEquals(1, page.getDefaultIndex(null));
        assertEquals("Every 3 minutes", page.getDefaultDesc(null));
    }
}
