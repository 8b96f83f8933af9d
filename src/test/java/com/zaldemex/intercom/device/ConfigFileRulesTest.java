/*
 * Drives ConfigFileViewModel the way the backup and import screens do, then checks the rows it
 * leaves in the app's database. Each view-model call finishes asynchronously and reports through a
 * LiveData field. So each step resets that field to a known value, makes the call and polls with
 * DeviceTests.until until the field changes. The backups are made of type 2 channels, tagged with
 * a source name and device type 9.
 */
package com.zaldemex.intercom.device;

import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.common.configFile.viewModel.ConfigFileViewModel;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The config-file rules the backup and import screens rest on, through ConfigFileViewModel and the
 * app's database.
 */
public class ConfigFileRulesTest extends AppTest {


    /**
     * Only the seq, type and frequency are set, with receive and send equal.
     */
    private static FrequencyModel channel(int seq, int rxHz) {
        FrequencyModel model = new FrequencyModel();
        model.setChannelSeq(seq);
        model.setChannelType(2);
        model.setReceiveFreq(rxHz);
        model.setSendFreq(rxHz);
        return model;
    }

    /**
     * Stores the given channels as a new file and returns the file the view model publishes, which
     * carries the id the database gave it.
     */
    private ConfigFileModel backUp(ConfigFileViewModel viewModel, FrequencyModel... channels) {
        ConfigFileModel file = new ConfigFileModel();
        file.setFrom("Lite 1");
        file.setFromDeviceType(9);
        file.setChannelModelList(new ArrayList<>(List.of(channels)));
        // The result is cleared first, because a value left from an earlier backup would end the
        // wait at once and return the wrong file.
        viewModel.getInsertConfigFileResult().setValue(null);
        viewModel.genConfigFile(file);
        DeviceTests.until(host(), () -> viewModel.getInsertConfigFileResult().getValue() != null);
        return viewModel.getInsertConfigFileResult().getValue();
    }

    @Test
    public void aBackupKeepsItsChannelsUnderItsOwnIdAndComesBackInChannelOrder() {
        ConfigFileViewModel viewModel = new ConfigFileViewModel(RuntimeEnvironment.getApplication());
        // The channels are passed out of order, as seqs 3, 0 and 1.
        ConfigFileModel stored = backUp(viewModel, channel(3, 435_000_000), channel(0, 431_000_000), channel(1, 432_500_000));

        assertTrue(stored.getId() > 0);
        // The generated name is the fixed text followed by fourteen digits.
        assertTrue(stored.getName().matches("Configuration files\\d{14}"));
        viewModel.loadChannelByConfig(stored);
        // loadChannelByConfig also answers through LiveData, so the test waits for the list to
        // appear.
        DeviceTests.until(host(), () -> viewModel.getConfigAllChannels().getValue() != null);
        List<Integer> seqs = new ArrayList<>();
        for (FrequencyModel model : viewModel.getConfigAllChannels().getValue()) {
            seqs.add(model.getChannelSeq());
            // Every channel read back carries the file's id as its config id.
            assertEquals(Long.valueOf(stored.getId()), model.getConfigId());
        }
        // The channels come back in seq order 0, 1, 3, not in the order they were stored.
        assertEquals(List.of(0, 1, 3), seqs);
    }

    @Test
    public void anotherFilesNameIsRefusedAndDeletingAFileDeletesItsChannels() {
        ConfigFileViewModel viewModel = new ConfigFileViewModel(RuntimeEnvironment.getApplication());
        ConfigFileModel first = backUp(viewModel, channel(0, 431_000_000));
        ConfigFileModel second = backUp(viewModel, channel(0, 433_000_000), channel(1, 434_000_000));

        // Renaming the second file to the first file's name is refused, and the refusal comes back
        // as a message.
        viewModel.renameConfigFile(second, first.getName());
        DeviceTests.until(host(), () -> viewModel.getOperationResult().getValue() != null);
        assertEquals("This name already exists", viewModel.getOperationResult().getValue());

        // The empty string marks the start, and a successful rename then posts null, so the wait
        // looks for any change from it rather than for a non-null value.
        viewModel.getOperationResult().setValue("");
        viewModel.renameConfigFile(second, "Field day");
        DeviceTests.until(host(), () -> !"".equals(viewModel.getOperationResult().getValue()));
        // A null result means the rename went through.
        assertNull(viewModel.getOperationResult().getValue());

        viewModel.getOperationResult().setValue("");
        // The delete is awaited the same way, and its result value is not checked.
        viewModel.deleteConfigFiles(List.of(second));
        DeviceTests.until(host(), () -> !"".equals(viewModel.getOperationResult().getValue()));
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Deleting the second file removes both of its channels and leaves the first file's single
        // channel.
        assertEquals(0, db.getFrequencyDao().findByConfigId(second.getId()).size());
        assertEquals(1, db.getFrequencyDao().findByConfigId(first.getId()).size());
        // Only the first file is left in the config file table.
        assertEquals(List.of(first.getName()), names(db.getConfigFileDao().findAll()));
    }

    private static List<String> names(List<ConfigFileModel> files) {
        List<String> names = new ArrayList<>();
        for (ConfigFileModel file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
