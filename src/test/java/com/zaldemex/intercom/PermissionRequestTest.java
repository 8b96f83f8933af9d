package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission request page asks for the location group through the system; once it is
 * granted the user must still agree to the location privacy notice, and a refusal ends with the
 * group reported as denied.
 */
public class PermissionRequestTest extends AppTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Opens the page the way the app's screens do and returns it. */
    private PermissionRequestActivity requestLocation() {
        ComponentActivity caller = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityResultLauncher<Intent> launcher = caller.getActivityResultRegistry().register(
                "permission", new ActivityResultContracts.StartActivityForResult(), result -> { });
        ArrayList<List<String>> groups = new ArrayList<>();
        groups.add(UserPermissionsHelp.locationPermission);
        SerializableArrayList list = new SerializableArrayList();
        list.setSerializableList(groups);
        PermissionRequestActivity.start(caller, launcher, list,
                caller.getString(R.string.before_apply_location_permission),
                caller.getString(R.string.privacy_apply_location_permission));
        Intent started = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<PermissionRequestActivity> page = Robolectric.buildActivity(PermissionRequestActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return page.get();
    }

    private static FyPermissionResult resultOf(Activity page) {
        Intent data = Shadows.shadowOf(page).getResultIntent();
        return (FyPermissionResult) data.getSerializableExtra("permission_result");
    }

    @Test
    public void grantedLocationStillNeedsThePrivacyConsent() {
        Shadows.shadowOf(host().app()).grantPermissions(LOCATION);
        SPUtils.getInstance().put("agree_location_private", false);

        PermissionRequestActivity page = requestLocation();

        assertEquals(page.getString(R.string.privacy_apply_location_permission),
                ((TextView) page.findViewById(R.id.permission_info)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_action_button).getVisibility());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.btnAgree).performClick();

        assertTrue(SPUtils.getInstance().getBoolean("agree_location_private", false));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals(FyPermissionResult.all_granted, resultOf(page));
    }

    @Test
    public void refusedLocationIsReportedAsDenied() {
        for (String p : LOCATION) {
            Shadows.shadowOf(host().app().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }

        PermissionRequestActivity page = requestLocation();
        Fragment system = page.getFragmentManager().findFragmentByTag("XXPermissions");
        // the system answers in the order asked
        system.onRequestPermissionsResult(1, UserPermissionsHelp.locationPermission.toArray(new String[0]),
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals(FyPermissionResult.denied_someone, resultOf(page));
    }
}
