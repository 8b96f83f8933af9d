/*
 * Runs the connect and login handshake and the encrypted framing for a Lite device over BLE. When
 * the link is ready it sends a connect request with a fresh DH public key. An encrypted ALLOW
 * reply leads to a login encrypted with the DH shared key, and that login's ALLOW reply supplies
 * the exchanged key and token used for later commands. Outgoing payloads get a length prefix and a
 * timestamp, are encrypted according to their command id, and are wrapped in a Packet whose
 * sequence id keys the callback in ListenerQueue. Incoming packets are CRC-checked and decrypted,
 * then go to the handshake, a waiting callback or notify listeners, in that order.
 */
package com.zaldemex.intercom.ble.bussiess.lite;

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
import com.zaldemex.blelib.command.Packet;
import com.zaldemex.blelib.command.PacketUtil;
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
import com.zaldemex.intercom.device.lite.conts.CmdConsts;
import com.zaldemex.intercom.device.lite.protocol.commend.CmdHelper;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Encryption is decided per session by the version of received packets. Any packet above version 1
 * turns encryption on, and from then on packets of version 1 or lower are dropped.
 */
public class LiteBleClientDelegate extends BleClientDelegate {

    private static final String TAG = "LiteBleClientDelegate";
    /** 连接、绑定超时时间设定为20秒 */
    public static final long    TIMEOUT_DURATION = 20 * 1000;

    /** 这些cmdId不需要加密 */
    private final List<Integer> excludeEncryptCmdIds;
    /** 这些cmdId需要使用 sharedKey 来加密 */
    private final List<Integer> includeEncryptByShareKeyCmdIds;
    /**
     * Bound to the main looper, so mTimeoutRunnable runs on the main thread.
     */
    private final Handler       mHandler;
    /** 设备上传数据回调 */
    protected final List<DeviceDataCallback> deviceDataCallbacks;

    /**
     * A new key pair is made for each connection in onDeviceReady, and sendLoginRequest derives
     * the shared key from it. It is set to null on disconnect.
     */
    private DH teaEncryption;
    /** 描述：是否加密 */
    private boolean encrypted = false;
    /** 描述：为了保证唯一的时间戳 */
    private long preTimestamp;
    /** 描述：连接成功时返回的凭证，下次连接时使用 */
    private byte[] token;
    /** 描述：是否允许连接 */
    private boolean connectionAllowed;
    // 协议转换工厂：使用 protobuf 实现的协议编解码工厂
    private final Converter.Factory converterFactory = LiteProtobufConverterFactory.create();

    /**
     * Holds the shared key, set in sendLoginRequest, and the exchanged key, set on a login ALLOW.
     * assembleData and extractData read whichever one matches the command id.
     */
    private final EncryptionImpl encryption;

    public LiteBleClientDelegate(IBleClient client) {
        super(client);
        this.excludeEncryptCmdIds = new ArrayList<>(Arrays.asList(CmdConsts.LITE_ConnectRequest,
                                                                  CmdConsts.LITE_ConnectResponse));
        this.includeEncryptByShareKeyCmdIds = new ArrayList<>(Arrays.asList(CmdConsts.LITE_LoginRequest, CmdConsts.LITE_LoginResponse));
        this.encryption = new EncryptionImpl();
        this.mHandler = new Handler(Looper.getMainLooper());
        this.deviceDataCallbacks = new ArrayList<>();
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
    public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        super.onDeviceFailedToConnect(device, reason);
        postConnectEvent(7);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        super.onDeviceConnected(device);
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        // Reset so that the first ALLOW of this new connection is acted on.
        this.connectionAllowed = false;
        ListenerQueue.instance().onStart();
        // A fresh key pair for each connection; its public key goes out in the connect request
        // below.
        teaEncryption = new DH();
        teaEncryption.generateKeyPair();
        // For a device saved earlier by updateDeviceWhenConnect, the stored device id is sent and
        // its hex token is restored so sendLoginRequest can present it. An unknown address sends a
        // null id.
        DeviceModel model = AppDatabase.getInstance().getDeviceDao().findByAddress(device.getAddress());
        if (model != null) {
            setToken(ByteUtils.hexString2Bytes(model.getToken()));
            sendConnectRequest(model.getDeviceId(), teaEncryption.getPublicKey());
        } else {
            sendConnectRequest(null, teaEncryption.getPublicKey());
        }
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        ListenerQueue.instance().onDestroy();

        // Cancels a pending WAIT timeout so it cannot post a timeout event or disconnect after the
        // link is already gone.
        mHandler.removeCallbacks(mTimeoutRunnable);
        updateDeviceWhenDisconnection(device);

        // clear cache data when device disconnected
        CustomChannelCache.clear();
        // Resets session state so the next onDeviceReady starts unencrypted, with no token and no
        // DH keys.
        setToken(null);
        setEncrypted(false);
        teaEncryption = null;
    }

