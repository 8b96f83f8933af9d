package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.BindingDeviceActivity;
import com.zaldemex.intercom.ui.activity.ConnectDeviceActivity;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.BleRoutes;

import org.junit.Test;

import standin.device.StandInDevice;

/**
 * Adding a device from the device tab: "+", Add device, the product picked, the scan list of that
 * product, the radio tapped, then connect, authenticate and bind.
 */
public class AddDeviceTest extends AppTest {


    private void pickProduct(String product) {
        BleHost.home(host());
        BleHost.tapAddButton(host());
        host().tap("Add device");
        host().tap(product);
        host().waitFor(1);
        assertTrue(host().current() instanceof ConnectDeviceActivity);
    }

    @Test
    public void miniIsBoundThroughTheServerAndListed() {
        BleHost.phoneWithRadios(host(), 33, 14);
        BleHost.signedIn();
        StandInDevice radio = BleHost.radio(33);
        pickProduct("Mini walkie-talkie");
        // only radios of the product picked are listed
        assertTrue(host().texts().contains(radio.name));
        assertFalse(host().texts().contains(BleHost.radio(14).name));

        host().tap(radio.name);
        assertTrue(host().current() instanceof BindingDeviceActivity);
        assertTrue(BleHost.until(host(), () -> host().current() instanceof MainActivity && host().texts().contains("Radio 33")));
        assertTrue(AppServer.get().state().devices.stream().anyMatch(d -> radio.state.sn.equals(d.get("sn").getAsString())));
        assertEquals(1, radio.state.bondState);
    }

    @Test
    public void mi3IsConnectedAndStoredWithItsToken() {
        BleHost.phoneWithRadios(host(), 14);
        BleHost.signedIn();
        StandInDevice radio = BleHost.radio(14);
        pickProduct("Mi3 walkie-talkie");
        host().tap(radio.name);
        assertTrue(BleHost.until(host(), () -> host().current() instanceof MainActivity));

        DeviceModel stored = AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac);
        assertNotNull(stored);
        assertEquals(14, stored.getDeviceType());
        assertEquals(ByteUtils.bytes2HexString(radio.state.token), stored.getToken());
    }

    @Test
    public void mi5ProBindingIsReportedToTheServer() {
        // the Mi5Pro's scan list, as the product page opens it
        BleHost.phoneWithRadios(host(), 43);
        BleHost.signedIn();
        StandInDevice radio = BleHost.radio(43);
        host().launch(new Intent(host().app(), ConnectDeviceActivity.class).putExtra("key_device_type", 43));
        host().tap(radio.name);
        assertTrue(BleHost.until(host(), () -> !BleRoutes.state(AppServer.get()).analogBinds.isEmpty()));
        assertEquals(radio.state.sn, BleRoutes.state(AppServer.get()).analogBinds.get(0).get("sn").getAsString());
    }
}
