/*
 * Drives a Lite over the common GATT service through a handshake and then carries its protobuf
 * commands. On device ready it creates a fresh DH key pair, loads any stored token, and sends a
 * connect request. The answer can post a waiting state with a 20 s timer, lead to a login
 * encrypted with the DH shared key that returns the session key, IV and token, or end the link.
 * After an ALLOW it queries the device parameters and saves the device record on an IO thread.
 * Outgoing bodies are wrapped and encrypted according to the command. Incoming frames are
 * CRC-checked, decrypted, parsed by command id, and handed to the listener waiting on their
 * sequence id or to the registered callbacks. A disconnect resets every key, flag and token.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.ListenerQueue;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.Packet;
import com.zaldemex.blelib.command.PacketUtil;
import com.zaldemex.blelib.data.CustomDataMerge;
import com.zaldemex.blelib.utils.DH;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.ble.bussiess.lite.LiteServiceProfile;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.MobReportUtils;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.conts.CmdConsts;
import com.zaldemex.intercom.device.lite.protocol.commend.CmdHelper;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.data.DataMerger;

/**
 * Manager of the Lite (type 9), built from the old LiteBleClientDelegate: Lite frames (8-byte
 * header, blelib Packet), connect request with the app's DH public key (20001 / 20002), login
 * with the shared key (20023 / 20024) that hands out the session key, IV and token, then the
 * device parameter, channel, batch-configuration and upgrade commands of LiteProtos. A device
 * frame of version above 1 marks an encrypted session.
 */
public class LiteBleManager extends BaseBleManager {

    protected final String TAG = "BMY-Lite";

    /**
     * This is how long the app waits for the user to confirm on the device after a WAIT answer
     * before posting state 6 and disconnecting.
     */
    public static final long TIMEOUT_DURATION = 20 * 1000;
    /** The Lite keeps 16 channels, seq 1..16. */
    public static final int CHANNEL_COUNT = 16;

    /**
     * Connect commands are sent unencrypted and unwrapped. When such a frame arrives in an
     * encrypted session, its body is still read through the length wrapper.
     */
    private final Set<Integer> excludeEncryptCmdIds = newHashSet(CmdConsts.LITE_ConnectRequest, CmdConsts.LITE_ConnectResponse);
    /**
     * Login messages use the key and IV derived from DH. All other commands in an encrypted
     * session use the exchanged key and IV that the login answer returns.
     */
    private final Set<Integer> includeEncryptByShareKeyCmdIds = newHashSet(CmdConsts.LITE_LoginRequest, CmdConsts.LITE_LoginResponse);

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A plain list that is not synchronized; dispatch iterates over a copy, so a callback can
     * unregister itself while being called.
     */
    private final List<DeviceDataCallback> deviceDataCallbacks = new ArrayList<>();

    private DH dh;
    private byte[] sharedKey;
    private byte[] sharedIv;
    private byte[] exchangedKey;
    private byte[] exchangedIv;
    private byte[] token;
    /**
     * This flag follows the version of each received frame, so the device decides whether the
     * session is encrypted.
     */
    private boolean encrypted;
    /**
     * Stops a repeated ALLOW from querying parameters and posting state 1 a second time; it is
     * reset in onDeviceReady.
     */
    private boolean connectionAllowed;
    private boolean batchConfiguring;
    /**
     * The last timestamp put into an outgoing wrapper; each new one must be larger.
     */
    private long preTimestamp;

    /**
     * Posted on the main looper when the user's confirmation does not arrive in time: state 6
     * means timed out, and then the link is dropped.
     */
    private final Runnable mTimeoutRunnable = () -> {
        postConnectEvent(6);
        disconnect().enqueue();
    };

    public LiteBleManager(Context context) {
        super(context);
    }

    //region BaseBleManager

    @Override
    protected void addRequestAfterInitialize(RequestQueue requestQueue) {
        // A failure to enable notifications is only logged, which leaves the later requests
        // without answers.
        requestQueue.add(enableNotifications(notifyChar)
                .fail((device, status) -> Logger.e(TAG, "enableNotifications failed, status: " + status)));
    }

    @Override
    protected DataMerger getDataMerge() {
        return new CustomDataMerge();
    }

