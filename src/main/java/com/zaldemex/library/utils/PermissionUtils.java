package com.zaldemex.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.base.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests of the app.
 */
public class PermissionUtils {

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean hadBeAllowedPermissions(String... permissions) {
        Context context = BaseApp.getAppContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fine or coarse location granted.
     */
    public static boolean hasLocationPermission() {
        return hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                || hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The phone's location service (GPS or network) is switched on.
     */
    public static boolean isLocServiceEnable() {
        LocationManager lm = (LocationManager) BaseApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The system settings page of this app, where the user grants what was refused.
     */
    public static Intent getSetPermissionIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", BaseApp.getAppContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Asks for the permissions and reports the outcome: onGranted(all) when every one is granted,
     * else onDenied with never = the user chose "don't ask again" for one of them.
     */
    public static void requestPermissions(Activity activity, String permission, PermissionCallback callback) {
        if (hadBeAllowedPermissions(permission)) {
            List<String> granted = new ArrayList<>();
            granted.add(permission);
            callback.onGranted(granted, true);
            return;
        }
        com.blankj.utilcode.util.PermissionUtils.permission(permission)
                .callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        callback.onGranted(granted, true);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        List<String> all = new ArrayList<>(denied);
                        for (String p : deniedForever) {
                            if (!all.contains(p)) {
                                all.add(p);
                            }
                        }
                        callback.onDenied(all, !deniedForever.isEmpty());
                    }
                })
                .request();
    }
}
