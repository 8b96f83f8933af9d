/*
 * Runs one BLE peripheral connection on top of the Nordic BleManager. It finds the write, notify
 * and optional upgrade characteristics, negotiates the MTU, and hands each merged notification to
 * the subclass through handleReceivedBytesData. Outgoing commands go through this path: message
 * bytes are given a length prefix and a timestamp, encrypted with getKey()/getIv() unless the id
 * is excluded, wrapped in a Packet, and written in MTU-sized chunks. A write registers its
 * callback in ListenerQueue under the packet's sequence id. Connection events register this
 * manager with BleCoreClient, clear the DBHelp cache, notify Flutter on disconnect and close the
 * GATT unless the link was lost.
 */
package com.zaldemex.intercom.bleManager.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.callback.ListenerQueue;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.ble.bussiess.mi3.Packet;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.DBHelp;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.CCmdHelp;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.helper.NativeCallFlutterHelp;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.ui.UpGradlewHelp;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.BeforeCallback;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.MtuCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * Subclasses supply the UUIDs, suggested MTU, notification merger and extra setup requests, and
 * decide what to do with incoming bytes.
 */
public abstract class BaseBleManager extends BleManager implements ConnectionObserver, DataReceivedCallback {

    /**
     * Built from the runtime subclass name, so log lines from different device types can be told
     * apart.
     */
    protected final String TAG = "BMYBleCore " + getClass().getSimpleName();

    /**
     * Defaults to true; in this class it is only read and written through its accessors.
     */
    protected boolean isNeedUploadDeviceInfoToNet = true;

    /**
     * All three are filled in isRequiredServiceSupported and stay null until service discovery
     * finds them; sendBytes uses a null writeChar as its "not connected" signal.
     */
    protected BluetoothGattCharacteristic writeChar;
    protected BluetoothGattCharacteristic notifyChar;
    protected BluetoothGattCharacteristic upgradeChar;

    /**
     * Starts at 23, the default BLE ATT MTU, and is replaced in onMtuChanged once negotiation
     * succeeds.
     */
    private int deviceMtuSize = 23; //蓝牙设备MTU

    /**
     * Last timestamp handed out by assembleRandomData, kept so two payloads built in the same
     * millisecond still carry different timestamps.
     */
    private long preTimestamp;

    // 加密密钥以及向量
    private byte[] key;
    private byte[] iv;

    /**
     * Only stored and returned here; the reconnect decision is made by callers of isRetryConnect.
     */
    private boolean retryConnect = true; // 是否重连

    /**
     * Key and IV of the session; subclasses that run the key exchange override these.
     */
    protected byte[] getKey() {
        return key;
    }

    protected byte[] getIv() {
        return iv;
    }

    public void setRetryConnect(boolean retryConnect) {
        Logger.d("设置是否重连", "是否重连 " + retryConnect);
        this.retryConnect = retryConnect;
    }

    public boolean isRetryConnect() {
        return retryConnect;
    }

    /**
     * 获取蓝牙设备的MTU大小
     */
    public int getDeviceMtuSize() {
        return deviceMtuSize;
    }

    /**
     * 设置蓝牙设备MTU大小
     */
    public void setDeviceMtuSize(int deviceMtuSize) {
        this.deviceMtuSize = deviceMtuSize;

    }

    /**
     * Receives the value of every notification after getDataMerge() has joined its fragments; the
     * array is never null here.
     */
    protected abstract void handleReceivedBytesData(BluetoothDevice device, byte[] data);

    /**
     * Command ids in this set skip encryption: assembleOtaData sends their timestamped body as-is
     * with an encrypt flag of 0.
     */
    private final Set<Integer> excludeEncryptCmdIds = newHashSet(0x4E21, 0x4E22);

    /**
     * Ids in this set take their own branch in assembleOtaData, which also encrypts with getKey()
     * and getIv() and sets the flag to 1.
     */
    private final Set<Integer> includeEncryptByShareKeyCmdIds = newHashSet(0x4E23, 0x4E24);

    //region Base Methods

    protected abstract void addRequestAfterInitialize(RequestQueue requestQueue);

    /**
     * Merger applied to the notify characteristic so that multi-notification payloads reach
     * onDataReceived as one value.
     */
    protected abstract DataMerger getDataMerge();

