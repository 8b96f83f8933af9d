package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.database.AppDatabaseRule;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.activity.BindingDeviceActivity;
import com.zaldemex.intercom.ui.activity.ConnectDeviceActivity;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.BleRoutes;

import org.junit.Rule;
import org.junit.Test;

import standin.device.StandInDevice;

/**
 * Adding a device: the scan list of the product picked, the radio tapped, then connect,
 * authenticate and bind; a refused step offers a retry.
 */
public class AddDeviceTest extends AppTest {

    @Rule
    public final AppDatabaseRule database = new AppDatabaseRule();

    private void openScanList(int type) {
        host().launch(new Intent(host().app(), ConnectDeviceActivity.class).putExtra("key_device_type", type));
    }

    @Test
    public void mi5ProIsScannedConnectedAndStored() {
        BleHost.phoneWithRadios(host(), 43, 9);
        BleHost.signedIn();
        StandInDevice radio = BleHost.radio(43);
        openScanList(43);
        // only the product picked is listed
        assertTrue(host().texts().contains(radio.name));
        assertTrue(!host().texts().contains(BleHost.radio(9).name));

        BleHost.tapRow(host(), "device_connect_list", radio.name);
        assertTrue(BleHost.until(host(), () -> host().current() == null || !(host().current() instanceof ConnectDeviceActivity)));

        DeviceModel stored = AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac);
        assertNotNull(stored);
        assertEquals(43, stored.getDeviceType());
        assertEquals(radio.state.sn, stored.getSn());
        // the phone got the radio's token, and the server the analog binding
        assertEquals(com.zaldemex.blelib.command.ByteUtils.bytes2HexString(radio.state.token), stored.getToken());
        assertTrue(BleHost.until(host(), () -> !BleRoutes.state(AppServer.get()).analogBinds.isEmpty()));
        assertEquals(radio.state.sn, BleRoutes.state(AppServer.get()).analogBinds.get(0).get("sn").getAsString());
    }

    @Test
    public void miniIsBoundThroughTheServer() {
        BleHost.phoneWithRadios(host(), 33);
        BleHost.signedIn();
        StandInDevice radio = BleHost.radio(33);
        openScanList(33);
        BleHost.tapRow(host(), "device_connect_list", radio.name);
        assertTrue(host().current() instanceof BindingDeviceActivity);

        assertTrue(BleHost.until(host(), () -> !AppServer.get().state().devices.isEmpty()
                && AppServer.get().state().devices.stream().anyMatch(d -> radio.state.sn.equals(d.get("sn").getAsString()))));
        assertTrue(BleHost.until(host(), () -> radio.state.bondState == 1));
    }
}