    @Override
    protected UUID getServiceUUID() {
        return DeviceConstants.COMMON_SERVICE_UUID;
    }

    @Override
    protected UUID getWriteUUID() {
        return DeviceConstants.COMMON_WRITE_UUID;
    }

    @Override
    protected UUID getNotifyUUID() {
        return DeviceConstants.COMMON_NOTIFY_UUID;
    }

    @Override
    protected UUID getUpgradeServiceUUID() {
        return LiteServiceProfile.UPGRADE_SERVICE_UUID;
    }

    @Override
    protected UUID getUpgradeWriteUUID() {
        return LiteServiceProfile.UPGRADE_WRITE_UUID;
    }

    @Override
    protected int getSuggestMtuSize() {
        // A large MTU lets a whole protobuf frame, such as channel data, fit in fewer packets.
        return 500;
    }

    @Override
    public void uploadBindAnalogDevices(String uid, String appUserId, String shareKey, String deviceUid, String deviceName, String deviceModel) {
        // the Lite is bound on the phone only
    }

    //endregion

    public void registerCallback(DeviceDataCallback callback) {
        // Registering the same callback twice has no effect, so each callback gets a frame only
        // once.
        if (!deviceDataCallbacks.contains(callback)) {
            deviceDataCallbacks.add(callback);
        }
    }

    public void unregisterCallback(DeviceDataCallback callback) {
        deviceDataCallbacks.remove(callback);
    }

    public boolean isBatchConfiguring() {
        return batchConfiguring;
    }

    public void setBatchConfiguring(boolean batchConfiguring) {
        this.batchConfiguring = batchConfiguring;
    }

