/*
 * Drives binding or resetting a Bluetooth device. setMacAddress picks the address, connects
 * through the shared BleCoreClient and registers this model for device data; after that,
 * bindDevice or resetDevice posts the device's identity fields as JSON to the app server. The
 * server result is written back to the device through updateToBle or sendResetToBle, and outcomes
 * are broadcast as BindEvent values on RxBus after a short delay. The chosen bleManager links the
 * connect step to each later device write, so setMacAddress must run first; until then bleManager
 * is null and those writes are skipped.
 */
package com.zaldemex.intercom.ui.viewModel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.MiHXBleManager;
import com.zaldemex.intercom.bleManager.MiNiBleManager;
import com.zaldemex.intercom.bleManager.MiSMBleManager;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.DeviceInfoEvent;
import com.zaldemex.intercom.device.common.event.ResetEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import no.nordicsemi.android.ble.BleManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements DeviceDataCallback so the selected manager can deliver device commands to this model.
 */
public class BindingDeviceViewModel extends AndroidViewModel implements DeviceDataCallback {

    private final static String TAG = "BindingDeviceViewModel";
    /**
     * Its concrete type (MiNi, MiHX or MiSM) decides which casts and retries apply; it is left
     * unchanged for any other device type, so it stays null if no supported type was ever given.
     */
    private BleManager bleManager;

    private String macAddress;
    /**
     * Kept so bindDevice can store it as the previous device type once the bind response arrives.
     */
    private int deviceType;
    /**
     * setMacAddress posts 0, the only value this class writes to it.
     */
    private final MutableLiveData<Integer> bindingState = new MutableLiveData<>();

    public BindingDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Connects to macAddress with the manager matching deviceType. The MiNi and MiHX branches
     * disconnect any current manager first; the MiSM branch connects without that step. The MiHX
     * and MiSM branches also pass null as the auto-result callback. Types outside the three
     * constants connect nothing.
     */
    private void initBleManager(int deviceType) {
        this.deviceType = deviceType;
        if (deviceType == DeviceConstants.DEVICE_TYPE_MINI) {
            Logger.d(TAG, "初始化MiNi initBleManager");
            BleCoreClient client = BleCoreClient.instance();
            if (client.getCurBleManager() != null) {
                // The disconnect is queued, not awaited, so connectDevice below is issued without
                // waiting for it to finish.
                client.getCurBleManager().disconnect().enqueue();
            }
            // The callback is registered before connectDevice, so it is in place when the
            // connection comes up.
            bleManager = client.getMiNiBleManager(macAddress);
            ((MiNiBleManager) bleManager).registerCallback(this);
            client.connectDevice(macAddress, deviceType, null, false);
        } else if (deviceType == DeviceConstants.DEVICE_TYPE_MIHX) {
            BleCoreClient client = BleCoreClient.instance();
            if (client.getCurBleManager() != null) {
                client.getCurBleManager().disconnect().enqueue();
            }
            bleManager = client.getMiHXBleManager(macAddress);
            ((MiHXBleManager) bleManager).registerCallback(this);
            client.getMiHXBleManager(macAddress).setIAutoResultCallBack(null);
            client.connectDevice(macAddress, deviceType, null, false);
        } else if (deviceType == DeviceConstants.DEVICE_TYPE_Mi_CAR) {
            BleCoreClient client = BleCoreClient.instance();
            bleManager = client.getMiSMBleManager(macAddress);
            ((MiSMBleManager) bleManager).registerCallback(this);
            client.getMiSMBleManager(macAddress).setIAutoResultCallBack(null);
            client.connectDevice(macAddress, deviceType, null, false);
        }
    }


    public void setMacAddress(String macAddress, int deviceType) {
        // A null or empty address falls back to the one bindDevice saved after its last response,
        // e.g. setMacAddress("", type) reconnects to that device.
        this.macAddress = TextUtils.isEmpty(macAddress) ? MiTalkClientUtil.getPreDeviceAddress() : macAddress;
        // Must follow the assignment above, because initBleManager reads the macAddress field.
        initBleManager(deviceType);
        bindingState.postValue(0);
    }

    public MutableLiveData<Integer> getBindingState() {
        return bindingState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.d(TAG, "onCleared");
        // Only MiNi, MiHX and MiSM managers have this callback removed here.
        if (bleManager != null) {
            if (bleManager instanceof MiNiBleManager) {
                ((MiNiBleManager)bleManager).unregisterCallback(this);
            } else if (bleManager instanceof MiHXBleManager) {
                ((MiHXBleManager)bleManager).unregisterCallback(this);
            } else if (bleManager instanceof MiSMBleManager) {
                ((MiSMBleManager)bleManager).unregisterCallback(this);
            }
        }
    }

    /**
     * Forwarded only to MiNi and MiHX managers; a MiSM manager or a null manager does nothing.
     */
    public void queryDeviceParamRetry() {
        if (bleManager != null) {
            if (bleManager instanceof MiNiBleManager) {
                ((MiNiBleManager)bleManager).queryDeviceParamRetry();
            }
            if (bleManager instanceof MiHXBleManager) {
                ((MiHXBleManager)bleManager).queryDeviceParamRetry();
            }
        }
    }

