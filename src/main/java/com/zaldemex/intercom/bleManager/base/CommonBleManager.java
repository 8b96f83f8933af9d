/*
 * Base Bluetooth LE manager for the intercom devices: it runs the connection handshake, frames and
 * encrypts every command, and reports progress on the RxBus. When a device is ready, a fresh
 * Diffie-Hellman key pair is sent with command 20001, and the peer's public key yields the key and
 * iv. A connect request 20003 follows, with or without the stored token, unless a business
 * callback takes over. Outgoing payloads are wrapped in a length and timestamp shell, encrypted
 * unless the command is excluded, and put in a Packet. Incoming bytes pass a CRC check, are
 * decrypted and unwrapped, and segmented replies are collected per seq in the shared map. Device
 * rows are upserted in the database on connect and marked disconnected on disconnect.
 */
package com.zaldemex.intercom.bleManager.base;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.protobuf.Message;
import com.zaldemex.blelib.callback.ListenerQueue;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.data.CustomDataMerge;
import com.zaldemex.blelib.utils.DH;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.ble.bussiess.mi3.Packet;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.CCmdHelp;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.event.ReConnect;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mini.protocol.MiNiCmdHelp;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.ui.UpGradlewHelp;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.ProtobufUtil;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import no.nordicsemi.android.ble.data.DataMerger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Subclasses supply device-specific behaviour. The key, iv and token set here during one
 * connection are read by every later assembleData and extractData call on this instance.
 */
public abstract class CommonBleManager extends BaseBleManager {

    //------DFU升级UUID
    public static final UUID OTA_WRITE_UUID = UUID.fromString("0000AECB-0000-1000-8000-00805f9b34fb");

    /**
     * The service, write and notify UUIDs are returned by the getServiceUUID, getWriteUUID and
     * getNotifyUUID overrides below.
     */
    public static final UUID SERVICE_UUID = DeviceConstants.COMMON_SERVICE_UUID;
    public static final UUID WRITE_UUID = DeviceConstants.COMMON_WRITE_UUID;
    public static final UUID NOTIFY_UUID = DeviceConstants.COMMON_NOTIFY_UUID;

    // 配网连接超时完全计时时长
    public static final long TIMEOUT_DURATION = 20 * 1000;

    /**
     * Bound to the main looper. handConnectFile posts the confirmation timeout here, and
     * onDeviceDisconnected clears everything queued on it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created anew in sendExchangeKeyRequest. The exchange-key success callback reads this field
     * to derive the key and iv, so it must still hold the pair whose public key was sent.
     */
    private DH dh;
    /**
     * Key and iv start unset and are filled only after a successful key exchange. Until then,
     * every command outside excludeEncryptCmdIds is encrypted with whatever these hold.
     */
    private byte[] key;
    private byte[] iv;
    /**
     * Raw token bytes. onDeviceReady loads it from the hex string stored in the database, and
     * updateDeviceDBWhenConnect writes it back as hex.
     */
    private byte[] token;
    /**
     * Commands in this set skip encryption in assembleData. 20001 has to be here because no shared
     * key exists until its response arrives.
     */
    public final Set<Integer> excludeEncryptCmdIds = newHashSet(20001, 20002);
    /**
     * In assembleData this branch encrypts with getKey and getIv exactly like the default branch;
     * membership only changes which log line is printed.
     */
    public final Set<Integer> includeEncryptByShareKeyCmdIds = newHashSet(20003, 20004);
    public String mac;
    /**
     * Defaults to true. The exchange-key success callback reads it to choose between the token
     * connect request and the one that needs approval on the device.
     */
    private boolean isConnectByToken = true;
    public int deviceType;

    /**
     * Fires TIMEOUT_DURATION (20 s) after handConnectFile receives code 2. It posts connect event
     * 6 and disconnects this manager, but only while BleCoreClient has a current manager.
     */
    public final Runnable mTimeoutRunnable = () -> {
        // 连接超时发送连接超时事件
        postConnectEvent(6);
        if (BleCoreClient.instance().getCurBleManager() != null) {
            Logger.d("CommonBleManager", "连接超时,执行断开连接！");
            disconnect().enqueue();
        }
    };

    /**
     * Posted on the app handler by retryConnectPreAdvice. onDeviceReady removes every pending
     * app-handler callback, which cancels a queued retry once a device becomes ready.
     */
    public final Runnable mRetryBleConnect = () -> RxBus.getDefault().post(new ReConnect());
    /**
     * When false, sendExchangeKeyRequest neither starts ListenerQueue nor sends the exchange
     * request, so the handshake from onDeviceReady stops after the key pair is generated.
     */
    private boolean startTimeoutQueue = true;
    public IBleBusinessCallBack businessCallBack = null;

