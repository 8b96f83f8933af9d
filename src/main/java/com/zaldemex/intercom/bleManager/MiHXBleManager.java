/*
 * Drives the BLE link for one device type. It enables notifications once the link is initialized,
 * then turns each received packet into a Commend: PacketUtil reads the sequence id, command id and
 * response code, and the payload is parsed. Authentication replies (command 20004) are handled
 * here. They store key, iv and token, then either answer the pending business callback or query
 * device info and update the device record. Results go out as BindEvent, ResetEvent and
 * DeviceInfoEvent on RxBus. Every other packet reaches the registered DeviceDataCallbacks, and a
 * 20073 request is answered with the last recorded location.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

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

import no.nordicsemi.android.ble.RequestQueue;

public class MiHXBleManager extends CommonBleManager {

    protected final String TAG = "BMY-MiHX";

    /**
     * Listeners that receive every non-authentication command; registration ignores a callback
     * already present (by equals), so each is notified once per packet.
     */
    protected final List<DeviceDataCallback> deviceDataCallbacks;
    /**
     * Maps a command id and payload bytes to a Commend with a typed message; a null result is
     * replaced by a bare Commend in handleReceivedBytesData.
     */
    private final CommendParser commendParser;

    public MiHXBleManager(final Context context) {
        super(context, DeviceConstants.DEVICE_TYPE_MIHX);
        this.deviceDataCallbacks = new ArrayList<>();
        this.commendParser = new MiNiCommendParser();
    }

    /**
     * Adding the same callback twice leaves one entry, so a single unregisterCallback call removes
     * it completely.
     */
    public void registerCallback(DeviceDataCallback callback) {
        if (!deviceDataCallbacks.contains(callback)) {
            deviceDataCallbacks.add(callback);
        }
    }

    public void unregisterCallback(DeviceDataCallback callback) {
        deviceDataCallbacks.remove(callback);
    }


    @Override
    public void onDeviceReady(BluetoothDevice device) {
        super.onDeviceReady(device);
    }


    @Override
    protected void addRequestAfterInitialize(RequestQueue requestQueue) {
        // Notifications on notifyChar are what deliver device packets to handleReceivedBytesData;
        // failure or success here is only logged and does not stop the queue.
        requestQueue.add(enableNotifications(notifyChar)
                .fail((device2, status) -> Logger.e(TAG, "enableNotifications onRequestFailed-->device: " + device2 + ", status: " + status))
                .done(device2 -> Logger.i(TAG, "enableNotifications onRequestCompleted-->device: " + device2)));
    }

    @Override
    protected void handleReceivedBytesData(BluetoothDevice device, byte[] receivedData) {

        // Sequence id, command id and response code come from the raw packet, while only the bytes
        // from extractData reach the parser, so the response code is copied onto the parsed
        // command afterwards.
        int seqId = PacketUtil.getSeqId(receivedData);
        int cmdId = PacketUtil.getCmdId(receivedData);
        int responseCode = PacketUtil.getResponseCode(receivedData);
        Logger.d(TAG, "onDataReceived cmdId: " + cmdId + ", seqId: " + seqId +  ", responseCode: " + responseCode);

        byte[] bytes = extractData(receivedData);
        Commend response = commendParser.parseFrom(cmdId, bytes);
        // An unrecognised command still yields a Commend carrying its id and response code with a
        // null message. Pending-request callbacks are resolved by seqId before the 20004 check, so
        // a connect reply reaches its listener even though it is not dispatched further.
        if (response == null) {
            response = new Commend(cmdId, null, responseCode);
        } else {
            response.setResponseCode(responseCode);
        }
        // 处理回调消息
        handleCallbackEvent(response, seqId);

        // 先处理内部业务逻辑
        if (handleConnectEvent(response)) {
            // 如果处理了连接事件，就不往下派发事件
            return;
        }


         // 对外派发
        dispatchNotifyEvent(device, response);

        // 地面发送
        handleLocationUpdateNotify(device, response);
    }

    /**
     * 设备向APP请求位置时，发送上次记录的位置
     */
    private void handleLocationUpdateNotify(BluetoothDevice device, Commend response) {

        // Command 20073 is the device asking the app for a position; the last stored position is
        // sent back without waiting for a fresh fix.
        if(response.getCommendId() == 20073) {
            Logger.d(TAG, "设备从APP获取位置 获取不到位置就不提供了");
            double[] preLocation = MiTalkClientUtil.getPreLocation();
            // Coordinates are scaled to integer millionths and truncated toward zero, e.g.
            // 12.3456789 becomes 12345678; index 1 of preLocation is passed before index 0.
            BeanUserLocation userLocation = new BeanUserLocation(MiTalkClientUtil.getUserID(),MiTalkClientUtil.getUserNickName(),(int)(preLocation[1] * 1000000),(int)(preLocation[0] * 1000000),0);
            userLocation.setTime(1);
            Logger.d(TAG, "发送位置" + userLocation);
            // A null listener means no reply to this send is tracked.
            sendLocationUpdateRequest(userLocation, null);
        }
    }

    /**
     * 处理认证回调
     */
    private boolean handleConnectEvent(Commend response) {
        Logger.d(TAG, "handleConnectEvent");
        // Returning true for 20004 keeps authentication replies away from the external callbacks
        // and the location handler.
        if (response.getCommendId() == 20004) {
            handleConnectResponse(response);
            return true;
        }

        return false;
    }

    /**
     * 设备认证回调
     */
    private void handleConnectResponse(Commend response) {
        int responseCode = response.getResponseCode();
        // 收到认证回复 删除超时任务
        mHandler.removeCallbacks(mTimeoutRunnable);

        // Response code 0 is success. Code 2 keeps the link open and waits for confirmation, while
        // 3, 4 and any other value all post CONNECT_FAIL and disconnect.
        if (responseCode == 0) {
            // success
            CommonProtos.ConnectInfo connectInfo = (CommonProtos.ConnectInfo) response.getMessage();
            // The key, iv and token must be stored before queryDeviceParamRetry runs, because its
            // success path passes getToken() on to the device update.
            setKey(connectInfo.getKey().toByteArray());
            setIv(connectInfo.getIv().toByteArray());
            setToken(connectInfo.getToken().toByteArray());
            Logger.d(TAG, "认证成功允许连接");
            Logger.d(TAG, "received key, iv and token");
            Logger.d(TAG,"businessCallBack == " + (businessCallBack == null));

            if (businessCallBack != null) {
                // 如果在连接中，直接返回回调
                Logger.d(TAG, "认证成功设置回调");
                businessCallBack.connectDeviceResponse(response);
            } else { //不是在连接 查询设备信息
                Logger.d(TAG,"查询设备信息");
                // Without an active business callback, device info is queried only when no stored
                // device matches this mac; a known device does nothing more here.
                if(AppDatabase.getInstance().getDeviceDao().findByAddress(mac) == null){
                    queryDeviceParamRetry();
                }
            }

        } else if (responseCode == 2) {
            // confirm connection
            Logger.d(TAG, "waiting confirm connection");
            // Code 2 rearms the timeout for 20 seconds so the user has time to confirm on the
            // device; the business callback still receives error(2).
            postConnectEvent(3);
            // 重新启动超时任务
            mHandler.postDelayed(mTimeoutRunnable, 20 * 1000);

            if (businessCallBack != null) {
                businessCallBack.error(responseCode);
            }
        } else if (responseCode == 3) {
            // device low power
            Logger.w(TAG, "connect failed, device low power");
            // Low power reports connect event 4, while code 4 and unknown codes both report 2.
            postConnectEvent(4);
            if (businessCallBack != null) {
                businessCallBack.error(responseCode);
            }
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();

        } else if (responseCode == 4) {
            // device forbidden
            Logger.w(TAG, "connect failed, device forbidden");
            postConnectEvent(2);
            if (businessCallBack != null) {
                businessCallBack.error(responseCode);
            }
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();

        } else {
            // other errors
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(2);
            if (businessCallBack != null) {
                businessCallBack.error(responseCode);
            }
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        }
    }
    public void queryDeviceParamRetry(){
        // onSuccess expects the response message to be a MiNiProtos.DeviceInfo; a failure posts
        // AUTHENTICATION_FAIL and leaves the link connected.
        queryDeviceParam(new PacketListener(10000) {
            @Override
            public void onSuccess(Commend response) {
                Logger.d(TAG,"查询设备信息成功");
                MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_MIHX);
                MiNiProtos.DeviceInfo deviceInfo = (MiNiProtos.DeviceInfo) response.getMessage();
                {
                    // Mac, sn and secret are all required; any empty one posts AUTHENTICATION_FAIL
                    // and neither update path runs.
                    if (deviceInfo.getMac().isEmpty() || deviceInfo.getSn().isEmpty() || deviceInfo.getSecret().isEmpty()) {
                        Logger.d(TAG,"必要数据为空");
                        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                    } else {
                        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_SUCCEED.getValue()));
                        // A device that reports reset posts AUTHENTICATION_ING and then a
                        // ResetEvent built from the updated model, or AUTHENTICATION_FAIL on
                        // error; otherwise updateDeviceWhenConnect drives the binding events.
                        if(deviceInfo.getReset()){ //这里通知 绑定流程的调用的是updateDevice接口
                            Logger.d(TAG, "设备reset = true 调用接口" + 1);
                            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_ING.getValue()));
                            Observable<DeviceModel> deviceModelObservable = updateDevice(deviceInfo, getToken());
                            // If updateDevice returns null, nothing follows CONNECT_SUCCEED and
                            // AUTHENTICATION_ING on this path.
                            if(deviceModelObservable!=null){
                                deviceModelObservable.subscribe(deviceModel -> {
                                    RxBus.getDefault().post(new ResetEvent(deviceModel.getSn(), deviceModel.getSecret(), deviceModel.getMac(),
                                            deviceModel.getToken(), deviceModel.getMeid(), deviceModel.getMachineSn(), deviceModel.getImei()));
                                },throwable -> {
                                    Logger.d(TAG, "设备reset = true 调用接口"+throwable.getMessage());
                                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                                });
                            }
                        }else{  //正常流程 调用updateDeviceWhenConnect
                            Logger.d(TAG, "设备reset = false 不需要调用接口");
                            updateDeviceWhenConnect(deviceInfo, getToken());
                        }
                    }
                }
            }
            @Override
            public void onFailed(int errorCode) {
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
                Logger.d(TAG,"查询设备信息失败");
            }
        });
    }
    /**
     * 向已注册的回调派发通知
     *
     * @param device
     * @param response
     */
    private void dispatchNotifyEvent(BluetoothDevice device, Commend response) {
        // Callbacks run synchronously on the thread that delivered the packet, in registration
        // order.
        for (DeviceDataCallback callback : deviceDataCallbacks) {
            callback.onCommendReceived(device, response);
        }
        // For 20014 the message is read as a DeviceInfo and its config's shareLocal flag is
        // checked; the enabled case currently only logs.
        if(response.getCommendId() == 20014){  //设备配置通知
            MiNiProtos.DeviceConfig message = ((MiNiProtos.DeviceInfo) response.getMessage()).getConfigInfo();
            if(message.getShareLocal()) {   //开启共享位置通知
                Logger.d(TAG, "开启共享未知通知");

            }
        }
    }

    public void connectRequestWithToken(byte[] token) {
        Logger.d(TAG, "发送连接请求请求 带Token");
        // Success here only logs; key, iv and token are stored later in handleConnectResponse when
        // a 20004 reply arrives. Failure posts CONNECT_FAIL and disconnects.
        startConnectRequestWithToken(token, new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                Logger.d(TAG,"发送连接请求请求成功");
            }

            @Override
            public void onFailed(int errorCode) {
                Logger.e(TAG, "发送连接请求请求失败, status: " + errorCode);

                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
                disconnect().enqueue();
            }
        });

    }

    // 查询设备信息
    public void queryDeviceParam(PacketListener listener) {
        // Command 20010 queries device info; the parser is expected to return a
        // MiNiProtos.DeviceInfo for the reply, as queryDeviceParamRetry casts it.
        send(new Commend(20010, MiNiCmdHelp.buildDeviceInfoQuery()), listener);
    }

    @Override
    public void updateDeviceRequest(int isReset, PacketListener listener){
        // Command 20080 carries a bond request whose payload holds the isReset value.
        send(new Commend(20080, MiNiCmdHelp.buildBondRequest(isReset)), listener);
    }

    // 位置共享
    public void isShareLocation(boolean isOpen, PacketListener listener) {
        // This command id, 20012, is also used by updateDeviceInfo; only the payload built by
        // MiNiCmdHelp differs.
        send(new Commend(20012, MiNiCmdHelp.buildIsShareLocation(isOpen)), listener);
    }

    // 更新设备信息
    public void updateDeviceInfo(MiNiProtos.DeviceInfo.Builder deviceInfo, PacketListener listener) {
        send(new Commend(20012, MiNiCmdHelp.buildDeviceUpdateRequest(deviceInfo)), listener);
    }

    // 发送位置
    public void sendLocationUpdateRequest(BeanUserLocation userLocation, PacketListener listener) {
        // Command 20070 pushes a location to the device and also answers the device's 20073
        // request.
        send(new Commend(20070, MiNiCmdHelp.buildLocationUpdateRequest(userLocation)), listener);
    }

    @Override
    public void sendOtaStartRequest(int lastPackageSize, PacketListener listener) {
        // OTA start and end share command 20060 and differ only in payload; start carries the size
        // of the last package.
        send(new Commend(20060, MiNiCmdHelp.buildOtaStartRequest(lastPackageSize)), listener);
    }

    @Override
    public void sendOtaEndRequest(PacketListener listener) {
        send(new Commend(20060, MiNiCmdHelp.buildOtaEndRequest()), listener);
    }

    /**
     * 连接时更新设备信息，未reset时通知开始绑定
     */
    private void updateDeviceWhenConnect(MiNiProtos.DeviceInfo deviceInfo, byte[] token) {
        Observable<DeviceModel> deviceModelObservable = updateDevice(deviceInfo, token);
        if(deviceModelObservable!=null){
            deviceModelObservable.subscribe(deviceModel -> {
                // A device model that is not reset posts AUTHENTICATION_SUCCEED, BINDING_ING and
                // then DeviceInfoEvent in that order; a reset model only logs.
                if(!deviceModel.isReset()){
                    Logger.d(TAG, "认证成功，开始绑定");
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_SUCCEED.getValue()));
                    RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.BINDING_ING.getValue()));
                    RxBus.getDefault().post(new DeviceInfoEvent(deviceModel.getSn(),
                            deviceModel.getSecret(),
                            deviceModel.getMac(),
                            deviceModel.getToken(),
                            deviceModel.getMeid(),
                            deviceModel.getMachineSn(),
                            deviceModel.getImei()));
                }else{
                    Logger.d(TAG, "deviceModel.isReset() = " +deviceModel.isReset());
                }

            },throwable -> {
                // An error from the device update maps to AUTHENTICATION_FAIL so binding listeners
                // are told the flow ended.
                Logger.d(TAG, "throwable " +throwable.getMessage());
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.AUTHENTICATION_FAIL.getValue()));
            });
        }else{
            // A null observable is only logged, so no BindEvent follows CONNECT_SUCCEED on this
            // path.
            Logger.e(TAG,"error deviceModelObservable is null !");
        }
    }

}
