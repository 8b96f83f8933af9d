/*
 * Handles the Bluetooth link to one device after the handshake that CommonBleManager runs. Each
 * incoming frame is split into a sequence id, a command id and a response code, and its body is
 * extracted. The nested parser turns the body into a protobuf message, and the result goes to the
 * inherited handler and then to the registered callbacks. The connect response stops at this
 * class: on code 0 it stores the session key, iv and token, then queries device parameters and
 * writes the answer to the local database on an io thread. Command methods wrap a built message in
 * a Commend with its request id and hand it to send with the caller's listener. Both ready and
 * disconnect clear the static channel caches, so every session starts with empty channel lists.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.CommendParser;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.cache.RemoteChannelCache;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.MobReportUtils;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mi3.constants.CmdConstants;
import com.zaldemex.intercom.device.mi3.protocol.Mi3CmdHelper;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.ProtobufUtil;
import com.zaldemex.library.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import no.nordicsemi.android.ble.RequestQueue;

/**
 * Manager of the Mi3 family (type 14, and 35 for the Mi3 Lite): the common handshake of
 * CommonBleManager, then the BleProtos commands. Built from the old Mi3BleClientDelegate.
 */
public class Mi3BleManager extends CommonBleManager {

    protected final String TAG = "BMY-Mi3";

    /**
     * One parser per manager, used for every decoded frame; it keeps no state between calls.
     */
    private final CommendParser commendParser = new Mi3CommendParser();
    /**
     * Receives every decoded command except the connect response; delivery iterates over a copy,
     * so a callback may unregister itself while it is being called.
     */
    protected final List<DeviceDataCallback> deviceDataCallbacks = new ArrayList<>();

    public Mi3BleManager(Context context, int deviceType) {
        super(context, deviceType);
    }

    /**
     * A callback already in the list, by equals, is not added again, so it gets each frame only
     * once.
     */
    public void registerCallback(DeviceDataCallback callback) {
        if (!deviceDataCallbacks.contains(callback)) {
            deviceDataCallbacks.add(callback);
        }
    }

    /**
     * Removing a callback that is not registered leaves the list unchanged.
     */
    public void unregisterCallback(DeviceDataCallback callback) {
        deviceDataCallbacks.remove(callback);
    }

    @Override
    protected UUID getUpgradeServiceUUID() {
        // Firmware upload uses the same service as normal traffic; only the write characteristic
        // differs.
        return SERVICE_UUID;
    }

    @Override
    protected UUID getUpgradeWriteUUID() {
        return OTA_WRITE_UUID;
    }

    @Override
    protected void addRequestAfterInitialize(RequestQueue requestQueue) {
        // Every device reply arrives as a notification on notifyChar; if enabling fails, this
        // request only logs it.
        requestQueue.add(enableNotifications(notifyChar)
                .fail((device, status) -> Logger.e(TAG, "enableNotifications failed, status: " + status)));
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        // the channel lists cached are the last device's: this one's are read anew
        clearChannelCaches();
        super.onDeviceReady(device);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        super.onDeviceDisconnected(device, reason);
        // The connect timeout is cancelled so that it cannot fire for a link that is already gone.
        mHandler.removeCallbacks(mTimeoutRunnable);
        updateDeviceWhenDisconnection(device);
        clearChannelCaches();
        // The token and dh of this session are cleared so the next connection does not start with
        // them.
        setToken(null);
        setDh(null);
    }

    private static void clearChannelCaches() {
        CustomChannelCache.clear();
        CustomChannelCache.setSyncFinished(false);
        RemoteChannelCache.clear();
        RemoteChannelCache.setSyncFinished(false);
    }

