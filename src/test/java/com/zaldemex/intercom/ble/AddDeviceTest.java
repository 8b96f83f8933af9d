/*
 * Each test signs in through BleHost with radios of the given types in range and continues from
 * the device tab; BleHost.added does the login and the adding in one step. Results are checked on
 * three sides: the screens the app shows, the server's device records and BLE routes, and the
 * state each StandInDevice keeps, along with the app's database. Binding and reporting run in the
 * background, so checks that depend on them wait through BleHost.until, which polls the app for up
 * to 60 seconds.
 */
package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.bleManager.BleCoreClient;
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
 * Adding a device from the device tab: "+", Add device, the product picked, the location consent,
 * the scan list of that product, the radio tapped, then connect, authenticate and bind; a later
 * start lists the radio and connects it again. Exit at the consent leaves the Search control,
 * which asks again.
 */
public class AddDeviceTest extends AppTest {

    @Test
    public void miniIsBoundThroughTheServerAndListed() {
        // Types 33 and 14 are both in range, so the scan list can be seen to leave out the type
        // not picked.
        BleHost.loggedIn(host(), 33, 14);
        StandInDevice radio = BleHost.radio(33);
        BleHost.pickProduct(host(), 33);
        assertTrue(host().current() instanceof ConnectDeviceActivity);
        // only radios of the product picked are listed
        assertTrue(host().shows(radio.name));
        assertFalse(host().texts().contains(BleHost.radio(14).name));

        host().tap(radio.name);
        assertTrue(host().current() instanceof BindingDeviceActivity);
        // Binding ends back on MainActivity with the new row; the row name comes from
        // BleHost.rowName.
        assertTrue(BleHost.until(host(), () -> host().current() instanceof MainActivity && host().texts().contains("Radio 33")));
        // The server now holds a device record with the radio's serial number.
        assertTrue(AppServer.get().state().devices.stream().anyMatch(d -> radio.state.sn.equals(d.get("sn").getAsString())));
        // The radio's own state records the bond as well.
        assertEquals(1, radio.state.bondState);
    }

    @Test
    public void exitAtTheLocationConsentLeavesTheSearchControl() {
        BleHost.loggedIn(host(), 36);
        // Tapped step by step instead of through pickProduct, which would agree to the consent;
        // Exit declines it here.
        host().tap("svg_icon_add").tap("Add device").tap("MiHX walkie-talkie").tap("btnExit");
        assertTrue(host().current() instanceof ConnectDeviceActivity);
        // Search, tapped after the consent was declined, opens the permission request again.
        host().tap("Search");
        assertTrue(host().current() instanceof PermissionRequestActivity);
    }

    @Test
    public void mi3IsConnectedAndStoredWithItsToken() {
        StandInDevice radio = BleHost.added(host(), 14);
        DeviceModel stored = AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac);
        assertNotNull(stored);
        assertEquals(14, stored.getDeviceType());
        // The database keeps the token as the hex string of the radio's token bytes, so it is
        // compared after the same conversion.
        assertEquals(ByteUtils.bytes2HexString(radio.state.token), stored.getToken());
    }

    @Test
    public void mi5ProBindingIsReportedToTheServer() {
        StandInDevice radio = BleHost.added(host(), 43);
        // The bind report can reach the server after add() returns, hence the wait before reading
        // analogBinds.
        assertTrue(BleHost.until(host(), () -> !BleRoutes.state(AppServer.get()).analogBinds.isEmpty()));
        assertEquals(radio.state.sn, BleRoutes.state(AppServer.get()).analogBinds.get(0).get("sn").getAsString());
    }

    @Test
    public void anAddedRadioIsListedAndConnectedAgainAfterALaterStart() {
        StandInDevice radio = BleHost.added(host(), 43);
        host().restart();
        // After the restart the stored radio is listed again and reconnected without its row being
        // tapped.
        assertTrue(host().until(() -> host().shows(BleHost.rowName(43))));
        assertTrue(BleHost.until(host(), () -> BleCoreClient.instance().isConnected(radio.mac)));
    }
}
