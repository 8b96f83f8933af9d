/*
 * Opens the Lite (type 9), goes to its channel board, starts a backup and confirms it. It then
 * reads the app's database, which should hold one config file from that radio with 16 channels.
 */
package com.zaldemex.intercom.device;

import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;

/**
 * The Lite's channels backed up to a config file from its channel page, from the app's start.
 */
public class LiteConfigFileTest extends AppTest {


    @Test
    public void theChannelsAreBackedUpToAConfigFile() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 9);
        DeviceTests.untilShown(host, "Channel 01");
        host.tap("ll_channel_board");
        DeviceTests.untilShown(host, "409.7750");

        host.tap("rl_channel_backup");
        DeviceTests.untilShown(host, "OK");
        host.tap("OK");
        DeviceTests.untilShown(host, "Backup finished");

        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Polls the database until one file exists with all 16 of its channels, then reads it
        // again for the assertions.
        DeviceTests.until(host, () -> db.getConfigFileDao().findAll().size() == 1
                && db.getFrequencyDao().findByConfigId(db.getConfigFileDao().findAll().get(0).getId()).size() == 16);
        List<ConfigFileModel> files = db.getConfigFileDao().findAll();
        assertEquals(1, files.size());
        // The file records its source name, "Radio-9", and the device type it came from.
        assertEquals("Radio-9", files.get(0).getFrom());
        assertEquals(9, files.get(0).getFromDeviceType());
        List<FrequencyModel> channels = db.getFrequencyDao().findByConfigId(files.get(0).getId());
        assertEquals(16, channels.size());
        // The second channel returned holds the 409.7750 MHz shown on the board, stored in Hz.
        assertEquals(409_775_000, channels.get(1).getReceiveFreq());
    }
}
