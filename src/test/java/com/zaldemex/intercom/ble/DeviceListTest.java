/*
 * Adds two radios through the same login and checks the device tab's list: the type filter, a pull
 * refresh that picks up a name changed on the server, and an unbind started from a long press. The
 * unbind has to reach the server's records, the list and, after a wait, the app's database.
 */
package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;

import standin.device.StandInDevice;

/**
 * The device tab: the bound radios listed, filtered by type, refreshed by a pull, and one unbound
 * after a long press.
 */
public class DeviceListTest extends AppTest {


    @Test
    public void filterRefreshAndUnbind() {
        BleHost.loggedIn(host(), 33, 14);
        // add, not added, because the user is already logged in with both radios in range.
        StandInDevice mini = BleHost.add(host(), 33);
        StandInDevice mi3 = BleHost.add(host(), 14);
        // Gateway 1 is listed although this test did not add it.
        assertTrue(host().texts().containsAll(java.util.Arrays.asList("Gateway 1", "Radio 33", mi3.name)));

        host().tap("All devices");
        // Picking the product from the type filter hides every row of other types, the gateway
        // included.
        host().tap("Walkie-Talkie Mini");
        assertTrue(host().texts().contains("Radio 33"));
        assertFalse(host().texts().contains(mi3.name));
        assertFalse(host().texts().contains("Gateway 1"));

        // renamed elsewhere: a pull shows the server's name
        JsonObject onServer = AppServer.get().state().devices.stream()
                .filter(d -> mini.state.sn.equals(d.get("sn").getAsString())).findFirst().get();
        // The row shows the nickname of the account tied to the server's device record, so
        // renaming that account renames the row.
        AppServer.get().state().accountById(onServer.get("userId").getAsInt()).nickname = "Base camp";
        // Pulls the list down to refresh it from the server.
        host().pull("swipe_layout");
        host().waitFor(1);
        assertTrue(host().texts().contains("Base camp"));

        // The radio is in the database before the unbind, so the later check shows the unbind
        // removing it.
        assertTrue(com.zaldemex.intercom.database.AppDatabase.getInstance().getDeviceDao().findByDeviceId(mini.state.sn) != null);
        // The long press walks up from the text to the list row and opens the row's options.
        BleHost.longPressRow(host(), "Base camp");
        host().tap("iv_right_point");
        host().tap("Confirm");
        host().waitFor(1);
        assertTrue(host().toasts().contains("Unbound"));
        assertFalse(host().texts().contains("Base camp"));
        // The server no longer holds a record with the radio's serial number.
        assertTrue(AppServer.get().state().devices.stream().noneMatch(d -> mini.state.sn.equals(d.get("sn").getAsString())));
        // and from the app's database
        assertTrue(BleHost.until(host(), () -> com.zaldemex.intercom.database.AppDatabase.getInstance().getDeviceDao()
                .findByDeviceId(mini.state.sn) == null));
    }
}
