package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldemex.intercom.ShareLocalConfigActivity;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.AppDatabaseRule;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Rule;
import org.junit.Test;

import standin.device.StandInDevice;

/** Sharing the radio's location configuration: the interval picked is set on the radio and kept. */
public class ShareConfigTest extends AppTest {

    @Rule
    public final AppDatabaseRule database = new AppDatabaseRule();

    @Test
    public void intervalPickedIsSetOnTheRadio() {
        BleHost.phoneWithRadios(host(), 43);
        StandInDevice radio = BleHost.connected(host(), 43);
        host().launch(new Intent(host().app(), ShareLocalConfigActivity.class));

        host().tap("interval_value");
        host().tap("Every 5 minutes");
        host().tap("OK");
        assertTrue(BleHost.until(host(), () -> radio.state.shareLocIntervals == 300));
        assertTrue(BleHost.until(host(), () -> AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac).getShareLocIntervals() == 300));
        assertEquals("Every 5 minutes", ((android.widget.TextView) host().find("interval_value")).getText().toString());
    }
}
