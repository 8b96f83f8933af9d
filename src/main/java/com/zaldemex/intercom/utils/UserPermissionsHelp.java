/*
 * Groups the runtime permissions the app requests and checks whether Bluetooth use is allowed.
 * Each public list is built once when the class loads, based on the running SDK level, and is a
 * mutable ArrayList shared by every caller. checkBlePermission combines granted permissions with a
 * stored consent flag read from SPUtils under agree_location_private, and below Android 12 also
 * requires the system location service to be on.
 */
package com.zaldemex.intercom.utils;

import android.Manifest;
import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UserPermissionsHelp {

    /**
     * Request codes used to match permission results; the five values are distinct and should stay
     * so.
     */
    public static int FLUTTER_REQUEST_BLE_CODE = 0x8a;
    public static int FLUTTER_REQUEST_CAMERA_CODE = 0x87;//摄像头权限
    public static int FLUTTER_REQUEST_SCAN_CODE = 0x89;
    public static int FLUTTER_REQUEST_STORAGE_CODE = 0x88;//读取存储权限
    public static int FLUTTER_REQUEST_STORAGE_CODE_AND_UP_FLUTTER = 0x8b;//读取存储权限


    /**
     * Field initializers run in order; bluePermission below Android 12 is its own list holding the
     * same entries as locationPermission.
     */
    public static List<String> bluePermission = bluePermissions();
    public static List<String> locationPermission = locationPermissions();
    public static List<String> foregroundPermission = foregroundPermission();
    public static List<String> recordPermission = recordPermissions();
    public static List<String> cameraPermission = cameraPermissions();
    public static List<String> storagePermission = storagePermissions();





    // 蓝牙权限，低于 Android 12 时使用定位权限
    private static List<String> bluePermissions() {
        List<String> permissions = new ArrayList<>();
        // From Android 12, Bluetooth scanning and connecting need their own runtime permissions;
        // earlier versions need location permission for scanning, so the location list is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new ArrayList<>(Arrays.asList(permission.BLUETOOTH_SCAN, permission.BLUETOOTH_CONNECT));
        } else {
            permissions = locationPermissions();
        }
        return permissions;
    }


    // 定位权限
    private static List<String> locationPermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both SDK branches yield coarse and fine location.
            permissions = new ArrayList<>(Arrays.asList(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION));
        } else {
            permissions = new ArrayList<>(Arrays.asList(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION));
        }
        return permissions;
    }

    // APP在前台运行的权限
    private static List<String> foregroundPermission() {
        // Returns an empty list, so requesting it asks for nothing.
        return new ArrayList<>();
    }
    // 录音权限
    private static List<String> recordPermissions() {
        return new ArrayList<>(Collections.singletonList(permission.RECORD_AUDIO));
    }

    // 摄像头权限
    private static List<String> cameraPermissions() {
        return new ArrayList<>(Collections.singletonList(permission.CAMERA));
    }
    // 读取存储文件权限
    private static List<String> storagePermissions() {
        List<String> permissions = new ArrayList<>();
        // From Android 13, image access uses READ_MEDIA_IMAGES; earlier versions use the external
        // storage write permission.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
            permissions = new ArrayList<>(Collections.singletonList(permission.READ_MEDIA_IMAGES));
        }else {
            permissions = new ArrayList<>(Collections.singletonList(permission.WRITE_EXTERNAL_STORAGE));
        }
        return permissions;
    }

    /**
     * 检查蓝牙相关权限是否已授予，且用户已同意定位隐私
     */
    public static boolean checkBlePermission(Context context){
        // 1. 查询当前 app 是否有蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.d("BMY", "在 Android 12 及以上版本执行的代码");
            // The negated OR is true only when all four permissions are granted and the consent
            // flag is true; evaluation stops at the first failing check.
            return !(ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || !SPUtils.getInstance().getBoolean("agree_location_private", false));
        } else {
            //  低于 Android 12 的时候
            Logger.d("BMY", "在低于 Android 12 版本执行的代码");
            // 系统定位服务关闭的时候
            if (!PermissionUtils.isLocServiceEnable()) return false;
            // Below Android 12, after the location-service test, only the two location permissions
            // and the consent flag are checked; missing any of them returns false.
            if (com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                // 有权限的情况(证明已经授权定位权限成功)
                return true;
            }
            Logger.d("BMY", "在低于 Android 12 版本上，没有定位权限开始去申请");
            return false;
        }
    }







}