    protected abstract UUID getServiceUUID();

    protected abstract UUID getWriteUUID();

    protected abstract UUID getNotifyUUID();

    /**
     * Passed to requestMtu during initialize; the value actually granted is what ends up in
     * deviceMtuSize.
     */
    protected abstract int getSuggestMtuSize();

    /**
     * Subclasses without an upgrade service keep these null defaults, so upgradeChar stays null
     * and service discovery does not depend on it.
     */
    protected UUID getUpgradeServiceUUID() {
        return null;
    }

    protected UUID getUpgradeWriteUUID() {
        return null;
    }

    /**
     * May be null when no upgrade service was found; otaRequest passes it on unchecked.
     */
    protected BluetoothGattCharacteristic getUpgradeChar(){
        return upgradeChar;
    }

    public boolean isNeedUploadDeviceInfoToNet() {
        return isNeedUploadDeviceInfoToNet;
    }

    public void setNeedUploadDeviceInfoToNet(boolean needUploadDeviceInfoToNet) {
        isNeedUploadDeviceInfoToNet = needUploadDeviceInfoToNet;
    }

    /**
     * Overridable hook used only by otaRequest, letting a subclass change how upgrade writes are
     * built.
     */
    protected WriteRequest getWriteRequest(BluetoothGattCharacteristic writeChar, byte[] data) {
        return writeCharacteristic(writeChar, data);
    }

    //endregion

    public BaseBleManager(Context context) {
        // Registers this instance as its own connection observer so the onDevice* callbacks below
        // receive lifecycle events.
        super(context);
        setConnectionObserver(this);
    }

    private class BleManagerGattCallbackImpl extends BleManagerGattCallback {

        @Override
        protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            LogUtils.d(TAG + " isRequiredServiceSupported");
            boolean requestServiceDiscovery = true;
            // The service may be absent, in which case writeChar and notifyChar are not reassigned
            // and the check below decides the result.
            BluetoothGattService service = gatt.getService(getServiceUUID());

            if (service != null) {
                writeChar = service.getCharacteristic(getWriteUUID());
                notifyChar = service.getCharacteristic(getNotifyUUID());
            }

            boolean writeRequest = false;
            if (writeChar != null) {
                final int rxProperties = writeChar.getProperties();
                // Either write with response or write without response is accepted as a usable
                // write characteristic.
                writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0
                        || (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
            }

            boolean notify = false;
            if (notifyChar != null) {
                final int txProperties = notifyChar.getProperties();
                // Notify or indicate both count, because the notification callback in initialize
                // handles either.
                notify = (txProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0
                        || (txProperties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
            }

            // The upgrade service is optional: finding it or not never changes the return value.
            BluetoothGattService upgradeService = gatt.getService(getUpgradeServiceUUID());
            if (upgradeService != null) {
                upgradeChar = upgradeService.getCharacteristic(getUpgradeWriteUUID());
            }

            if (upgradeChar != null) {
                int upgradeProperties = upgradeChar.getProperties();
            }

            // Return true if all required services have been found
            return requestServiceDiscovery
                    && writeChar != null && notifyChar != null
                    && writeRequest && notify;
        }

        // 如果服务被确认成功，就会被调用
        @Override
        protected void initialize() {
            LogUtils.d(TAG + " initialize");
            // Installs the merge-and-dispatch callback before any queued request runs, so the
            // first notification already reaches onDataReceived.
            setNotificationCallback(notifyChar).merge(getDataMerge())
                    .with(BaseBleManager.this);

            // Atomic queue, so the MTU request and the subclass requests run back to back without
            // other requests interleaving.
            final RequestQueue requestQueue = beginAtomicRequestQueue();

            //set mtu
            final RequestQueue rq = requestQueue.add(requestMtu(getSuggestMtuSize())
                    .with(new MtuCallback() {
                        @Override
                        public void onMtuChanged(@NonNull BluetoothDevice device, int mtu) {
                            LogUtils.d(TAG + " requestMtu onMtuChanged-->device: " + device + ", mtu: " + mtu);
                            // Keeps the granted MTU so getDeviceMtuSize reports it.
                            setDeviceMtuSize(mtu);
                        }
                    }).fail(new FailCallback() {
                        @Override
                        public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                            // A failed MTU request is only logged; deviceMtuSize keeps its earlier
                            // value, 23 on a fresh manager.
                            LogUtils.d(TAG + " requestMtu onRequestFailed-->device: " + device + ", status: " + status);
                        }
                    }));

            // Subclass requests go after the MTU request, so they run with the MTU already
            // negotiated.
            addRequestAfterInitialize(rq);

            rq.enqueue();
        }

        @Override
        protected void onServicesInvalidated() {
            LogUtils.d(TAG + " onServicesInvalidated");
            LogUtils.d(TAG + " 通知蓝牙GATT服务已失效");
        }
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        // A new callback object is created on each call; it shares this manager's characteristic
        // fields.
        return new BleManagerGattCallbackImpl();
    }


