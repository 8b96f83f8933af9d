package com.zaldemex.intercom.device;

import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The Lite's config import rule: a file's channels go into the radio's 16 slots in channel order
 * from the first slot on, whatever numbers they had in the file, and no more than 16.
 */
public class LiteImportRulesTest extends AppTest {


    @Test
    public void aFilesChannelsFillTheSlotsInOrderUpTo16() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 9);
        DeviceTests.untilShown(host, "Channel 01");

        // 18 channels numbered 40..74 (every other number), listed last first.
        List<FrequencyModel> file = new ArrayList<>();
        for (int i = 17; i >= 0; i--) {
            FrequencyModel model = new FrequencyModel();
            model.setChannelSeq(40 + 2 * i);
            model.setChannelType(2);
            model.setReceiveFreq(431_000_000 + i * 12_500);
            model.setSendFreq(431_000_000 + i * 12_500);
            file.add(model);
        }
        LiteViewModel viewModel = new LiteViewModel(RuntimeEnvironment.getApplication());
        viewModel.getBatchUpdateChannelResult().setValue("pending");
        viewModel.importConfigFile(file);
        DeviceTests.until(host, () -> !"pending".equals(viewModel.getBatchUpdateChannelResult().getValue()));

        assertNull(viewModel.getBatchUpdateChannelResult().getValue());
        for (int slot = 1; slot <= 16; slot++) {
            LiteProtos.ChannelInfo stored = (LiteProtos.ChannelInfo) radio.state.channels.get(slot);
            assertEquals(431_000_000 + (slot - 1) * 12_500, stored.getRxFreq());
        }
        assertEquals(16, radio.state.channels.size());
    }
}
