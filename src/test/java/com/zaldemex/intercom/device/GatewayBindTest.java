package com.zaldemex.intercom.device;

import android.Manifest;

import com.google.gson.JsonObject;
import com.zaldemex.intercom.device.mi3gw.Mi3GWDetailActivity;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4G gateway bound from the app's start: add a device, pick the gateway, scan its code.
 */
public class GatewayBindTest extends AppTest {


    @Test
    public void aGatewayIsBoundByScanningItsCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = DeviceTests.startLoggedIn(host());
        DeviceTests.tapAdd(host);
        DeviceTests.tapItem(host, "Add device");
        host.tap("Network gateway").tap("btn_goto_connect");
        if (host.find("Agree") != null) {
            host.tap("Agree");
        }
        DeviceTests.scan(host, "https://m.vendor.example/d?uuid=gw-20002");
        DeviceTests.until(host, () -> host.current() instanceof Mi3GWDetailActivity);

        // The page shows the gateway just bound.
        assertEquals(20002, DeviceDataShare.instance().getDeviceUid());
        assertEquals("Gateway 2", DeviceDataShare.instance().getDeviceModel().getName());
        boolean bound = false;
        for (JsonObject device : AppServer.get().state().devices) {
            bound |= device.get("userId").getAsInt() == 20002 && device.get("ownerId").getAsInt() == 10001;
        }
        assertTrue(bound);
    }
}
