/*
 * Runs the Mi3 BLE session. Once the link is ready, it does a Diffie-Hellman key exchange in
 * clear, then sends an encrypted connect request, and on acceptance switches to the key, IV and
 * token the device returns. writeRequest wraps each outgoing request into a packet and registers
 * its callback under the packet's sequence id. Incoming packets are CRC-checked, decrypted when
 * their switch bit is 1, and routed to that callback, else to connect handling, else to general
 * notifications. The DH pair, the shared key in encryption and the token are per-session state,
 * reset on disconnect. Outcomes are posted on RxBus and through the base delegate, and the device
 * record is updated on an IO thread.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.zaldemex.ble.BleCallback;
import com.zaldemex.ble.BleClientDelegate;
import com.zaldemex.ble.BleRequest;
import com.zaldemex.ble.BleResponse;
import com.zaldemex.ble.Converter;
import com.zaldemex.ble.EncryptedKey;
import com.zaldemex.ble.Encryption;
import com.zaldemex.ble.IBleClient;
import com.zaldemex.ble.log.Logger;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.blelib.utils.DH;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.ble.ListenerQueue;
import com.zaldemex.intercom.ble.bussiess.EncryptionImpl;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.MobReportUtils;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mi3.constants.CmdConstants;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.ProtobufUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mi3协议
 */
public class Mi3BleClientDelegate extends BleClientDelegate {
    private static final String TAG = "Mi3BleClientDelegate";

    /**
     * Milliseconds to wait for the device to confirm a connection after a code 2 reply: 20 * 1000
     * = 20000.
     */
    public static final long TIMEOUT_DURATION = 20 * 1000;

    /**
     * These commands go out with switch bit 0, unencrypted, because no shared key exists until the
     * key exchange has finished.
     */
    private final List<Integer> excludeEncryptCmdIds = new ArrayList<>(Arrays.asList(
            CmdConstants.KeyExchangeRequest,
            CmdConstants.KeyExchangeResponse
    ));

    /**
     * Connect commands are encrypted with whatever shared key is current, which during the
     * handshake is the DH-derived one.
     */
    private final List<Integer> includeEncryptByShareKeyCmdIds = new ArrayList<>(Arrays.asList(
            CmdConstants.ConnectRequest,
            CmdConstants.ConnectResponse
    ));

    /**
     * Bound to the main looper, so the confirmation timeout runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final List<DeviceDataCallback> deviceDataCallbacks = new ArrayList<>();

    private final Converter.Factory converterFactory = Mi3ProtobufConverterFactory.create();
    /**
     * Armed only after a code 2 connect reply, and cancelled by any later connect response or by a
     * disconnect; if it fires it reports event 6 and drops the link.
     */
    private final Runnable mTimeoutRunnable = () -> {
        postConnectEvent(6);
        disconnectDevice();
    };

    /**
     * Holds this session's key pair from onDeviceReady until sendConnectRequest derives the
     * secret; null after a disconnect.
     */
    private DH dh;
    /**
     * Token from the last accepted connect; sent back in the next connect request and stored
     * hex-encoded in the device record.
     */
    private byte[] token;

    /**
     * Holds the shared key used by both assembleData and extractData; it is first set to the
     * DH-derived key, then replaced by the device-issued key.
     */
    private final EncryptionImpl encryption = new EncryptionImpl();

    public Mi3BleClientDelegate(IBleClient bleClient) {
        super(bleClient);
    }

    private Encryption getEncryption() {
        return encryption;
    }

    protected byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    @Override
    public void onDeviceFailedToConnect(BluetoothDevice device, int status) {
        super.onDeviceFailedToConnect(device, status);
        // Reports event 7 after the base class has handled the failure.
        postConnectEvent(7);
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        // The callback queue must be started before the first request below registers in it.
        ListenerQueue.instance().onStart();

        // A fresh key pair is made for each connection; the exchange request carries its public
        // half, and sendConnectRequest combines it with the device's public key.
        dh = new DH();
        dh.generateKeyPair();
        sendExchangeKeyRequest(dh.getPublicKey());
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int status) {
        // Tears down per-session state so the next onDeviceReady starts a new exchange: pending
        // callbacks, the confirmation timer, cached channels, the token and the key pair.
        ListenerQueue.instance().onDestroy();
        mHandler.removeCallbacks(mTimeoutRunnable);

        updateDeviceWhenDisconnection(device);

        CustomChannelCache.clear();
        // With the token cleared, the next connect request is sent without one unless setToken is
        // called first.
        setToken(null);
        dh = null;
    }