    /**
     * Commands delivered through the registered callback are not used here.
     */
    @Override
    public void onCommendReceived(BluetoothDevice device, Commend command) {
    }

    /**
     * Sends the identity fields of deviceInfoEvent to the bind endpoint. A response with a
     * non-empty sn writes bond status 1 to the device, any other response writes 0. Either way the
     * device type and BLE mac are then saved as the previous device, and 200 ms later a
     * BINDING_SUCCEED BindEvent is posted, followed by SimpleEvent(10). A request error writes 0
     * and posts BINDING_FAIL after 200 ms.
     */
    public void bindDevice(final DeviceInfoEvent deviceInfoEvent) {
        Map<String, Object> map = new HashMap<>();
        map.put("bleMac", deviceInfoEvent.getBleMac());
        map.put("secret", deviceInfoEvent.getSecret());
        map.put("sn", deviceInfoEvent.getSn());
        map.put("bleToken", deviceInfoEvent.getBleToken());
        map.put("meid", deviceInfoEvent.getMeid());
        map.put("machineSn", deviceInfoEvent.getMachineSn());
        map.put("imei", deviceInfoEvent.getImei());
        JSONObject j = new JSONObject(map);
        String jsonStr = j.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        AppServiceClient.getAppApiService().bindDeviceBySn(body)
                .compose(Transformer.subIoObMain()).subscribe(response -> {
            if (response != null && !TextUtils.isEmpty(response.getSn())) {
                updateToBle(1);
            } else {
                updateToBle(0);
            }
            // Saving the mac here is what lets a later setMacAddress with an empty address
            // reconnect to this device.
            MiTalkClientUtil.setPreDeviceType(deviceType);
            MiTalkClientUtil.savePreDeviceAddress(deviceInfoEvent.getBleMac());
            MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);
            UIUtils.postTaskDelayed(() -> {
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.BINDING_SUCCEED.getValue()));
                RxBus.getDefault().post(new SimpleEvent(10));
            }, 200);
        }, new ErrorConsumer() {
            @Override
            public void accept(NewApiException th) {
                th.printStackTrace();
                updateToBle(0);
                UIUtils.postTaskDelayed(() -> RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.BINDING_FAIL.getValue())), 200);
            }
        });
    }

    /**
     * 重置设备
     */
    public void resetDevice(final ResetEvent resetEvent) {
        // Sends secret, sn and machineSn to the reset endpoint. Result code 0 continues with
        // sendResetToBle(1). Any other code only writes bond status 0 to the device and posts no
        // BindEvent. A request error writes 0 and posts AUTHENTICATION_FAIL after 500 ms.
        Map<String, String> map = new HashMap<>();
        map.put("secret", resetEvent.getSecret());
        map.put("sn", resetEvent.getSn());
        map.put("machineSn", resetEvent.getMachineSn());
        JSONObject j = new JSONObject(map);
        String jsonStr = j.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        AppServiceClient.getAppApiService().resetDeviceBySn(body)
                .compose(Transformer.subIoObMain())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        sendResetToBle(1, resetEvent);
                    } else {
                        updateToBle(0);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException th) {
                        LogUtils.d(TAG, "BindingDeviceViewModel reset devices sn error " + th);
                        updateToBle(0);
                        UIUtils.postTaskDelayed(() -> RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue())), 500);
                        th.printStackTrace();
                    }
                });
    }

    /**
     * 重置
     */
    private void sendResetToBle(final int resetState, final ResetEvent resetEvent) {
        // The reset is written only when the manager is a CommonBleManager. On device success with
        // resetState 1 (the value resetDevice passes), AUTHENTICATION_SUCCEED is posted first,
        // then a DeviceInfoEvent rebuilt from the reset event's fields. A device failure is only
        // logged.
        LogUtils.d(TAG, " success 向设备发送重置");
        if (bleManager != null && bleManager instanceof CommonBleManager) {
            ((CommonBleManager) bleManager).resetDevice(resetState, new PacketListener() {
                @Override
                public void onSuccess(Commend response) {
                    LogUtils.d(TAG + " success 向设备发送重置成功" + response.getResponseCode());
                    if (resetState == 1) {
                        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_SUCCEED.getValue()));
                        RxBus.getDefault().post(new DeviceInfoEvent(resetEvent.getSn(), resetEvent.getSecret(), resetEvent.getBleMac(), resetEvent.getBleToken(), resetEvent.getMeid(), resetEvent.getMachineSn(), resetEvent.getImei()));
                    }
                }

                @Override
                public void onFailed(int errorCode) {
                    Logger.d(TAG, " failed  " + errorCode);
                }
            });
        }
    }

    /**
     * 更新到蓝牙
     */
    private void updateToBle(int bondStatus) {
        // Writes the bond status without a result listener, so its outcome goes unseen; a null
        // manager, or one that is not a CommonBleManager, skips the write.
        if (bleManager != null && bleManager instanceof CommonBleManager) {
            LogUtils.d(TAG + " success 向设备发送同步请求");
            ((CommonBleManager) bleManager).updateDeviceRequest(bondStatus, null);
        }
    }

}