    public CommonBleManager(Context context, int deviceType) {
        super(context);
        this.businessCallBack = null;
        this.deviceType = deviceType;
        // 设备类型 1、4、5 不开启超时队列
        if (deviceType == DeviceConstants.DEVICE_TYPE_DOLPHIN
                || deviceType == DeviceConstants.DEVICE_TYPE_SHARK
                || deviceType == DeviceConstants.DEVICE_TYPE_SEAL) {
            startTimeoutQueue = false;
        } else {
            startTimeoutQueue = true;
        }
        Logger.d(TAG, "是否开启队列：" + startTimeoutQueue);
    }

    protected DH getDh() {
        return dh;
    }

    public void setDh(DH dh) {
        this.dh = dh;
    }

    protected byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    protected byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    protected byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public boolean isConnectByToken() {
        return isConnectByToken;
    }

    public void setConnectByToken(boolean connectByToken) {
        isConnectByToken = connectByToken;
    }

    public String getMac() {
        return mac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    protected UUID getServiceUUID() {
        return SERVICE_UUID;
    }

    @Override
    protected UUID getWriteUUID() {
        return WRITE_UUID;
    }

    @Override
    protected UUID getNotifyUUID() {
        return NOTIFY_UUID;
    }

    /**
     * Duplicates in the arguments collapse, so newHashSet(1, 1, 2) gives a set of two elements.
     */
    public static <E> HashSet<E> newHashSet(E... elements) {
        HashSet<E> set = new HashSet<>();
        Collections.addAll(set, elements);
        return set;
    }

    /**
     * 设置配网结果响应
     *
     * @param autoSuccess
     */
    public void setIAutoResultCallBack(IBleBusinessCallBack autoSuccess) {
        // While this is non-null, a successful key exchange is handed to it instead of sending the
        // connect request automatically. Connect-request failures and non-zero token responses are
        // also reported to it.
        this.businessCallBack = autoSuccess;
    }

    /**
     * Uses the mac field, which stays null until onDeviceReady assigns it, so events posted before
     * then carry a null address.
     */
    public void postConnectEvent(int state) {
        RxBus.getDefault().post(new ConnectEvent(mac, state));
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        super.onDeviceReady(device);
        // Clears every pending message on the app handler, including a mRetryBleConnect queued by
        // retryConnectPreAdvice.
        MiTalkiApp.getAppHandler().removeCallbacksAndMessages(null);
        // A device with no registered manager is disconnected through BleCoreClient rather than
        // handshaked.
        if (BleCoreClient.instance().getBaseBleManager(device.getAddress()) == null) {
            Logger.i(TAG, "onDeviceReady本地没有改地址的Manager 拦截，并断开" + device);
            BleCoreClient.instance().disConnectDevice(device.getAddress());
            return;
        }
        Logger.i(TAG, "onDeviceReady-->device: " + device);
        Logger.i(TAG, "onDeviceReady-->BleCoreClient.instance().getCurAddress(): " + BleCoreClient.instance().getCurAddress());
        // When another address is the current one, the manager for this address is cancelled and
        // disconnected. The handshake below runs only for the current device, or when no current
        // address is set.
        if (BleCoreClient.instance().getCurAddress() != null && !TextUtils.equals(device.getAddress(), BleCoreClient.instance().getCurAddress())) {
            BaseBleManager bleManager = BleCoreClient.instance().getBaseBleManager(device.getAddress());
            Logger.i(TAG, "onDeviceReady拦截");
            if (bleManager != null) {
                bleManager.cancel();
                bleManager.disconnect().enqueue();
            }
            return;
        }
        // 清除上一次连接的回调
        ListenerQueue.instance().onDestroy();
        // mac must be assigned before the exchange starts, because failure paths and connect
        // events read it.
        mac = device.getAddress();
        sendExchangeKeyRequest();
        // The token is loaded after the exchange request is sent but is first read in the exchange
        // success callback, so it has to be set before that response arrives. With no stored row,
        // token keeps its previous value.
        DeviceModel deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(device.getAddress());
        if (deviceModel != null && isConnectByToken()) {
            Logger.d(TAG, "deviceModel getDeviceDao().findByAddress is not null");
            setToken(ByteUtils.hexString2Bytes(deviceModel.getToken()));
        }

    }

    /**
     * 发送密钥请求
     */
    public void sendExchangeKeyRequest() {
        Logger.d(TAG, "是否需要开启超时SEQ队列 = " + startTimeoutQueue);
        // A new key pair per connection means the key and iv from an earlier session are replaced
        // when this exchange succeeds.
        DH dh = new DH();
        dh.generateKeyPair();
        setDh(dh);
        //发送连接事件
        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_ING.getValue()));
        if (startTimeoutQueue) {
            // 开始超时队列
            ListenerQueue.instance().onStart();
            sendExchangeKeyRequestWithPubKey(dh.getPublicKey());
        }
    }

    /**
     * 发送交换秘钥请求
     *
     * @param publicKey //公钥
     */
    public void sendExchangeKeyRequestWithPubKey(final byte[] publicKey) {
        Logger.d(TAG, "发送交换密钥请求");
        // The request travels through send. 20001 is in excludeEncryptCmdIds, so the public key
        // goes out unencrypted.
        startKeyExchangeRequest(publicKey, new PacketListener() {
            @Override
            public void onSuccess(final Commend cmd) {
                Logger.d(TAG, "发送交换密钥请求成功");
                final CommonProtos.PublicKey message = (CommonProtos.PublicKey) cmd.getMessage();
                byte[] serverPubKey = message.getValue().toByteArray();
                // The shared secret comes from the dh field, not from a value captured with
                // publicKey. Calling this without the matching setDh derives a key from a
                // different pair.
                dh.generateSecretKey(serverPubKey);
                setKey(dh.getKey());
                setIv(dh.getIv());
                // With a business callback set, nothing else is sent here and the caller decides
                // the next step. Without one, the connect request goes out immediately, already
                // encrypted with the new key and iv.
                if (businessCallBack != null) {
                    businessCallBack.exchangeKeyResponse(cmd);
                } else {
                    if (isConnectByToken()) {
                        sendConnectRequestWithToken(getToken());
                    } else {
                        sendConnectRequest();
                    }
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.d(TAG, "发送交换密钥请求失败");
                Logger.e(TAG, "exchange key commend write failed, status: " + status);
                // Clears the retry flag on the current manager before disconnecting, so this
                // failed exchange is not followed by a retry decided from that flag.
                if (BleCoreClient.instance().getCurBleManager() != null) {
                    BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                }
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
                disconnect().enqueue();
            }
        });
    }


    /**
     * 发送连接请求
     */
    public void sendConnectRequest() {
        //发送连接请求
        Logger.d(TAG, "发送连接请求请求 不需要token 需设备确定同意");
        // On success this path only logs, and a non-zero response code is not forwarded to
        // businessCallBack, unlike the token variant.
        startConnectRequest(new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                Logger.d(TAG, "发送连接请求请求成功2" + response.getResponseCode());
            }

            @Override
            public void onFailed(int status) {
                Logger.e(TAG, "发送连接请求请求失败, status: " + status);
                if (BleCoreClient.instance().getCurBleManager() != null) {
                    BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                }
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
                // Only this connect path reports a write failure to businessCallBack.error before
                // disconnecting.
                if (businessCallBack != null) {
                    businessCallBack.error(status);
                }
                disconnect().enqueue();
            }
        });
    }

    public void sendConnectRequestWithToken(byte[] token) {
        startConnectRequestWithToken(token, new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                Logger.d(TAG, "发送连接请求请求成功 " + response.getResponseCode());
                // A reply that arrives with a non-zero code still counts as delivered. The code
                // goes to businessCallBack.error when one is set and is otherwise only logged,
                // with no disconnect.
                if (businessCallBack != null && response.getResponseCode() != 0) {
                    businessCallBack.error(response.getResponseCode());
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.e(TAG, "发送连接请求请求失败, status: " + status);
                if (BleCoreClient.instance().getCurBleManager() != null) {
                    BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                }
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
                disconnect().enqueue();
            }
        });

    }

    /**
     * Maps a connect result code to connect events. 2 posts 3 and starts the 20 s timeout, 3 posts
     * 4, 4 posts 2 and 8 posts 8. Every other code posts 2. Example: code 2 posts event 3, and if
     * mTimeoutRunnable is not removed within 20000 ms it posts event 6 and disconnects.
     */
    public void handConnectFile(int code) {
        if (code == 2) {
            Logger.d(TAG, "waiting confirm connection");
            postConnectEvent(3);
            // 开始检查倒计时
            mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_DURATION);
        } else if (code == 3) {
            Logger.w(TAG, "connect failed, device low power");
            postConnectEvent(4);
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        } else if (code == 4) {
            Logger.w(TAG, "connect failed, device forbidden");
            postConnectEvent(2);
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        } else if (code == 8) {
            // Code 8 clears the retry flag on this manager and on the current one, and unlike the
            // other failures it posts no CONNECT_FAIL bind event.
            setRetryConnect(false);
            postConnectEvent(mac, 8);
            if (BleCoreClient.instance().getCurBleManager() != null) {
                BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
            }
            disconnect().enqueue();
        } else {
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(2);
            RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
            disconnect().enqueue();
        }
    }

    /**
     * Same as postConnectEvent(int) but with an explicit address instead of the mac field.
     */
    public void postConnectEvent(String macAddr, int state) {
        RxBus.getDefault().post(new ConnectEvent(macAddr, state));
    }

    @Override
    public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        super.onDeviceFailedToConnect(device, reason);
        Logger.i(TAG, "onDeviceFailedToConnect-->device: " + device + " reason: " + reason);
        // A link that never came up is reported both as a failed bind and as connect event 7.
        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_FAIL.getValue()));
        postConnectEvent(7);
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        super.onDeviceDisconnecting(device);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        super.onDeviceDisconnected(device, reason);
        Logger.i(TAG, "onDeviceDisconnected-->device: " + device + " reason: " + reason);
        // Two events go out for one disconnect: a ConnectEvent with STATE_DISCONNECTED, then a
        // ConnectStateEvent with state 7. Both use the mac field, not device.getAddress().
        postConnectEvent(mac, ConnectStateEvent.STATE_DISCONNECTED);
        // 中断升级任务
        UpGradlewHelp.getInstance().interruptTask();
        RxBus.getDefault().post(new ConnectStateEvent(7, mac));

        // Removing the callbacks keeps a pending confirmation timeout from firing against a link
        // that is already gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
        // Only rows that already have an id are updated; an unknown address gets no new row here.
        // A create time of 0 is filled in. Any exception, including one from stopLocationService,
        // is logged and swallowed.
        try {
            DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
            DeviceModel deviceModel = deviceDao.findByAddress(device.getAddress());
            if (deviceModel != null) {
                deviceModel.setConnected(false);
                if (deviceModel.getId() != null) {
                    if (deviceModel.getCreateTime() == 0) {
                        deviceModel.setCreateTime(System.currentTimeMillis());
                    }
                    deviceModel.setUpdateTime(System.currentTimeMillis());
                    deviceDao.update(deviceModel);
                }
            }
            IntentHelp.stopLocationService();
        } catch (Exception e) {
            Logger.d("CommonBleManager", "断开连接异常" + e.getMessage());
        }
    }

    @Override
    protected int getSuggestMtuSize() {
        // The MTU size this manager asks for.
        return 500;
    }

    @Override
    protected DataMerger getDataMerge() {
        // A new CustomDataMerge is returned on every call, so no merge state is shared between
        // callers.
        return new CustomDataMerge();
    }

    /**
     * Schedules a reconnect only for the address saved by updateDeviceDBWhenConnect, and only
     * while the retry flag is on. A null device, an empty saved address or a different address
     * does nothing.
     */
    protected void retryConnectPreAdvice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        String preDeviceAddress = MiTalkClientUtil.getPreDeviceAddress();
        if (!TextUtils.isEmpty(preDeviceAddress)) {
            if (TextUtils.equals(device.getAddress(), preDeviceAddress)) {
                if (isRetryConnect()) {
                    Logger.d(TAG, "新增重试连接  ");
                    MiTalkiApp.getAppHandler().postDelayed(mRetryBleConnect, 1000);
                }
            }
        }
    }

    //是否是不需要加密的命令
    private boolean isExcludeEncryptRequired(int cmdId) {
        return excludeEncryptCmdIds.contains(cmdId);
    }

    //是否是使用共享密钥加密的命令
    private boolean isIncludeEncryptRequiredByShareKey(int cmdId) {
        return includeEncryptByShareKeyCmdIds.contains(cmdId);
    }

    @Override
    public void uploadBindAnalogDevices(final String fwVersion,
                                        final String hwVersion,
                                        final String mac,
                                        final String machineSn,
                                        final String model,
                                        final String sn) {
        // Colons are removed and letters upper-cased, so "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF". A null or empty mac is sent unchanged.
        String trimAddress;
        if (!TextUtils.isEmpty(mac)) {
            trimAddress = mac.replaceAll(":", "").toUpperCase();
        } else {
            trimAddress = mac;
        }
        Map map = new HashMap<String, Object>();
        map.put("fwVersion", fwVersion);
        map.put("hwVersion", hwVersion);
        map.put("mac", trimAddress);
        map.put("machineSn", machineSn);
        map.put("model", model);
        map.put("sn", sn);
        String jsonData = new JSONObject(map).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        // The request runs through Transformer.subIoObMain. Success and failure are both only
        // logged, and nothing is returned to the caller.
        AppServiceClient.getAppApiService().bindAnalogDevice(requestBody)
                .compose(Transformer.subIoObMain())
                .subscribe(result -> LogUtils.d("uploadBindAnalogDevices 上报绑定模拟设置成功！"), new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        LogUtils.d("uploadBindAnalogDevices 上报绑定模拟设置失败 " + e.getErrorMsg());
                    }
                });
    }

    /**
     * Runs synchronously on the caller's thread and throws IllegalArgumentException when no device
     * is attached. Both address and mac are set to the Bluetooth address. The current token field
     * is stored as hex.
     */
    public void updateDeviceDBWhenConnect(int deviceType) {
        BluetoothDevice device = getBluetoothDevice();
        if (device == null) {
            throw new IllegalArgumentException("device is null");
        }
        DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
        DeviceModel deviceModel = deviceDao.findByAddress(device.getAddress());
        if (deviceModel == null) {
            deviceModel = new DeviceModel();
        }
        deviceModel.setAddress(device.getAddress());
        deviceModel.setMac(device.getAddress());
        deviceModel.setDeviceType(deviceType);
        deviceModel.setConnected(true);
        deviceModel.setToken(ByteUtils.bytes2HexString(token));
        // A row with an id is updated, and only a create time of 0 is filled in. A new row gets
        // both timestamps set to now and is inserted.
        if (deviceModel.getId() != null) {
            if (deviceModel.getCreateTime() == 0) {
                deviceModel.setCreateTime(System.currentTimeMillis());
            }
            deviceModel.setUpdateTime(System.currentTimeMillis());
            deviceDao.update(deviceModel);
        } else {
            deviceModel.setCreateTime(System.currentTimeMillis());
            deviceModel.setUpdateTime(System.currentTimeMillis());
            deviceDao.insert(deviceModel);
        }
        // Saving the address marks this device as the one retryConnectPreAdvice will reconnect to.
        MiTalkClientUtil.savePreDeviceAddress(device.getAddress());
    }

    /**
     * Nothing happens until subscription. The map then runs on Schedulers.io, upserts the row and
     * emits it, and a missing Bluetooth device surfaces as an onError with
     * IllegalArgumentException.
     */
    public Observable<DeviceModel> updateDevice(MiNiProtos.DeviceInfo deviceInfo, byte[] token) {
        return Observable.just(deviceInfo)
                .map(d -> {
                    BluetoothDevice bluetoothDevice = this.getBluetoothDevice();
                    if (bluetoothDevice == null) {
                        throw new IllegalArgumentException("device is null");
                    }
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    DeviceModel deviceModel = deviceDao.findByAddress(bluetoothDevice.getAddress());
                    if (deviceModel == null) {
                        deviceModel = new DeviceModel();
                    }
                    deviceModel.setAddress(bluetoothDevice.getAddress());
                    // Unlike updateDeviceDBWhenConnect, the type comes from the reported
                    // DeviceInfo. The token comes from the argument, not the field, and mac is the
                    // device-reported string rather than the Bluetooth address.
                    deviceModel.setDeviceType(deviceInfo.getDeviceType());
                    deviceModel.setConnected(true);
                    deviceModel.setVersionHw(deviceInfo.getVerHw());
                    deviceModel.setVersionSoft(deviceInfo.getVerSoft());
                    deviceModel.setToken(ByteUtils.bytes2HexString(token));
                    deviceModel.setSn(ProtobufUtil.byteString2GB2312(deviceInfo.getSn()));
                    deviceModel.setMac(ProtobufUtil.byteString2GB2312(deviceInfo.getMac()));
                    deviceModel.setMeid(ProtobufUtil.byteString2GB2312(deviceInfo.getMeid()));
                    deviceModel.setMachineSn(ProtobufUtil.byteString2GB2312(deviceInfo.getMachineSn()));
                    deviceModel.setImei(ProtobufUtil.byteString2GB2312(deviceInfo.getImei()));
                    deviceModel.setReset(deviceInfo.getReset());
                    // Only the 5PRO type gets a deviceId, copied from its serial number.
                    if (deviceInfo.getDeviceType() == DeviceConstants.DEVICE_TYPE_5PRO) {
                        deviceModel.setDeviceId(ProtobufUtil.byteString2GB2312(deviceInfo.getSn()));
                    }
                    deviceModel.setSecret(ProtobufUtil.byteString2GB2312(deviceInfo.getSecret()));
                    if (deviceModel.getId() != null) {
                        if (deviceModel.getCreateTime() == 0) {
                            deviceModel.setCreateTime(System.currentTimeMillis());
                        }
                        deviceModel.setUpdateTime(System.currentTimeMillis());
                        deviceDao.update(deviceModel);
                    } else {
                        deviceModel.setCreateTime(System.currentTimeMillis());
                        deviceModel.setUpdateTime(System.currentTimeMillis());
                        deviceDao.insert(deviceModel);
                    }
                    return deviceModel;
                })
                .subscribeOn(Schedulers.io());
    }

    /*////////////////////////////////////////////////拆包组包分界线/////////////////////////////////////////////////*/


    /**
     * 拼数据;
     * 此处拆包组包,如果是写出去的数据，调用此方法，如果是手机回给设备的数据用下面的抽数据那个方法
     *
     * @param commendId
     * @param data
     * @return
     */
    public byte[] assembleData(int commendId, byte[] data) {
        // Request frames carry response code 0 in the packet header.
        return assembleData(commendId, data, 0);
    }

    /**
     * @param commendId 命令ID
     * @param src       内容
     * @param responseCode 返回码
     *
     */
    public byte[] assembleData(int commendId, byte[] src, int responseCode) {
        // Steps, in order: wrap src in the length and timestamp shell; encrypt it unless the
        // command is excluded; build a Packet whose switch flag is 1 when encrypted; set the
        // header code.
        Logger.d(TAG, "assembleData-->cmdId: " + commendId);
        Logger.d(TAG, "assembleData-->rawData: " + ByteUtils.bytes2HexString(src));
        byte[] data;
        boolean isEncrypt;

        if (isExcludeEncryptRequired(commendId)) {//不需要加密的
            Logger.d(TAG, "assembleData-->isExcludeEncryptRequired: ");
            isEncrypt = false;
            data = assembleRandomData(src);
            Logger.d(TAG, "assembleData-->else: ");
        } else if (isIncludeEncryptRequiredByShareKey(commendId)) { // 使用共享密钥加密
            Logger.d(TAG, "assembleData-->isIncludeEncryptRequiredByShareKey: ");
            isEncrypt = true;
            data = EncryptUtils.encrypt(assembleRandomData(src), getKey(), getIv());;
            Logger.d(TAG, "assembleData-->else: ");
        } else {
            Logger.d(TAG, "assembleData-->else: ");
            isEncrypt = true;
            data = EncryptUtils.encrypt(assembleRandomData(src), getKey(), getIv());
            Logger.d(TAG, "assembleData-->else: ");
        }

        // A null result from EncryptUtils.encrypt leaves nothing to frame. send treats the null
        // return by disconnecting the current manager.
        if (data == null) {
            Logger.e(TAG, "fina data is null");
            return null;
        }

        // The 1 or 0 passed here is the switch value that extractData reads back with
        // PacketUtil.getSwitch to decide whether to decrypt.
        Packet packet = new Packet(commendId, isEncrypt ? 1 : 0, data);
        packet.getHeader().setCode(responseCode);
        byte[] sendBytes = packet.toBytes();
        Logger.d(TAG, "send commend-->cmdId: " + commendId + ", packet: " + packet);
        return sendBytes;
    }

    /**
     * Commands 20044, 20046 and 20051 arrive in segments and are collected per seq. Any other
     * reply pops the listener for its seq and calls onSuccess once; a reply with no waiting
     * listener is dropped.
     */
    public void handleCallbackEvent(Commend commend, int seq) {
        int responseCode = commend.getResponseCode();
        // 分段返回的命令
        int commendId = commend.getCommendId();
        if (commendId == 20044
                || commendId == 20046
                || commendId == 20051) {
            doContinueMessage(commend, seq, responseCode);
        } else {
            PacketListener pop = ListenerQueue.instance().pop(seq);
            if (pop != null) {
                pop.onSuccess(commend);
            }
        }
    }

    /**
     * Code 6 appends a segment and waits. Code 5 delivers an empty list and rewrites the code to
     * 0. Code 0 appends the final segment and delivers the whole list. Example: codes 6, 6, 0 on
     * seq 7 give one onSuccess with three messages. Other codes leave the entry waiting.
     */
    private void doContinueMessage(Commend commend, int seq, int responseCode) {
        List<Message> messageList = map.get(seq);
        if (messageList == null) {
            messageList = new ArrayList<>();
            map.put(seq, messageList);
        }
        if (responseCode == 6) {
            messageList.add(commend.getMessage());
        } else if (responseCode == 5) {
            commend.setMessageList(new ArrayList<>());
            commend.setResponseCode(0);
            map.remove(seq);
            PacketListener pop = ListenerQueue.instance().pop(seq);
            if (pop != null) {
                pop.onSuccess(commend);
            }
        } else if (responseCode == 0) {
            messageList.add(commend.getMessage());
            commend.setMessageList(messageList);
            map.remove(seq);
            PacketListener pop = ListenerQueue.instance().pop(seq);
            if (pop != null) {
                pop.onSuccess(commend);
            }
        }
    }

    // key是seq
    public final Map<Integer, List<Message>> map = new ConcurrentHashMap<>();

    /**
     * Returns the unwrapped payload without the timestamp shell, or null when the CRC fails or the
     * length check in extractDecryptedData fails. Decryption uses the current key and iv only when
     * the switch flag is 1.
     */
    public byte[] extractData(byte[] value) {
        // cmdId seq data
        byte[] data;
        int seq;
        int cmdId;
        int version;
        boolean isEncrypt;

        if (!checkCrc(value)) {
            Logger.e(TAG, "parse received pack-->invalid crc");
            return null;
        }

        cmdId = PacketUtil.getCmdId(value);
        version = PacketUtil.getVersion(value);
        seq = PacketUtil.getSeqId(value);
        data = PacketUtil.getData(value);
        isEncrypt = PacketUtil.getSwitch(value) == 1;

        Logger.d(TAG, "parse received pack-->cmdId: " + cmdId + ", version: " + version + ", seq: " + seq +
                ", data: " + ByteUtils.bytes2HexString(data));

        byte[] decryptedData;
        if (isEncrypt) {
            decryptedData = extractDecryptedData(EncryptUtils.decrypt(data, getKey(), getIv()));
            Logger.d(TAG, "parse received pack-->decrypted data: " + ByteUtils.bytes2HexString(decryptedData));
        } else {
            decryptedData = extractDecryptedData(data);
        }
        if (decryptedData == null) {
            Logger.d(TAG, "parse receive pack-->data is null");
            return null;
        }
        return decryptedData;
    }

    /**
     * Last timestamp used by assembleRandomData. It is shared by all frames this instance builds
     * and is never reset.
     */
    private long preTimestamp;

    /**
     * 协议数据加一层壳子
     * @param src
     * @return
     */
    private byte[] assembleRandomData(byte[] src) {
        long timestamp = System.currentTimeMillis();
        // A timestamp not later than the previous one is set to the previous one plus 1, so the
        // frames' timestamps keep rising even when many are sent in the same millisecond.
        if (timestamp <= preTimestamp) {
            timestamp = preTimestamp + 1;
        }
        preTimestamp = timestamp;
        // ByteBuffer writes big-endian by default. The shell is [src length, 2 bytes][src][8, 2
        // bytes][timestamp, 8 bytes]. Example: a 5-byte src gives 2 + 5 + 2 + 8 = 17 bytes, with
        // the timestamp at offsets 9 to 16.
        byte[] timestampBytes = ByteBuffer.allocate(8).putLong(timestamp).array();
        byte[] packet = new byte[2 + src.length + 2 + timestampBytes.length];
        PacketUtil.setDataByBit(packet, src.length, 0, 2);
        System.arraycopy(src, 0, packet, 2, src.length);
        PacketUtil.setDataByBit(packet, timestampBytes.length, 2 + src.length, 2);
        System.arraycopy(timestampBytes, 0, packet, 4 + src.length, timestampBytes.length);
        return packet;
    }


    /**
     * 抽数据
     *  Real Length < dataLen + 2 时拆包失败
     * @param src
     * @return
     */
    private byte[] extractDecryptedData(byte[] src) {
        // Reverses assembleRandomData. The payload length read by PacketUtil is used to copy
        // dataLen bytes starting at offset 2, so the trailing timestamp is ignored. Example: for a
        // 17-byte shell holding 5 payload bytes, offsets 2 to 6 are returned.
        if (src.length < 2) {
            Logger.e(TAG, "unpack, real data length < 2, data: " + ByteUtils.bytes2HexString(src));
            return null;
        }
        int dataLen = PacketUtil.getDataLenFromDecrypted(src);
        if (src.length < dataLen + 2) {
            Logger.e(TAG, "unpack, real data length < dataLen + 2, data: " + ByteUtils.bytes2HexString(src));
            return null;
        }
        return PacketUtil.get(src, 2, dataLen);
    }

    private boolean checkCrc(byte[] value) {
        // The last two bytes of a frame are its CRC16. The checksum is computed over everything
        // before them and compared byte by byte with the value PacketUtil.getCrc reads.
        byte[] payload = PacketUtil.get(value, 0, value.length - 2);
        byte[] checksum = CRC16.get(payload);
        return ByteUtils.equals(PacketUtil.getCrc(value), checksum);
    }

    // 发送请求


    public void startKeyExchangeRequest(byte[] publicKey, PacketListener callback) {
        // 20001 is in excludeEncryptCmdIds, so this is the only request here that needs no key and
        // iv.
        Commend commend = new Commend(20001, CCmdHelp.buildPublicKey(publicKey));
        send(commend, callback);
    }


    /**
     * 无token
     *
     * @param callback
     */
    public void startConnectRequest(PacketListener callback) {
        LogUtils.d("20003 连接请求 不带TOKEN");
        // 20003 is encrypted with the exchanged key and iv, so this must follow a successful key
        // exchange.
        send(new Commend(20003, CCmdHelp.buildConnectInfo()), callback);
    }

    /**
     * 根据token发起请求
     *
     * @param token    token
     * @param callback
     */
    public void startConnectRequestWithToken(byte[] token, PacketListener callback) {
        LogUtils.d("20003 连接请求 带TOKEN");
        send(new Commend(20003, CCmdHelp.buildConnectWithToken(token)), callback);
    }

    public void queryDeviceInfo(PacketListener callback) {
        send(new Commend(20010, CCmdHelp.buildDeviceInfoQuery()), callback);
    }

    public void sendLocationPermission(boolean isOpen) {
        // This command carries no message. The flag becomes response code 0 (open) or 1 (closed),
        // and send passes it into the packet header.
        Commend commend = new Commend(20075, null, isOpen ? 0 : 1);
        send(commend, null);
    }

    /**
     * 更新设备信息
     *
     * @param builder
     * @param callback
     */
    @Override
    public void updateDeviceInfo(CommonProtos.DeviceInfo.Builder builder, PacketListener callback) {
        // Sent as command 20012 through send, so it is encrypted with the session key.
        send(new Commend(20012, CCmdHelp.buildDeviceUpdateRequest(builder)), callback);
    }

    /**
     * 重置设备
     *
     * @param resetState 重置状态
     */
    public void resetDevice(int resetState, PacketListener callback) {
        // Sent as command 20090 with the requested reset state.
        send(new Commend(20090, MiNiCmdHelp.buildPocResetState(resetState)), callback);
    }

    public void updateDeviceRequest(int type, PacketListener packetListener) {
        // Sent as command 20080 with the given type.
        send(new Commend(20080, MiNiCmdHelp.buildBondRequest(type)), packetListener);
    }


    /**
     * With a message, the 2-argument assembleData is used and the header code is 0, whatever the
     * Commend's response code. Only a message-less Commend carries its response code. When framing
     * fails, the callback is never called and the current BleCoreClient manager is disconnected.
     */
    public void send(Commend commend, PacketListener callback) {
        byte[] msg;
        if (commend.getMessage() != null) {
            msg = assembleData(commend.getCommendId(), commend.getMessage().toByteArray());
        } else {
            msg = assembleData(commend.getCommendId(), new byte[0], commend.getResponseCode());
        }

        if (msg == null) {
            LogUtils.i("data is null");
            if (BleCoreClient.instance().getCurBleManager() != null) {
                BleCoreClient.instance().getCurBleManager().disconnect().enqueue();
            }
            return;
        }
        sendBytes(msg, callback);
    }
}