    @Override
    public void writeRequest(BleRequest request, BleCallback callback) {
        // 组装数据
        byte[] value = assembleData(request.getCmdId(), request.getData());// 加协议包
        // The base class writes whatever data the request holds, so the assembled packet must
        // replace the raw payload first.
        request.setData(value);
        // The sequence id is read back from the built packet, matching the seqId onDataReceived
        // reads from replies. Registering the callback before super.writeRequest means a fast
        // reply still finds it.
        int seqId = PacketUtil.getSeqId(value);
        if (callback != null) {
            // 写数据的同时将数据放入callback缓存队列中
            ListenerQueue.instance().push(seqId, callback);
        }
        super.writeRequest(request, callback);
    }

    @Override
    public void onDataReceived(BluetoothDevice device, byte[] value) {
        // 解析数据包
        int seqId = PacketUtil.getSeqId(value);
        int cmdId = PacketUtil.getCmdId(value);
        int responseCode = PacketUtil.getResponseCode(value);
        // extractData returns null on a CRC mismatch or when the length header exceeds the body;
        // such packets are dropped without notifying any callback.
        if (extractData(value) != null) {
            byte[] data = extractData(value);
            // Routing order matters. A reply matching a pending callback goes only to that
            // callback. A ConnectResponse with no callback goes to connect handling. Anything else
            // is broadcast as a notification through the converter factory.
            BleResponse bleResponse = new BleResponse(cmdId, data);
            bleResponse.setCode(responseCode);

            // 1、处理回调事件
            if (handleCallbackEvent(bleResponse, seqId)) return;

            // 2、处理连接事件
            if (handleConnectEvent(bleResponse)) return;

            // 3、处理普通通知事件
            dispatchNotifyEvent(bleResponse, converterFactory);
        }
    }

    /**
     * 处理回调事件
     * @param bleResponse 返回的对象
     * @param seqId 序列码
     * @return 是否已处理
     */
    private boolean handleCallbackEvent(BleResponse bleResponse, int seqId) {
        // The callback is looked up by the reply's sequence id; if none is found and data is
        // present, the packet falls through to connect and notification handling.
        BleCallback callback = ListenerQueue.instance().pop(seqId);
        // Null data is reported to a waiting callback as failure -4, and the packet is consumed
        // even when there is no callback.
        if (bleResponse.getData() == null) {
            if (callback != null) callback.onFailure(-4);// 包校验不通过, 写失败
            return true;
        }
        if (callback != null) {
            callback.onSuccess(bleResponse);
            return true;
        }
        return false;
    }

