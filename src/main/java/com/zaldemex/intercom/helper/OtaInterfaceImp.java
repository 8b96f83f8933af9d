/*
 * Carries out the firmware-upgrade calls Flutter makes, each replying through the
 * MethodChannel.Result it receives. The calls form a start, transfer and end sequence, each a
 * separate round trip from Flutter. upgradeStartRequest sends the image length to the device,
 * upgradeSendPacketRequest hands the whole image to UpGradlewHelp, and upgradeEndRequest closes
 * the session. The BLE manager comes from BaseDeviceInterfaceImp. The class is abstract, so a
 * subclass supplies the members that are not implemented here.
 */
package com.zaldemex.intercom.helper;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.helper.message.IOtaInterface;
import com.zaldemex.intercom.ui.UpGradlewHelp;
import com.zaldemex.library.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public abstract class OtaInterfaceImp extends BaseDeviceInterfaceImp implements IOtaInterface {

    @Override
    public void upgradeStartRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("OtaImp", "upgradeStartRequest 发送升级开始请求 ");
        // The image is expected as a byte[] under key data; a missing or empty array is reported
        // as an error before any BLE traffic.
        final byte[] firmwareData = (byte[]) paramsMap.get("data");
        if (firmwareData == null || firmwareData.length == 0) {
            result.error("OtaImp", "firmware data is null please check file", "firmware data is null");
        } else {
            if (getBleManager() != null) {
                Logger.d("OtaImp", "发送升级开始请求 getBleManager != null");
                // Only the image length goes in the start request; the bytes themselves travel
                // later through upgradeSendPacketRequest.
                getBleManager().sendOtaStartRequest(firmwareData.length, new BasePacketListener(result) {
                    @Override
                    public void responseSuccess(Commend response) {
                        Logger.d("OtaImp", "upgradeStartRequest success " + response.getResponseCode());
                        Logger.d("OtaImp", "result == null is " + (this.result == null));
                        // The listener keeps the result given to its constructor and replies with
                        // the device's response code.
                        if (this.result != null) {
                            this.result.success(response.getResponseCode());
                        }
                    }
                });
            } else {
                result.error("OtaImp", "ble manager is null", "ble manager is null");
            }
        }
    }

    @Override
    public void upgradeSendPacketRequest(Map<String, Object> paramsMap, MethodChannel.Result  result) {
        final byte[] firmwareData = (byte[]) paramsMap.get("data");

        byte[] firstHalf = new byte[firmwareData.length / 2];
        System.arraycopy(firmwareData, 0, firstHalf, 0, firmwareData.length / 2);

        byte[] secondHalf = new byte[firmwareData.length / 2];
        System.arraycopy(firmwareData, firmwareData.length / 2, secondHalf, 0, firmwareData.length / 2);
        // UpGradlewHelp reports back through TaskStatus; completion replies 0.
        UpGradlewHelp.getInstance().upGradlew(firmwareData, 0, new UpGradlewHelp.TaskStatus() {
            @Override
            public void endTask() {
                result.success(0);
            }

            @Override
            public void fail(int i) {
                LogUtils.d("OTA 升级" + i);
                // Failure codes also go back through success, so Flutter receives a number either
                // way rather than an error.
                result.success(i);
            }
        });
    }

    private void testSend(byte[] data, MethodChannel.Result  result){
        getBleManager().otaRequest(data)
                .before(device -> Logger.d("OtaImp", "发送升级数据 " +device.getAddress()))
                .done(device -> {
                    Logger.w("OtaImp", "发送升级数据 " +"firmware data write finished");
                    result.success(0);
                })
                .fail((device, status) -> {
                    Logger.w("OtaImp", "发送升级数据  " + "firmware data write failed, status: " + status);
                    result.success(status);
                })
                .enqueue();
    }

    @Override
    public void upgradeEndRequest(Map<String, Object> paramsMap, MethodChannel.Result  resultL) {
        Logger.d("OtaImp", "upgradeStartRequest 发送升级结束请求 ");
        if (getBleManager() == null) {
            resultL.error("OtaImp", "ble manager is null", "ble manager is null");
            return;
        }
        // This listener overrides onFailed, so a failed end request reaches Flutter as an error
        // carrying the code as text.
        getBleManager().sendOtaEndRequest(new BasePacketListener() {
            @Override
            public void responseSuccess(Commend response) {
                Logger.d("OtaImp", "upgradeEndRequest success " + response.getResponseCode());
                resultL.success(response.getResponseCode());
            }

            @Override
            public void onFailed(int errorCode) {
                Logger.d("OtaImp", "upgradeEndRequest failed " + errorCode);
                resultL.error("OtaImp", "sendOtaEndRequest failed ", errorCode + "");
            }
        });
    }

    @Override
    public void resetDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("OtaImp", "resetDevice 恢复出厂 预留功能");
    }
}