    @Override
    protected void handleReceivedBytesData(BluetoothDevice device, byte[] value) {
        int seqId = PacketUtil.getSeqId(value);
        int cmdId = PacketUtil.getCmdId(value);
        int responseCode = PacketUtil.getResponseCode(value);
        // A null result is treated as a frame that could not be read; the header fields above are
        // taken from the raw bytes and are still valid.
        byte[] data = extractData(value);
        if (data == null) {
            // a frame that fails the CRC or does not decrypt answers its request with -4
            PacketListener listener = com.zaldemex.blelib.callback.ListenerQueue.instance().pop(seqId);
            if (listener != null) {
                listener.onFailed(-4);
            }
            return;
        }
        // The parser always returns a Commend; an unknown id or a body that fails to parse gives a
        // null message, so callbacks must check getMessage before casting.
        Commend commend = commendParser.parseFrom(cmdId, data);
        commend.setResponseCode(responseCode);

        // Runs before the connect branch returns, so the connect response also reaches the
        // inherited handler with its sequence id.
        handleCallbackEvent(commend, seqId);

        // The connect response is consumed here and never passed to deviceDataCallbacks.
        if (cmdId == CmdConstants.ConnectResponse) {
            handleConnectResponse(commend);
            return;
        }
        for (DeviceDataCallback callback : new ArrayList<>(deviceDataCallbacks)) {
            callback.onCommendReceived(device, commend);
        }
    }

