/*
 * Bridges calls from the Flutter side into native Android screens, permission prompts, Bluetooth
 * connection and the location-sharing service. Most methods take the argument map sent from
 * Flutter and start an activity from FlutterBoost's current activity. Many of them also pack that
 * same map into a FySerializableMap under "actionParams" so the target screen can read it back.
 * The permission helpers do not ask for permissions themselves: they start
 * PermissionRequestActivity with a serialized list of permission groups and a request code, and
 * the calling activity's result handler must recognise that code. Addresses from Flutter may be
 * free-form text, so getRealMac and StrToMac turn them into colon-separated MAC form before they
 * are used.
 */
package com.zaldemex.intercom.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.help.DeviceInfoHelp;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.ble.BleConnectionObserver;
import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.service.ShareLocationService;
import com.zaldemex.intercom.ui.activity.NativeRouteActivity;
import com.zaldemex.intercom.ui.map.Mi5ProMapActivity;
import com.zaldemex.intercom.ui.map.MiCarMapActivity;
import com.zaldemex.intercom.ui.map.MiSportMapActivity;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.UIUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flutter 跳转相关功能
 */
public class IntentHelp extends BleConnectionObserver {
    private static final String TAG = "BMY-IntentHelp";
    /**
     * Holds the intent built by the latest startLocationService call. It is replaced on every
     * call, even when missing permissions keep the service from starting, and stopLocationService
     * does not read it.
     */
    private static Intent shareLocationServiceIntent;

    public static void startPermissionActivity(Context context) {
        NativeRouteActivity.startPermissionActivity(context);
    }

