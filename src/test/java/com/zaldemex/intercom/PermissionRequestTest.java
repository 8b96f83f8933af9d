package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.ble.BleHost;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.QrScanActivity;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import standin.device.DeviceStandIn;
import standin.device.StandInDevice;

/**
 * The permission request page: adding a radio from "+" while Bluetooth and location are not
 * allowed opens it, asking for the Bluetooth group, then the location group, through the system;
 * once they are granted the user must still agree to the location privacy notice. Tapping a
 * stored radio on the Devices tab once they are taken back opens it again, and a refusal ends
 * with the group reported as denied. Its Exit/Agree buttons show only while such a privacy notice
 * waits: for the camera (the "+" menu's scan) the system alone asks.
 */
public class PermissionRequestTest extends AppTest {

    private static FyPermissionResult resultOf(Activity page) {
        Intent data = Shadows.shadowOf(page).getResultIntent();
        return (FyPermissionResult) data.getSerializableExtra("permission_result");
    }

    @Test
    public void grantedLocationStillNeedsThePrivacyConsent() {
        StandInDevice radio = DeviceStandIn.install(host().app(), 14).get(0);
        host().logIn("13800000001", "talk1234").tap("svg_icon_add").tap("Add device").tap("Mi3 walkie-talkie");
        assertTrue(String.valueOf(host().current()), host().current() instanceof PermissionRequestActivity);
        PermissionRequestActivity page = (PermissionRequestActivity) host().current();
        host().answerPermissions(true); // bluePermission
        host().answerPermissions(true); // locationPermission

        assertEquals(page.getString(R.string.privacy_apply_location_permission),
                ((TextView) page.findViewById(R.id.permission_info)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_action_button).getVisibility());
        assertFalse(page.isFinishing());

        host().tap("btnAgree");

        assertTrue(SPUtils.getInstance().getBoolean("agree_location_private", false));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals(FyPermissionResult.all_granted, resultOf(page));
        // on to the scan list, where the radio is added and connected
        host().tap(radio.name);
        assertTrue(host().until(() -> host().current() instanceof MainActivity && BleCoreClient.instance().isConnected(radio.mac)));
    }

    @Test
    public void aPartlyGrantedGroupStillHasTheNextOneAskedBeforeTheConsent() {
        Shadows.shadowOf(host().app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, true);
        host().logIn("13800000001", "talk1234").tap("svg_icon_add").tap("Add device").tap("Mi3 walkie-talkie");
        PermissionRequestActivity page = (PermissionRequestActivity) host().current();
        host().answerPermissionsAllowing(Manifest.permission.BLUETOOTH_SCAN); // bluePermission, partly

        assertEquals(View.GONE, page.findViewById(R.id.layout_action_button).getVisibility());
        host().answerPermissions(true); // locationPermission
        assertEquals(page.getString(R.string.privacy_apply_location_permission),
                ((TextView) page.findViewById(R.id.permission_info)).getText().toString());
        host().tap("btnAgree");
        assertTrue(page.isFinishing());
        assertEquals(FyPermissionResult.denied_someone, resultOf(page));
    }

    /** The page asked for these groups, as the app's screens start it. */
    @SafeVarargs
    private final void request(List<String>... groups) {
        SerializableArrayList list = new SerializableArrayList();
        list.setSerializableList(new ArrayList<>(Arrays.asList(groups)));
        host().launch(new Intent(host().app(), PermissionRequestActivity.class).putExtra("request_permission_list", list));
    }

    @Test
    public void locationAndRecordTogetherWaitForTheConsentNotYetGiven() {
        host().grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        request(UserPermissionsHelp.recordPermission);
        host().tap("btnAgree"); // the record consent, given alone first

        request(UserPermissionsHelp.locationPermission, UserPermissionsHelp.recordPermission);
        assertTrue(String.valueOf(host().current()), host().current() instanceof PermissionRequestActivity);
        PermissionRequestActivity page = (PermissionRequestActivity) host().current();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_action_button).getVisibility());
        host().tap("btnAgree");
        assertTrue(SPUtils.getInstance().getBoolean("agree_location_private", false));
        assertEquals(FyPermissionResult.all_granted, resultOf(page));
    }

    @Test
    public void refusedLocationIsReportedAsDenied() {
        for (String p : UserPermissionsHelp.locationPermission) {
            Shadows.shadowOf(host().app().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }

        // the Mi3 added from "+", then Bluetooth and location taken back in the phone's settings (which ends the app)
        StandInDevice radio = BleHost.added(host(), 14);
        Shadows.shadowOf(host().app()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host().restart().tap(BleHost.rowName(14));
        assertTrue(String.valueOf(host().current()), host().current() instanceof PermissionRequestActivity);
        PermissionRequestActivity page = (PermissionRequestActivity) host().current();
        host().answerPermissions(true); // bluePermission
        host().answerPermissions(false); // locationPermission

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals(FyPermissionResult.denied_someone, resultOf(page));
        assertTrue(host().current() instanceof MainActivity);
        assertFalse(BleCoreClient.instance().isConnected(radio.mac));
    }

    @Test
    public void theCameraIsAskedByTheSystemAloneAndThenTheScannerOpens() {
        host().logIn("13800000001", "talk1234").tap("svg_icon_add").tap("Scan");
        assertTrue(String.valueOf(host().current()), host().current() instanceof PermissionRequestActivity);
        PermissionRequestActivity page = (PermissionRequestActivity) host().current();
        assertEquals(View.GONE, page.findViewById(R.id.layout_action_button).getVisibility());

        host().answerPermissions(true);

        assertTrue(String.valueOf(host().current()), host().current() instanceof QrScanActivity);
    }
}
