/*
 * Runs the BLE link to a DEVICE_TYPE_5PRO device on top of CommonBleManager. Each incoming packet
 * goes through handleReceivedBytesData, which reads the sequence id, command id and response code
 * from the header and decodes the payload with a Mi5ProCommendParser. It then completes any
 * pending listener and either finishes the connect handshake (command 20004) or fans the command
 * out to callbacks, database writes, RxBus events and NativeCallFlutterHelp messages. Each
 * outgoing request wraps a Mi5ProHelp-built message in a Commend with a fixed command id and hands
 * it to send. Connecting runs in order: the 20004 reply stores key, iv and token, then
 * queryDeviceParamRetry fetches device info and persists the device row.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.FyBase64Utils;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.blelib.command.CommendParser;
import com.zaldemex.data.repository.CommonRepository;
import com.zaldemex.data.repository.Mi5ProRepository;
import com.zaldemex.help.ChannelHelp;
import com.zaldemex.help.CustomFrequencyGroupHelp;
import com.zaldemex.help.DeviceInfoHelp;
import com.zaldemex.help.FrequencyHelp;
import com.zaldemex.help.LocationHelp;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.CustomFrequencyGroup;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.MobReportUtils;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.mi5pro.Mi5ProCommendParser;
import com.zaldemex.intercom.device.mi5pro.Mi5ProHelp;
import com.zaldemex.intercom.event.ChannelNotifyEvent;
import com.zaldemex.intercom.event.DeviceConfigNotifyEvent;
import com.zaldemex.intercom.event.LocationNotify;
import com.zaldemex.intercom.event.PermissionRequestEvent;
import com.zaldemex.intercom.helper.NativeCallFlutterHelp;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.Pro5Protos;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.LocationUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.ProtobufUtil;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.WriteRequest;

public class Mi5ProBleManager extends CommonBleManager {
    private static long lastClickTime;

    public Mi5ProBleManager(Context context) {
        super(context, DeviceConstants.DEVICE_TYPE_5PRO);
    }

    protected final String TAG = "BMY-5pro";

    /**
     * Every decoded command except the connect reply is handed to each callback in list order by
     * dispatchNotifyEvent. A callback must not add or remove entries during that loop, because the
     * for-each iterator over an ArrayList would throw ConcurrentModificationException.
     */
    protected final List<DeviceDataCallback> deviceDataCallbacks = new ArrayList<>();

    public CommendParser commendParser;

    {
        // Instance initializers run only after super(context, ...) returns, so commendParser is
        // still null while the CommonBleManager constructor is executing.
        commendParser = new Mi5ProCommendParser();
    }

    /** ==========升级服务写特征 ============= **/
    @Override
    protected UUID getUpgradeWriteUUID() {
        return OTA_WRITE_UUID;
    }

    /** ==========升级服务特征 ============= **/
    @Override
    protected UUID getUpgradeServiceUUID() {
        // Upgrade traffic uses the same service UUID as normal command traffic; only the write
        // characteristic differs.
        return SERVICE_UUID;
    }

    /** ==========通用业务逻辑 ============= **/
    @Override
    public void onDeviceReady(BluetoothDevice device) {
        super.onDeviceReady(device);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        super.onDeviceDisconnected(device, reason);
        LogUtils.i(TAG, "onDeviceDisconnected-->device: " + device + " reason: " + reason);
        // Base disconnect handling runs first, then the reconnect attempt to the previous device
        // is started.
        retryConnectPreAdvice(device);

        // Link loss always reports otaStateChange as false, so an upgrade shown as running is
        // cleared even if no 20062 notify arrived.
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("type", "otaStateChange");
        map2.put("value", false);
        NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", map2);
    }

    @Override
    protected WriteRequest getWriteRequest(BluetoothGattCharacteristic characteristic, byte[] data) {
        LogUtils.d("==", "自身业务逻辑 WRITE_TYPE_NO_RESPONSE");
        // Every write here is write-without-response, so there is no GATT-level acknowledgement.
        // Completion is known only from a reply packet matched by its seqId.
        return writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
    }

    /** ==========通用事务处理 ============= **/
    @Override
    protected void addRequestAfterInitialize(RequestQueue requestQueue) {
        // enable service notify
        requestQueue.add(enableNotifications(notifyChar)
                .fail((device, status) -> LogUtils.e(TAG, "enableNotifications onRequestFailed-->device: " + device
                        + ", status: " + status))
                .done(device -> LogUtils.i(TAG, "enableNotifications onRequestCompleted-->device: " + device))
        );
    }

    /** ==========自身业务实现 ============= **/
    @Override
    protected void handleReceivedBytesData(BluetoothDevice device, byte[] response) {
        // Header fields are read from the raw packet before extractData, so they are available
        // even if the payload later fails to extract.
        int seqId = PacketUtil.getSeqId(response);
        int cmdId = PacketUtil.getCmdId(response);
        int responseCode = PacketUtil.getResponseCode(response);
        LogUtils.d(TAG, "onDataReceived cmdId: " + cmdId + ", seqId: " + seqId + ", responseCode: " + responseCode);

        byte[] buffer = extractData(response);
        // A null payload drops the packet completely: no listener is completed and no event is
        // dispatched.
        if (buffer == null) return;

        Commend command = commendParser.parseFrom(cmdId, buffer);
        // The parser returns null when it has no decoder or cannot decode. A Commend with a null
        // message is then built so listeners and handlers still see the cmdId and response code.
        if (command == null) {
            command = new Commend(cmdId, null, responseCode);
        } else {
            command.setResponseCode(responseCode);
        }

        // Pending listeners are resolved before the connect and notify handling below, so a
        // request's own callback fires first.
        handleCallbackEvent(command, seqId);

        // The connect reply stops here and never reaches the callbacks or the location handler.
        if (handleConnectEvent(command)) return;

        dispatchNotifyEvent(device, command);

        // Runs for every non-connect command after dispatch; it acts only on command id 20073.
        handleLocationUpdateNotify(device, command);
    }

    private void handleLocationUpdateNotify(BluetoothDevice address, Commend command) {
        if (command.getCommendId() == 20073) {
            LogUtils.d(TAG, "设备从APP获取位置 获取不到位置就不提供了");
            // preLocation[1] goes in the same argument slot that dispatchNotifyEvent fills with
            // longitude, preLocation[0] in the latitude slot. Degrees are scaled by 1e6 and
            // truncated: 22.5430961 becomes 22543096. The altitude cast drops the fraction, so
            // 12.9 m becomes 12.
            double[] preLocation = MiTalkClientUtil.getPreLocationWithAltitude();
            BeanUserLocation beanUserLocation = new BeanUserLocation(
                    MiTalkClientUtil.getUserID(),
                    MiTalkClientUtil.getUserNickName(),
                    (int) (preLocation[1] * 1e6),
                    (int) (preLocation[0] * 1e6),
                    (int) preLocation[2]
            );
            // A fixed time value of 1 is sent rather than a timestamp.
            beanUserLocation.setTime(1);
            LogUtils.d(TAG, "发送位置" + beanUserLocation);
            // A null listener means no reply to this request is awaited or handled.
            sendLocationUpdateRequest(beanUserLocation, null);
        }
    }

    private boolean handleConnectEvent(Commend command) {
        if (command.getCommendId() == 20004) {
            handleConnectResponse(command);
            return true;
        }
        return false;
    }

    private void handleConnectResponse(Commend command) {
        int responseCode = command.getResponseCode();
        // The connect timeout is cancelled before the code is examined, so any reply, success or
        // failure, stops it.
        mHandler.removeCallbacks(mTimeoutRunnable);

        if (responseCode == 0) {
            // Relies on the parser having decoded a ConnectInfo for a zero code. A null message
            // from the fallback path would fail on getKey.
            final CommonProtos.ConnectInfo connectInfo =
                    (CommonProtos.ConnectInfo) command.getMessage();
            // Key, iv and token are stored before queryDeviceParamRetry sends the next request
            // from this path.
            setKey(connectInfo.getKey().toByteArray());
            setIv(connectInfo.getIv().toByteArray());
            setToken(connectInfo.getToken().toByteArray());
            LogUtils.d(TAG, "received key, iv and token");

            updateDeviceDBWhenConnect(DeviceConstants.DEVICE_TYPE_5PRO);

            Log.e("TAG", "发送连接成功");
            postConnectEvent(1);
            // Device info is fetched only after the session material is set and the
            // connect-success event is posted.
            queryDeviceParamRetry();
        } else {
            // Code 1 posts connect event 2 and drops the link. Every other non-zero code goes to
            // handConnectFile without disconnecting here.
            if (responseCode == 1) {
                postConnectEvent(2);
                disconnect().enqueue();
            } else {
                handConnectFile(responseCode);
            }
        }
    }

    private void dispatchNotifyEvent(BluetoothDevice address, Commend command) {
        // Callbacks see each command before the per-id handling below, including ids this method
        // does not handle itself.
        for (DeviceDataCallback deviceDataCallback : deviceDataCallbacks) {
            deviceDataCallback.onCommendReceived(address, command);
        }

        // Device-info notify: the row is refreshed and location sharing may start, but only if a
        // current address is known.
        if (command.getCommendId() == 20014) {
            final CommonProtos.DeviceInfo deviceInfoPro = (CommonProtos.DeviceInfo) command.getMessage();
            String mac = BleCoreClient.instance().getCurAddress();
            // With an empty current address the database write, config event and location start
            // are skipped. The updateDeviceInfo message further down is still sent.
            if (!TextUtils.isEmpty(mac)) {
                IntentHelp.getRealMac(mac);
                DeviceModel deviceModel = CommonRepository.INSTANCE.coverDeviceModelFormProtos(deviceInfoPro);
                LogUtils.d(TAG, "更新本地数据库" + command.getCommendId() + " " + deviceInfoPro);
                AppDatabase.getInstance().getDeviceDao().update(deviceModel);
                RxBus.getDefault().post(new DeviceConfigNotifyEvent(DeviceConstants.DEVICE_TYPE_5PRO, deviceModel));
                // Location updates start only when config info is present, share location is
                // present and it is ON. OFF or an absent field changes nothing here.
                if (deviceInfoPro.hasConfigInfo()
                        && deviceInfoPro.getConfigInfo().hasShareLoc()
                        && deviceInfoPro.getConfigInfo().getShareLoc() == CommonProtos.Switch.ON
                ) {
                    // Each location delivered to this callback becomes a 20070 upload, built with
                    // longitude first and scaled by 1e6 as in handleLocationUpdateNotify.
                    LocationUtil.startLocation(MiTalkiApp.getInstance(), source -> {
                        Location location = LocationUtil.converterLocation(source);
                        BeanUserLocation beanUserLocation = new BeanUserLocation(
                                MiTalkClientUtil.getUserID(),
                                MiTalkClientUtil.getUserNickName(),
                                (int) (location.getLongitude() * 1e6),
                                (int) (location.getLatitude() * 1e6),
                                (int) location.getAltitude()
                        );
                        beanUserLocation.setUserUniqueId(MiTalkClientUtil.getUserUniqueID());
                        // deviceModel is captured from the enclosing notify; when it is null the
                        // location carries no device name.
                        if (deviceModel != null) {
                            beanUserLocation.setName(deviceModel.getName());
                        }
                        beanUserLocation.setFromDevType(DeviceConstants.DEVICE_TYPE_5PRO);
                        LogUtils.d(TAG, "发送位置" + beanUserLocation);
                        sendLocationUpdateRequest(beanUserLocation, null);
                    });
                    // Any exception from starting the location service is logged and swallowed, so
                    // the updateDeviceInfo message below is still sent.
                    try {
                        IntentHelp.startLocationService();
                    } catch (Exception e) {
                        LogUtils.d(TAG, "发送位置 开启异常！");
                    }
                }
            }

            LogUtils.d(TAG, "设备参数更新上报" + command.getCommendId() + " " + deviceInfoPro);
            Map<String, Object> map = new ArrayMap<>();
            map.put("type", "updateDeviceInfo");
            NativeCallFlutterHelp.getInstance().nativeCallFlutterMes(map);

        } else if (command.getCommendId() == 20028) {
            Pro5Protos.Frequency frequency = (Pro5Protos.Frequency) command.getMessage();
            // The converted model is upserted first, and its channelSeq and channelType are then
            // sent, so the receiver gets values matching the stored row.
            FrequencyModel frequencyModel = Mi5ProRepository.INSTANCE.coverToFrequency(frequency, 0);
            FrequencyHelp.INSTANCE.updateOrInsertFrequency(frequencyModel);
            LogUtils.d(TAG, "频道更改通知" + command.getCommendId());
            Map<String, Object> map = new ArrayMap<>();
            map.put("type", "updateFrequncyInfo");
            map.put("channelSeq", frequencyModel.getChannelSeq());
            map.put("channelType", frequencyModel.getChannelType());
            NativeCallFlutterHelp.getInstance().nativeCallFlutterMes(map);
        } else if (command.getCommendId() == 20062){
            LogUtils.d("TAG", "设备升级通知");
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("type", "otaStateChange");
            // The upgrade is reported as succeeded only when the notify's response code is 0; any
            // other code reports false.
            map2.put("value", command.getResponseCode() == 0);
            NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", map2);
        } else if (command.getCommendId() == 20032) {
            // The channel table is updated synchronously. The UI message and ChannelNotifyEvent
            // follow 500 ms later and carry no channel fields, unlike the 20028 message.
            ChannelHelp.INSTANCE.updateChannelByNotify(command);
            UIUtils.postTaskDelayed(() -> {
                LogUtils.d(TAG, "通道更改通知" + command.getCommendId());
                Map<String, Object> map = new ArrayMap<>();
                map.put("type", "updateFrequncyInfo");
                NativeCallFlutterHelp.getInstance().nativeCallFlutterMes(map);

                RxBus.getDefault().post(new ChannelNotifyEvent(DeviceConstants.DEVICE_TYPE_5PRO, null));
            },500);
        } else if (command.getCommendId() == 20049) {
            LogUtils.d(TAG, "自定义频道更改通知" + command.getCommendId());
            // A null message, for example from the parser fallback, is ignored; nothing is stored
            // or posted.
            if (command.getMessage() != null){
                Pro5Protos.CustomFrequencyList list = (Pro5Protos.CustomFrequencyList) command.getMessage();
                CustomFrequencyGroup group = Mi5ProRepository.INSTANCE.coverToCustomFrequency(list);
                // Action 1 inserts the group and action 2 deletes or updates it. Any other action
                // changes no data, yet the list message is still sent.
                if (list.getAction() == 1){
                    CustomFrequencyGroupHelp.INSTANCE.insertFrequencyGroup(group);
                }else if (list.getAction() == 2){
                    CustomFrequencyGroupHelp.INSTANCE.delOrUpdateFrequencyAndGroup(group);
                }
                // The message is delayed 700 ms and always reports channelType 3 with the group's
                // seq.
                UIUtils.postTaskDelayed(() -> {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("type", "updateCustomChannelList");
                    map.put("channelSeq", group.getSeq());
                    map.put("channelType", 3);
                    NativeCallFlutterHelp.getInstance().nativeCallFlutterMes(map);
                },700);
            }
        } else if (command.getCommendId() == 20072) {
            LogUtils.d(TAG, "位置共享下发通知" + command.getCommendId());
            if (command.getMessage() != null) {
                // Building and storing the location is guarded. A failure is only logged, and
                // LocationNotify is still posted below with the raw message.
                try {
                    BeanUserLocation userLocation = new BeanUserLocation();
                    Pro5Protos.LocationInfo info = (Pro5Protos.LocationInfo) command.getMessage();
                    // Coordinates are stored as the integers the device sent, with no scaling.
                    userLocation.setLatitudeInt(info.getLatitude());
                    userLocation.setLongitudeInt(info.getLongitude());
                    userLocation.setAltitude(info.getAltitude());
                    userLocation.setName(ProtobufUtil.byteString2UF8(info.getUserName()));
                    userLocation.setTime(info.getTimestamp());
                    userLocation.setFreq(info.getUserFreq());
                    // The unique id bytes are stored as a URL-safe Base64 string.
                    userLocation.setUserUniqueId(FyBase64Utils.INSTANCE.base64URLSafeEncode(info.getUserUniqueId().toByteArray()));
                    userLocation.setFromDevType(DeviceConstants.DEVICE_TYPE_5PRO);
                    LocationHelp.INSTANCE.insertOrReplaceDB(userLocation);
                } catch (Exception e) {
                    LogUtils.d(TAG, "位置共享下发通知 ERROR " + e.getMessage());
                }
                RxBus.getDefault().post(new LocationNotify(DeviceConstants.DEVICE_TYPE_5PRO, command.getMessage()));
            }
        } else if (command.getCommendId() == 20074) {
            LogUtils.d(TAG, "位置询问权限" + command.getCommendId());
            // The permission request is posted, then the current permission is read at once, so
            // the reply reflects the state at this moment, not the outcome of any prompt.
            RxBus.getDefault().post(new PermissionRequestEvent(PermissionRequestEvent.PermissionEnum.LOCATION));
            boolean hasAuth = PermissionUtils.hasLocationPermission();
            LogUtils.d("是否拥有位置相关权限" + hasAuth);
            sendLocationPermission(hasAuth);
        }
    }

    public void queryDeviceParamRetry() {
        // The listener is built with 10000 and handles only the device-info reply.
        queryDeviceInfo(new PacketListener(10000) {
            @Override
            public void onSuccess(Commend response) {
                LogUtils.d(TAG, "查询设备信息成功");
                // Token reconnect and retry are enabled only after device info has been read
                // successfully.
                setConnectByToken(true);
                setRetryConnect(true);
                final CommonProtos.DeviceInfo deviceInfo =
                        (CommonProtos.DeviceInfo) response.getMessage();
                // The database write runs asynchronously on an IO thread; the steps below do not
                // wait for it.
                updateDeviceWhenConnect(deviceInfo, getToken());
                MiTalkClientUtil.savePreDeviceName(deviceInfo.getConfigInfo().getAdvName().toStringUtf8());
                MiTalkClientUtil.setPreDeviceType(deviceInfo.getDeviceType());

                if (getBluetoothDevice() != null) {
                    MiTalkClientUtil.savePreDeviceAddress(getBluetoothDevice().getAddress());
                    // Share interval in seconds becomes a long in milliseconds, for example 30
                    // becomes 30000. Using 1000L keeps the product from overflowing int.
                    MiTalkClientUtil.setLocInterval(getBluetoothDevice().getAddress(), deviceInfo.getConfigInfo().getShareLocIntervals() * 1000L);
                }
                MiTalkClientUtil.setIsNeedDisplayRightTopUpdateRedPoint(true);
                MobReportUtils.reportDeviceConnectCount(deviceInfo.getDeviceType());
                Map<String, Object> map = new HashMap<>();
                map.put("type", "deviceBleConnectState");
                map.put("value", true);
                map.put("devUid", IntentHelp.getRealMac(deviceInfo.getMac().toStringUtf8()));
                // The same deviceBleConnectState message is also sent after the database write in
                // updateDeviceWhenConnect, so it can arrive twice.
                NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", map);
                RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED));

                DeviceInfoHelp.INSTANCE.setSync(true);
                LogUtils.d(TAG, "查询设备信息成功 isRetryConnect " + isRetryConnect());
            }

            @Override
            public void onFailed(int code) {
                // A failure only posts a ConnectEvent with the code; the link is not dropped here.
                RxBus.getDefault().post(new ConnectEvent(code));
                LogUtils.d(TAG, "查询设备信息失败");
            }
        });
    }

    // ----------------------------------------------

    // 联系人相关接口
    /**
     * 联系人
     */
    public void updateDeviceContact(ContactModel contactModel, PacketListener listener) {
        // Update (20037) and create (20081) share the same payload builder; only the command id
        // differs.
        send(new Commend(20037,
                Mi5ProHelp.buildContactUpdateRequest(contactModel)), listener);
    }

    /**
     * 新建
     */
    public void createDeviceContact(ContactModel contactModel, PacketListener listener) {
        send(new Commend(20081,
                Mi5ProHelp.buildContactUpdateRequest(contactModel)), listener);
    }

    /**
     * 查询通讯录列表
     */
    public void queryAddressBook(PacketListener listener) {
        send(new Commend(20043,
                Mi5ProHelp.buildAddressBookRequest()), listener);
    }

    // 收发群相关接口
    /**
     * 更新收发群
     */
    public void updateDeviceRxGroup(RxGroupModel model, PacketListener listener) {
        // As with contacts, update (20041) and create (20083) use one builder and differ only in
        // command id.
        send(new Commend(20041,
                Mi5ProHelp.buildRxGroupUpdateRequest(model)), listener);
    }

    /**
     * 新建收发群
     */
    public void createDeviceRxGroup(RxGroupModel model, PacketListener listener) {
        send(new Commend(20083,
                Mi5ProHelp.buildRxGroupUpdateRequest(model)), listener);
    }

    // 自定义频道表
    public void updateCustomChannelList(CustomFrequencyGroup customFrequencyGroup,
                                        PacketListener listener) {
        // Update (20047) and add (20085) use different payload builders.
        send(new Commend(20047,
                Mi5ProHelp.updateCustomFrequencyList(customFrequencyGroup)), listener);
    }

    // 添加自定义频道表
    public void addCustomChannelList(CustomFrequencyGroup customFrequencyGroup,
                                     PacketListener listener) {
        send(new Commend(20085,
                Mi5ProHelp.addCustomFrequencyList(customFrequencyGroup)), listener);
    }

    public void queryDeviceCurCh(PacketListener listener) {
        send(new Commend(20030,
                Mi5ProHelp.buildQueryChannelStateRequest()), listener);
    }

    public void updateChannelRequest(PacketListener listener, List<FrequencyModel> frequency) {
        send(new Commend(20033,
                Mi5ProHelp.updateChannelRequest(frequency)), listener);
    }

    /**
     * 通道获取
     */
    public void frequencyBatchQueryRequest(PacketListener listener) {
        // Both batch queries use command 20050; only the request payload differs.
        send(new Commend(20050,
                Mi5ProHelp.frequencyBatchQueryRequest()), listener);
    }

    public void frequencyBatchQueryAllRequest(PacketListener listener) {
        send(new Commend(20050,
                Mi5ProHelp.frequencyBatchAllQueryRequest()), listener);
    }

    /**
     * 通道导入
     */
    public void queryStartImportConfigFile(PacketListener listener) {
        // Start, cancel and end of the import all use command 20052 and are told apart by payload.
        send(new Commend(20052,
                Mi5ProHelp.queryImportConfigFileListStart()), listener);
    }

    public void queryCancelImportConfigFile(PacketListener listener) {
        send(new Commend(20052,
                Mi5ProHelp.queryImportConfigFileListCancel()), listener);
    }

    public void queryEndImportConfigFileList(PacketListener listener) {

        send(new Commend(20052,
                Mi5ProHelp.queryImportConfigFileListEnd()), listener);
    }

    /**
     * 根据groupId获取列表 pro
     */
    public void getCustomFrequencyList(PacketListener listener, int groupId, String groupUId) {
        send(new Commend(20045,
                Mi5ProHelp.customFrequencyBatchQueryRequest(groupId, groupUId)), listener);
    }

    /**
     * 查询频道
     */
    public void updateFrequencyQueryRequest(PacketListener listener, FrequencyModel frequency) {
        send(new Commend(20026,
                Mi5ProHelp.updateFrequencyQueryRequest(frequency)), listener);
    }

    /*========== 位置共享******************/
    /**
     * 是否开启共享位置
     */
    public void isShareLocation(boolean isShare, PacketListener listener) {
        // Command 20012 carries only the share on/off flag.
        send(new Commend(20012, Mi5ProHelp.buildIsShareLocation(isShare)), listener);
    }

    public void sendLocationUpdateRequest(BeanUserLocation userLocation, PacketListener listener) {
        LogUtils.i("20070 发送位置上报");
        send(new Commend(20070, Mi5ProHelp.buildLocationUpdateRequest(userLocation)), listener);
    }

    /** ==========OTA实现 ============= **/
    @Override
    public void sendOtaStartRequest(int packetSize, PacketListener listener) {
        // OTA start and end share command 20060. The upgrade result later arrives as a 20062
        // notify.
        send(new Commend(20060,
                Mi5ProHelp.buildOtaStartRequest(packetSize)), listener);
    }

    @Override
    public void sendOtaEndRequest(PacketListener listener) {
        send(new Commend(20060,
                Mi5ProHelp.buildOtaEndRequest()), listener);
    }

    /** ==========辅助方法 ============= **/
    /**
     * 更新本地数据库
     */
    private void updateDeviceWhenConnect(CommonProtos.DeviceInfo deviceInfoPro, byte[] token) {
        // subscribeOn puts both the map and the subscriber on an IO thread, since there is no
        // observeOn. The Flutter message is therefore posted through mHandler.
        Observable.just(deviceInfoPro)
                .map((info) -> {
                    BluetoothDevice device = getBluetoothDevice();
                    if (device == null) {
                        // A missing device ends the chain in the error consumer, which
                        // disconnects.
                        throw new IllegalArgumentException("device is null");
                    }
                    DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
                    // 根据mac地址查询数据库
                    DeviceModel deviceModel = deviceDao.findByAddress(device.getAddress());
                    //数据库转换
                    DeviceModel deviceNew = CommonRepository.INSTANCE.coverDeviceModelFormProtos(deviceInfoPro);
                    if (deviceModel != null) {
                        deviceNew.setId(deviceModel.getId());
                    }
                    deviceNew.setAddress(device.getAddress());
                    deviceNew.setName(deviceInfoPro.getConfigInfo().getAdvName().toStringUtf8());
                    deviceNew.setDeviceType(deviceInfoPro.getDeviceType());
                    deviceNew.setConnected(true); //连接成功后 就把它设置为true
                    deviceNew.setDeviceId(String.valueOf(info.getDeviceId()));
                    deviceNew.setSn(ProtobufUtil.byteString2GB2312(info.getSn()));
                    deviceNew.setVersionHw(info.getVerHw());
                    deviceNew.setVersionSoft(info.getVerSoft());
                    deviceNew.setDeviceColor(info.getColor().getNumber());
                    // The session token is stored as a hex string.
                    deviceNew.setToken(ByteUtils.bytes2HexString(token));
                    deviceNew.setDeviceId(String.valueOf(info.getSn()));
                    // This last assignment decides the stored deviceId: the sn decoded as UTF-8,
                    // while setSn above decodes the same bytes as GB2312.
                    deviceNew.setDeviceId(ProtobufUtil.byteString2UF8(info.getSn()));
                    // createTime is set only when still zero; updateTime is refreshed on every
                    // connect. The two branches differ only in update versus insert.
                    if (deviceNew.getId() != null) {
                        if (deviceNew.getCreateTime() == 0) {
                            deviceNew.setCreateTime(System.currentTimeMillis());
                        }
                        deviceNew.setUpdateTime(System.currentTimeMillis());
                        deviceDao.update(deviceNew);
                    } else {
                        if (deviceNew.getCreateTime() == 0) {
                            deviceNew.setCreateTime(System.currentTimeMillis());
                        }
                        deviceNew.setUpdateTime(System.currentTimeMillis());
                        deviceDao.insert(deviceNew);
                    }
                    return deviceNew;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(deviceModel -> {
                    if (mHandler != null) {
                        mHandler.post(() -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", "deviceBleConnectState");
                            map.put("value", true);
                            map.put("devUid", IntentHelp.getRealMac(deviceModel.getAddress()));
                            NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", map);
                        });
                    }
                    // Binding is uploaded through whichever manager is current, with versions
                    // converted to strings and the device type mapped to its string form.
                    if (BleCoreClient.instance().getCurBleManager() != null && deviceModel != null) {
                        String versionSoft = String.valueOf(deviceModel.getVersionSoft());
                        String versionHw = String.valueOf(deviceModel.getVersionHw());
                        String mac = deviceModel.getAddress();
                        String deviceUniqueId = deviceModel.getMachineSn();
                        String snStr = deviceModel.getSn();
                        String deviceTypeStr = DeviceConstants.deviceTypeIntToTypeStr(deviceModel.getDeviceType());
                        BleCoreClient.instance().getCurBleManager().uploadBindAnalogDevices(versionSoft, versionHw, mac, deviceUniqueId, deviceTypeStr, snStr);
                    }
                }, (e) -> {
                    // Any error from the lookup or save is logged and the link is dropped, so a
                    // failed persist never leaves the device connected.
                    Logger.d("==>>", "updateDeviceWhenConnect error " + e.getMessage());
                    disconnect().enqueue();
                });
    }

    /**
     * 获取建议MTU大小
     */
    @Override
    protected int getSuggestMtuSize() {
        // The suggested MTU is a fixed 200.
        return 200;
    }
}
