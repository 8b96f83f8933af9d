/*
 * Handles requests for the Mini radio. Each request uses whichever BLE manager BleCoreClient
 * currently holds. A connect request is passed to a new DeviceMiHxInterfaceImp. A firmware upgrade
 * is sent as one queued OTA request, and a Mi3UpgradeSplitter built around a Mi3OtaPacketParser
 * cuts its bytes into packets. The send-packet and end requests only log and then call the
 * inherited handlers.
 */
package com.zaldemex.intercom.helper.deviceimp;

import com.zaldemex.intercom.ble.bussiess.mi3.Mi3OtaPacketParser;
import com.zaldemex.intercom.ble.bussiess.mi3.ota.Mi3UpgradeSplitter;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.library.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Map;

public class DeviceMiniInterfaceImp extends FyBaseImp {

    /**
     * The manager is looked up on every call, not held in a field, so requests always reach the
     * manager BleCoreClient holds at that moment.
     */
    @Override
    public BaseBleManager getBleManager() {
        return BleCoreClient.instance().getCurBleManager();
    }

    /**
     * The Mini page connects its radio as the MiHX page does (the MiHX's flow names no device
     * type of its own).
     */
    @Override
    public void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        new DeviceMiHxInterfaceImp().sendBleConnectRequest(paramsMap, result);
    }

    @Override
    public void upgradeStartRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMiniInterfaceImp", "upgradeStartRequest 发送升级开始请求 ");
        // The cast needs "data" to hold a byte array; any other type throws ClassCastException,
        // and a missing key yields null.
        byte[] bytes = (byte[]) paramsMap.get("data");
        Logger.d("DeviceMiniInterfaceImp", "发送升级数据 " + Arrays.toString(bytes));
        // The parser is loaded with the whole image before the request is built, so the splitter
        // it is given cuts the same bytes that otaRequest receives.
        Mi3OtaPacketParser packetManager = new Mi3OtaPacketParser();
        packetManager.set(bytes);

        // enqueue() only queues the write, so this method returns at once and result is answered
        // later from the done or fail callback.
        getBleManager().otaRequest(bytes)
                .split(new Mi3UpgradeSplitter(packetManager))
                .before(device -> Logger.d("DeviceMiniInterfaceImp", "发送升级数据 " + device.getAddress()))
                .done(device -> {
                    Logger.w("DeviceMiniInterfaceImp", "发送升级数据 firmware data write finished");
                    // A finished write answers 0.
                    result.success(0);
                })
                .fail((device, status) -> {
                    Logger.w("DeviceMiniInterfaceImp", "发送升级数据  firmware data write failed, status: " + status);
                    // A failure also goes through result.success, carrying the status code, so the
                    // Dart side tells success from failure by the value rather than by an error
                    // reply.
                    result.success(status);
                })
                .enqueue();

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