    private byte[] assembleData(int cmdId, byte[] src) {
        int switchBit;
        // Key exchange commands go out in clear with switch bit 0. Every other command is wrapped
        // with a length and timestamp, encrypted, and marked with switch bit 1.
        if (isExcludeEncryptRequired(cmdId)) {
            switchBit = 0;
        } else {
            // Both branches encrypt with the current shared key. For ConnectRequest this is the
            // DH-derived key set in sendConnectRequest; for later commands it is the key from the
            // accepted ConnectResponse.
            if (isIncludeEncryptRequiredByShareKey(cmdId)) {
                src = EncryptUtils.encrypt(assembleRandomData(src, src.length),
                        getEncryption().getSharedKey().getKey(),
                        getEncryption().getSharedKey().getIv());
            } else {
                src = EncryptUtils.encrypt(assembleRandomData(src, src.length),
                        getEncryption().getSharedKey().getKey(),
                        getEncryption().getSharedKey().getIv());
            }
            switchBit = 1;
        }
        // Packet builds the frame from command id, switch bit and payload; writeRequest then reads
        // the sequence id from these bytes.
        Packet packet = new Packet(cmdId, switchBit, src);
        byte[] result = packet.toBytes();
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "send commend-->cmdId: " + cmdId + ", packet: " + packet);
        }
        return result;
    }

    private byte[] extractData(byte[] value) {
        // The last two bytes are checked against a CRC16 of the rest; on mismatch nothing else is
        // parsed.
        if (!checkCrc(value)) {
            Logger.e(TAG, "parse received pack-->invalid crc");
            return null;
        }
        final int cmdId = PacketUtil.getCmdId(value);
        final int version = PacketUtil.getVersion(value);
        final int seqId = PacketUtil.getSeqId(value);
        final byte[] data = PacketUtil.getData(value);
        final int switchBit = PacketUtil.getSwitch(value);
        // Switch bit 1 is the same marker assembleData sets for encrypted payloads.
        final boolean isEncrypted = switchBit == 1;
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "parse received pack-->cmdId: " + cmdId + ", version: " + version + ", seq: " + seqId + ", data: " + ByteUtils.bytes2HexString(data));
        }
        byte[] dst;
        if (isEncrypted) {
            // Decrypts with the shared key current at arrival: the DH key for the ConnectResponse,
            // and the device-issued key afterwards.
            dst = EncryptUtils.decrypt(data, getEncryption().getSharedKey().getKey(), getEncryption().getSharedKey().getIv());
            dst = extractDecryptedData(dst);
            if (Logger.isLoggableDebug()) {
                Logger.d(TAG, "parse received pack-->decrypted data: " + ByteUtils.bytes2HexString(dst));
            }
        } else {
            // Cleartext payloads go through the same 2-byte length header check as decrypted ones.
            dst = extractDecryptedData(data);
        }
        if (dst == null) {
            Logger.d(TAG, "parse receive pack-->data is null");
            return null;
        } else {
            return dst;
        }
    }

    /**
     * Last timestamp used, so each wrapped payload gets a strictly larger value even when two are
     * built in the same millisecond.
     */
    private long preTimestamp;
    private byte[] assembleRandomData(byte[] data, int dataLen) {
        long timestamp = System.currentTimeMillis();
        if (timestamp <= preTimestamp) {
            timestamp = preTimestamp + 1;
        }
        preTimestamp = timestamp;

        // ByteBuffer writes the long big-endian, giving 8 bytes appended after the data.
        byte[] timestampByte = ByteBuffer.allocate(8).putLong(timestamp).array();
        int totalLen = dataLen + timestampByte.length;
        // Layout is a 2-byte length, then the data, then the timestamp, and the length counts data
        // plus timestamp. For 5 data bytes, totalLen is 13 and the result is 15 bytes.
        byte[] dst = new byte[2 + totalLen];
        PacketUtil.setDataByBit(dst, totalLen, 0, 2);
        System.arraycopy(data, 0, dst, 2, dataLen);
        System.arraycopy(timestampByte, 0, dst, 2 + dataLen, timestampByte.length);
        return dst;
    }

    private byte[] extractDecryptedData(byte[] src) {
        // At least the 2-byte length header is required.
        if (src.length < 2) {
            Logger.e(TAG, "unpack, real data length < 2, data: " + ByteUtils.bytes2HexString(src));
            return null;
        } else {
            int dataLen = PacketUtil.getDataLenFromDecrypted(src);
            // The declared length must fit in what follows the header, and only that many bytes
            // are returned, so trailing bytes such as a timestamp are dropped. A 15-byte buffer
            // declaring 13 yields bytes 2 to 14; declaring 20 yields null.
            if (src.length < 2 + dataLen) {
                Logger.e(TAG, "unpack, real data length < dataLen + 2, data: " + ByteUtils.bytes2HexString(src));
                return null;
            } else {
                return PacketUtil.get(src, 2, dataLen);
            }
        }
    }

    /**
     * 包crc检验
     *
     * @param value 需要检验的包的bytes
     * @return 是否通过检验
     */
    private boolean checkCrc(byte[] value) {
        // The final two bytes are the CRC; everything before them is checksummed.
        byte[] content  = PacketUtil.get(value, 0, value.length - 2);
        byte[] crc = PacketUtil.getCrc(value);
        byte[] crcResult = CRC16.get(content);
        return ByteUtils.equals(crc, crcResult);
    }

    private boolean isExcludeEncryptRequired(int cmdId) {
        return excludeEncryptCmdIds.contains(cmdId);
    }

    private boolean isIncludeEncryptRequiredByShareKey(int cmdId) {
        return includeEncryptByShareKeyCmdIds.contains(cmdId);
    }

    /**
     * 处理连接事件（密钥交换后收到的数据）
     * @param bleResponse 数据
     * @return true 表示处理了连接响应
     */
    private boolean handleConnectEvent(BleResponse bleResponse) {
        // Any ConnectResponse not claimed by a pending callback ends up here and gets the same
        // handling as the callback path.
        if (bleResponse.getCmdId() == CmdConstants.ConnectResponse) {
            handleConnectResponse(bleResponse);
            return true;
        }
        return false;
    }

    /**
     * 处理连接返回结果
     * @param response 数据
     */
    private void handleConnectResponse(BleResponse response) {
        // Any connect reply ends a pending confirmation wait before its code is read, so a
        // repeated code 2 restarts the 20-second timer.
        mHandler.removeCallbacks(mTimeoutRunnable);// 停止超时计时

        // Codes map to events as follows. 0 gives 1 and continues the session. 2 gives 3 and
        // waits. 3 gives 4 and disconnects. 4 and any other code give 2 and disconnect.
        if (response.getCode() == 0) { // 连接成功
            Logger.d(TAG, "Allow to connect");
            // From here on, both directions use the device's key and IV instead of the DH-derived
            // pair. The key must be replaced before queryDeviceParam sends.
            BleProtos.ConnectInfo connectInfo = (BleProtos.ConnectInfo) converterFactory.responseBodyConverter().convert(response.getCmdId(), response);
            // 使用设备返回的key/iv作为共享密钥
            encryption.setSharedKey(new EncryptedKey(connectInfo.getKey().toByteArray(), connectInfo.getIv().toByteArray()));
            // Kept for the connect request of a later session and written to the device record
            // after the parameter query.
            setToken(connectInfo.getToken().toByteArray());
            if (Logger.isLoggableDebug()) {
                Logger.d(TAG, "received key, iv and token");
            }
            // 3、连接成功
            postConnectEvent(1);
            // The first request sent under the device-issued key; its reply updates the stored
            // device record.
            queryDeviceParam();

            MobReportUtils.reportDeviceConnectCount(connectInfo.getDeviceType());

            // 连接成功后保存连接的设备类型
            MiTalkClientUtil.setPreDeviceType(connectInfo.getDeviceType());
            // 连接成功后保存设备地址
            MiTalkClientUtil.savePreDeviceAddress(getBluetoothDevice().getAddress());

            // 连接成功后设置小红点为true(默认显示红点)
            MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);
        } else if (response.getCode() == 2) {
            Logger.d(TAG, "waiting confirm connection");
            postConnectEvent(3);
            // 等待对讲机确认连接，20秒超时计时
            mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_DURATION);
        } else if (response.getCode() == 3) {
            Logger.w(TAG, "connect failed, device low power");
            postConnectEvent(4);
            disconnectDevice();
        } else if (response.getCode() == 4) {
            Logger.w(TAG, "connect failed, device forbidden");
            postConnectEvent(2);
            disconnectDevice();
        }
        else {
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(2);
            disconnectDevice();
        }
    }

    private void sendExchangeKeyRequest(byte[] publicKey) {
        BleProtos.PublicKey clientPublicKey = CmdHelper.buildPublicKey(publicKey);
        // 1、发送密钥交换请求
        BleRequest request = new BleRequest(CmdConstants.KeyExchangeRequest, clientPublicKey.toByteArray());
        // Sent with switch bit 0; the device answers with its public key, which is passed on to
        // sendConnectRequest.
        writeRequest(request, new BleCallback() {
            @Override
            public void onSuccess(BleResponse bleResponse) {
                // 2、密钥交换成功，发送连接请求，等待对讲机确认
                Converter converter = converterFactory.responseBodyConverter();
                Logger.d(TAG, "cmdId: " + bleResponse.getCmdId());
                BleProtos.PublicKey devicePublicKey = (BleProtos.PublicKey) converter.convert(bleResponse.getCmdId(), bleResponse);
                sendConnectRequest(devicePublicKey.getValue().toByteArray());
            }

            @Override
            public void onFailure(int code) {
                Logger.e(TAG, "exchange key commend write failed, status: " + code);
                // Failure code -5 maps to event 6, the status the confirmation timeout also posts;
                // any other failure maps to 7.
                postConnectEvent(code == -5
                        ? 6
                        : 7);
                disconnectDevice();
            }
        });
    }

    private void sendConnectRequest(byte[] devicePublicKey) {
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "received public key: " + ByteUtils.bytes2HexString(devicePublicKey));
        }

        // 生成密钥对
        dh.generateSecretKey(devicePublicKey);
        // The derived key and IV must be set before writeRequest, because assembleData encrypts
        // the ConnectRequest with them and extractData decrypts its reply with them.
        encryption.setSharedKey(new EncryptedKey(dh.getKey(), dh.getIv()));// 共享密钥中的key/iv
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "generate secret key");
        }

        // Sends the token from an earlier accepted connect, or none if it has been cleared.
        BleProtos.ConnectInfo connectInfo = CmdHelper.buildConnectInfo(getToken());
        // 2、发送连接请求
        BleRequest request = new BleRequest(CmdConstants.ConnectRequest, connectInfo.toByteArray());
        writeRequest(request, new BleCallback() {
            @Override
            public void onSuccess(BleResponse bleResponse) {
                // 3、处理连接返回结果
                handleConnectResponse(bleResponse);
            }

            @Override
            public void onFailure(int code) {
                Logger.e(TAG, "login commend write failed, status: " + code);
                // Same failure mapping as the key exchange request.
                postConnectEvent(code == -5
                        ? 6
                        : 7);
                disconnectDevice();
            }
        });
    }

    /**
     * 查询设备参数
     */
    private void queryDeviceParam() {
        // Failures are ignored, so the connected device record is written only when this query
        // succeeds.
        BleRequest request = new BleRequest(CmdConstants.DeviceParamQueryRequest, CmdHelper.buildDeviceInfoQuery().toByteArray());
        writeRequest(request, new BleCallback() {
            @Override
            public void onSuccess(BleResponse bleResponse) {
                BleProtos.DeviceInfo deviceInfo = (BleProtos.DeviceInfo) converterFactory.responseBodyConverter().convert(bleResponse.getCmdId(), bleResponse);

                // 更新数据库设备
                updateDeviceWhenConnect(deviceInfo, getToken());

                // Device names arrive as GB2312 bytes and are decoded before saving.
                MiTalkClientUtil.savePreDeviceName(ProtobufUtil.byteString2GB2312(deviceInfo.getConfigInfo().getName()));
            }

            @Override
            public void onFailure(int code) {
                // do nothing
            }
        });
    }

    /**
     * 发送连接事件
     *
     * @param status   事件
     */
    private void postConnectEvent(int status) {
        // Each status goes out twice: as the app's ConnectEvent on RxBus and, mapped by
        // State.toType, through the base delegate's listeners.
        RxBus.getDefault().post(new ConnectEvent(status));
        com.zaldemex.ble.ConnectEvent.State state = com.zaldemex.ble.ConnectEvent.State.toType(status);
        dispatchConnectEvent(new com.zaldemex.ble.ConnectEvent(state));
    }

    /**
     * 连接成功后更新设备数据库
     * @param deviceInfo 设备信息
     * @param token token
     */
    private void updateDeviceWhenConnect(BleProtos.DeviceInfo deviceInfo, byte[] token) {
        // The lookup and write run on an IO thread; an address with no record gets a new model.
        Observable.just(deviceInfo)
                .map(devInfo -> {
                    BluetoothDevice bluetoothDevice = getBluetoothDevice();
                    // A missing Bluetooth device aborts the update, and the error handler only
                    // logs the exception.
                    if (bluetoothDevice == null) {
                        throw new IllegalArgumentException("device is null");
                    }
                    DeviceModel model;
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    model = deviceDao.findByAddress(bluetoothDevice.getAddress());
                    if (model == null) {
                        model = new DeviceModel();
                    }
                    model.setAddress(bluetoothDevice.getAddress());
                    model.setName(ProtobufUtil.byteString2GB2312(deviceInfo.getConfigInfo().getName()));
                    model.setDeviceType(DeviceConstants.DEVICE_TYPE_MI3);
                    model.setConnected(true);
                    model.setDeviceId(String.valueOf(devInfo.getDeviceId()));
                    model.setVersionHw(devInfo.getVerHw());
                    model.setVersionSoft(devInfo.getVerSoft());

                    // MI3使用token
                    String hexToken = ByteUtils.bytes2HexString(token);
                    // The token is stored as hex text.
                    model.setToken(hexToken);
                    // A model with an id is updated, otherwise it is inserted. The create time is
                    // set only while still 0, and the update time is refreshed on every write.
                    if (model.getId() != null) {
                        if (model.getCreateTime() == 0) model.setCreateTime(System.currentTimeMillis());
                        model.setUpdateTime(System.currentTimeMillis());
                        deviceDao.update(model);
                    } else {
                        if (model.getCreateTime() == 0) model.setCreateTime(System.currentTimeMillis());
                        model.setUpdateTime(System.currentTimeMillis());
                        deviceDao.insert(model);
                    }
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(device ->
                        RxBus.getDefault().post(new ConnectStateEvent(
                                ConnectStateEvent.STATE_CONNECTED)),
                        throwable -> Logger.e(TAG, "update device param failed", throwable));
    }

    /**
     * 断开连接后更新设备状态
     *
     * @param device 设备
     */
    protected void updateDeviceWhenDisconnection(BluetoothDevice device) {
        // Runs on an IO thread.
        Observable.just(device)
                .map(dev -> {
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    DeviceModel model = deviceDao.findByAddress(dev.getAddress());
                    // An unknown address writes nothing, but the disconnected event below is still
                    // posted.
                    if (model == null) return new DeviceModel();
                    model.setConnected(false);
                    model.setUpdateTime(System.currentTimeMillis());
                    deviceDao.update(model);
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    Logger.d(TAG, "update device model disconnect success ");
                    RxBus.getDefault().post(new ConnectStateEvent(
                            ConnectStateEvent.STATE_DISCONNECTED));
                }, throwable -> Logger.e(TAG, "update device model disconnect failed", throwable));
    }
}
