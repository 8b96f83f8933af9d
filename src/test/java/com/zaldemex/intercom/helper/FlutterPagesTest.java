package com.zaldemex.intercom.helper;

import static com.zaldemex.intercom.helper.FlutterBridgeTest.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.ble.BleHost;
import com.zaldemex.intercom.device.mi3gw.fragment.DeviceCreateGroupFragment;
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

import standin.device.DeviceStandIn;
import standin.device.StandInDevice;

/**
 * Flutter pages opened from the app's native buttons, and the native pages the Dart pages open.
 */
public class FlutterPagesTest extends AppTest {

    /** Logged in, with a Mi5Pro added from "+", on the device list; the Mi5Pro's page opened from it. */
    private AppHost mi5ProPage() {
        BleHost.added(host(), 43);
        return host().tap(BleHost.rowName(43));
    }

    private Fragment fragmentOf(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void mi5ProPageOpensFromItsDevice() {
        AppHost host = mi5ProPage();
        assertTrue(host.current() instanceof FYFlutterActivity);
        assertEquals("Mi5ProPage", host.texts().get(0));
        assertTrue(host.texts().contains("bleMac: " + DeviceStandIn.macOf(43)));
        assertTrue(host.texts().contains("userId: 10001"));
    }

    @Test
    public void networkDevicePagesOpenFromTheirDevices() {
        AppHost host = host();
        BleHost.loggedIn(host, 33, 36);
        StandInDevice radio = BleHost.add(host, 33);
        BleHost.add(host, 36);

        host.tap(BleHost.rowName(33));
        assertEquals(Arrays.asList("MiniPage", "animated: true", "bleMac: " + radio.mac, "devUid: 30001", "sn: " + radio.state.sn, "userId: 10001"), host.texts());
        host.back().tap(BleHost.rowName(36));
        assertEquals("MihxPage", host.texts().get(0));
        assertTrue(host.texts().contains("deviceType: 36"));
    }

    @Test
    public void nativePagesOpenFromTheFlutterPage() {
        AppHost host = mi5ProPage();
        FlutterBoost.instance().pushNativeRouteFromDart("ScanQrCodePage", args("devUid", "20001"));
        host.settle().answerPermissions(true); // the camera, asked by the system for the Flutter page
        assertTrue(fragmentOf(host.current()) instanceof com.zaldemex.intercom.device.mi3gw.fragment.AddGroupForDeviceQrScanFragment);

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

        FlutterBoost.instance().pushNativeRouteFromDart("MapPage", args("mac", DeviceStandIn.macOf(43).replace(":", ""), "deviceType", "43"));
        host.settle();
        assertTrue(host.current() instanceof Mi5ProMapActivity);
        assertEquals(DeviceStandIn.macOf(43), host.current().getIntent().getStringExtra("device_mac_address"));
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