    @Override
    public void writeRequest(BleRequest request, final BleCallback callback) {
        int cmdId = request.getCmdId();
        // The request data is replaced by the full framed packet, encrypted when the session needs
        // it, before the base class writes it.
        byte[] packet = assembleData(cmdId, request.getData());
        request.setData(packet);

        // The sequence id is read back from the assembled packet. The callback is registered under
        // it before the write, so a reply that arrives quickly still finds it. Requests without a
        // callback are not tracked.
        int seq = PacketUtil.getSeqId(packet);
        if (callback != null) {
            ListenerQueue.instance().push(seq, callback);
        }

        super.writeRequest(request, callback);
    }

    @Override
    public void onDataReceived(BluetoothDevice device, byte[] data) {
        int seqId = PacketUtil.getSeqId(data);
        int version = PacketUtil.getVersion(data);
        int cmdId = PacketUtil.getCmdId(data);
        // Once a session is encrypted, a packet of version 1 or lower is dropped unprocessed.
        // Otherwise the flag follows the packet: a version-2 connect reply turns encryption on
        // before extractData runs.
        if (isEncrypted() && version <= 1) {
            Logger.e(TAG, "parse received pack-->unencrypted packet in encrypted session, cmdId: " + cmdId);
            return;
        }
        setEncrypted(version > 1);

        // Null on a CRC mismatch or when the decrypted framing is too short.
        byte[] bytes = extractData(data);
        BleResponse bleResponse = new BleResponse(cmdId, bytes);

        // Handshake replies are handled first. The return value is not used, so connect and login
        // replies also go on to the callback lookup below.
        dispatchConnectEvent(bleResponse, isEncrypted());
        // Replies matched to a waiting callback, and any packet with null data, stop here.
        // Everything else goes to notify listeners.
        if (dispatchCallbackEvent(bleResponse, seqId)) {
            return;
        }

        dispatchNotifyEvent(bleResponse, converterFactory);
    }

    /**
     * Pops the callback for seqId before checking the data, so each sequence id is answered at
     * most once. Null data reports -4 to the callback and still returns true, so a broken packet
     * is never passed on as a notification.
     */
    private boolean dispatchCallbackEvent(BleResponse bleResponse, int seqId) {
        BleCallback callback = ListenerQueue.instance().pop(seqId);
        if (bleResponse.getData() == null) {
            if (callback != null) {
                callback.onFailure(-4);
            }
            return true;
        }
        if (callback != null) {
            callback.onSuccess(bleResponse);
            return true;
        }
        return false;
    }