    /**
     * Opens the map screen that matches the device type. When "mac" is null or empty it returns at
     * once, so nothing is opened and nothing is reported back.
     */
    public static void runMapActivityByDevice(Map<String, Object> params) {
        String devMacAddr = (String) params.get("mac");
        if (TextUtils.isEmpty(devMacAddr)) {
            return;
        }
        // Normalises a string-form address, e.g. "a1b2c3" becomes "00:00:00:A1:B2:C3".
        devMacAddr = getRealMac(devMacAddr);
        Intent intent;
        // With no "deviceType" key the sport map is used and no "deviceType" extra is added.
        if (params.get("deviceType") == null) {
            intent = new Intent(FlutterBoost.instance().currentActivity(), MiSportMapActivity.class);
        } else {
            // The value must be a String holding a decimal number. Any other type fails the cast,
            // and non-numeric text makes Integer.parseInt throw NumberFormatException.
            int deviceType = Integer.parseInt((String) params.get("deviceType"));
            switch (deviceType) {
                case DeviceConstants.DEVICE_TYPE_Mi_CAR: // Mi Car
                    // The previous device type is recorded for the car and sport screens but not
                    // for the 5 Pro screen.
                    MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_Mi_CAR);
                    intent = new Intent(FlutterBoost.instance().currentActivity(), MiCarMapActivity.class);
                    intent.putExtra("deviceType", "48");
                    break;
                case DeviceConstants.DEVICE_TYPE_5PRO: // Mi-5 Pro
                    intent = new Intent(FlutterBoost.instance().currentActivity(), Mi5ProMapActivity.class);
                    intent.putExtra("deviceType", "43");
                    break;
                case DeviceConstants.DEVICE_TYPE_MIHX: // Mi Sport
                    MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_MIHX);
                    intent = new Intent(FlutterBoost.instance().currentActivity(), MiSportMapActivity.class);
                    intent.putExtra("deviceType", "36");
                    break;
                // Unknown types fall back to the sport map screen without a "deviceType" extra.
                default:
                    intent = new Intent(FlutterBoost.instance().currentActivity(), MiSportMapActivity.class);
                    break;
            }
        }
        Bundle extras = new Bundle();
        intent.putExtra("device_mac_address", devMacAddr);
        // The whole Flutter argument map travels to the map screen under "actionParams", wrapped
        // in FySerializableMap so it can go into a Bundle.
        FySerializableMap myMap = new FySerializableMap();
        myMap.setMap(params);
        extras.putSerializable("actionParams", myMap);
        intent.putExtras(extras);
        // The activity is started from whatever FlutterBoost reports as current; a null current
        // activity would throw NullPointerException here.
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }

    /**
     * 连接蓝牙时前置检查项
     *
     * @param arguments arguments
     * @return true 为检查通过，false为检查未通过
     */
    public static boolean preSendBleConnectRequest(Map<String, Object> arguments) {
        // Expects "deviceType" as an Integer and "data" as a map holding "macAdress". A missing
        // "deviceType" throws on unboxing.
        int deviceType = (int) arguments.get("deviceType");
        Map<String, String> securityParams = (Map) arguments.get("data");
        String macAdress = securityParams.get("macAdress");
        String bleMac;
        // Addresses already in MAC form are used as they are; anything else is rebuilt by
        // StrToMac.
        if (!isRealMac(macAdress)) {
            bleMac = IntentHelp.StrToMac(macAdress);
        } else {
            bleMac = macAdress;
        }
        BluetoothDevice device = BluetoothUtils.getRemoteDevice(bleMac);
        // A device the Bluetooth layer cannot resolve ends the check before anything is stored.
        if (device == null) {
            Logger.e(TAG, "error: device is null ");
            return false;
        }
        // The device type is saved with a synchronous commit before the permission checks, so it
        // is stored even when a later check fails.
        MiTalkClientUtil.getDeviceGeneralSp().edit().putInt("device_type", deviceType).commit();

        // Each failing check only logs and returns false; nothing here asks the user for the
        // missing setting or permission.
        if (!PermissionUtils.isLocServiceEnable()) {
            Logger.e(TAG, "准备连接蓝牙 isLocServiceEnable");
            return false;
        }
        // Both location permissions must be granted, and the user must have accepted the location
        // privacy notice saved under "agree_location_private".
        if (!PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) ||
                !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
            Logger.e(TAG, "准备连接蓝牙 PERMISSION_LOCATION_FINE");
            return false;
        }
        // From Android 12 (API 31) BLUETOOTH_CONNECT is a runtime permission, so it is checked as
        // well. The location and consent conditions repeated in this test were already required
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                    !PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                Logger.e(TAG, "准备连接蓝牙 BLUETOOTH_CONNECT");
                return false;
            }
        }
        return true;
    }

    /**
     * Answers Flutter through result: success(true) after authentication, or error(...) on an
     * empty token or a failure callback. The steps follow the callback order: bleConnected sends
     * the key-exchange request, exchangeKeyResponse sends the connect request, and
     * connectDeviceResponse finishes the flow.
     */
    public static void bleConnect(Map<String, Object> arguments, MethodChannel.Result result) {
        int deviceType = (int) arguments.get("deviceType");
        Map<String, String> securityParams = (Map) arguments.get("data");
        String macAdress = securityParams.get("macAdress");
        String token = securityParams.get("bleToken");
        String bleMac;
        if (!isRealMac(macAdress)) {
            bleMac = IntentHelp.StrToMac(macAdress);
        } else {
            bleMac = macAdress;
        }
        Logger.d(TAG, "连接蓝牙-token " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        // Other connected devices are dropped before the token is checked, so a call with an empty
        // token still disconnects them.
        BleCoreClient.instance().disConnectAllDeviceWithoutCMac(bleMac);
        // An empty "bleToken" is rejected before any connection attempt is made.
        if (TextUtils.isEmpty(token)) {
            Logger.e(TAG, "token 为空！");
            result.error("sendBleConnectRequest", "sendBleConnectRequest error token is empty", "token is empty");
            return;
        }

        BleCoreClient.instance().connectDevice(bleMac, deviceType, new IBleBusinessCallBack() {
            @Override
            public void bleConnected() {
                // Once the link is up the key-exchange request goes out. The current manager must
                // be a CommonBleManager, or the cast throws ClassCastException.
                Logger.d(TAG, "连接蓝牙-成功");
                ((CommonBleManager) BleCoreClient.instance().getCurBleManager()).sendExchangeKeyRequest();
            }

            @Override
            public void exchangeKeyResponse(Commend commend) {
                Logger.d(TAG, "连接蓝牙-交换密钥成功");
                // The token is hex text decoded to bytes and set on the manager in both branches.
                // isConnectByToken then decides whether the token is also sent inside the connect
                // request or a plain request is sent.
                if (!TextUtils.isEmpty(token) && BleCoreClient.instance().getCurBleManager() != null) {
                    ((CommonBleManager) BleCoreClient.instance().getCurBleManager()).setToken(ByteUtils.hexString2Bytes(token));
                    if (((CommonBleManager) BleCoreClient.instance().getCurBleManager()).isConnectByToken()) {
                        ((CommonBleManager) BleCoreClient.instance().getCurBleManager()).sendConnectRequestWithToken(ByteUtils.hexString2Bytes(token));
                    } else {
                        ((CommonBleManager) BleCoreClient.instance().getCurBleManager()).sendConnectRequest();
                    }
                }
            }

            @Override
            public void connectDeviceResponse(Commend res) {
                Logger.d(TAG, "连接蓝牙-认证成功" + res.toString());
                // Device info is marked as not yet synced after each successful authentication.
                DeviceInfoHelp.INSTANCE.setSync(false);

                // The result is answered only when DoubleClickUtils.doubleClick() returns true,
                // and then 500 ms later through UIUtils.postTaskDelayed. Otherwise this callback
                // leaves result unanswered.
                if (DoubleClickUtils.doubleClick()) {
                    UIUtils.postTaskDelayed(() -> {
                        if (result != null) {
                            result.success(true);
                        }
                    }, 500);
                }
            }

            @Override
            public void error(int error) {
                // The numeric error becomes the Flutter error code string, e.g. 3 becomes "3".
                if (result != null) {
                    result.error("" + error, "sendBleConnectRequest", "token 不一致！" + error);
                }
            }
        }, true);
    }

    public static void runStartCreateGroup(String call, Map<String, Object> params) {
        NativeRouteActivity.startCreateGroupFragment(FlutterBoost.instance().currentActivity(), params);
    }

    public static void runStartAddNewMemberPage(String call, Map<String, Object> params) {
        NativeRouteActivity.startAddNewMemberPage(FlutterBoost.instance().currentActivity(), params);
    }

    /**
     * With camera permission already granted, the scan screen opens directly. Otherwise the
     * permission screen is shown first, with params carried in its extras.
     */
    public static void runStartScanQrCode(String call, Map<String, Object> params) {
        Logger.d("BMY", "打开扫一扫");
        if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.CAMERA)) {
            startQrScanFragment(params);
        } else {
            startQrPageWithoutPermission(params);
        }
    }

    private static void startQrScanFragment(Map<String, Object> params) {
        NativeRouteActivity.startQrScanFragment(FlutterBoost.instance().currentActivity(), params);
    }

    private static void startQrPageWithoutPermission(Map<String, Object> params) {
        Logger.d("BMY", "给扫一扫去申请相机权限");
        // The permission screen gets a list holding one group, the camera permissions.
        // "before_string" and "denied_privacy_string" use the same resource text here, and the
        // answer comes back under FLUTTER_REQUEST_SCAN_CODE.
        Intent intent = new Intent(FlutterBoost.instance().currentActivity(), PermissionRequestActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<List<String>> requestPermission = new ArrayList<>();
        List<String> cameraPermissionList = UserPermissionsHelp.cameraPermission;
        requestPermission.add(cameraPermissionList);
        SerializableArrayList sListOfString = new SerializableArrayList();
        sListOfString.setSerializableList(requestPermission);
        intent.putExtra("request_permission_list", sListOfString);
        intent.putExtra("before_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_camera_permissions));
        intent.putExtra("denied_privacy_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_camera_permissions));
        FySerializableMap myMap = new FySerializableMap();
        myMap.setMap(params);
        bundle.putSerializable("actionParams", myMap);
        intent.putExtras(bundle);
        FlutterBoost.instance().currentActivity().startActivityForResult(intent, UserPermissionsHelp.FLUTTER_REQUEST_SCAN_CODE);
    }

    /**
     * Makes the same camera request as the scan variant, but without "actionParams" and with
     * FLUTTER_REQUEST_CAMERA_CODE, so the result handler can tell the two apart.
     */
    public static void startCameraWithoutPermission() {
        Logger.d("BMY", "给扫一扫去申请相机权限");
        ArrayList<List<String>> requestPermission = new ArrayList<>();
        List<String> cameraPermissionList = UserPermissionsHelp.cameraPermission;
        requestPermission.add(cameraPermissionList);
        SerializableArrayList sListOfString = new SerializableArrayList();
        sListOfString.setSerializableList(requestPermission);

        Intent intent = new Intent(FlutterBoost.instance().currentActivity(), PermissionRequestActivity.class);
        intent.putExtra("request_permission_list", sListOfString);
        intent.putExtra("before_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_camera_permissions));
        intent.putExtra("denied_privacy_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_camera_permissions));
        FlutterBoost.instance().currentActivity().startActivityForResult(intent, UserPermissionsHelp.FLUTTER_REQUEST_CAMERA_CODE);
    }

    /**
     * Starts the system camera, which writes to portrait.jpg in the app cache directory. The
     * outcome returns to the current activity's onActivityResult with REQUEST_TAKE_PHOTO.
     */
    public static void startCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍照后图片保存的位置
        Uri fileUri = Uri.fromFile(new File(FlutterBoost.instance().currentActivity().getCacheDir(), "portrait.jpg"));
        intentFromCapture.putExtra(
                MediaStore.EXTRA_OUTPUT,
                APIUtils.hasNougat() ?
                        FileProvider.getUriForFile(FlutterBoost.instance().currentActivity(), FlutterBoost.instance().currentActivity().getPackageName() + ".provider",
                                new File(FlutterBoost.instance().currentActivity().getCacheDir(), "portrait.jpg")) :
                        fileUri);
        FlutterBoost.instance().currentActivity().startActivityForResult(intentFromCapture, AppConstants.REQUEST_TAKE_PHOTO);
    }

    /**
     * Opens the Matisse picker for images only, with countable off, portrait orientation and Glide
     * thumbnails at 0.85 scale. The selection returns to the current activity with request code 2.
     */
    public static void startStore() {
        Matisse.from(FlutterBoost.instance().currentActivity())
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(2);
    }

    /**
     * Asks for the storage permission group. It is identical to
     * startStoreWithoutPermissionAndUpToFlutter except for the request code,
     * FLUTTER_REQUEST_STORAGE_CODE here, which is the only way a result handler can tell the two
     * apart.
     */
    public static void startStoreWithoutPermission() {
        Logger.d("BMY", "相册权限申请");
        ArrayList<List<String>> requestPermission = new ArrayList<>();
        SerializableArrayList sListOfString = new SerializableArrayList();
        List<String> storagePermissionList = UserPermissionsHelp.storagePermission;
        requestPermission.add(storagePermissionList);
        sListOfString.setSerializableList(requestPermission);

        Intent intent = new Intent(FlutterBoost.instance().currentActivity(), PermissionRequestActivity.class);
        intent.putExtra("request_permission_list", sListOfString);
        intent.putExtra("before_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_storage_permission));
        intent.putExtra("denied_privacy_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_storage_permission));
        FlutterBoost.instance().currentActivity().startActivityForResult(intent, UserPermissionsHelp.FLUTTER_REQUEST_STORAGE_CODE);
    }

    /**
     * Uses FLUTTER_REQUEST_STORAGE_CODE_AND_UP_FLUTTER so the result handler can follow a
     * different path after the grant.
     */
    public static void startStoreWithoutPermissionAndUpToFlutter() {
        Logger.d("BMY", "相册权限申请");
        ArrayList<List<String>> requestPermission = new ArrayList<>();
        SerializableArrayList sListOfString = new SerializableArrayList();
        List<String> storagePermissionList = UserPermissionsHelp.storagePermission;
        requestPermission.add(storagePermissionList);
        sListOfString.setSerializableList(requestPermission);

        Intent intent = new Intent(FlutterBoost.instance().currentActivity(), PermissionRequestActivity.class);
        intent.putExtra("request_permission_list", sListOfString);
        intent.putExtra("before_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_storage_permission));
        intent.putExtra("denied_privacy_string", FlutterBoost.instance().currentActivity().getString(R.string.before_apply_storage_permission));
        FlutterBoost.instance().currentActivity().startActivityForResult(intent, UserPermissionsHelp.FLUTTER_REQUEST_STORAGE_CODE_AND_UP_FLUTTER);
    }

    /**
     * Shows a prompt only when something is missing. When everything needed is already in place it
     * does nothing, and it never starts a scan itself.
     */
    public static void startScanBleWithoutPermission(Map<String, Object> params) {
        //权限可能有 蓝牙，位置服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.d("BMY", "在 Android 12 及以上版本执行的代码");
            //新版本 权限
            if (ContextCompat.checkSelfPermission(FlutterBoost.instance().currentActivity(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(FlutterBoost.instance().currentActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(FlutterBoost.instance().currentActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(FlutterBoost.instance().currentActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                Logger.d(TAG, "申请蓝牙扫描，连接，位置权限，或 位置隐私没同意打开申请权限弹窗");
                ArrayList<List<String>> requestPermission = new ArrayList<>();
                List<String> bluePermissionList = UserPermissionsHelp.bluePermission;
                requestPermission.add(bluePermissionList);
                List<String> locationPermissionList = UserPermissionsHelp.locationPermission;
                requestPermission.add(locationPermissionList);
                SerializableArrayList sListOfString = new SerializableArrayList();
                sListOfString.setSerializableList(requestPermission);

                Intent intent = new Intent(FlutterBoost.instance().currentActivity(), PermissionRequestActivity.class);
                intent.putExtra("request_permission_list", sListOfString);
                intent.putExtra("before_string", "");
                intent.putExtra("denied_privacy_string", FlutterBoost.instance().currentActivity().getString(R.string.privacy_apply_location_permission));
                Bundle bundle = new Bundle();
                FySerializableMap myMap = new FySerializableMap();
                myMap.setMap(params);
                bundle.putSerializable("actionParams", myMap);
                // The Flutter params go along under "actionParams", and the answer returns with
                // FLUTTER_REQUEST_BLE_CODE.
                intent.putExtras(bundle);
                FlutterBoost.instance().currentActivity().startActivityForResult(intent, UserPermissionsHelp.FLUTTER_REQUEST_BLE_CODE);
            }
        } else {
            Logger.d("BMY", "在低于 Android 12 版本执行的代码");
            // Below Android 12 a disabled location service is handled first with a settings
            // dialog, and permissions are not checked in that case.
            if (!PermissionUtils.isLocServiceEnable()) {
                showOpenLocationServiceDialog();
            } else {
                // Only the location group is requested here, since the Bluetooth scan and connect
                // runtime permissions exist only from Android 12.
                if (!PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        || !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                    Logger.d("BMY", "在低于 Android 12 版本上，没有定位权限开始去申请");
                    ArrayList<List<String>> requestPermission = new ArrayList<>();
                    List<String> locationPermissionList = UserPermissionsHelp.locationPermission;
                    requestPermission.add(locationPermissionList);
                    SerializableArrayList sListOfString = new SerializableArrayList();
                    sListOfString.setSerializableList(requestPermission);

                    Intent intent = new Intent(FlutterBoost.instance().currentActivity(), PermissionRequestActivity.class);
                    intent.putExtra("request_permission_list", sListOfString);
                    intent.putExtra("before_string", "");
                    intent.putExtra("denied_privacy_string", FlutterBoost.instance().currentActivity().getString(R.string.privacy_apply_location_permission));
                    Bundle bundle = new Bundle();
                    FySerializableMap myMap = new FySerializableMap();
                    myMap.setMap(params);
                    bundle.putSerializable("actionParams", myMap);
                    intent.putExtras(bundle);
                    FlutterBoost.instance().currentActivity().startActivityForResult(intent, UserPermissionsHelp.FLUTTER_REQUEST_BLE_CODE);
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Cancel only closes it, and the
     * positive button leads to the system location settings.
     */
    public static void showOpenLocationServiceDialog() {
        Logger.d("DeviceMiHxInterfaceImp", "没有权限时候 展示位置权限对话框");
        new AlertDialog.Builder(FlutterBoost.instance().currentActivity())
                .setCancelable(false)
                .setMessage(R.string.pls_open_location_service_at_setting_when_scan)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.go_to_setting, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen is launched as a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FlutterBoost.instance().currentActivity().startActivity(intent);
                }).create().show();
    }

    /**
     * 是否是真实mac地址
     *
     * @param mac 待检查的地址
     * @return 是否符合mac地址格式
     */
    private static boolean isRealMac(String mac) {
        // Null or empty text is never treated as a MAC.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        // Accepts six two-digit hex pairs, in either case, joined by ':' or '-'. Each separator is
        // matched on its own, so a mixed form like "aa-bb:cc-dd:ee:ff" also passes and is returned
        // unchanged by getRealMac.
        return mac.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$");
    }

    /**
     * Builds a MAC from any text: non-hex characters are dropped, short results are left-padded
     * with zeros to 12 digits, and only the first 12 digits are used when there are more. Example:
     * "DEV-12ab" keeps "DE12ab", which pads to "000000DE12ab" and gives "00:00:00:DE:12:AB".
     */
    public static String StrToMac(String str) {
        str = str.replaceAll("[^A-Fa-f0-9]", "");
        if (str.length() < 12) {
            // String.format right-aligns the digits in a width of 12 with spaces, which then
            // become zeros. Empty or all non-hex input therefore ends up as "00:00:00:00:00:00".
            str = String.format("%1$12s", str).replace(' ', '0');
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            sb.append(str.substring(i, i + 2));
            // Colons go after the first five pairs only.
            if (i < 10) sb.append(":");
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Writes each char's code as uppercase hex with at least two digits, e.g. "Ab" gives "4162". A
     * char above 0xFF yields more digits, so the output width per char is not fixed, and null or
     * empty input gives "".
     */
    public static String stringToHex(String s) {
        StringBuilder str = new StringBuilder();
        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                int ch = s.charAt(i);
                str.append(String.format("%02X", ch));
            }
        }

        return str.toString();
    }

    /**
     * 获取真实的mac地址，如果传入的mac是字符串地址，则返回转换后的真实mac
     *
     * @param macAddress 真实mac或字符串地址
     * @return 真实mac
     */
    public static String getRealMac(String macAddress) {
        // Null or empty input gives "". A string already in MAC form is returned unchanged,
        // keeping its case and separators; anything else goes through StrToMac.
        if (TextUtils.isEmpty(macAddress)) {
            return "";
        }
        //是否是真实mac地址
        if (!IntentHelp.isRealMac(macAddress)) {
            //字符串转换为mac地址
            macAddress = IntentHelp.StrToMac(macAddress);
        }

        return macAddress;
    }

    interface OnPermissionGrantedCallback {
        void onGranted(List<String> permissionList, boolean isGranted);
    }

    //---------------------------------------------------------------BleConnectionObserver
    @Override
    public void onDeviceConnected(BluetoothDevice device) {

    }

    /**
     * Starts ShareLocationService only when coarse or fine location is granted and the privacy
     * consent is stored. Otherwise nothing is started and nothing is reported.
     */
    public static void startLocationService() {
        shareLocationServiceIntent = new Intent(MiTalkiApp.getInstance(), ShareLocationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if ((PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) &&
                    SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                // With notifications enabled, startForegroundService is used, which on Android 8
                // and above requires the service to call startForeground soon after it starts.
                // With notifications off, a plain startService is used.
                if (NotificationManagerCompat.from(MiTalkiApp.getInstance()).areNotificationsEnabled()) {
                    //已打开通知
                    MiTalkiApp.getInstance().startForegroundService(shareLocationServiceIntent);
                } else {
                    //未打开通知
                    MiTalkiApp.getInstance().startService(shareLocationServiceIntent);
                }
            }
        } else {
            if ((PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) &&
                    SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                // Before Android 8 a plain startService is always used.
                MiTalkiApp.getInstance().startService(shareLocationServiceIntent);
            }
        }
    }

    public static void stopLocationService() {
        // stopService matches by component, so a fresh intent stops the instance started from
        // shareLocationServiceIntent.
        MiTalkiApp.getInstance().stopService(new Intent(MiTalkiApp.getInstance(), ShareLocationService.class));
    }
}
