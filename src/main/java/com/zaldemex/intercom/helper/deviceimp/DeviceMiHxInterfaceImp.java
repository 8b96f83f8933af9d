/*
 * Serves Flutter method calls for an HX device through the BLE manager that BleCoreClient
 * currently holds, cast to MiHXBleManager. Device info is read from a MiNiProtos.DeviceInfo reply
 * and flattened into a map, and updates send only the two config flags supplied. A connect request
 * first drops the previous device when its MAC differs and stops auto-reconnect. It then branches
 * on Bluetooth state and permissions before connecting, reporting an existing link, or starting a
 * scan. Reset, current-channel and upgrade requests are empty overrides.
 */
package com.zaldemex.intercom.helper.deviceimp;

import android.text.TextUtils;

import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.MiHXBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.ui.FYFlutterActivity;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.UIUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DeviceMiHxInterfaceImp extends FyBaseImp {
    @Override
    public BaseBleManager getBleManager() {
        return BleCoreClient.instance().getCurBleManager();
    }


    @Override
    public void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiHxInterfaceImp", "getDeviceInfo");
        // This cast assumes the current manager is a MiHXBleManager.
        MiHXBleManager bleManager = (MiHXBleManager) getBleManager();
        bleManager.queryDeviceParam(new BasePacketListener() {
            @Override
            public void responseSuccess(Commend commend) {
                MiNiProtos.DeviceInfo deviceInfo = (MiNiProtos.DeviceInfo) commend.getMessage();
                MiNiProtos.DeviceConfig deviceConfig = deviceInfo.getConfigInfo();

                // 日志中不输出 secret
                Logger.i("DeviceMiHxInterfaceImp", "getDeviceInfo :" + deviceInfo.toBuilder().clearSecret().build());
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("verHw", deviceInfo.getVerHw());
                paramsMap.put("verSoft", deviceInfo.getVerSoft());
                paramsMap.put("deviceType", deviceInfo.getDeviceType());
                // The sn, bleMac, secret and meid byte-string fields are decoded as UTF-8 text for
                // Flutter.
                paramsMap.put("sn", deviceInfo.getSn().toStringUtf8());
                paramsMap.put("bleMac", deviceInfo.getMac().toStringUtf8());
                paramsMap.put("secret", deviceInfo.getSecret().toStringUtf8());
                paramsMap.put("reset", deviceInfo.getReset());
                paramsMap.put("meid", deviceInfo.getMeid().toStringUtf8());
                // The two switch flags come from the config sub-message. The map keys btModel and
                // shareLoc differ from the proto field names.
                paramsMap.put("btModel", deviceConfig.getBtMode());
                paramsMap.put("shareLoc", deviceConfig.getShareLocal());
                result.success(paramsMap);
            }

            @Override
            public void onFailed(int status) {
                result.error("getDeviceInfo", "getDeviceInfo error", "getDeviceInfo error ");
                // Flutter is answered first, then the base listener's failure handling runs.
                super.onFailed(status);
            }
        });
    }

    @Override
    public void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // data must be a map. Only btModel and shareLoc are read, each as a Boolean, and an absent
        // key leaves that flag unset in the builder.
        Map<String, Object> dataMap = (Map<String, Object>) paramsMap.get("data");

        MiNiProtos.DeviceInfo.Builder deviceInfoBuilder = MiNiProtos.DeviceInfo.newBuilder();
        MiNiProtos.DeviceConfig.Builder deviceConfigBuilder = MiNiProtos.DeviceConfig.newBuilder();
        if (dataMap.get("btModel") != null) {
            deviceConfigBuilder.setBtMode((Boolean) dataMap.get("btModel"));
        }
        if (dataMap.get("shareLoc") != null) {
            deviceConfigBuilder.setShareLocal((Boolean) dataMap.get("shareLoc"));
        }

        // The DeviceInfo sent carries only the config sub-message. Every other field stays at its
        // proto default.
        deviceInfoBuilder.setConfigInfo(deviceConfigBuilder.build());
        MiHXBleManager bleManager = (MiHXBleManager) getBleManager();
        bleManager.updateDeviceInfo(deviceInfoBuilder, new BasePacketListener() {
            @Override
            public void responseSuccess(Commend commend) {
                Logger.d("DeviceMiHxInterfaceImp", "updateDeviceInfo success");
                // Success is reported 500 ms after the device acknowledges, not immediately.
                UIUtils.postTaskDelayed(() -> result.success(true), 500);
            }

            @Override
            public void onFailed(int status) {
                super.onFailed(status);
                // A failure is reported as success(false), not as an error.
                result.success(false);
            }
        });
    }

    @Override
    public void resetDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiHxInterfaceImp", "sendBleConnectRequest");

        // Drops every pending callback and message on the app handler before a new connection
        // starts.
        MiTalkiApp.getAppHandler().removeCallbacksAndMessages(null);
        String preDeviceAddress = MiTalkClientUtil.getPreDeviceAddress();
        if (!TextUtils.isEmpty(preDeviceAddress)) {
            // Compares the normalized requested MAC with the previous address and disconnects the
            // old device only when they differ; requesting the same address keeps its link.
            if (!TextUtils.equals(IntentHelp.getRealMac((String) ((Map) (paramsMap.get("data"))).get("macAdress")), preDeviceAddress)) {
                BleCoreClient.instance().disConnectDevice(preDeviceAddress);
            }
        }

        if (BleCoreClient.instance().getCurBleManager() != null) {
            //当前设备不再自动重连
            BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
        }
        // With Bluetooth off, the user is prompted to enable it and Flutter gets the no_permission
        // error.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            GlobalDialogUtil.getInstance().showAlertOpenBleDialog(null);
            result.error("no_permission", "bluetooth enable ", "bluetooth enable ");
        } else if (IntentHelp.preSendBleConnectRequest(paramsMap)) {
            String realMac = (String) ((Map) (paramsMap.get("data"))).get("macAdress");
            // If the normalized address is already connected, the request succeeds without
            // reconnecting.
            if (BleCoreClient.instance().isConnected(IntentHelp.getRealMac(realMac))) {
                result.success(true);
            } else {
                Logger.d("DeviceMiHxInterfaceImp", "有权限了");
                // Otherwise IntentHelp.bleConnect receives result and performs the connection.
                IntentHelp.bleConnect(paramsMap, result);
            }
        } else {
            // Without permission, Flutter gets the error at once. After that, the location-service
            // prompt may be shown and the scan is started with the same paramsMap.
            result.error("no_permission", "bluetooth enable ", "bluetooth enable ");
            Logger.d("DeviceMiHxInterfaceImp", "没有权限时候 去申请进行回调");
            if (!PermissionUtils.isLocServiceEnable()) {
                IntentHelp.showOpenLocationServiceDialog();
            }
            // Clears the activity's method channel before the permission-less scan starts.
            FYFlutterActivity.setMethodChannel(null);
            IntentHelp.startScanBleWithoutPermission(paramsMap);
        }
    }

    /**
     * Empty override, as are the two upgrade handlers after it: firmware upgrade requests are not
     * handled for this device.
     */
    @Override
    public void upgradeStartRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void upgradeSendPacketRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void upgradeEndRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }


}