    /**
     * Answer to the connect request: 0 allowed (key, iv and token of the session follow), 2 the
     * user must confirm on the device (20 s), 3 low power, 4 forbidden, 8 authentication failed.
     */
    private void handleConnectResponse(Commend response) {
        // Cancelled first, so the timeout is cleared on both the success and the failure path.
        mHandler.removeCallbacks(mTimeoutRunnable);
        int code = response.getResponseCode();
        // Any nonzero code goes to handConnectFile, and no key, iv or token is stored.
        if (code != 0) {
            handConnectFile(code);
            return;
        }
        // The parser maps ConnectResponse to ConnectInfo, which is why this cast holds for a
        // parsed body.
        CommonProtos.ConnectInfo connectInfo = (CommonProtos.ConnectInfo) response.getMessage();
        setKey(connectInfo.getKey().toByteArray());
        setIv(connectInfo.getIv().toByteArray());
        setToken(connectInfo.getToken().toByteArray());
        // The type sent by the device takes precedence; for example, a manager built with type 35
        // that gets no deviceType field reports 35.
        int type = connectInfo.hasDeviceType() ? connectInfo.getDeviceType() : getDeviceType();
        Logger.d(TAG, "Allow to connect, type " + type);
        MobReportUtils.reportDeviceConnectCount(type);
        MiTalkClientUtil.setPreDeviceType(type);
        if (getBluetoothDevice() != null) {
            MiTalkClientUtil.savePreDeviceAddress(getBluetoothDevice().getAddress());
        }
        MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);
        setConnectByToken(true);
        postConnectEvent(1);
        if (businessCallBack != null) {
            businessCallBack.connectDeviceResponse(response);
        }
        // Asked right after a successful connect so that the database row and the saved name
        // reflect the device's current info; a failure is only logged.
        queryDeviceParam(new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                // instanceof is also false for a null message, so an unparsed answer is skipped
                // without a cast.
                if (commend.getMessage() instanceof BleProtos.DeviceInfo) {
                    BleProtos.DeviceInfo deviceInfo = (BleProtos.DeviceInfo) commend.getMessage();
                    updateDeviceWhenConnect(deviceInfo, getToken());
                    MiTalkClientUtil.savePreDeviceName(deviceName(deviceInfo));
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.w(TAG, "query device param after connect failed, status: " + status);
            }
        });
    }

    private static String deviceName(BleProtos.DeviceInfo deviceInfo) {
        // Uses the advertised name, decoded as UTF-8, when it is set and non-empty; an empty
        // advName falls back to the configured name decoded as GB2312.
        BleProtos.DeviceConfig config = deviceInfo.getConfigInfo();
        if (config.hasAdvName() && !config.getAdvName().isEmpty()) {
            return config.getAdvName().toStringUtf8();
        }
        return ProtobufUtil.byteString2GB2312(config.getName());
    }

    private void updateDeviceWhenConnect(BleProtos.DeviceInfo deviceInfo, byte[] token) {
        // The database work runs on the io scheduler; with no observeOn, the ConnectStateEvent
        // below is posted from that io thread as well.
        Observable.just(deviceInfo)
                .map(info -> {
                    BluetoothDevice bluetoothDevice = getBluetoothDevice();
                    if (bluetoothDevice == null) {
                        // Throwing sends control to the error consumer, so nothing is written and
                        // no event is posted when the device is gone.
                        throw new IllegalArgumentException("device is null");
                    }
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    // Looking the row up by address means a reconnect updates the existing row
                    // instead of adding a second one.
                    DeviceModel model = deviceDao.findByAddress(bluetoothDevice.getAddress());
                    if (model == null) {
                        model = new DeviceModel();
                    }
                    model.setAddress(bluetoothDevice.getAddress());
                    // Address and mac are both set to the Bluetooth address.
                    model.setMac(bluetoothDevice.getAddress());
                    model.setName(deviceName(info));
                    model.setDeviceType(getDeviceType());
                    model.setConnected(true);
                    model.setDeviceId(String.valueOf(info.getDeviceId()));
                    model.setVersionHw(info.getVerHw());
                    model.setVersionSoft(info.getVerSoft());
                    model.setBattery(info.getBattery());
                    model.setSn(ProtobufUtil.byteString2GB2312(info.getSn()));
                    // Stored as a hex string of the token passed in, which is the value getToken
                    // returned when the query answer arrived.
                    model.setToken(ByteUtils.bytes2HexString(token));
                    // The creation time is set only the first time the row is stored; the update
                    // time is refreshed on every connect.
                    if (model.getCreateTime() == 0) {
                        model.setCreateTime(System.currentTimeMillis());
                    }
                    model.setUpdateTime(System.currentTimeMillis());
                    // A null id means the row has never been inserted.
                    if (model.getId() != null) {
                        deviceDao.update(model);
                    } else {
                        deviceDao.insert(model);
                    }
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED, model.getAddress())),
                        throwable -> Logger.e(TAG, "update device param failed", throwable));
    }

    //region commands

    public void queryDeviceParam(PacketListener listener) {
        // Each command method follows the same pattern: a request id plus a message from
        // Mi3CmdHelper, with the answer delivered through the listener by send.
        send(new Commend(CmdConstants.DeviceParamQueryRequest, Mi3CmdHelper.buildDeviceInfoQuery()), listener);
    }

    public void updateDeviceInfo(DeviceUpdateInfo deviceUpdateInfo, PacketListener listener) {
        Message message = Mi3CmdHelper.buildUpdateDeviceRequest(deviceUpdateInfo);
        // When the builder returns null, nothing is sent and the listener gets -4, the same code
        // used for an unreadable frame.
        if (message == null) {
            if (listener != null) {
                listener.onFailed(-4);
            }
            return;
        }
        send(new Commend(CmdConstants.DeviceParamUpdateRequest, message), listener);
    }

    /**
     * The two channel slots (20030 / 20031).
     */
    public void queryChannel(PacketListener listener) {
        // The answer is decoded as BleProtos.Channel by the parser.
        send(new Commend(CmdConstants.ChannelQueryRequest, Mi3CmdHelper.buildQueryChannelStateRequest()), listener);
    }

    public void updateChannel(BleProtos.Channel channel, PacketListener listener) {
        send(new Commend(CmdConstants.ChannelUpdateRequest, channel), listener);
    }

    /**
     * Puts channelModel into slot 1 or 2 (targetStateIndex); the other slot is sent empty.
     */
    public void updateChannelState(FrequencyModel channelModel, int targetStateIndex, PacketListener listener) {
        send(new Commend(CmdConstants.ChannelUpdateRequest, Mi3CmdHelper.buildUpdateChannelStateRequest(channelModel, targetStateIndex)), listener);
    }

    public void updateFrequency(FrequencyModel channelModel, PacketListener listener) {
        // Sent with the same request id as update3LiteFrequency; only the message builder differs.
        send(new Commend(CmdConstants.FrequencyUpdateRequest, Mi3CmdHelper.buildUpdateFrequencyRequest(channelModel)), listener);
    }

    public void update3LiteFrequency(FrequencyModel channelModel, PacketListener listener) {
        send(new Commend(CmdConstants.FrequencyUpdateRequest, Mi3CmdHelper.buildUpdate3LiteFrequencyRequest(channelModel)), listener);
    }

    /**
     * Every remote (type 1) channel, answered in parts on 20051.
     */
    public void queryRemoteFrequencyList(PacketListener listener) {
        send(new Commend(CmdConstants.FrequencyBatchQueryRequest, Mi3CmdHelper.buildQueryAllRemoteChannelRequest()), listener);
    }

    /**
     * Every custom (type 2) channel, answered in parts on 20051.
     */
    public void queryCustomFrequencyList(PacketListener listener) {
        send(new Commend(CmdConstants.FrequencyBatchQueryRequest, Mi3CmdHelper.buildQueryAllCustomChannelRequest()), listener);
    }

    public void queryStartImportConfigFileList(PacketListener listener) {
        // Start and finish share one request id; only the message from the builder tells them
        // apart.
        send(new Commend(CmdConstants.ImportConfigFileRequest, Mi3CmdHelper.StartImportConfigFileListRequest()), listener);
    }

    public void queryFinishImportConfigFileList(PacketListener listener) {
        send(new Commend(CmdConstants.ImportConfigFileRequest, Mi3CmdHelper.FinishImportConfigFileListRequest()), listener);
    }

    @Override
    public void sendOtaStartRequest(int dataSize, PacketListener listener) {
        // dataSize goes into the start request, ahead of the firmware data.
        send(new Commend(CmdConstants.OtaRequest, Mi3CmdHelper.buildOtaStartRequest(dataSize)), listener);
    }

    @Override
    public void sendOtaEndRequest(PacketListener listener) {
        send(new Commend(CmdConstants.OtaRequest, Mi3CmdHelper.buildOtaEndRequest()), listener);
    }

    //endregion

    /**
     * Messages of the Mi3 commands (the table of the old Mi3ResponseBodyConverter, with the list
     * and import answers of the live protocol).
     */
    static class Mi3CommendParser implements CommendParser {
        @Override
        public Commend parseFrom(int cmdId, byte[] data) {
            // Stays null for ids not listed below and for bodies that fail to parse.
            Message message = null;
            try {
                switch (cmdId) {
                    case CmdConstants.KeyExchangeResponse:
                        message = CommonProtos.PublicKey.parseFrom(data);
                        break;
                    case CmdConstants.ConnectResponse:
                        message = CommonProtos.ConnectInfo.parseFrom(data);
                        break;
                    // Query answers, update answers and device notifications of one kind share a
                    // message type, so callbacks tell them apart by cmdId.
                    case CmdConstants.DeviceParamQueryResponse:
                    case CmdConstants.DeviceParamUpdateResponse:
                    case CmdConstants.DeviceParamNotify:
                        message = BleProtos.DeviceInfo.parseFrom(data);
                        break;
                    case CmdConstants.FrequencyQueryResponse:
                    case CmdConstants.FrequencyUpdateResponse:
                    case CmdConstants.FrequencyNotify:
                    case CmdConstants.FrequencyBatchQueryResponse:
                        message = BleProtos.Frequency.parseFrom(data);
                        break;
                    case CmdConstants.ChannelQueryResponse:
                    case CmdConstants.ChannelNotify:
                    case CmdConstants.ChannelUpdateResponse:
                        message = BleProtos.Channel.parseFrom(data);
                        break;
                    case CmdConstants.ImportConfigFileResponse:
                        message = BleProtos.ImportConfigFile.parseFrom(data);
                        break;
                    case CmdConstants.OtaResponse:
                    case CmdConstants.OtaStatusNotify:
                        message = BleProtos.OtaInfo.parseFrom(data);
                        break;
                    default:
                        break;
                }
            } catch (InvalidProtocolBufferException e) {
                // The parse error is logged and not rethrown, so a bad body still yields a Commend
                // with its id, only without a message.
                Logger.e("Mi3CommendParser", "cmdId " + cmdId + ": " + e.getMessage());
            }
            return new Commend(cmdId, message);
        }
    }
}
