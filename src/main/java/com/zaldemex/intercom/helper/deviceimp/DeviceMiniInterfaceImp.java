package com.zaldemex.intercom.helper.deviceimp;

import android.text.TextUtils;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.ui.FYFlutterActivity;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.PermissionUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Map;

/**
 * Only the OTA start request is handled here. The send-packet and end steps log and then fall
 * through to the base behaviour unchanged.
 */
public class DeviceMiniInterfaceImp extends FyBaseImp {

    @Override
    public BaseBleManager getBleManager() {
        return BleCoreClient.instance().getCurBleManager();
    }

    /**
     * The Mini page connects its radio as the MiHX page does: a different previous device is
     * disconnected, then it fails (Bluetooth off or no permission) or connects, or answers at once
     * when the radio is already connected.
     */
    @Override
    public void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiniInterfaceImp", "sendBleConnectRequest");
        MiTalkiApp.getAppHandler().removeCallbacksAndMessages(null);
        String preDeviceAddress = MiTalkClientUtil.getPreDeviceAddress();
        String realMac = IntentHelp.getRealMac((String) ((Map) paramsMap.get("data")).get("macAdress"));
        if (!TextUtils.isEmpty(preDeviceAddress) && !TextUtils.equals(realMac, preDeviceAddress)) {
            BleCoreClient.instance().disConnectDevice(preDeviceAddress);
        }
        if (BleCoreClient.instance().getCurBleManager() != null) {
            BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
        }
        if (!BluetoothUtils.isBluetoothEnabled()) {
            GlobalDialogUtil.getInstance().showAlertOpenBleDialog(null);
            result.error("no_permission", "bluetooth enable ", "bluetooth enable ");
        } else if (IntentHelp.preSendBleConnectRequest(paramsMap)) {
            if (BleCoreClient.instance().isConnected(realMac)) {
                result.success(true);
            } else {
                IntentHelp.bleConnect(paramsMap, result);
            }
        } else {
            result.error("no_permission", "bluetooth enable ", "bluetooth enable ");
            if (!PermissionUtils.isLocServiceEnable()) {
                IntentHelp.showOpenLocationServiceDialog();
            }
            FYFlutterActivity.setMethodChannel(null);
            IntentHelp.startScanBleWithoutPermission(paramsMap);
        }
    }

    @Override
    public void upgradeStartRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiniInterfaceImp", "upgradeStartRequest 发送升级开始请求 ");
        // A missing "data" entry gives null, and a value of any other type throws
        // ClassCastException.
        byte[] bytes = (byte[]) paramsMap.get("data");
        Logger.d("DeviceMiniInterfaceImp", "发送升级数据 " + Arrays.toString(bytes));
        // The start is the 20060 START request with the image size; the image itself follows in
        // upgradeSendPacketRequest.
        super.upgradeStartRequest(paramsMap, result);

    }

    @Override
    public void upgradeSendPacketRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiniInterfaceImp", "upgradeSendPacketRequest 发送升级数据 ");
        super.upgradeSendPacketRequest(paramsMap, result);
    }

    @Override
    public void upgradeEndRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiniInterfaceImp", "upgradeEndRequest 发送升级结束请求 ");
        super.upgradeEndRequest(paramsMap, result);
    }
}