    //region 设置BleManager

    @Override
    public void log(int priority, @NonNull String message) {
        // Sends the library's internal log output to logcat under this manager's TAG.
        Log.println(priority, TAG, message);
    }

    //endregion

    //region 取消请求队列

    public void cancel() {
        // Drops requests still waiting in the library's queue.
        cancelQueue();
    }

    //endregion

    //region 获取MTU

    public int getMtuSize() {
        // Library-reported MTU of the current connection, separate from the deviceMtuSize field.
        return getMtu();
    }

    //endregion

    //region 监听蓝牙连接，断开，失败

    @Override
    public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        LogUtils.d(TAG + " on ble Connecting->device: " + device);
    }

    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {
        LogUtils.d(TAG + " on ble Connected->device: " + device);

        // Marks this manager as the active one as soon as the link is up, before service discovery
        // completes.
        BleCoreClient.instance().setCurBleManager(this);
    }

    @Override
    public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
        LogUtils.d(TAG + " onDeviceFailedToConnect->device: " + device + ", reason: " + disconnectReason2string(reason));

        Map arguments = new HashMap();
        arguments.put("type", "deviceBleConnectState");
        arguments.put("value", false);
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothDevice device) {
        LogUtils.d(TAG + " onDeviceReady->device: " + device);
        // Registered again once the device is ready, and the DBHelp cache is cleared so data from
        // an earlier session is not reused.
        BleCoreClient.instance().setCurBleManager(this);
        DBHelp.INSTANCE.cleanCatch();
    }

    @Override
    public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        LogUtils.d(TAG + " onDeviceDisconnecting->device: " + device);
    }

    @Override
    public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
        LogUtils.d(TAG + " onDeviceDisconnected->device: " + device + ", reason: " + disconnectReason2string(reason));
        // Any running upgrade task is interrupted, because its writes can no longer reach the
        // device.
        UpGradlewHelp.getInstance().interruptTask();

        Map<String, Object> arguments = new HashMap<>();
        arguments.put("type", "deviceBleConnectState");
        arguments.put("value", false);
        arguments.put("devUid", device.getAddress());
        // Flutter is told about the disconnect only while BleCoreClient has an active manager.
        if (BleCoreClient.instance().getCurBleManager() != null) {
            NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", arguments);
        }
        // On link loss the GATT client is left open, so the library connection object survives;
        // any other reason releases it.
        if (reason != REASON_LINK_LOSS) {
            close();
        }

        // The cache is cleared only when the disconnected address matches the real MAC of the
        // previously used device.
        if (TextUtils.equals(IntentHelp.getRealMac(MiTalkClientUtil.getPreDeviceAddress()), device.getAddress())) {
            DBHelp.INSTANCE.cleanCatch();
        }
    }

    @Override
    public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        LogUtils.d(TAG + " onDataReceived-->device: " + device + ", data: " + data);
        byte[] value = data.getValue();
        // A notification with no value is logged and dropped, so the subclass never sees null.
        if (value == null) {
            LogUtils.d(TAG + " onDataReceived-->data size is 0");
            return;
        }
        handleReceivedBytesData(device, value);
    }

    //endregion

    //region 更新设备连接状态至数据库

    protected void updateDeviceWhenDisconnection(BluetoothDevice device) {
        // Runs the database work on the RxJava io scheduler. An address with no stored model gets
        // a new, unsaved DeviceModel, and the DISCONNECTED event is still posted. A database error
        // is only logged and posts no event.
        io.reactivex.Observable.just(device)
                .map(bleDevice -> {
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    DeviceModel deviceModel = deviceDao.findByAddress(bleDevice.getAddress());
                    if (deviceModel == null) {
                        deviceModel = new DeviceModel();
                    } else {
                        deviceModel.setConnected(false);
                        deviceModel.setUpdateTime(System.currentTimeMillis());
                        deviceDao.update(deviceModel);
                    }

                    return deviceModel;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(deviceModel -> {
                    LogUtils.d(TAG + " update device model disconnect success ");
                    RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_DISCONNECTED));
                }, e -> {
                    LogUtils.d(TAG + " update device model disconnect failed", e);
                });
    }

    //endregion

    //region 辅助方法

    private String disconnectReason2string(int reason) {
        // Turns the library's disconnect reason codes into readable log text; any other code
        // prints as UNKNOWN.
        switch (reason) {
            case REASON_LINK_LOSS:
                return "LINK LOSS";
            case REASON_NOT_SUPPORTED:
                return "NOT SUPPORTED";
            case REASON_SUCCESS:
                return "SUCCESS";
            case REASON_TIMEOUT:
                return "TIMEOUT";
            case REASON_TERMINATE_LOCAL_HOST:
                return "TERMINATE LOCAL HOST";
            case REASON_TERMINATE_PEER_USER:
                return "TERMINATE PEER USER";
            default:
                return "UNKNOWN";
        }
    }

    //endregion

    //region 发送数据

    public void sendOtaStartRequest(int dataSize, PacketListener callback) {
        // Command 20060 carries both the start and end OTA messages; both go through sendOta and
        // the same encryption rules.
        Commend commend = new Commend(20060, CCmdHelp.buildOtaStartRequest(dataSize));
        sendOta(commend, callback);
    }

    /**
     * Returns the request without enqueuing it; the caller has to enqueue it for anything to be
     * written.
     */
    public WriteRequest otaRequest(byte[] data) {
        return getWriteRequest(getUpgradeChar(),data);
    }

    public void sendOtaEndRequest(PacketListener callback) {
        Commend commend = new Commend(20060, CCmdHelp.buildOtaEndRequest());
        sendOta(commend, callback);
    }

    public void updateDeviceInfo(CommonProtos.DeviceInfo.Builder deviceBuilder, PacketListener callback) {
        // Command 20012 sends the device info built from the given protobuf builder.
        Commend commend = new Commend(20012, CCmdHelp.buildDeviceUpdateRequest(deviceBuilder));
        sendOta(commend, callback);
    }

    private void sendOta(Commend commend, PacketListener callback) {
        byte[] removeBytes = assembleOtaData(commend.getCommendId(), commend.getMessage().toByteArray());
        // A null result means no packet could be built; nothing is written and the callback is
        // never called.
        if (removeBytes == null) {
            return;
        }
        sendBytes(removeBytes, callback);
    }

    public void sendBytes(final byte[] data, final PacketListener callback) {

        // Fails at once with -1 when discovery never produced a write characteristic, for example
        // after a disconnect.
        if (writeChar == null) {
            LogUtils.d(TAG + " send data failed, device may be disconnected");
            if (callback != null) {
                callback.onFailed(-1);
            }
            return;
        }

        // The sequence id is read back from the finished packet so it matches the key the response
        // handler will use in ListenerQueue.
        final int seqId = PacketUtil.getSeqId(data);
        // One-element array so the anonymous callbacks can record whether the listener was
        // registered.
        final boolean[] pushed = {false};
        LogUtils.d(TAG + " send data " + Arrays.toString(data));
        // split() cuts the payload into MTU-sized writes, each sent as a write with response.
        writeCharacteristic(writeChar, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .split()
                .before(new BeforeCallback() {
                    @Override
                    public void onRequestStarted(@NonNull BluetoothDevice device) {
                        // The listener is pushed when the write starts, not after it completes, so
                        // a reply that arrives quickly still finds it.
                        if (callback != null) {
                            ListenerQueue.instance().push(seqId, callback);
                            pushed[0] = true;
                        }
                    }
                })
                .done(new SuccessCallback() {
                    @Override
                    public void onRequestCompleted(@NonNull BluetoothDevice device) {
                        LogUtils.d(TAG + " send data success, device: " + device);
                    }
                }).fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                        LogUtils.d(TAG + " send data failed, device: " + device + ", status: " + status);
                        // If the listener was registered it is popped, so no stale entry stays
                        // under that sequence id; otherwise the original callback is told
                        // directly.
                        PacketListener listener = pushed[0] ? ListenerQueue.instance().pop(seqId) : callback;
                        if (listener != null) {
                            listener.onFailed(status);
                        }
                    }
                }).invalid(() -> {
                    LogUtils.d(TAG + " send data failed, invalid request");
                    PacketListener listener = pushed[0] ? ListenerQueue.instance().pop(seqId) : callback;
                    if (listener != null) {
                        // A request rejected as invalid, for example with no connection, reports
                        // -4.
                        listener.onFailed(-4);
                    }
                }).enqueue();
    }

    //endregion

    //region 组装数据

    private byte[] assembleOtaData(int commendId, byte[] message) {
        // The flag is stored in the Packet header: 1 for encrypted bodies, 0 for excluded ids.
        byte encrypt = 1;
        byte[] res = null;
        if (!isExcludeEncryptRequired(commendId)) {
            if (isIncludeEncryptRequiredByShareKey(commendId)) {
                res = EncryptUtils.encrypt(assembleRandomData(message), getKey(), getIv());
                encrypt = 1;
            } else {
                byte[] data = assembleRandomData(message);
                res = EncryptUtils.encrypt(data, getKey(), getIv());
                encrypt = 1;
            }
        } else {
            res = assembleRandomData(message);
            encrypt = (byte) 0x00;
        }

        // An encryption result of null stops the send and returns null to sendOta.
        if (res == null) {
            LogUtils.d(TAG + " fina data is null");
            return null;
        }

        // The Packet wraps the command id, encrypt flag and body; its bytes also carry the
        // sequence id read later by sendBytes.
        Packet packet = new Packet(commendId, encrypt, res);

        byte[] removeBytes = packet.toBytes();
        LogUtils.d(TAG + " send commend-->cmdId: " + commendId + ", packet: " + packet);

        return removeBytes;
    }

    /**
     * Builds [2-byte message length][message][2-byte timestamp length = 8][8-byte big-endian
     * millisecond timestamp]. For a 5-byte message the array is 2+5+2+8 = 17 bytes: length at 0–1,
     * message at 2–6, the value 8 at 7–8, timestamp at 9–16.
     */
    private byte[] assembleRandomData(byte[] message) {
        long timestamp = System.currentTimeMillis();
        // If the clock reads the same millisecond as the previous call, the value is bumped by 1,
        // so back-to-back payloads differ.
        if (timestamp == preTimestamp)
            timestamp += 1;

        preTimestamp = timestamp;
        byte[] timestampBytes = ByteBuffer.allocate(8).putLong(timestamp).array();
        byte[] data = new byte[2 + message.length + 2 + timestampBytes.length];

        PacketUtil.setDataByBit(data, message.length, 0, 2);
        System.arraycopy(message, 0, data, 2, message.length);

        PacketUtil.setDataByBit(data, timestampBytes.length, message.length + 2, 2);
        System.arraycopy(timestampBytes, 0, data, message.length + 4, timestampBytes.length);

        return data;
    }

    /**
     * Varargs helper for the command-id sets; duplicate arguments collapse to one entry.
     */
    public static <E> HashSet<E> newHashSet(E... elements) {
        HashSet<E> set = new HashSet<E>();
        Collections.addAll(set, elements);
        return set;
    }

    /**
     * Checked first in assembleOtaData; ids in this set are never encrypted.
     */
    private boolean isExcludeEncryptRequired(int commend) {
        return excludeEncryptCmdIds.contains(commend);
    }

    /**
     * Only consulted for ids that are not in the excluded set.
     */
    private boolean isIncludeEncryptRequiredByShareKey(int commend) {
        return includeEncryptByShareKeyCmdIds.contains(commend);
    }

    //endregion

    public abstract void uploadBindAnalogDevices(String uid,String appUserId, String shareKey, String deviceUid, String deviceName,String deviceModel);
}
