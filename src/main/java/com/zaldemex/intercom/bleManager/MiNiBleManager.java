/*
 * Manages the BLE link to a MiNi device and turns its notification packets into commands and app
 * events. After setup, notifications are enabled; each incoming packet is parsed into a Commend
 * and passed to handleCallbackEvent with its sequence ID. A connect response (ID 20004) is
 * consumed by the handshake logic, which stores the session key, IV and token and then queries
 * device info to drive bind and authentication events on RxBus. All other commands go to
 * registered callbacks, and location commands also go to MiBus. A disconnect cancels the pending
 * timeout and clears the session secrets.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.ListenerQueue;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.CommendParser;
import com.zaldemex.blelib.data.CustomDataMerge;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.DeviceInfoEvent;
import com.zaldemex.intercom.device.common.event.ResetEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mini.protocol.MiNiCmdHelp;
import com.zaldemex.intercom.device.mini.protocol.MiNiCommendParser;
import com.zaldemex.intercom.event.MiBus;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.data.DataMerger;

public class MiNiBleManager extends CommonBleManager {
    protected final String TAG = "BMY-MiNi";

    public static final UUID OTA_WRITE_UUID = UUID.fromString("0000AECB-0000-1000-8000-00805f9b34fb");

    /**
     * Main-looper handler for mTimeoutRunnable; it is posted on a "wait" connect response and
     * removed on every later connect response and on disconnect, so at most the latest wait can
     * fire.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CommendParser commendParser;

    private final Set<Integer> excludeEncryptCmdIds = newHashSet(new Integer[]{
            20001,
            20002
    });

    private final Set<Integer> includeEncryptByShareKeyCmdIds = newHashSet(new Integer[]{
            20003,
            20004
    });

    /**
     * Callbacks that receive every command except connect responses; registerCallback uses
     * contains, so the same callback (by equals) is added only once.
     */
    protected final List<DeviceDataCallback> deviceDataCallbacks = new ArrayList<>();

    public MiNiBleManager(Context context) {
        super(context, DeviceConstants.DEVICE_TYPE_MINI);
        commendParser = new MiNiCommendParser();
    }

    public void registerCallback(final DeviceDataCallback callback) {
        if (!deviceDataCallbacks.contains(callback)) {
            deviceDataCallbacks.add(callback);
        }
    }

    public void unregisterCallback(final DeviceDataCallback callback) {
        deviceDataCallbacks.remove(callback);
    }

    @Override
    protected UUID getUpgradeWriteUUID() {
        return OTA_WRITE_UUID;
    }

    /**
     * OTA writes use the dedicated OTA characteristic, but within the same service as normal
     * traffic.
     */
    @Override
    protected UUID getUpgradeServiceUUID() {
        return SERVICE_UUID;
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        super.onDeviceReady(device);
        // Only reports that connecting has started; binding succeeds later, through the 20004
        // handshake and the device-info query.
        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_ING.getValue()));
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        // Retry is switched off before the base class processes the disconnect.
        setRetryConnect(false);
        super.onDeviceDisconnected(device, reason);
        Logger.i(TAG, "onDeviceDisconnected-->device: " + device + "reason: " + reason);
        ListenerQueue.instance().onDestroy();
        mHandler.removeCallbacks(mTimeoutRunnable);
        updateDeviceWhenDisconnection(device);
        // Clearing dh, iv, key and token drops this session's secrets, so a reconnect must
        // complete the 20004 handshake again before they are set.
        setDh(null);
        setIv(null);
        setKey(null);
        setToken(null);
    }

    @Override
    protected DataMerger getDataMerge() {
        return new CustomDataMerge();
    }

    @Override
    protected void addRequestAfterInitialize(RequestQueue requestQueue) {
        // Enabling notifications on notifyChar is required for handleReceivedBytesData to receive
        // any device packets; a failure is only logged.
        requestQueue.add(enableNotifications(notifyChar)
                .fail((device, status) -> Logger.e(TAG, "enableNotifications onRequestFailed-->device: " + device + ", status: " + status))
                .done(device -> Logger.i(TAG, "enableNotifications onRequestCompleted-->device: " + device))
        );
    }

    @Override
    protected void handleReceivedBytesData(final BluetoothDevice device, byte[] value) {
        // Sequence ID, command ID and response code come from the packet header; extractData
        // returns only the payload, which the parser decodes for this command ID.
        int seqId = PacketUtil.getSeqId(value);
        int cmdId = PacketUtil.getCmdId(value);
        int responseCode = PacketUtil.getResponseCode(value);
        Logger.d(TAG, "onDataReceived cmdId: " + cmdId + ", seqId: " + seqId + ", responseCode: " + responseCode);
        byte[] extractData = extractData(value);

        Commend commend = commendParser.parseFrom(cmdId, extractData);
        // If the parser has no message for this ID, a bare Commend still carries the ID and
        // response code, so listeners see failures such as a non-zero code.
        if (commend == null) {
            commend = new Commend(cmdId, null, responseCode);
        } else {
            commend.setResponseCode(responseCode);
        }

        // This runs before the connect check, so a request waiting on this sequence ID is answered
        // even for a 20004 packet.
        handleCallbackEvent(commend, seqId);

        // Connect responses stop here and never reach registered callbacks or the location path.
        if (handleConnectEvent(commend)) {
            return;
        }

        dispatchNotifyEvent(device, commend);
        handleLocationUpdateNotify(device, commend);
    }

    private void handleLocationUpdateNotify(BluetoothDevice device, Commend commend) {
        // IDs 20071 and 20072 are both expected to carry a LocationInfo message; the cast assumes
        // the parser produced that type.
        if (commend.getCommendId() == 20071 || commend.getCommendId() == 20072) {
            MiNiProtos.LocationInfo response = (MiNiProtos.LocationInfo) commend.getMessage();
            MiBus.getInstance().post(response);
        }
    }

    private boolean handleConnectEvent(Commend response) {
        Logger.d(TAG, "handleConnectEvent");
        if (response.getCommendId() == 20004) {
            handleConnectResponse(response);
            return true;
        }

        return false;
    }

    private void handleConnectResponse(Commend response) {

        /**
         RESPONSE_SUCCESS = 0;   // 成功
         RESPONSE_WAIT = 2;      // 已就绪, 但需要确认连接
         LOW_POWER = 3;          // 低电量, 不可连接
         FORBID = 4;             // 被禁止, 不可连接
         */

        int responseCode = response.getResponseCode();
        // Any reply to the connect request cancels a timeout left by an earlier "wait" reply.
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (responseCode == 0) {
            CommonProtos.ConnectInfo connectInfo = (CommonProtos.ConnectInfo) response.getMessage();
            Logger.d(TAG, "认证成功允许连接");
            // Key, IV and token come from the ConnectInfo payload and are stored before the
            // branch, so a business callback and the device-info query both run with them set.
            setKey(connectInfo.getKey().toByteArray());
            setIv(connectInfo.getIv().toByteArray());
            setToken(connectInfo.getToken().toByteArray());
            Logger.d(TAG, "received key, iv and token");
            // A page's connect request (sendBleConnectRequest) is answered, as the MiHX's is.
            if (businessCallBack != null) {
                businessCallBack.connectDeviceResponse(response);
                return;
            }

            Logger.d(TAG, "查询设备信息");
            queryDeviceParamRetry();
        } else if (responseCode == 2) {
            Logger.d(TAG, "waiting confirm connection");
            // Code 2 maps to connect event 3 and starts a 20000 ms timeout; a later 20004 reply
            // from the device cancels it at the top of this method.
            postConnectEvent(3);
            mHandler.postDelayed(mTimeoutRunnable, 20000L);
        } else if (responseCode == 3) {
            Logger.w(TAG, "connect failed, device low power");
            // The codes map to connect events as 3→4, 4→2 and anything else→2, so an unknown code
            // such as 7 is reported as event 2, the same as a forbidden device.
            postConnectEvent(4);
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        } else if (responseCode == 4) {
            Logger.w(TAG, "connect failed, device forbidden");
            postConnectEvent(2);
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        } else {
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(2);
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        }
    }

    public void queryDeviceParamRetry() {
        // The device-info reply drives the bind state: empty mac, sn or secret gives
        // AUTHENTICATION_FAIL, otherwise CONNECT_SUCCEED, followed by either the reset path or
        // updateDeviceWhenConnect.
        queryDeviceParam(new PacketListener(10000L) {
            @Override
            public void onSuccess(Commend response) {
                Logger.d(TAG, "查询设备信息成功");
                // The pre-device type is set before the fields are validated, so it is recorded
                // even when authentication then fails.
                MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_MINI);
                MiNiProtos.DeviceInfo deviceInfo = (MiNiProtos.DeviceInfo) response.getMessage();
                if (deviceInfo.getMac().isEmpty() || deviceInfo.getSn().isEmpty() || deviceInfo.getSecret().isEmpty()) {
                    Logger.d(TAG, "必要数据为空");
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                } else {
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_SUCCEED.getValue()));
                    if (deviceInfo.getReset()) {
                        Logger.d(TAG, "设备reset = true 调用接口");
                        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_ING.getValue()));
                        Observable<DeviceModel> deviceModelObservable = updateDevice(deviceInfo, getToken());
                        // When updateDevice returns null on the reset path, no further bind event
                        // is posted after AUTHENTICATION_ING.
                        if (null != deviceModelObservable) {
                            deviceModelObservable.subscribe(new Consumer<DeviceModel>() {
                                @Override
                                public void accept(DeviceModel deviceModel) {
                                    // A successful update on a reset device emits ResetEvent with
                                    // the model's identity fields instead of the DeviceInfoEvent
                                    // of a normal bind.
                                    RxBus.getDefault().post(new ResetEvent(deviceModel.getSn(), deviceModel.getSecret(), deviceModel.getMac(), deviceModel.getToken(), deviceModel.getMeid(), deviceModel.getMachineSn(), deviceModel.getImei()));
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Logger.d(TAG, "设备reset = true 调用接口");
                                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                                }
                            });
                        }
                    } else {
                        updateDeviceWhenConnect(deviceInfo, getToken());
                    }
                }
            }

            @Override
            public void onFailed(int state) {
                // A failed or unanswered query is reported as an authentication failure, not as a
                // connect failure.
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                Logger.d(TAG, "查询设备信息失败");
            }
        });
    }

    private void dispatchNotifyEvent(BluetoothDevice device, Commend commend) {
        // Callbacks run in registration order on the thread that delivered the packet.
        for (DeviceDataCallback callback : deviceDataCallbacks) {
            callback.onCommendReceived(device, commend);
        }

        if (commend.getCommendId() == 20014) {
            MiNiProtos.DeviceInfo notifyInfo = (MiNiProtos.DeviceInfo) commend.getMessage();
        }
    }

    public void queryDeviceParam(final PacketListener listener) {
        // The device-info query is sent as command 20010, and send pairs it with the listener that
        // receives the reply.
        Commend request = new Commend(20010, MiNiCmdHelp.buildDeviceInfoQuery());
        send(request, listener);
    }

    @Override
    public void sendOtaStartRequest(int packageSize, final PacketListener listener) {
        // OTA start and end use the same command ID, 20060; only the payload built by MiNiCmdHelp
        // differs between them.
        Commend request = new Commend(20060, MiNiCmdHelp.buildOtaStartRequest(packageSize));
        send(request, listener);
    }

    @Override
    public void sendOtaEndRequest(final PacketListener listener) {
        Commend request = new Commend(20060, MiNiCmdHelp.buildOtaEndRequest());
        send(request, listener);
    }


    private void updateDeviceWhenConnect(MiNiProtos.DeviceInfo mDeviceInfo, byte[] token){
        // The device is updated with the info and token from the handshake; the outcome decides
        // whether binding goes on.
        Observable<DeviceModel> deviceModelObservable = updateDevice(mDeviceInfo, token);
        if (deviceModelObservable != null) {
            deviceModelObservable.subscribe(new Consumer<DeviceModel>() {
                @Override
                public void accept(DeviceModel deviceModel) {
                // A model not flagged as reset moves the flow to AUTHENTICATION_SUCCEED, then
                // BINDING_ING, then DeviceInfoEvent, posted in that order; a reset model posts
                // nothing.
                if (!deviceModel.isReset()) {
                    Logger.d(TAG, "认证成功，开始绑定");
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_SUCCEED.getValue()));
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.BINDING_ING.getValue()));
                    RxBus.getDefault().post(new DeviceInfoEvent(deviceModel.getSn(), deviceModel.getSecret(), deviceModel.getMac(), deviceModel.getToken(), deviceModel.getMeid(), deviceModel.getMachineSn(), deviceModel.getImei()));
                } else {
                    Logger.d(TAG, "deviceModel.isReset() = " + deviceModel.isReset());
                }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    Logger.d(TAG, "throwable " + throwable.getMessage());
                    // Any error from the update is reported as AUTHENTICATION_FAIL, the same
                    // status as an empty device field.
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                }
            });
        } else {
            // With no observable, no bind event follows the earlier CONNECT_SUCCEED.
            Logger.e(TAG, "error deviceModelObservable is null !");
        }
    }

    @Override
    protected int getSuggestMtuSize() {
        // 500 bytes is the MTU this manager suggests for the link.
        return 500;
    }
}
