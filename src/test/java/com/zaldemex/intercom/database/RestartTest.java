package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;

import com.zaldemex.help.CustomFrequencyGroupHelp;
import com.zaldemex.help.FrequencyHelp;
import com.zaldemex.intercom.database.contacts.AddressBookDaoHelp;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.testing.FreshApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the app stored is read back after the database is closed and opened again on the same
 * files, as after a restart of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class RestartTest {


    @Test
    public void storedDataIsThereAfterARestart() throws Exception {
        DeviceModel device = new DeviceModel();
        device.setAddress("AA:BB");
        device.setDeviceType(43);
        device.setShareLoc(true);
        AppDatabase.getInstance().getDeviceDao().insert(device);

        ContactModel contact = new ContactModel();
        contact.setSeq(4);
        contact.setContactName("Dee");
        AddressBookDaoHelp.INSTANCE.addContact(contact);

        FrequencyModel channel = new FrequencyModel();
        channel.setChannelSeq(3);
        channel.setChannelType(3);
        channel.setReceiveFreq(409_750_000);
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel);

        CustomFrequencyGroup group = new CustomFrequencyGroup();
        group.setSeq(1);
        group.setName("Base");
        CustomFrequencyGroupHelp.INSTANCE.insertFrequencyGroup(group);

        ConfigFileModel file = new ConfigFileModel();
        file.setName("backup");
        file.setFromDeviceType(43);
        long fileId = AppDatabase.getInstance().getConfigFileDao().insert(file);

        FreshApp.closeDatabases();

        DeviceModel stored = AppDatabase.getInstance().getDeviceDao().findByAddress("AA:BB");
        assertEquals(43, stored.getDeviceType());
        assertEquals(true, stored.isShareLoc());
        assertEquals("Dee", AddressBookDaoHelp.INSTANCE.queryContactBySeq(4).getContactName());
        assertEquals(409_750_000, FrequencyHelp.INSTANCE.queryAllFrequency().get(0).getReceiveFreq());
        assertEquals("Base", CustomFrequencyGroupHelp.INSTANCE.queryCustomFrequencyGroupList().get(0).getName());
        assertEquals("backup", AppDatabase.getInstance().getConfigFileDao().findConfigFileModelById(fileId).getName());
    }
}
