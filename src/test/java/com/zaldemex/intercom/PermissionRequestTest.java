package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.QrScanActivity;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;


import standin.device.DeviceStandIn;
import standin.device.StandInDevice;

/**
 * Tapping a stored radio on the Devices tab while Bluetooth and location are not allowed opens
 * the permission request page: it asks for the Bluetooth group, then the location group, through
 * the system; once they are granted the user must still agree to the location privacy notice,
 * and a refusal ends with the group reported as denied. Its Exit/Agree buttons show only while
 * such a privacy notice waits: for the camera (the "+" menu's scan) the system alone asks.
 */
public class PermissionRequestTest extends AppTest {

    /**
     * From the app's start, with Bluetooth on and a Mi3 stored from an earlier adding: consent,
     * login, and the radio's row tapped on the Devices tab. Returns the page the tap opened.
     */
    private PermissionRequestActivity tapRadioWithoutPermissions(StandInDevice radio) {
        Utils.init(host().app());
        radio.state.token = new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88};
        DeviceModel device = new DeviceModel();
        device.setAddress(radio.mac);
        device.setDeviceType(radio.type);
        device.setName(radio.name);
        device.setSn(radio.state.sn);
        device.setToken(ByteUtils.bytes2HexString(radio.state.token));
        AppDatabase.getInstance().getDeviceDao().insert(device);

        host().logIn("13800000001", "talk1234").tap(radio.name);
        assertTrue(String.valueOf(host().current()), host().current() instanceof PermissionRequestActivity);
        return (PermissionRequestActivity) host().current();
    }

    private static FyPermissionResult resultOf(Activity page) {
        Intent data = Shadows.shadowOf(page).getResultIntent();
        return (FyPermissionResult) data.getSerializableExtra("permission_result");
    }

    @Test
    public void grantedLocationStillNeedsThePrivacyConsent() {
        StandInDevice radio = DeviceStandIn.install(host().app(), 14).get(0);

        PermissionRequestActivity page = tapRadioWithoutPermissions(radio);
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
        // back on the Devices tab, where the next tap connects the radio without asking again
        assertTrue(String.valueOf(host().current()), host().current() instanceof MainActivity);
        host().tap(radio.name);
        assertTrue(host().until(() -> BleCoreClient.instance().isConnected(radio.mac)));
        assertTrue(host().current() instanceof MainActivity);
    }

    @Test
    public void refusedLocationIsReportedAsDenied() {
        StandInDevice radio = DeviceStandIn.install(host().app(), 14).get(0);
        for (String p : UserPermissionsHelp.locationPermission) {
            Shadows.shadowOf(host().app().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }

        PermissionRequestActivity page = tapRadioWithoutPermissions(radio);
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
