/*
 * Manages the BLE link to one device type and turns its raw packets into Commend objects that
 * drive connection, authentication and binding. Incoming packets go through
 * handleReceivedBytesData: the header is read, the body is parsed, pending requests are resolved,
 * and then either the connect response (20004) is handled or the command goes to registered
 * callbacks and the location-request handler. Outgoing requests wrap MiNiCmdHelp payloads in
 * Commend ids and hand them to send. A successful connect stores key, iv and token. If no business
 * callback is set and the device is not yet in the local database, a device-info query follows,
 * and its progress is published as BindEvents over RxBus. When the current device disconnects, the
 * manager is cleared from BleCoreClient.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.CommendParser;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.DeviceInfoEvent;
import com.zaldemex.intercom.device.common.event.ResetEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mini.protocol.MiNiCmdHelp;
import com.zaldemex.intercom.device.mini.protocol.MiNiCommendParser;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.RequestQueue;

public class MiSMBleManager extends CommonBleManager {
    protected final String TAG = MiSMBleManager.class.getSimpleName();
    /**
     * OTA writes go to this characteristic, while the upgrade service reuses the shared
     * SERVICE_UUID from the base class.
     */
    public static final UUID OTA_WRITE_UUID = UUID.fromString("0000AECB-0000-1000-8000-00805f9b34fb");
    /**
     * Callbacks fed by dispatchNotifyEvent in registration order; registerCallback skips entries
     * already present, so each callback receives a command once, and the list must not be changed
     * from inside onCommendReceived while it is being iterated.
     */
    protected final List<DeviceDataCallback> deviceDataCallbacks = new ArrayList<>();
    /**
     * Maps a command id and body to a Commend carrying the decoded protobuf message; a null result
     * is replaced in handleReceivedBytesData by a message-less Commend.
     */
    private final CommendParser commendParser = new MiNiCommendParser();

    public MiSMBleManager(Context context) {
        // Hands the fixed device type constant to the base manager.
        super(context, DeviceConstants.DEVICE_TYPE_Mi_CAR);
    }

    public void registerCallback(DeviceDataCallback callback) {
        // contains uses equals, so registering the same callback twice has no effect.
        if (!deviceDataCallbacks.contains(callback)) {
            deviceDataCallbacks.add(callback);
        }
    }

    public void unregisterCallback(DeviceDataCallback callback) {
        // Removing a callback that was never registered is a no-op.
        deviceDataCallbacks.remove(callback);
    }

    @Override
    protected UUID getUpgradeWriteUUID() {
        return OTA_WRITE_UUID;
    }

    @Override
    protected UUID getUpgradeServiceUUID() {
        return CommonBleManager.SERVICE_UUID;
    }

    @Override
    protected void addRequestAfterInitialize(RequestQueue initQueue) {
        // Added after the base initialization so notifications on notifyChar are enabled and
        // device replies reach handleReceivedBytesData; success and failure are only logged.
        initQueue.add(enableNotifications(notifyChar)
                .fail((device, status) -> Logger.e(TAG, "enableNotifications onRequestFailed-->device: "
                        + device + ", status: " + status))
                .done(device -> Logger.i(TAG, "enableNotifications onRequestCompleted-->device: "
                        + device)));
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        // Base cleanup runs first, then the global current-manager slot is cleared only if this
        // manager's mac is the device that dropped.
        super.onDeviceDisconnected(device, reason);
        // 当前设备断开时清除当前管理器
        if (TextUtils.equals(mac, device.getAddress())) {
            BleCoreClient.instance().setCurBleManager(null);
        }
    }

    @Override
    protected void handleReceivedBytesData(BluetoothDevice device, byte[] bleData) {
        // Header fields are read from the raw packet before the body is extracted; sn is passed on
        // so handleCallbackEvent can pair the reply with its request.
        int sn = PacketUtil.getSeqId(bleData);
        int cmdId = PacketUtil.getCmdId(bleData);
        int responseCode = PacketUtil.getResponseCode(bleData);
        Logger.d(TAG, "onDataReceived cmdId: " + cmdId + ", seqId: " + sn + ", responseCode: " + responseCode);

        byte[] body = extractData(bleData);
        Commend commend = commendParser.parseFrom(cmdId, body);
        // Even an unparsed packet becomes a Commend with a null message, so its id and response
        // code still reach the handlers below.
        if (commend == null) {
            commend = new Commend(cmdId, null, responseCode);
        } else {
            commend.setResponseCode(responseCode);
        }

        // 处理回调事件
        handleCallbackEvent(commend, sn);

        // 处理连接事件
        if (handleConnectEvent(commend)) {
            // Connect responses stop here and are never sent to the callbacks or the location
            // handler.
            return;
        }

        // 分发通知事件
        dispatchNotifyEvent(device, commend);

        // 处理位置更新通知
        handleLocationUpdateNotify(device, commend);
    }

    /**
     * 此处为 处理直接获取我的位置的需求
     */
    private void handleLocationUpdateNotify(BluetoothDevice device, Commend commend) {
        // Command 20073 is answered with a 20070 location update built from the last stored
        // location; coordinates are scaled by 1,000,000 and truncated to int, with index 1 going
        // first and index 0 second, e.g. 31.2345678 becomes 31234567; the null listener means no
        // reply is tracked.
        if (commend.getCommendId() == 20073) {
            // 设备从APP获取位置信息
            Logger.d(TAG,"设备从APP获取位置 获取不到位置就不提供了");
            double[] preLocation = MiTalkClientUtil.getPreLocation();
            BeanUserLocation beanUserLocation = new BeanUserLocation(MiTalkClientUtil.getUserID(), MiTalkClientUtil.getUserNickName(), (int) (preLocation[1] * 1000000), (int) (preLocation[0] * 1000000), 0);
            beanUserLocation.setTime(1);
            Logger.d(TAG,"发送位置" + beanUserLocation);
            sendLocationUpdateRequest(beanUserLocation, null);
        }
    }

    private boolean handleConnectEvent(Commend response) {
        Logger.d(TAG, "handleConnectEvent");
        // Returning true tells handleReceivedBytesData to stop processing this packet.
        if (response.getCommendId() == 20004) {
            handleConnectResponse(response);
            return true;
        }
        return false;
    }

    private void handleConnectResponse(Commend response) {
        int code = response.getResponseCode();
        // Any connect response cancels the pending timeout; only code 2 re-arms it below.
        mHandler.removeCallbacks(mTimeoutRunnable);
        // Code 0 carries a ConnectInfo whose key, iv and token are stored before anything is
        // notified.
        if (code == 0) {
            // 连接成功，保存connectInfo
            CommonProtos.ConnectInfo connectInfo = (CommonProtos.ConnectInfo) response.getMessage();
            setKey(connectInfo.getKey().toByteArray());
            setIv(connectInfo.getIv().toByteArray());
            setToken(connectInfo.getToken().toByteArray());
            Logger.d(TAG, "businessCallBack == " + (businessCallBack == null));
            // With a business callback set, it takes over; otherwise device info is queried only
            // when no DeviceModel exists for this mac, so an already known device skips the query.
            if (businessCallBack != null) {
                Logger.d(TAG, "认证成功设置回调");
                businessCallBack.connectDeviceResponse(response);
            } else {
                Logger.d(TAG, "查询设备信息");
                DeviceModel mDeviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(mac);
                if (mDeviceModel == null) {
                    queryDeviceParamRetry();
                }
            }
        } else if (code == 2) {
            Logger.d(TAG, "waiting confirm connection");
            postConnectEvent(3);
            mHandler.postDelayed(mTimeoutRunnable, 20 * 1000);
            if (null != businessCallBack) {
                businessCallBack.error(code);
            }
        } else if (code == 3) {
            // Code 3 maps to connect event 4, posts CONNECT_FAIL and disconnects.
            Logger.w(TAG, "connect failed, device low power");
            postConnectEvent(4);
            if (null != businessCallBack) {
                businessCallBack.error(code);
            }
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        } else if (code == 4) {
            // Code 4 and all other non-zero codes share connect event 2, CONNECT_FAIL and a
            // disconnect.
            Logger.w(TAG, "connect failed, device forbidden");
            postConnectEvent(2);
            if (null != businessCallBack) {
                businessCallBack.error(code);
            }
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        } else {
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(2);
            if (null != businessCallBack) {
                businessCallBack.error(code);
            }
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        }
    }

    /**
     * 查询设备信息
     */
    public void queryDeviceParamRetry() {

        // Issues command 20010 with a PacketListener built with 10000. The result decides which
        // BindEvents follow.
        queryDeviceParam(new PacketListener(10000) {
            @Override
            public void onSuccess(Commend response) {
                LogUtils.i(TAG + "查询设备信息成功");
                MiNiProtos.DeviceInfo deviceInfo = (MiNiProtos.DeviceInfo) response.getMessage();
                // The device type is saved before validation, so it is set even when
                // authentication then fails.
                MiTalkClientUtil.setPreDeviceType(deviceInfo.getDeviceType());
                //查询出deviceInfo信息
                if (deviceInfo.getMac().isEmpty() || deviceInfo.getSn().isEmpty() || deviceInfo.getSecret().isEmpty()) {
                    LogUtils.i(TAG + "必要数据为空");
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                } else {
                    //必要数据不为空
                    //表示连接成功
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_SUCCEED.getValue()));
                    // On a reset device, AUTHENTICATION_ING is posted and the server result is
                    // republished as a ResetEvent; a null observable ends the flow with no further
                    // event.
                    if (deviceInfo.getReset()) {
                        LogUtils.i(TAG + "设备reset = true 调用接口");
                        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_ING.getValue()));
                        Observable<DeviceModel> deviceModelObservable = updateDevice(deviceInfo, getToken());
                        if (deviceModelObservable != null) {
                            deviceModelObservable.subscribe(deviceModel -> {
                                RxBus.getDefault().post(new ResetEvent(deviceModel.getSn(), deviceModel.getSecret(), deviceModel.getMac(), deviceModel.getToken(), deviceModel.getMeid(), deviceModel.getMachineSn(), deviceModel.getImei()));
                            }, throwable -> {
                                LogUtils.i(TAG + "设备reset = true 调用接口异常 " + throwable.getMessage());
                                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                            });
                        }
                    } else {
                        //不进行认证
                        LogUtils.i(TAG + "设备reset = false 不需要调用接口");
                        updateDeviceWhenConnect(deviceInfo, getToken());
                    }
                }

            }

            @Override
            public void onFailed(int status) {
                // The failure status is only logged; the flow ends with AUTHENTICATION_FAIL.
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                Logger.d(TAG, "查询设备信息失败");
            }
        });
    }

    private void dispatchNotifyEvent(BluetoothDevice device, Commend commend) {
        // Every registered callback receives every command that is not a connect response.
        for (DeviceDataCallback callback : deviceDataCallbacks) {
            callback.onCommendReceived(device, commend);
        }

        // 设备共享位置配置通知
        if (commend.getCommendId() == 20014) {
            // For 20014 the message is read as DeviceInfo, and its share flag is only logged.
            MiNiProtos.DeviceConfig deviceConfig = ((MiNiProtos.DeviceInfo) commend.getMessage()).getConfigInfo();
            boolean shareLocal = deviceConfig.getShareLocal();
            if (shareLocal) {
                Logger.d(TAG, "开启共享未知通知");
            }
        }
    }


    // 发送蓝牙连接请求
    public void connectRequestWithToken(byte[] token) {
        Logger.d(TAG, "发送连接请求请求");
        // Success here only means the request was answered; the outcome codes are read in
        // handleConnectResponse from 20004 packets.
        startConnectRequestWithToken(token, new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                Logger.d(TAG, "发送连接请求请求成功");
            }

            @Override
            public void onFailed(int status) {
                // 失败断开连接
                Logger.e(TAG, "发送连接请求请求失败, status: " + status);
                // A failed connect request posts CONNECT_FAIL and drops the link.
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
                disconnect().enqueue();
            }
        });
    }

    @Override
    public void startConnectRequestWithToken(byte[] token, PacketListener listener) {
        // Command 20003 carries the token in the connect payload.
        Commend commend = new Commend(20003, MiNiCmdHelp.buildConnectWithToken(token));
        send(commend, listener);
    }

    public void queryDeviceParam(PacketListener listener) {
        Commend commend = new Commend(20010, MiNiCmdHelp.buildDeviceInfoQuery());
        send(commend, listener);
    }

    @Override
    public void updateDeviceRequest(int bondCmd, PacketListener listener) {
        Commend commend = new Commend(20080, MiNiCmdHelp.buildBondRequest(bondCmd));
        send(commend, listener);
    }

    public void isShareLocation(boolean isShare, PacketListener listener) {
        // isShareLocation and updateDeviceInfo both use id 20012; only the payload built by
        // MiNiCmdHelp differs.
        Commend commend = new Commend(20012, MiNiCmdHelp.buildIsShareLocation(isShare));
        send(commend, listener);
    }

    public void updateDeviceInfo(MiNiProtos.DeviceInfo.Builder deviceInfo, PacketListener listener) {
        Commend commend = new Commend(20012, MiNiCmdHelp.buildDeviceUpdateRequest(deviceInfo));
        send(commend, listener);
    }

    public void sendLocationUpdateRequest(BeanUserLocation userLocation, PacketListener listener) {
        // Also used, with a null listener, to answer the device's 20073 location request.
        Commend commend = new Commend(20070, MiNiCmdHelp.buildLocationUpdateRequest(userLocation));
        send(commend, listener);
    }

    @Override
    public void sendOtaStartRequest(int blockSize, PacketListener listener) {
        // OTA start and end share id 20060; the builder payload tells them apart.
        Commend cmd = new Commend(20060, MiNiCmdHelp.buildOtaStartRequest(blockSize));
        send(cmd, listener);
    }

    @Override
    public void sendOtaEndRequest(PacketListener listener) {
        Commend cmd = new Commend(20060, MiNiCmdHelp.buildOtaEndRequest());
        send(cmd, listener);
    }

    /**
     * Path for a device that did not report reset. A non-reset server model posts
     * AUTHENTICATION_SUCCEED, BINDING_ING and then DeviceInfoEvent in that order. A model flagged
     * as reset only logs, and an error posts AUTHENTICATION_FAIL.
     */
    private void updateDeviceWhenConnect(MiNiProtos.DeviceInfo deviceInfo, byte[] token) {
        Observable<DeviceModel> deviceModelObservable = updateDevice(deviceInfo, token);
        if (deviceModelObservable != null) {
            deviceModelObservable.subscribe(deviceModel -> {
                if (!deviceModel.isReset()) {
                    Logger.d(TAG, "认证成功，开始绑定");
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_SUCCEED.getValue()));
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.BINDING_ING.getValue()));
                    RxBus.getDefault().post(new DeviceInfoEvent(deviceModel.getSn(), deviceModel.getSecret(), deviceModel.getMac(), deviceModel.getToken(), deviceModel.getMeid(), deviceModel.getMachineSn(), deviceModel.getImei()));
                } else {
                    // 不进行认证
                    Logger.d(TAG, "deviceModel.isReset() = " + deviceModel.isReset());
                }
            }, throwable -> {
                Logger.d(TAG, "throwable " + throwable.getMessage());
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
            });
        } else {
            Logger.e(TAG,"error deviceModelObservable is null !");
        }
    }

}