    protected byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    //region connection

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        super.onDeviceReady(device);
        // Flags from an earlier session are cleared before the first request. The listener queue
        // is torn down and restarted, so no earlier listener waits on this connection's sequence
        // ids.
        connectionAllowed = false;
        encrypted = false;
        ListenerQueue.instance().onDestroy();
        ListenerQueue.instance().onStart();
        RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.CONNECT_ING.getValue()));
        // A new key pair is made for each connection; its public key goes into the connect
        // request, and its private half later derives the login key.
        dh = new DH();
        dh.generateKeyPair();
        // This is a synchronous database read. A device already stored supplies the token and
        // device id that the connect request and login send back.
        DeviceModel model = AppDatabase.getInstance().getDeviceDao().findByAddress(device.getAddress());
        String deviceId = null;
        if (model != null) {
            setToken(ByteUtils.hexString2Bytes(model.getToken()));
            deviceId = model.getDeviceId();
        }
        // deviceId stays null for a device that has never been stored.
        sendConnectRequest(deviceId, dh.getPublicKey());
    }

    @Override
    public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        super.onDeviceFailedToConnect(device, reason);
        // State 7 is the failure state used by all the connect error paths.
        postConnectEvent(7);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        super.onDeviceDisconnected(device, reason);
        // Pending listeners and the confirm timer are dropped first, so no timeout or late answer
        // acts on a link that is gone.
        ListenerQueue.instance().onDestroy();
        mHandler.removeCallbacks(mTimeoutRunnable);
        updateDeviceWhenDisconnection(device);
        RxBus.getDefault().post(new ConnectEvent(device.getAddress(), 0));
        // Keys, IV, token and flags are all cleared, so the next connection starts a full
        // handshake and reloads the token from the database.
        CustomChannelCache.clear();
        setToken(null);
        encrypted = false;
        batchConfiguring = false;
        dh = null;
        sharedKey = sharedIv = exchangedKey = exchangedIv = null;
    }

    private void sendConnectRequest(String deviceId, byte[] publicKey) {
        String id = deviceId;
        // Only an all-digit id is sent; for example "12345" is kept, while "A1" or an empty string
        // becomes null.
        if (id != null && !id.matches("\\d+")) {
            id = null;
        }
        send(CmdConsts.LITE_ConnectRequest, CmdHelper.buildConnectRequest(id, publicKey), new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                // The cast relies on parse mapping the connect answer id to ConnectResponse; an
                // unparsed body arrives as null and is handled in handleConnectAnswer.
                handleConnectAnswer((LiteProtos.ConnectResponse) response.getMessage());
            }

            @Override
            public void onFailed(int status) {
                Logger.e(TAG, "connect commend failed, status: " + status);
                // A timeout status posts 6 and any other failure posts 7; either way the link is
                // dropped.
                postConnectEvent(status == ListenerQueue.TIMEOUT ? 6 : 7);
                disconnect().enqueue();
            }
        });
    }

    /**
     * 20002: allowed in an encrypted session means log in with the shared key; WAIT arms the 20 s
     * timer (the device sends 20002 again once its user confirmed).
     */
    private void handleConnectAnswer(LiteProtos.ConnectResponse connectResponse) {
        // A missing answer here means the body did not parse as a ConnectResponse.
        if (connectResponse == null) {
            postConnectEvent(7);
            disconnect().enqueue();
            return;
        }
        // WAIT posts state 3 and arms the timer. Removing any pending timer first keeps only one
        // armed, and the device's later connect answer arrives unsolicited through
        // handleReceivedBytesData.
        if (connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.WAIT) {
            Logger.d(TAG, "waiting confirm connection");
            postConnectEvent(3);
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_DURATION);
            return;
        }
        // An ALLOW outside an encrypted session skips the login and connects at once; every other
        // code goes straight to handleConnectResult.
        if (encrypted && connectResponse.getConnectCode() == LiteProtos.CONNECT_CODE.ALLOW) {
            sendLoginRequest(connectResponse);
        } else {
            handleConnectResult(connectResponse.getConnectCode(), null);
        }
    }

    private void sendLoginRequest(LiteProtos.ConnectResponse connectResponse) {
        try {
            // The device's public key from the connect answer completes the DH exchange; a key it
            // cannot use posts 7 and disconnects.
            dh.generateSecretKey(connectResponse.getPublicKey().toByteArray());
        } catch (RuntimeException e) {
            Logger.e(TAG, "bad device public key: " + e.getMessage());
            postConnectEvent(7);
            disconnect().enqueue();
            return;
        }
        // The shared key and IV must be set before send, because assembleData encrypts the login
        // request with them.
        sharedKey = dh.getKey();
        sharedIv = dh.getIv();
        send(CmdConsts.LITE_LoginRequest, CmdHelper.buildLoginRequest(getToken()), new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                LiteProtos.LoginResponse loginResponse = (LiteProtos.LoginResponse) response.getMessage();
                if (loginResponse == null) {
                    postConnectEvent(7);
                    disconnect().enqueue();
                    return;
                }
                // Only an ALLOW installs the exchanged key, IV and token. Any other code leaves
                // them unset and ends the link in handleConnectResult.
                if (loginResponse.getConnectCode() == LiteProtos.CONNECT_CODE.ALLOW) {
                    exchangedKey = loginResponse.getKey().toByteArray();
                    exchangedIv = loginResponse.getIv().toByteArray();
                    setToken(loginResponse.getToken().toByteArray());
                }
                handleConnectResult(loginResponse.getConnectCode(), loginResponse);
            }

            @Override
            public void onFailed(int status) {
                Logger.e(TAG, "login commend failed, status: " + status);
                postConnectEvent(status == ListenerQueue.TIMEOUT ? 6 : 7);
                disconnect().enqueue();
            }
        });
    }

    private void handleConnectResult(LiteProtos.CONNECT_CODE code, LiteProtos.LoginResponse login) {
        // Any final result cancels the pending confirm timeout, so it cannot disconnect a device
        // that has already answered.
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (code == LiteProtos.CONNECT_CODE.ALLOW) {
            // A repeated ALLOW returns here, so the parameter query, state 1 and the connect
            // report happen once per connection.
            if (connectionAllowed) {
                return;
            }
            connectionAllowed = true;
            // The device type and address are saved as the last-used device before any parameters
            // arrive.
            MiTalkClientUtil.setPreDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
            if (getBluetoothDevice() != null) {
                MiTalkClientUtil.savePreDeviceAddress(getBluetoothDevice().getAddress());
            }
            MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);
            queryDeviceParamWhenConnect();
            postConnectEvent(1);
            MobReportUtils.reportDeviceConnectCount(DeviceConstants.DEVICE_TYPE_LITE);
        } else if (code == LiteProtos.CONNECT_CODE.LOWPOWER) {
            postConnectEvent(4);
            disconnect().enqueue();
        } else {
            postConnectEvent(2);
            disconnect().enqueue();
        }
    }

    private void queryDeviceParamWhenConnect() {
        queryDeviceParam(new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                LiteProtos.DevResponse devResponse = (LiteProtos.DevResponse) response.getMessage();
                // The stored record is updated only on a SUCCESS result; other results and
                // failures only leave it unchanged.
                if (devResponse != null && devResponse.getResult() == LiteProtos.RESULT.SUCCESS) {
                    updateDeviceWhenConnect(devResponse.getDevInfo(), getToken());
                    MiTalkClientUtil.savePreDeviceName(devResponse.getDevInfo().getName().toStringUtf8());
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.w(TAG, "query device param failed, status: " + status);
            }
        });
    }

    private void updateDeviceWhenConnect(LiteProtos.DevInfo info, byte[] token) {
        // The database work runs on the IO scheduler with no observeOn, so the ConnectStateEvent
        // is posted from that IO thread.
        Observable.just(info).map(devInfo -> {
                    BluetoothDevice btDevice = getBluetoothDevice();
                    // A device that has already gone away makes the stream fail, and the error
                    // handler only logs it.
                    if (btDevice == null) {
                        throw new IllegalArgumentException("device is null");
                    }
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    DeviceModel model = deviceDao.findByAddress(btDevice.getAddress());
                    // A device seen for the first time gets a new record. createTime is set only
                    // when it is still 0, and a null id selects insert rather than update.
                    if (model == null) {
                        model = new DeviceModel();
                    }
                    model.setAddress(btDevice.getAddress());
                    model.setMac(btDevice.getAddress());
                    model.setName(devInfo.getName().toStringUtf8());
                    model.setDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
                    model.setConnected(true);
                    model.setDeviceId(String.valueOf(devInfo.getDeviceId()));
                    model.setVersionHw(devInfo.getVerHw());
                    model.setVersionSoft(devInfo.getVerSoft());
                    model.setDeviceColor(devInfo.getDeviceColor());
                    model.setToken(ByteUtils.bytes2HexString(token));
                    if (model.getCreateTime() == 0) {
                        model.setCreateTime(System.currentTimeMillis());
                    }
                    model.setUpdateTime(System.currentTimeMillis());
                    if (model.getId() == null) {
                        deviceDao.insert(model);
                    } else {
                        deviceDao.update(model);
                    }
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED, model.getAddress())),
                        throwable -> Logger.e(TAG, "update device param failed", throwable));
    }

    private void postConnectEvent(int state) {
        // postConnectEvent sends a null address when no device is attached yet.
        String mac = getBluetoothDevice() == null ? null : getBluetoothDevice().getAddress();
        RxBus.getDefault().post(new ConnectEvent(mac, state));
    }

    //endregion

    //region commands

    public void queryDeviceParam(PacketListener listener) {
        send(CmdConsts.LITE_DeviceParamQueryRequest, CmdHelper.buildQueryDeviceParamRequest(), listener);
    }

    /**
     * request is one of CmdHelper.buildUpdate*Request; answered with DevResponse (20006).
     */
    public void updateDeviceParam(LiteProtos.DevRequest request, PacketListener listener) {
        send(CmdConsts.LITE_DeviceParamUpdateRequest, request, listener);
    }

    /**
     * Channel seq (1..16), answered with ChannelInfoResponse (20008).
     */
    public void queryChannel(int seq, PacketListener listener) {
        send(CmdConsts.LITE_ChannelQueryRequest, CmdHelper.buildQueryChannelRequestBySeq(seq), listener);
    }

    /**
     * The channel in use, answered with ChannelInfoResponse (20010).
     */
    public void queryCurrentChannel(PacketListener listener) {
        send(CmdConsts.LITE_ChannelStateQueryRequest, CmdHelper.buildQueryChannelRequest(), listener);
    }

    /**
     * A null channel fails the listener with -4.
     */
    public void updateChannel(LiteProtos.ChannelInfo channelInfo, PacketListener listener) {
        // A null channel fails the listener with -4 before any request is built.
        if (channelInfo == null) {
            if (listener != null) {
                listener.onFailed(-4);
            }
            return;
        }
        send(CmdConsts.LITE_ChannelUpdateRequest, CmdHelper.buildUpdateChannelRequest(channelInfo), listener);
    }

    public void sendOtaRequest(PacketListener listener) {
        send(CmdConsts.LITE_UpgradeRequest, CmdHelper.buildOtaRequest(), listener);
    }

    public void sendBatchConfigStartRequest(PacketListener listener) {
        send(CmdConsts.LITE_BatchBrodCfgStartRequest, CmdHelper.buildBatchConfigRequest(), listener);
    }

    public void sendBatchConfigStopRequest(PacketListener listener) {
        send(CmdConsts.LITE_BatchBrodCfgStopRequest, CmdHelper.buildBatchConfigRequest(), listener);
    }

    private void send(int cmdId, Message message, PacketListener listener) {
        // A null message is sent as an empty body. assembleData returns null only when encryption
        // fails, and the listener then gets -4.
        byte[] bytes = assembleData(cmdId, message == null ? new byte[0] : message.toByteArray());
        if (bytes == null) {
            if (listener != null) {
                listener.onFailed(-4);
            }
            return;
        }
        sendBytes(bytes, listener);
    }

    //endregion

    //region frames

    @Override
    protected void handleReceivedBytesData(BluetoothDevice device, byte[] data) {
        // A frame too short to hold the header and CRC is dropped without popping its listener,
        // which then waits until the queue times it out.
        if (data.length < Packet.HEAD_LEN + 2) {
            return;
        }
        int seqId = PacketUtil.getSeqId(data);
        int version = PacketUtil.getVersion(data);
        int cmdId = PacketUtil.getCmdId(data);
        // Once encrypted, a plain frame is rejected the same way and leaves its listener waiting.
        if (encrypted && version <= 1) {
            Logger.e(TAG, "unencrypted packet in encrypted session, cmdId: " + cmdId);
            return;
        }
        // The flag is updated before the body is extracted, so the first frame with version above
        // 1 is already decrypted as encrypted.
        encrypted = version > 1;
        byte[] body = extractData(data);
        // The listener is popped before the body is checked, so a CRC or decrypt failure still
        // reaches it as -4.
        PacketListener listener = ListenerQueue.instance().pop(seqId);
        if (body == null) {
            if (listener != null) {
                listener.onFailed(-4);
            }
            return;
        }
        // parse gives null for a command it does not know or a body it cannot read, and listeners
        // then get a Commend whose message is null.
        Commend commend = new Commend(cmdId, parse(cmdId, body));
        if (listener != null) {
            listener.onSuccess(commend);
            return;
        }
        // unsolicited frames
        if (cmdId == CmdConsts.LITE_ConnectResponse && commend.getMessage() != null) {
            handleConnectAnswer((LiteProtos.ConnectResponse) commend.getMessage());
            return;
        }
        // Dispatch runs over a copy of the list, so callbacks can register or unregister during
        // it.
        for (DeviceDataCallback callback : new ArrayList<>(deviceDataCallbacks)) {
            callback.onCommendReceived(device, commend);
        }
    }

    private byte[] assembleData(int cmdId, byte[] src) {
        byte[] body = src;
        // The key is chosen by command: connect commands send plain, login uses the shared key,
        // and everything else uses the exchanged key. Each encrypted body is first wrapped with
        // its length and a timestamp.
        if (encrypted && !excludeEncryptCmdIds.contains(cmdId)) {
            if (includeEncryptByShareKeyCmdIds.contains(cmdId)) {
                body = EncryptUtils.encrypt(assembleRandomData(src), sharedKey, sharedIv);
            } else {
                body = EncryptUtils.encrypt(assembleRandomData(src), exchangedKey, exchangedIv);
            }
            if (body == null) {
                Logger.e(TAG, "encrypt failed, cmdId: " + cmdId);
                return null;
            }
        }
        Packet packet = new Packet(cmdId, body);
        Logger.d(TAG, "send commend-->" + packet);
        return packet.toBytes();
    }

    private byte[] extractData(byte[] data) {
        // The CRC is computed over every byte except the last two and compared with the CRC stored
        // in the frame.
        if (!ByteUtils.equals(PacketUtil.getCrc(data), CRC16.get(data, data.length - 2))) {
            Logger.e(TAG, "parse received pack-->invalid crc");
            return null;
        }
        int cmdId = PacketUtil.getCmdId(data);
        byte[] src = PacketUtil.getData(data);
        // In a plain session the body is returned unchanged, with no length wrapper removed.
        if (!encrypted) {
            return src;
        }
        // Connect commands in an encrypted session are not decrypted, but their length wrapper is
        // still removed.
        if (excludeEncryptCmdIds.contains(cmdId)) {
            return extractDecryptedData(src);
        }
        byte[] plain = includeEncryptByShareKeyCmdIds.contains(cmdId)
                ? EncryptUtils.decrypt(src, sharedKey, sharedIv)
                : EncryptUtils.decrypt(src, exchangedKey, exchangedIv);
        // A decrypt that fails gives null, and the caller reports it as -4.
        return plain == null ? null : extractDecryptedData(plain);
    }

    /**
     * [2-byte data length][data][8-byte timestamp]; the length counts the data only.
     */
    private byte[] assembleRandomData(byte[] src) {
        long timeStamp = System.currentTimeMillis();
        // Timestamps always increase; if the previous one was 1000 and the clock still reads 1000,
        // this message uses 1001.
        if (timeStamp <= preTimestamp) {
            timeStamp = preTimestamp + 1;
        }
        preTimestamp = timeStamp;
        byte[] timeStampBytes = ByteBuffer.allocate(8).putLong(timeStamp).array();
        // A 5-byte body becomes 2 + 5 + 8 = 15 bytes: the length field holds 5, then the body,
        // then the 8-byte big-endian timestamp.
        byte[] realData = new byte[2 + src.length + timeStampBytes.length];
        PacketUtil.setDataByBit(realData, src.length, 0, 2);
        System.arraycopy(src, 0, realData, 2, src.length);
        System.arraycopy(timeStampBytes, 0, realData, 2 + src.length, timeStampBytes.length);
        return realData;
    }

    private byte[] extractDecryptedData(byte[] src) {
        // A buffer shorter than its length field, or than the length it declares, gives null and
        // is reported as -4.
        if (src.length < 2) {
            return null;
        }
        int len = PacketUtil.getDataLen(src);
        if (src.length < 2 + len) {
            return null;
        }
        // Only the declared data is returned, and the timestamp tail is dropped; for the 15-byte
        // example above that is bytes 2 to 6.
        return PacketUtil.get(src, 2, len);
    }

    /**
     * Messages of the Lite answers (the table of the old LiteResponseBodyConverter).
     */
    static GeneratedMessage parse(int cmdId, byte[] bytes) {
        // Answers with an unknown command id, or ones whose protobuf fails to parse, give null
        // instead of throwing; a parse failure is also logged.
        try {
            switch (cmdId) {
                case CmdConsts.LITE_ConnectResponse:
                    return LiteProtos.ConnectResponse.parseFrom(bytes);
                case CmdConsts.LITE_DeviceParamQueryResponse:
                case CmdConsts.LITE_DeviceParamUpdateResponse:
                    return LiteProtos.DevResponse.parseFrom(bytes);
                case CmdConsts.LITE_ChannelQueryResponse:
                case CmdConsts.LITE_ChannelStateQueryResponse:
                case CmdConsts.LITE_ChannelStateNotify:
                case CmdConsts.LITE_ChannelUpdateResponse:
                    return LiteProtos.ChannelInfoResponse.parseFrom(bytes);
                case CmdConsts.LITE_UpgradeResponse:
                    return LiteProtos.OtaResponse.parseFrom(bytes);
                case CmdConsts.LITE_BatchBrodCfgStartResponse:
                case CmdConsts.LITE_BatchBrodCfgStopResponse:
                    return LiteProtos.BatchBrodCfgResponse.parseFrom(bytes);
                case CmdConsts.LITE_BatchBrodFSKStateNotify:
                    return LiteProtos.BatchBrodFskResponse.parseFrom(bytes);
                case CmdConsts.LITE_LoginResponse:
                    return LiteProtos.LoginResponse.parseFrom(bytes);
                default:
                    return null;
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.e("LiteBleManager", "cmdId " + cmdId + ": " + e.getMessage());
            return null;
        }
    }

    //endregion
}