    /**
     * Builds the outgoing packet. When encrypted and the command is not excluded, the payload is
     * first framed by assembleRandomData, then encrypted with the shared key for login commands or
     * the exchanged key otherwise. In a plain session the payload is packed as is.
     */
    private byte[] assembleData(int cmdId, byte[] bytes) {
        byte[] src = bytes;
        if (isEncrypted() && !isExcludeEncryptRequired(cmdId)) {
            if (isIncludeEncryptRequiredByShareKey(cmdId)) {
                src = EncryptUtils.encrypt(assembleRandomData(src, src.length),
                                           getEncryption().getSharedKey().getKey(),
                                           getEncryption().getSharedKey().getIv());
            } else {
                src = EncryptUtils.encrypt(assembleRandomData(src, src.length),
                                           getEncryption().getExchangedKey().getKey(),
                                           getEncryption().getExchangedKey().getIv());
            }
        }

        Packet packet = new Packet(cmdId, src);
        byte[] data = packet.toBytes();
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "send commend-->cmdId: " + cmdId + ", packet: " + packet);
        }
        return data;
    }

    /**
     * Returns the payload of a received packet, or null on a CRC mismatch or short framing. In an
     * encrypted session every payload is unframed by extractDecryptedData, and excluded commands
     * are unframed without being decrypted.
     */
    private byte[] extractData(byte[] data) {
        if (!checkCrc(data)) {
            Logger.e(TAG, "parse received pack-->invalid crc");
            return null;
        }
        int cmdId = PacketUtil.getCmdId(data);
        int version = PacketUtil.getVersion(data);
        int seq = PacketUtil.getSeqId(data);
        byte[] src = PacketUtil.getData(data);
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG,
                     "parse received pack-->cmdId: " + cmdId + ", version: " + version + ", seq: "
                     + seq + ", data: " + ByteUtils.bytes2HexString(src));
        }

        if (isEncrypted()) {
            if (isExcludeEncryptRequired(cmdId)) {
                src = extractDecryptedData(src);
            } else if (isIncludeEncryptRequiredByShareKey(cmdId)) {
                src = extractDecryptedData(EncryptUtils.decrypt(src,
                                                                getEncryption().getSharedKey()
                                                                               .getKey(),
                                                                getEncryption().getSharedKey()
                                                                               .getIv()));
            } else {
                src = extractDecryptedData(EncryptUtils.decrypt(src,
                                                                getEncryption().getExchangedKey()
                                                                               .getKey(),
                                                                getEncryption().getExchangedKey()
                                                                               .getIv()));
            }

            if (Logger.isLoggableDebug()) {
                Logger.d(TAG, "parse received pack-->decrypted data: " + ByteUtils.bytes2HexString(src));
            }
        }
        if (src == null) {
            Logger.d(TAG, "parse receive pack-->data is null");
            return null;
        }
        return src;
    }

    /**
     * Frames a payload as a 2-byte length, the data, then an 8-byte big-endian timestamp, with the
     * length field set to dataLen + 8. For a 5-byte payload the result is 15 bytes, with 13
     * written into the first two bytes.
     */
    private byte[] assembleRandomData(byte[] src, int dataLen) {
        /* Keep the appended timestamp unique between consecutive packets */
        long timeStamp = System.currentTimeMillis();
        // If the clock has not moved past the last stamp, last + 1 is used instead. Two calls both
        // at 1000 ms give 1000 and 1001, so stamps strictly increase.
        if (timeStamp <= preTimestamp) {
            timeStamp = preTimestamp + 1;
        }
        preTimestamp = timeStamp;
        byte[] timeStampBytes = ByteBuffer.allocate(8).putLong(timeStamp).array();
        byte[] realData = new byte[2 + dataLen + timeStampBytes.length];
        PacketUtil.setDataByBit(realData, dataLen + timeStampBytes.length, 0, 2);
        System.arraycopy(src, 0, realData, 2, dataLen);
        System.arraycopy(timeStampBytes, 0, realData, 2 + dataLen, timeStampBytes.length);
        return realData;
    }

    /**
     * Reverses the framing: it reads the length with PacketUtil.getDataLen and copies that many
     * bytes starting at offset 2. A source shorter than 2 bytes, or shorter than 2 plus that
     * length, is logged and gives null.
     */
    private byte[] extractDecryptedData(byte[] src) {
        byte[] realData = null;
        if (src.length >= 2) {
            int realDataLen = PacketUtil.getDataLen(src);
            if (src.length >= 2 + realDataLen) {
                realData = PacketUtil.get(src, 2, realDataLen);
            } else {
                Logger.e(TAG, "unpack, real data length < dataLen + 2, data: "
                              + ByteUtils.bytes2HexString(src));
            }
        } else {
            Logger.e(TAG,
                     "unpack, real data length < 2, data: " + ByteUtils.bytes2HexString(src));
        }
        return realData;
    }

    /**
     * Compares the CRC16 of all but the last two bytes with the CRC that PacketUtil.getCrc reads
     * from the packet.
     */
    private boolean checkCrc(byte[] value) {
        byte[] temp = PacketUtil.get(value, 0, value.length - 2);
        byte[] crc = PacketUtil.getCrc(value);
        byte[] crcResult = CRC16.get(temp);
        return ByteUtils.equals(crc, crcResult);
    }

    protected boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Also set from onDataReceived, using the version of each accepted packet.
     */
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    private boolean isExcludeEncryptRequired(int cmdId) {
        return excludeEncryptCmdIds.contains(cmdId);
    }

    private boolean isIncludeEncryptRequiredByShareKey(int cmdId) {
        return includeEncryptByShareKeyCmdIds.contains(cmdId);
    }

    /**
     * Handles handshake replies and returns true for them, but WAIT connect replies are ignored
     * here. In an encrypted session an ALLOW connect reply starts the login instead of finishing
     * the connection. Any other code, or any code in a plain session, goes to
     * handleConnectResponse.
     */
    private boolean dispatchConnectEvent(BleResponse bleResponse, boolean isEncrypted) {
        if (bleResponse.getCmdId() == CmdConsts.LITE_ConnectResponse) {
            LiteProtos.ConnectResponse connectResponse = (LiteProtos.ConnectResponse) converterFactory
                    .responseBodyConverter().convert(bleResponse.getCmdId(), bleResponse);
            if (connectResponse.getConnectCode() != LiteProtos.CONNECT_CODE.WAIT) {
                if (isEncrypted) {
                    if (connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.ALLOW) {
                        sendLoginRequest(connectResponse);
                    } else {
                        handleConnectResponse(connectResponse);
                    }
                } else {
                    handleConnectResponse(connectResponse);
                }
            }
            return true;
        } else if (bleResponse.getCmdId() == CmdConsts.LITE_LoginResponse) {
            LiteProtos.LoginResponse loginResponse = (LiteProtos.LoginResponse) converterFactory
                    .responseBodyConverter().convert(bleResponse.getCmdId(), bleResponse);
            handleLoginResponse(loginResponse);
            return true;
        }
        return false;
    }

    /**
     * Finishes or fails the plain connect handshake. The pending timeout is cancelled first, so
     * any reply stops an earlier WAIT countdown.
     */
    private void handleConnectResponse(LiteProtos.ConnectResponse connectResponse) {
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.ALLOW) {
            // Only the first ALLOW per connection saves preferences, queries parameters and posts
            // state 1.
            if (connectionAllowed) {
                Logger.w(TAG, "Connection is allowed, no need to call repeatedly");
                return;
            }
            connectionAllowed = true;
            MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
            MiTalkClientUtil.savePreDeviceAddress(getBluetoothDevice().getAddress());
            MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);
            queryDeviceParam();
            Logger.d(TAG, "Allow to connect");
            postConnectEvent(1);
            MobReportUtils.reportDeviceConnectCount(DeviceConstants.DEVICE_TYPE_LITE);
            return;
        }

        if (connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.WAIT) {
            Logger.d(TAG, "waiting confirm connection");
            postConnectEvent(3);
            mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_DURATION);
        } else if (connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.LOWPOWER) {
            Logger.w(TAG, "connect failed, device low power");
            postConnectEvent(4);
            disconnectDevice();
        } else if (connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.REFUSE) {
            Logger.w(TAG, "connect failed, device refused");
            postConnectEvent(2);
            disconnectDevice();
        } else {
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(2);
            disconnectDevice();
        }
    }

    /**
     * Same flow as handleConnectResponse, applied to the login reply. ALLOW also stores the
     * exchanged key and new token, and an unrecognised code posts state 7 rather than 2.
     */
    private void handleLoginResponse(LiteProtos.LoginResponse loginResponse) {
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (loginResponse.getConnectCode() == LiteProtos.CONNECT_CODE.ALLOW) {
            if (connectionAllowed) {
                Logger.w(TAG, "Connection is allowed, no need to call repeatedly");
                return;
            }
            connectionAllowed = true;
            MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
            MiTalkClientUtil.savePreDeviceAddress(getBluetoothDevice().getAddress());
            MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);

            // From here on, assembleData and extractData use this key for every command outside
            // the connect and login sets.
            encryption.setExchangedKey(new EncryptedKey(loginResponse.getKey().toByteArray(),
                                                        loginResponse.getIv().toByteArray()));
            // updateDeviceWhenConnect saves this token as hex after the parameter query, and
            // onDeviceReady restores it on the next connection.
            setToken(loginResponse.getToken().toByteArray());
            if (Logger.isLoggableDebug()) {
                Logger.d(TAG, "received key, iv and token");
            }

            queryDeviceParam();
            Logger.d(TAG, "Allow to connect");
            postConnectEvent(1);
            MobReportUtils.reportDeviceConnectCount(DeviceConstants.DEVICE_TYPE_LITE);
            return;
        }

        if (loginResponse.getConnectCode() == LiteProtos.CONNECT_CODE.WAIT) {
            Logger.d(TAG, "waiting confirm connection");
            postConnectEvent(3);
            // Restarts the countdown. A later login reply cancels it; otherwise, after 20000 ms,
            // mTimeoutRunnable posts state 6 and disconnects.
            mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_DURATION);
        } else if (loginResponse.getConnectCode() == LiteProtos.CONNECT_CODE.LOWPOWER) {
            Logger.w(TAG, "connect failed, device low power");
            postConnectEvent(4);
            disconnectDevice();
        } else if (loginResponse.getConnectCode() == LiteProtos.CONNECT_CODE.REFUSE) {
            Logger.w(TAG, "connect failed, device refused");
            postConnectEvent(2);
            disconnectDevice();
        } else {
            Logger.w(TAG, "connect failed, other reason");
            postConnectEvent(7);
            disconnectDevice();
        }
    }

    /**
     * Posted by the WAIT branches, and removed on any connect or login reply and on disconnect.
     */
    private final Runnable mTimeoutRunnable = () -> {
        postConnectEvent(6);
        disconnectDevice();
    };

    /**
     * Write failure code -5 maps to state 6 and any other code to state 7. Success needs no
     * action, because the reply is handled through dispatchConnectEvent.
     */
    private void sendConnectRequest(String id, byte[] publicKey) {
        LiteProtos.ConnectRequest request = CmdHelper.buildConnectRequest(id, publicKey);
        writeRequest(new BleRequest(CmdConsts.LITE_ConnectRequest, request.toByteArray()),
                     new BleCallback() {
                         @Override
                         public void onFailure(int errorCode) {
                             Logger.e(TAG, "connect commend write failed, status: " + errorCode);
                             postConnectEvent(errorCode == -5 ? 6 : 7);
                             disconnectDevice();
                         }

                         @Override
                         public void onSuccess(BleResponse bleResponse) {
                         }
                     });
    }

    /**
     * Needs the DH pair made in onDeviceReady. It derives and stores the shared key from that pair
     * and the device's public key, then sends the login with the current token. LoginRequest is in
     * the shared-key set, so assembleData encrypts it with that key.
     */
    private void sendLoginRequest(LiteProtos.ConnectResponse connectResponse) {
        byte[] serverPublicKey = connectResponse.getPublicKey().toByteArray();
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "received public key: " + ByteUtils.bytes2HexString(serverPublicKey));
        }
        teaEncryption.generateSecretKey(serverPublicKey);
        encryption.setSharedKey(new EncryptedKey(teaEncryption.getKey(), teaEncryption.getIv()));
        if (Logger.isLoggableDebug()) {
            Logger.d(TAG, "generate secret key");
        }

        LiteProtos.LoginRequest request = CmdHelper.buildLoginRequest(getToken());
        writeRequest(new BleRequest(CmdConsts.LITE_LoginRequest, request.toByteArray()),
                     new BleCallback() {
                         @Override
                         public void onFailure(int errorCode) {
                             Logger.e(TAG, "login commend write failed, status: " + errorCode);
                             postConnectEvent(errorCode == -5 ? 6 : 7);
                             disconnectDevice();
                         }

                         @Override
                         public void onSuccess(BleResponse bleResponse) {
                         }
                     });
    }

    /**
     * Runs after an ALLOW. A SUCCESS result saves the device record and name; failures are
     * ignored.
     */
    private void queryDeviceParam() {
        writeRequest(new BleRequest(CmdConsts.LITE_DeviceParamQueryRequest,
                                    CmdHelper.buildQueryDeviceParamRequest().toByteArray()),
                     new BleCallback() {
                         @Override
                         public void onSuccess(BleResponse bleResponse) {
                             LiteProtos.DevResponse devResponse = (LiteProtos.DevResponse) converterFactory
                                     .responseBodyConverter()
                                     .convert(bleResponse.getCmdId(), bleResponse);
                             if (devResponse.getResult() == LiteProtos.RESULT.SUCCESS) {
                                 updateDeviceWhenConnect(devResponse.getDevInfo(), getToken());
                                 MiTalkClientUtil.savePreDeviceName(devResponse.getDevInfo().getName().toStringUtf8());
                             }
                         }

                         @Override
                         public void onFailure(int errorCode) {
                         }
                     });
    }

    /**
     * Upserts the device record on the io scheduler: it updates the row for this address or
     * inserts a new one, marks it connected and stores the token as hex. A missing BluetoothDevice
     * throws, which reaches the error consumer and is only logged. Success posts STATE_CONNECTED
     * on the io thread, since no observeOn is set.
     */
    private void updateDeviceWhenConnect(final LiteProtos.DevInfo info, final byte[] token) {
        Observable.just(info).map(new Function<LiteProtos.DevInfo, DeviceModel>() {
            @Override
            public DeviceModel apply(LiteProtos.DevInfo info) {
                BluetoothDevice btDevice = getBluetoothDevice();
                if (btDevice == null) {
                    throw new IllegalArgumentException("device is null");
                }
                DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                DeviceModel model = deviceDao.findByAddress(btDevice.getAddress());
                if (model == null) {
                    model = new DeviceModel();
                }
                model.setAddress(btDevice.getAddress());
                model.setName(info.getName().toStringUtf8());
                model.setDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
                model.setConnected(true);
                // Stored as a decimal string; onDeviceReady sends it back in the next connect
                // request.
                model.setDeviceId(String.valueOf(info.getDeviceId()));
                model.setVersionHw(info.getVerHw());
                model.setVersionSoft(info.getVerSoft());
                model.setVersionVoice(info.getVerVoice());
                model.setDeviceColor(info.getDeviceColor());
                model.setToken(ByteUtils.bytes2HexString(token));

                if (model.getId() == null) {
                    model.setCreateTime(System.currentTimeMillis());
                    model.setUpdateTime(System.currentTimeMillis());
                    deviceDao.insert(model);
                } else {
                    // Fills in a create time for rows stored without one.
                    if (model.getCreateTime() == 0) {
                        model.setCreateTime(System.currentTimeMillis());
                    }
                    model.setUpdateTime(System.currentTimeMillis());
                    deviceDao.update(model);
                }

                return model;
            }
        })
              .subscribeOn(Schedulers.io())
              .subscribe(new Consumer<DeviceModel>() {
                  @Override
                  public void accept(DeviceModel model) {
                      RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED));
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                      Logger.e(TAG, "update device param failed", throwable);
                  }
              });
    }

    /**
     * Marks the stored record disconnected on the io scheduler. An unknown address writes nothing
     * but still returns a blank model, so STATE_DISCONNECTED is posted either way.
     */
    protected void updateDeviceWhenDisconnection(BluetoothDevice device) {
        Observable.just(device).map(new Function<BluetoothDevice, DeviceModel>() {
            @Override
            public DeviceModel apply(BluetoothDevice device) {
                DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                DeviceModel model = deviceDao.findByAddress(device.getAddress());
                if (model == null) {
                    return new DeviceModel();
                }

                model.setConnected(false);
                model.setUpdateTime(System.currentTimeMillis());
                deviceDao.update(model);
                return model;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<DeviceModel>() {
            @Override
            public void accept(DeviceModel model) {
                Logger.d(TAG, "update device model disconnect success ");
                RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_DISCONNECTED));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.e(TAG, "update device model disconnect failed", throwable);
            }
        });
    }

    /**
     * Publishes the numeric state twice: as the app's ConnectEvent on RxBus, and, after conversion
     * by State.toType, to the inherited dispatchConnectEvent overload.
     */
    private void postConnectEvent(int state) {
        RxBus.getDefault().post(new ConnectEvent(state));

        com.zaldemex.ble.ConnectEvent.State stateResult = com.zaldemex.ble.ConnectEvent.State.toType(state);
        dispatchConnectEvent(new com.zaldemex.ble.ConnectEvent(stateResult));
    }

}
