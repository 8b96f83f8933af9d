package com.zaldemex.intercom.helper;

import static com.zaldemex.intercom.helper.FlutterBridgeTest.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceCreateGroupFragment;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.FYFlutterActivity;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.NativeRouteActivity;
import com.zaldemex.intercom.ui.map.Mi5ProMapActivity;
import com.zaldemex.intercom.ui.talk.GroupAddMemberFragment;
import com.zaldemex.intercom.utils.FySerializableMap;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/**
 * Flutter pages opened from the app's native buttons, and the native pages the Dart pages open.
 */
public class FlutterPagesTest extends AppTest {

    /** Logged in, with a stored Mi5Pro, on the device list; the Mi5Pro's page opened from it. */
    private AppHost mi5ProPage() {
        DeviceModel device = new DeviceModel();
        device.setAddress("AA:BB:CC:DD:EE:43");
        device.setMac("AA:BB:CC:DD:EE:43");
        device.setName("Mi5Pro A");
        device.setDeviceType(43);
        AppDatabase.getInstance().getDeviceDao().insert(device);
        standin.device.DeviceStandIn.install(host().app(), 43);
        return host().logIn("13800000001", "talk1234").tap("Mi5Pro A");
    }

    private Fragment fragmentOf(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void mi5ProPageOpensFromItsDevice() {
        AppHost host = mi5ProPage();
        assertTrue(host.current() instanceof FYFlutterActivity);
        assertEquals("Mi5ProPage", host.texts().get(0));
        assertTrue(host.texts().contains("bleMac: AA:BB:CC:DD:EE:43"));
        assertTrue(host.texts().contains("userId: 10001"));
    }

    @Test
    public void networkDevicePagesOpenFromTheirDevices() {
        int id = 20005;
        for (String model : new String[]{"xmmini", "xmyd"}) {
            com.zaldemex.standin.server.AppServer.get().state().devices.add(com.google.gson.JsonParser.parseString(
                    "{\"ownerId\": 10001, \"userId\": " + id + ", \"sn\": \"SN" + id++ + "\", \"model\": \"" + model + "\", \"online\": 1}").getAsJsonObject());
        }
        standin.device.DeviceStandIn.install(host().app(), 33, 36);
        AppHost host = host().logIn("13800000001", "talk1234");
        String mini = host.app().getString(R.string.device_mini_name);
        String mihx = host.app().getString(R.string.device_mihx_name);
        // the list is refreshed from the server after it first shows: tap once both rows have settled
        assertTrue(host.shows(mini, mihx));
        host.waitFor(2);

        host.tap(mini);
        assertEquals(Arrays.asList("MiniPage", "animated: true", "bleMac: SN20005", "devUid: 20005", "sn: SN20005", "userId: 10001"), host.texts());
        host.back().tap(mihx);
        assertEquals("MihxPage", host.texts().get(0));
        assertTrue(host.texts().contains("deviceType: 36"));
    }

    @Test
    public void nativePagesOpenFromTheFlutterPage() {
        AppHost host = mi5ProPage();
        FlutterBoost.instance().pushNativeRouteFromDart("DevCreatGroupPage", args("devUid", "20001"));
        host.settle();
        assertTrue(host.current() instanceof NativeRouteActivity);
        Fragment create = fragmentOf(host.current());
        assertTrue(create instanceof DeviceCreateGroupFragment);
        Map<String, Object> passed = ((FySerializableMap) create.getArguments().getSerializable("actionParams")).getMap();
        assertEquals("20001", passed.get("devUid"));

        FlutterBoost.instance().pushNativeRouteFromDart("AddNewMemberPage", args("cid", "30001"));
        host.settle();
        assertTrue(fragmentOf(host.current()) instanceof GroupAddMemberFragment);

        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(android.Manifest.permission.CAMERA);
        FlutterBoost.instance().pushNativeRouteFromDart("ScanQrCodePage", args("devUid", "20001"));
        host.settle();
        assertTrue(fragmentOf(host.current()) instanceof com.zaldemex.intercom.device.mi3gw.fragment.AddGroupForDeviceQrScanFragment);

        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        FlutterBoost.instance().pushNativeRouteFromDart("MapPage", args("mac", "AABBCCDDEE43", "deviceType", "43"));
        host.settle().tap("Agree"); // the map page asks for the location consent first
        assertTrue(host.current() instanceof Mi5ProMapActivity);
        assertEquals("AA:BB:CC:DD:EE:43", host.current().getIntent().getStringExtra("device_mac_address"));
    }

    @Test
    public void popNativeVcClosesTheFlutterPage() {
        AppHost host = mi5ProPage();
        FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod("fengyu.com/native_intercom", "popNativeVc", null);
        host.settle();
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void loginTimeOutAnswersAndShowsItsDialog() {
        AppHost host = mi5ProPage();
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod("fengyu.com/native_intercom", "loginTimeOut", null);
        host.settle();
        assertEquals(true, reply.getValue());
        assertTrue(host.texts().contains("Your login has expired. Please log in again."));
    }
}
