/*
 * Connects Flutter method-channel calls for one walkie-talkie model to BLE requests and to the
 * app's local database. Most handlers decode the "data" entry of paramsMap with Gson and then do
 * one of two things. When a sync flag in FrequencyHelp, ChannelHelp or AddressBookDaoHelp says a
 * cached copy exists, they answer from the database. Otherwise they send a request through the
 * current BLE manager, cast to Mi5ProBleManager, and on success convert the protobuf reply into
 * models, write them to the database on the thread pool, set the flag and complete the
 * MethodChannel.Result. Backup runs as a chain: copyDevChannelList, queryAllChannelList,
 * queeryAllAddressBool, mergeChannelAndAddressBookData, then FrequencyConfigHelp. Import runs as a
 * start handshake, then ConfigImporterHelp, then an end handshake.
 */
package com.zaldemex.intercom.helper.deviceimp;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zaldemex.FyBleRespUtils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.data.ConfigFileDetail;
import com.zaldemex.data.DeviceParams;
import com.zaldemex.data.repository.CommonRepository;
import com.zaldemex.data.repository.Mi5ProRepository;
import com.zaldemex.help.ChannelHelp;
import com.zaldemex.help.CustomFrequencyGroupHelp;
import com.zaldemex.help.DeviceInfoHelp;
import com.zaldemex.help.FrequencyHelp;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.CustomFrequencyGroup;
import com.zaldemex.intercom.database.contacts.AddressBookDaoHelp;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.helper.FrequencyConfigHelp;
import com.zaldemex.intercom.helper.NativeCallFlutterHelp;
import com.zaldemex.intercom.helper.QueueTaskHelp;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.CommonProtos.DeviceConfig;
import com.zaldemex.intercom.protos.CommonProtos.DeviceInfo;
import com.zaldemex.intercom.protos.CommonProtos.DeviceTalkInfo;
import com.zaldemex.intercom.protos.CommonProtos.Switch;
import com.zaldemex.intercom.protos.CommonProtos.VoxType;
import com.zaldemex.intercom.protos.Pro5Protos.AddressBookInfo;
import com.zaldemex.intercom.protos.Pro5Protos.Channel;
import com.zaldemex.intercom.protos.Pro5Protos.ContactInfo;
import com.zaldemex.intercom.protos.Pro5Protos.CustomFrequencyList;
import com.zaldemex.intercom.protos.Pro5Protos.Frequency;
import com.zaldemex.intercom.protos.Pro5Protos.FrequencyList;
import com.zaldemex.intercom.protos.Pro5Protos.RxGroupInfo;
import com.zaldemex.intercom.ui.ConfigImporterHelp;
import com.zaldemex.intercom.ui.FYFlutterActivity;
import com.zaldemex.intercom.ui.UpGradlewHelp;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.ThreadPool;
import com.zaldemex.library.utils.UIUtils;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton with no instance fields apart from the constant tag. Every piece of shared state (sync
 * flags, cached channels, the current BLE manager) lives in the helper singletons it calls, so any
 * instance reads and writes the same data.
 */
public class DeviceMi5proInterfaceImp extends FyBaseImp {

    /**
     * Used as a log tag, and also as the error code passed to result.error when
     * updateConfigFileInfo fails.
     */
    static final String TAG = "DeviceMi5proInterfaceImp";

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private DeviceMi5proInterfaceImp() {

    }

    /**
     * The JVM initializes this holder class at most once, on the first getInstance call, so the
     * single instance is created lazily without explicit locking.
     */
    private static final class SInstanceHolder {
        final static DeviceMi5proInterfaceImp sInstance = new DeviceMi5proInterfaceImp();
    }

    public static DeviceMi5proInterfaceImp getInstance() {
        return SInstanceHolder.sInstance;
    }


    /**
     * Returns whatever manager BleCoreClient holds at the moment of the call. It can be null,
     * which is why callers check it before casting to Mi5ProBleManager. When the check fails, most
     * handlers send nothing and leave the result unanswered.
     */
    @Override
    public BaseBleManager getBleManager() {
        return BleCoreClient.instance().getCurBleManager();
    }

    /**
     * Passes the firmware bytes from "data" to UpGradlewHelp, tagged with this device type.
     * Completion replies 0 through the result. A failure does not touch the result: it pushes an
     * otaStateChange event with value false to Flutter through nativeCallFlutterMsg.
     */
    @Override
    public void upgradeSendPacketRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        byte[] data = (byte[]) paramsMap.get("data");
        UpGradlewHelp.getInstance().upGradlew(data, DeviceConstants.DEVICE_TYPE_5PRO, new UpGradlewHelp.TaskStatus() {
            @Override
            public void endTask() {
                result.success(0);
            }

            @Override
            public void fail(int status) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "otaStateChange");
                map.put("value", false);
                NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", map);
            }
        });
    }

    /**
     * Looks up the stored device by the real MAC derived from devUid. A cached row is used only
     * when both its software and hardware versions are non-zero; any other row, or no row,
     * triggers a live query to the device. With an empty devUid, only a log line is written.
     */
    @Override
    public void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        String devUid = (String) paramsMap.get("devUid");
        Log.e("==", "devUid " + devUid);
        if (!TextUtils.isEmpty(devUid)) {
            String realMac = IntentHelp.getRealMac(devUid);
            DeviceModel deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(realMac);
            // A zero version is treated as "never filled in". For example, a row saved before the
            // device answered, with versionSoft 0, is refreshed from the device instead of being
            // returned.
            if (deviceModel != null && deviceModel.getVersionSoft() != 0 && deviceModel.getVersionHw() != 0) {
                Map<String, Object> deviceInfoMap = Mi5ProRepository.INSTANCE.getDeviceInfoMap(deviceModel);
                // The reply is handed to UIUtils.postTaskDelayed with a delay of 0 rather than
                // being sent inline. The device path below calls result.success directly from its
                // listener.
                UIUtils.postTaskDelayed(() -> result.success(deviceInfoMap), 0);
            } else {
                queryDeviceInfoFormService(result);
            }
        } else {
            Log.e("==", "111111111 获取设备信息参数devUid 为空");
        }
    }

    /**
     * Asks the device for its info. When no manager is connected it returns at once, with no
     * reply.
     */
    private void queryDeviceInfoFormService(MethodChannel.Result result) {
        if (getBleManager() == null) {
            return;
        }
        ((Mi5ProBleManager) getBleManager()).queryDeviceInfo(new BasePacketListener(result) {

            @Override
            public void responseSuccess(Commend response) {
                // The reply carries a single DeviceInfo message. It is converted to a DeviceModel,
                // and then to the same map shape the cached path returns, so Flutter sees one
                // format from both paths.
                DeviceInfo deviceInfoProto = (DeviceInfo) response.getMessage();
                DeviceModel deviceModel = CommonRepository.INSTANCE.coverDeviceModelFormProtos(deviceInfoProto);
                Map<String, Object> deviceInfoMap = Mi5ProRepository.INSTANCE.getDeviceInfoMap(deviceModel);
                // Marks device info as synced before replying.
                DeviceInfoHelp.INSTANCE.setSync(true);
                result.success(deviceInfoMap);
                // The database write runs after the reply, on the thread pool, with a fresh update
                // time. Flutter therefore does not wait for it, and a read issued right after the
                // reply may still see the old row.
                upDateDeviceInfo(deviceModel);
            }

        });
    }

    /**
     * Connect request. Order matters. First it drops stale handler work. Then it disconnects a
     * different previously used device. If the requested device is already the current and
     * connected one, it only reports it as connected. Otherwise it checks the adapter and
     * permissions before delegating to IntentHelp.bleConnect.
     */
    @Override
    public void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeviceMi5proInterfaceImp", "sendBleConnectRequest");
        Logger.d("DeviceMi5proInterfaceImp", "sendBleConnectRequest getPreDeviceAddress" + MiTalkClientUtil.getPreDeviceAddress());
        // Passing null removes every pending runnable and message on the app handler, so work
        // queued by an earlier connect attempt cannot run against the new one.
        MiTalkiApp.getAppHandler().removeCallbacksAndMessages(null);
        String preDeviceAddress = MiTalkClientUtil.getPreDeviceAddress();
        //当前链接有了，但是选的是另一台设备
        if (!TextUtils.isEmpty(preDeviceAddress) && !TextUtils.equals(IntentHelp.getRealMac((String) ((Map) paramsMap.get("data")).get("macAdress")), preDeviceAddress)) {
            BleCoreClient.instance().disConnectDevice(preDeviceAddress);
        }
        if (BleCoreClient.instance().getCurBleManager() != null) {
            //前后是否为同一台设备
            String data_macAdress = (String) ((Map<String, Object>) paramsMap.get("data")).get("macAdress");
            // Retry-on-disconnect is enabled only when the requested device equals the manager's
            // current address. Picking a different device turns it off for the current manager.
            BleCoreClient.instance().getCurBleManager().setRetryConnect(TextUtils.equals(BleCoreClient.instance().getCurAddress(), IntentHelp.getRealMac(data_macAdress)));
            // When the same device is already connected, a deviceBleConnectState=true event is
            // pushed to Flutter and the method returns without completing result, so no new
            // connection or queue reset is started.
            if (TextUtils.equals(BleCoreClient.instance().getCurAddress(), IntentHelp.getRealMac(data_macAdress)) && BleCoreClient.instance().isConnected(IntentHelp.getRealMac(data_macAdress))) {
                LogUtils.d("快速开关机回联合设备详情冲突,因会取消队列，会出现一直连不上！");
                Map<String, Object> params = new HashMap<>();
                params.put("type", "deviceBleConnectState");
                params.put("value", true);
                params.put("devUid", IntentHelp.getRealMac(data_macAdress));
                NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", params);
                return;
            }
        }
        // With Bluetooth off, the user gets the enable-Bluetooth dialog and the call fails with
        // code no_permission.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            GlobalDialogUtil.getInstance().showAlertOpenBleDialog(null);
            result.error("no_permission", "bluetooth enable ", "bluetooth enable ");
            return;
        }

        // IntentHelp.preSendBleConnectRequest decides whether to connect directly. When it returns
        // false, the same no_permission error is returned, the location-service dialog is shown if
        // location is off, and a scan is started.
        if (IntentHelp.preSendBleConnectRequest(paramsMap)) {
            IntentHelp.bleConnect(paramsMap, result);
        } else {
            result.error("no_permission", "bluetooth enable ", "bluetooth enable ");
            if (!PermissionUtils.isLocServiceEnable()) {
                IntentHelp.showOpenLocationServiceDialog();
            }
            // The stored method channel is cleared before the permission-less scan starts.
            FYFlutterActivity.setMethodChannel(null);
            IntentHelp.startScanBleWithoutPermission(paramsMap);
        }

    }

    /**
     * The device holds two channel slots, indexes 1 and 2. The new channel takes whichever slot
     * the first slotted channel does not use, and the list sent holds both, slot 1 first. For
     * example, [A@1] plus B sends [A@1, B@2], and [C@2] plus B sends [B@1, C@2]. If no cached
     * channel has index 1 or 2, the new channel alone is sent in slot 1.
     */
    @Override
    public void addCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // The loosely typed map is turned into JSON and back into a FrequencyModel, which maps its
        // keys onto the model's fields by name.
        Object data = paramsMap.get("data");
        String paramsJson = GsonUtils.toJson(data);
        Logger.d("TAG", "paramsJson " + paramsJson);
        FrequencyModel addChannel = GsonUtils.fromJson(paramsJson, FrequencyModel.class);
        List<FrequencyModel> channels = ChannelHelp.INSTANCE.queryChannel();
        Logger.d("TAG", "query channel form db channels size is " + channels.size());
        List<FrequencyModel> updateFrequency = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            // If any cached channel checked before a slotted one has the same type and seq, the
            // channel is already present. The call succeeds without any BLE traffic.
            if (addChannel.getChannelType() == channels.get(i).getChannelType() && addChannel.getChannelSeq() == channels.get(i).getChannelSeq()) {
                Logger.d("TAG", "说明要添加的这个通道 目前就是他自己");
                result.success(true);
                return;
            }
            // The loop stops at the first cached channel whose index is 1 or 2. Channels with any
            // other index are passed over.
            if (channels.get(i).getChannelIndex() == 1) {
                updateFrequency.add(channels.get(i));
                // The earlier match check already returned when both seq and type match. So one of
                // these two branches takes every remaining case, and the new channel always lands
                // in slot 2 here.
                if (channels.get(i).getChannelSeq() != addChannel.getChannelSeq()) {
                    addChannel.setChannelIndex(2);
                    updateFrequency.add(addChannel);
                } else if (channels.get(i).getChannelSeq() == addChannel.getChannelSeq() && channels.get(i).getChannelType() != addChannel.getChannelType()) {
                    addChannel.setChannelIndex(2);
                    updateFrequency.add(addChannel);
                }
                break;
            } else if (channels.get(i).getChannelIndex() == 2) {
                // The same two-branch test as above. The new channel is added before the cached
                // slot-2 channel, which keeps slot 1 first in the list sent.
                if (channels.get(i).getChannelSeq() != addChannel.getChannelSeq()) {
                    addChannel.setChannelIndex(1);
                    updateFrequency.add(addChannel);
                } else if (channels.get(i).getChannelSeq() == addChannel.getChannelSeq() && channels.get(i).getChannelType() != addChannel.getChannelType()) {
                    addChannel.setChannelIndex(1);
                    updateFrequency.add(addChannel);
                }
                updateFrequency.add(channels.get(i));
                break;
            }
        }
        if (updateFrequency.isEmpty()) {
            addChannel.setChannelIndex(1);
            updateFrequency.add(addChannel);
        }
        Logger.d("TAG", "update channels " + updateFrequency);
        Logger.d("TAG", "update channels size " + updateFrequency.size());
        // Without a manager nothing is sent and the result is not answered.
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).updateChannelRequest(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    // The local channel table is replaced only after the device acknowledges.
                    // Flutter's reply is then held back for 2000 ms.
                    upDateChannel(updateFrequency);
                    UIUtils.postTaskDelayed(() -> result.success(true), 2000);

                }
            }, updateFrequency);
        }
    }

    /**
     * Answers with one key, frequencyList, whose value is a JSON string of a list of maps, not a
     * list. The group seq decides the source: the database when FrequencyHelp reports that seq as
     * synced, otherwise the device.
     */
    @Override
    public void getCustomFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Object data = paramsMap.get("data");
        String json = GsonUtils.toJson(data);
        CustomFrequencyGroup customFrequencyGroup = GsonUtils.fromJson(json, CustomFrequencyGroup.class);
        if (FrequencyHelp.INSTANCE.getSyncByCustomSeq(customFrequencyGroup.getSeq())) {
            Logger.d("TAG", "get custom frequency form db , current seq is  " + customFrequencyGroup.getSeq());
            //获取自定义的频点信息 先走数据库
            List<Map<String, Object>> frequencyList = new ArrayList<>();
            Map<String, Object> map = new ArrayMap<>();
            List<FrequencyModel> customFrequency =
                    FrequencyHelp.INSTANCE.queryCustomFrequencyBySeq(customFrequencyGroup.getSeq());
            for (int index = 0; index < customFrequency.size(); index++) {
                FrequencyModel frequencyChild = customFrequency.get(index);
                String frequencyChildJson = GsonUtils.toJson(frequencyChild);
                // The TypeToken makes Gson build a generic Map<String, Object> for each model. The
                // models reach Flutter as plain key/value maps with the model's field names as
                // keys.
                Type rootType = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> frequencyLisChildrentMap =
                        GsonUtils.fromJson(frequencyChildJson, rootType);
                frequencyList.add(frequencyLisChildrentMap);
            }
            //List 转json
            String frequencyListJson = GsonUtils.toJson(frequencyList);
            map.put("frequencyList", frequencyListJson);
            result.success(map);
        } else {
            Logger.d("TAG", "get custom frequency form devices by seq = " + customFrequencyGroup.getSeq() + " custom list !");
            //获取自定义的频点信息 先走设备
            queryCustomFrequencyAndSaveDB(customFrequencyGroup, result);
        }
    }

    /**
     * 查询自定义频点
     *
     * @param frequency 频点模型
     * @param result    回调
     */
    private void queryCustomFrequencyAndSaveDB(CustomFrequencyGroup frequency, MethodChannel.Result result) {
        // Records the request time for this group seq before asking the device. Without a manager,
        // nothing is recorded or sent.
        if (getBleManager() != null) {
            FrequencyHelp.INSTANCE.setRefreshTimeArray(frequency.getSeq(),
                    System.currentTimeMillis());
            ((Mi5ProBleManager) getBleManager()).getCustomFrequencyList(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    Logger.d("TAG", "get custom frequency form devices success");
                    Map<String, Object> map = new ArrayMap<>();
                    List<Map<String, Object>> frequencyList = new ArrayList<>();
                    List<Message> messageList = response.getMessageList();
                    for (int i = 0; i < messageList.size(); i++) {
                        FrequencyList frequencyClzz = (FrequencyList) messageList.get(i);
                        List<Frequency> list = frequencyClzz.getFrequencyListList();
                        for (int j = 0; j < list.size(); j++) {
                            Frequency frequencyChild = list.get(j);
                            // Entries with seq 0 are skipped: they are neither returned nor
                            // stored.
                            if (frequencyChild.getSeq() != 0) {
                                // The second argument becomes channelIndex. 0 marks a frequency
                                // that sits in no channel slot, the same value updateChannelInfo
                                // gives a channel it replaces.
                                FrequencyModel frequencyModel = coverToFrequency(frequencyChild, 0);
                                String frequencyChildJson = GsonUtils.toJson(frequencyModel);
                                Type rootType = new TypeToken<Map<String, Object>>() {
                                }.getType();
                                Map<String, Object> frequencyLisChildrentMap =
                                        GsonUtils.fromJson(frequencyChildJson, rootType);
                                frequencyList.add(frequencyLisChildrentMap);
                                // Each kept frequency is upserted into the database on the thread
                                // pool, independently of the reply.
                                updateFrequencyDB(frequencyModel);
                            }
                        }
                    }
                    //List 转json
                    String json = GsonUtils.toJson(frequencyList);
                    map.put("frequencyList", json);
                    result.success(map);
                    // Marks this group seq as synced after replying, so the next call for the same
                    // seq is served from the database.
                    FrequencyHelp.INSTANCE.setSyncByCustomSeq(frequency.getSeq());
                }
            }, frequency.getSeq(), frequency.getName());
        }
    }

    /**
     * The database path runs on the thread pool and asks for channel type 3. The device path uses
     * a batch query with a 20-second timeout and, on success, sets the flag checked here.
     */
    @Override
    public void getChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (FrequencyHelp.INSTANCE.getSyncDefaultNumber()) {
            Logger.d("TAG", "get all channel (default type 3) form db （custom name  and seq ）");
            //  数据库查询并发送
            ThreadPool.getInstance().execute(() -> {
                // List转Map
                Map<String, Object> response = getChannelListWithSyncDefaultTrue(0x03);
                Logger.d("TAG", "response =  " + response.size());
                result.success(response);
            });
        } else {
            Logger.d("TAG", "get all channel (default type 3) form devices （custom name  and seq ）");
            //从设备批量查询频点
            if (getBleManager() != null) {
                ((Mi5ProBleManager) getBleManager()).frequencyBatchQueryRequest(new PacketListener(20 * 1000) {
                    @Override
                    public void onSuccess(Commend response) {
                        Logger.d("TAG", "get frequencyBatchQueryRequest success!");
                        // Parsing and the database writes move off the callback onto the thread
                        // pool. The sync flag is set only after the reply has been sent.
                        ThreadPool.getInstance().execute(() -> {
                            Map<String, Object> response2 = getChannelListWithSyncDefaultFalse(response);
                            if (result != null) {
                                result.success(response2);
                            }
                            FrequencyHelp.INSTANCE.setSyncDefaultNumber(true);
                        });
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        if (result != null) {
                            result.error("" + errorCode,
                                    FyBleRespUtils.INSTANCE.respMessageByCode(errorCode),
                                    "BLE WRITE ERROR");
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a map with two JSON-string entries from the database: customFrequencyList, holding
     * every group whose seq is not 0, and frequencyList. A channelType of 0 returns all stored
     * frequencies; any other value returns only the defaults of that type. For example,
     * getChannelList passes 3 and the backup chain passes 0.
     */
    private Map<String, Object> getChannelListWithSyncDefaultTrue(int channelType) {
        Map<String, Object> map = new ArrayMap<>();
        List<CustomFrequencyGroup> customFrequencyGroups =
                CustomFrequencyGroupHelp.INSTANCE.queryCustomFrequencyGroupList();
        List<Map<String, Object>> frequencyGroupList = new ArrayList<>();
        List<Map<String, Object>> frequencyList2 = new ArrayList<>();
        for (int j = 0; j < customFrequencyGroups.size(); j++) {
            Map<String, Object> frequencyLisChildrentMap2 = new ArrayMap<>();
            CustomFrequencyGroup customFrequencyGroup = customFrequencyGroups.get(j);
            String frequencyChildJson2 = GsonUtils.toJson(customFrequencyGroup);
            Type rootType2 = new TypeToken<Map<String, Object>>() {
            }.getType();
            frequencyLisChildrentMap2 = GsonUtils.fromJson(frequencyChildJson2, rootType2);
            // Groups with seq 0 are left out of the reply.
            if (customFrequencyGroup.getSeq() != 0) {
                frequencyGroupList.add(frequencyLisChildrentMap2);
            }
        }
        map.put("customFrequencyList", GsonUtils.toJson(frequencyGroupList));
        Logger.d("TAG", "get all customFrequencyList form db " + GsonUtils.toJson(frequencyGroupList));
        List<FrequencyModel> frequencyChildren = new ArrayList<>();
        if (channelType != 0) {
            frequencyChildren = FrequencyHelp.INSTANCE.queryDefaultFrequency(channelType);
        } else {
            frequencyChildren = FrequencyHelp.INSTANCE.queryAllFrequency();
        }
        Logger.d("TAG", "get all channel (default type 3) form db " + frequencyChildren.size());
        for (int index = 0; index < frequencyChildren.size(); index++) {
            Map<String, Object> frequencyLisChildrentMap = new ArrayMap<>();
            FrequencyModel frequencyChild = frequencyChildren.get(index);
            String frequencyChildJson = GsonUtils.toJson(frequencyChild);
            Type rootType = new TypeToken<Map<String, Object>>() {
            }.getType();
            frequencyLisChildrentMap = GsonUtils.fromJson(frequencyChildJson, rootType);
            frequencyList2.add(frequencyLisChildrentMap);
        }
        map.put("frequencyList", GsonUtils.toJson(frequencyList2));
        return map;
    }

    /**
     * Parses a batch-query reply into the same two keys the database path uses, and writes each
     * kept item to the database as it goes. A null message list gives an empty map. Messages that
     * are not FrequencyList are ignored.
     */
    private Map<String, Object> getChannelListWithSyncDefaultFalse(Commend response) {
        Map<String, Object> map = new ArrayMap<>();
        List<Message> messageList = response.getMessageList();
        if (messageList == null) {
            return map;
        }
        Logger.d("TAG", "get frequencyBatchQueryRequest success message size is " + messageList.size());
        List<Map<String, Object>> frequencyList = new ArrayList<>();
        List<Map<String, Object>> frequencyGroupList = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            Message message = messageList.get(i);
            // 默认频点
            if (message instanceof FrequencyList) {
                FrequencyList framader = (FrequencyList) message;
                if (!framader.getFrequencyListList().isEmpty()) {
                    for (int index = 0; index < framader.getFrequencyListList().size(); index++) {
                        Map<String, Object> frequencyLisChildrentMap = new ArrayMap<>();
                        Frequency frequencyChild = framader.getFrequencyList(index);
                        if (frequencyChild.getSeq() != 0) {
                            FrequencyModel frequencyModel =
                                    coverToFrequency(frequencyChild, 0);
                            // A frequency is kept only if at least one of its send or receive
                            // values is non-zero. For example, seq 5 with send 0 and receive 0 is
                            // neither returned nor stored.
                            if (frequencyModel.getSendFreq() != 0
                                    || frequencyModel.getReceiveFreq() != 0) {
                                String frequencyChildJson = GsonUtils.toJson(frequencyModel);
                                Type rootType = new TypeToken<Map<String, Object>>() {
                                }.getType();
                                frequencyLisChildrentMap =
                                        GsonUtils.fromJson(frequencyChildJson, rootType);
                                frequencyList.add(frequencyLisChildrentMap);
                                //  数据库
                                updateFrequencyDB(frequencyModel);
                                // The whole list is re-serialized after each addition, so the last
                                // put holds every kept frequency. If none qualifies, the
                                // frequencyList key is absent from the map.
                                map.put("frequencyList", GsonUtils.toJson(frequencyList));
                            }
                        }
                    }
                }
                if (!framader.getCustomFrequencyListList().isEmpty()) {
                    for (int index = 0; index < framader.getCustomFrequencyListList().size(); index++) {
                        Map<String, Object> frequencyLisChildrentMap = new ArrayMap<>();
                        CustomFrequencyList frequencyChild = framader.getCustomFrequencyList(index);
                        if (frequencyChild.getSeq() != 0) {
                            // The argument is the number of groups collected so far across all
                            // messages, and coverToCustomFrequencyGroup adds 1, so groups are
                            // numbered from 1 in the order they arrive.
                            CustomFrequencyGroup group =
                                    coverToCustomFrequencyGroup(frequencyChild, frequencyGroupList.size());
                            String frequencyChildJson = GsonUtils.toJson(group);
                            Type rootType = new TypeToken<Map<String, Object>>() {
                            }.getType();
                            frequencyLisChildrentMap =
                                    GsonUtils.fromJson(frequencyChildJson, rootType);
                            frequencyGroupList.add(frequencyLisChildrentMap);
                            updateFrequencyGroupDB(group);
                        }
                    }
                    // This key is written whenever a message has a non-empty group list, even if
                    // every group there has seq 0, in which case its value is "[]".
                    map.put("customFrequencyList", GsonUtils.toJson(frequencyGroupList));
                }

            }
        }
        return map;
    }


    /**
     * Decodes the frequency from "data" and sends it through updateDeviceFrequency.
     */
    @Override
    public void updateFrequencyInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Object data = paramsMap.get("data");
        String paramsJson = GsonUtils.toJson(data);
        FrequencyModel frequencyModel = GsonUtils.fromJson(paramsJson, FrequencyModel.class);
        updateDeviceFrequency(frequencyModel, result);
    }

    /**
     * Serves the two current channel slots. When the cache is trusted, it returns its rows whose
     * seq is not 0. Otherwise, or when the cache holds more rows than the device has slots, the
     * channel table is cleared and the channels are fetched from the device.
     */
    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("TAG", "获取当前通道信息");
        if (ChannelHelp.INSTANCE.getSync()) {
            List<Map<String, Object>> channels = new ArrayList<>();
            Logger.d("TAG", "get current channel from db");
            List<FrequencyModel> channels1 = ChannelHelp.INSTANCE.queryChannel();
            Logger.d("TAG", "get current channel from db dan channels size is " + channels1.size());
            // The device has only two channel slots. For example, three cached rows means the
            // cache is out of step, so it is cleared and reloaded from the device.
            if (channels1.size() > 2) {
                ChannelHelp.INSTANCE.clean();
                getCurFormDevice(result);
                return;
            }
            for (FrequencyModel channelModel : channels1) {
                if (channelModel.getChannelSeq() != 0) {
                    Map<String, Object> frequencyLisChildrentMap;
                    String frequencyChildJson = GsonUtils.toJson(channelModel);
                    Type rootType = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    frequencyLisChildrentMap = GsonUtils.fromJson(frequencyChildJson, rootType);
                    channels.add(frequencyLisChildrentMap);
                }

            }
            result.success(channels);
        } else {
            Logger.d("TAG", "get current channel from devices");
            ChannelHelp.INSTANCE.clean();
            getCurFormDevice(result);
        }
    }

    /**
     * BasePacketListener is created here without the result. The failure reply is therefore built
     * in onFailed below: code "error 20030", with the error number as details.
     */
    private void getCurFormDevice(MethodChannel.Result result) {
        //从 设备里面拿数据
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).queryDeviceCurCh(new BasePacketListener() {
                @Override
                public void responseSuccess(Commend response) {
                    Logger.d("TAG", "get current channel from devices success ");
                    Channel channelProto = (Channel) response.getMessage();
                    List<Map<String, Object>> channels = new ArrayList<>();
                    // Slot 1 maps to channelIndex 1 and slot 2 to channelIndex 2. A slot that is
                    // absent or has seq 0 is neither returned nor stored.
                    if (channelProto.hasCh1()) {
                        Frequency frequency = channelProto.getCh1();
                        if (frequency.getSeq() != 0) {
                            FrequencyModel channelChildModel = coverToFrequency(frequency, 1);
                            Map<String, Object> frequencyLisChildrentMap;
                            String frequencyChildJson = GsonUtils.toJson(channelChildModel);
                            Type rootType = new TypeToken<Map<String, Object>>() {
                            }.getType();
                            frequencyLisChildrentMap = GsonUtils.fromJson(frequencyChildJson, rootType);
                            channels.add(frequencyLisChildrentMap);
                            // Each channel received is written to the channel table through
                            // ChannelHelp. The sync flag is set after the reply, so the next call
                            // reads the cache.
                            ChannelHelp.INSTANCE.updateChannel(channelChildModel);
                        }
                    }
                    if (channelProto.hasCh2()) {
                        Frequency frequency = channelProto.getCh2();
                        if (frequency.getSeq() != 0) {
                            FrequencyModel channelChildModel = coverToFrequency(frequency, 2);
                            Map<String, Object> frequencyLisChildrentMap;
                            String frequencyChildJson = GsonUtils.toJson(channelChildModel);
                            Type rootType = new TypeToken<Map<String, Object>>() {
                            }.getType();
                            frequencyLisChildrentMap = GsonUtils.fromJson(frequencyChildJson, rootType);
                            channels.add(frequencyLisChildrentMap);
                            ChannelHelp.INSTANCE.updateChannel(channelChildModel);
                        }
                    }
                    result.success(channels);
                    Logger.d("TAG", "get current channel from devices success");
                    ChannelHelp.INSTANCE.setSync(true);
                }

                @Override
                public void onFailed(int errorCode) {
                    super.onFailed(errorCode);
                    result.error("error 20030", "query getDeviceCurCh  failed, status: " + errorCode,
                            errorCode);

                }
            });
        }
    }

    /**
     * @param frequency Frequency
     * @return FrequencyModel
     */
    public FrequencyModel coverToFrequency(Frequency frequency, int channelSeq) {
        FrequencyModel frequencyModel = new FrequencyModel();
        // The proto seq becomes channelSeq. updateFrequencyDB skips models whose channelSeq is 0.
        frequencyModel.setChannelSeq(frequency.getSeq());
        frequencyModel.setChannelType(frequency.getType());
        // Text fields arrive as protobuf ByteStrings and are decoded as UTF-8.
        frequencyModel.setChannelName(TextUtils.isEmpty(frequency.getName().toStringUtf8()) ? "" :
                frequency.getName().toStringUtf8());
        frequencyModel.setReceiveFreq(frequency.getRxFreq());
        frequencyModel.setSendFreq(frequency.getTxFreq());
        //接收亚音值
        frequencyModel.setReceiveToneValue(frequency.getRxCss());
        //发送亚音值
        frequencyModel.setSendToneValue(frequency.getTxCss());
        //呼叫联系人
        frequencyModel.setContactID(frequency.getContactSeq());
        frequencyModel.setContactName(TextUtils.isEmpty(frequency.getCallUserName().toStringUtf8())
                ? "" : frequency.getCallUserName().toStringUtf8());
        // 该频点的接收组
        frequencyModel.setRxID(frequency.getRxId());
        frequencyModel.setRxName(!TextUtils.isEmpty(frequency.getRxGrpName().toStringUtf8())
                ? frequency.getRxGrpName().toStringUtf8() : "");
        frequencyModel.setColorCode(frequency.getColorCode());
        // Despite its name, the channelSeq parameter is stored as the channel index. The seq
        // itself comes from the proto. For example, coverToFrequency(ch2, 2) yields channelIndex 2
        // with channelSeq taken from ch2.
        frequencyModel.setChannelIndex(channelSeq);
        return frequencyModel;
    }

    /**
     * @param frequency CustomFrequency
     * @return CustomFrequencyGroup
     */
    public CustomFrequencyGroup coverToCustomFrequencyGroup(CustomFrequencyList frequency, int currentIndex) {
        CustomFrequencyGroup frequencyModel = new CustomFrequencyGroup();
        frequencyModel.setSeq(frequency.getSeq());
        // Callers pass a zero-based position, so the stored index is one-based. For example, a
        // currentIndex of 2 gives an index of 3.
        frequencyModel.setIndex(currentIndex + 1);
        frequencyModel.setName(TextUtils.isEmpty(frequency.getName().toStringUtf8()) ? "" :
                frequency.getName().toStringUtf8());
        return frequencyModel;
    }

    /**
     * Sends a partial DeviceInfo containing only the settings present, non-null, in DeviceParams.
     * The config and talk sub-messages are attached only when at least one of their fields was
     * set. Each stored field is then updated from what the device sends back.
     */
    @Override
    public void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Object data = paramsMap.get("data");
        String model = GsonUtils.toJson(data);
        DeviceParams params = GsonUtils.fromJson(model, DeviceParams.class);
        DeviceInfo.Builder infoBuilder = DeviceInfo.newBuilder();
        DeviceConfig.Builder builderConfig = DeviceConfig.newBuilder();
        DeviceTalkInfo.Builder builderTalkInfo = DeviceTalkInfo.newBuilder();
        boolean hasData = false;
        boolean hasDataTalkInfo = false;
        //快速查找开关
        if (params.getSearchDevState() != null) {
            hasData = true;
            builderConfig.setSearchState(
                    params.getSearchDevState() ? Switch.ON : Switch.OFF);
        }
        //设备自定义名称
        if (params.getName() != null) {
            hasData = true;
            builderConfig.setAdvName(ByteString.copyFromUtf8(params.getName()));
        }
        //声控设定
        if (params.getVox() != null) {
            hasDataTalkInfo = true;
            // Vox levels 1, 2 and 3 map to low, middle and high. Any other number, for example 0
            // or 7, is sent as VOX_OFF.
            switch (params.getVox()) {
                case 1://低
                    builderTalkInfo.setVox(VoxType.VOX_LOW);
                    break;
                case 2://中
                    builderTalkInfo.setVox(VoxType.VOX_MIDDLE);
                    break;
                case 3://高
                    builderTalkInfo.setVox(VoxType.VOX_HEIGHT);
                    break;
                default:
                    builderTalkInfo.setVox(VoxType.VOX_OFF);
                    break;
            }
        }
        if (params.getUserCallId() != null) {
            infoBuilder.setUserCallId(params.getUserCallId());
        }
        if (hasData) {
            infoBuilder.setConfigInfo(builderConfig);
        }
        if (hasDataTalkInfo) {
            infoBuilder.setTalkInfo(builderTalkInfo);
        }
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).updateDeviceInfo(infoBuilder, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    // The database updates come from the fields present in the reply, not from
                    // params. A field the device leaves out of its reply is not written locally.
                    DeviceInfo deviceInfoProto = (DeviceInfo) response.getMessage();
                    if (deviceInfoProto.hasConfigInfo()) {
                        DeviceConfig configInfo = deviceInfoProto.getConfigInfo();
                        if (configInfo.hasAdvName()) {
                            updateDeviceDBName(configInfo.getAdvName().toStringUtf8(), ((Mi5ProBleManager) getBleManager()).getMac());
                        }
                        if (configInfo.hasSearchState()) {
                            updateDeviceDBSearchState(configInfo.getSearchState() == Switch.ON, ((Mi5ProBleManager) getBleManager()).getMac());
                        }
                    }
                    if (deviceInfoProto.hasTalkInfo()) {
                        DeviceTalkInfo talkInfo = deviceInfoProto.getTalkInfo();
                        if (talkInfo.hasVox()) {
                            // The reverse of the mapping above: low, middle and high are stored as
                            // 1, 2 and 3, and VOX_OFF or any other value is stored as 0.
                            switch (talkInfo.getVox()) {
                                case VOX_LOW:
                                    updateDeviceDBHandVox(1, ((Mi5ProBleManager) getBleManager()).getMac());
                                    break;
                                case VOX_MIDDLE:
                                    updateDeviceDBHandVox(2, ((Mi5ProBleManager) getBleManager()).getMac());
                                    break;
                                case VOX_HEIGHT:
                                    updateDeviceDBHandVox(3, ((Mi5ProBleManager) getBleManager()).getMac());
                                    break;
                                case VOX_OFF:
                                default:
                                    updateDeviceDBHandVox(0, ((Mi5ProBleManager) getBleManager()).getMac());
                                    break;
                            }
                        }
                    }
                    if (deviceInfoProto.hasUserCallId()) {
                        updateDeviceDBCallId(deviceInfoProto.getUserCallId(), ((Mi5ProBleManager) getBleManager()).getMac());
                    }
                    // The reply is sent right after the database writes are scheduled on the io
                    // scheduler, so it does not wait for them to finish.
                    result.success(true);
                }
            });
        }

    }


    /**
     * The database path runs on the thread pool. The device path uses a 10-second timeout and
     * marks the address book as synced after replying.
     */
    @Override
    public void getDeviceAddressBook(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (AddressBookDaoHelp.INSTANCE.getSync()) {
            ThreadPool.getInstance().execute(() -> {
                Map<String, Object> map = getDeviceAddressBookWithSyncTrue();
                result.success(map);
            });
        } else {
            //没有同步过通讯录时，从设备拉取
            if (getBleManager() != null) {
                ((Mi5ProBleManager) getBleManager()).queryAddressBook(new BasePacketListener(result, 10000) {
                    @Override
                    public void responseSuccess(Commend response) {
                        Map<String, Object> map = getDeviceAddressBookWithSyncFalse(response);
                        result.success(map);
                        AddressBookDaoHelp.INSTANCE.setSync(true);
                    }
                });
            }
        }
    }

    /**
     * Reads the contacts and receive groups from the database through their group-by-times queries
     * and serializes each list into a JSON string under the keys Flutter expects.
     */
    private Map<String, Object> getDeviceAddressBookWithSyncTrue() {
        List contactInfoList = new ArrayList<>();
        Map<String, Object> map = new ArrayMap<>();
        List rxGroupList = new ArrayList<>();
        contactInfoList.addAll(AddressBookDaoHelp.INSTANCE.queryContactListGroupByTimes());
        rxGroupList.addAll(AddressBookDaoHelp.INSTANCE.queryRxGroupListGroupByTimes());
        map.put("contactInfoList", GsonUtils.toJson(contactInfoList));
        map.put("rxGroupList", GsonUtils.toJson(rxGroupList));
        return map;
    }

    /**
     * Turns the device's AddressBookInfo messages into two newest-first JSON lists and mirrors
     * them into the database.
     */
    private Map<String, Object> getDeviceAddressBookWithSyncFalse(Commend response) {
        Logger.d("Mi5pro", "getDeviceContactList success");
        // The local address book is emptied before the device copy is written back, so entries no
        // longer on the device do not stay in the database.
        AddressBookDaoHelp.INSTANCE.clearAddressBook();
        List<Message> messageList = response.getMessageList();
        List<ContactModel> list = new ArrayList<>();
        List<RxGroupModel> rxList = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            AddressBookInfo addressBookInfo = (AddressBookInfo) messageList.get(i);
            if (!addressBookInfo.getContactInfoListList().isEmpty()) {
                for (int index = 0; index < addressBookInfo.getContactInfoListList().size(); index++) {
                    ContactInfo contactInfoList = addressBookInfo.getContactInfoList(index);
                    // A contact is kept only when both its seq and its call id are non-zero.
                    if (contactInfoList.getSeq() != 0 && contactInfoList.getCallId() != 0) {
                        ContactModel contactModel = new ContactModel();
                        contactModel.setContactType(contactInfoList.getContactType());
                        contactModel.setContactName(contactInfoList.getContactName().toStringUtf8());
                        contactModel.setSeq(contactInfoList.getSeq());
                        contactModel.setCallID(contactInfoList.getCallId());
                        contactModel.setTimestamp(contactInfoList.getTimestamp().toStringUtf8());
                        // This resolves to the private ContactModel overload, a thread-pool
                        // upsert, not to the Flutter handler of the same name.
                        updateDeviceContact(contactModel);
                        list.add(contactModel);
                    }
                }
            }
            if (!addressBookInfo.getRxInfoListList().isEmpty()) {
                for (int index = 0; index < addressBookInfo.getRxInfoListList().size(); index++) {
                    RxGroupInfo rxGroupInfo = addressBookInfo.getRxInfoList(index);
                    // A receive group is kept only when its rxId is non-zero.
                    if (rxGroupInfo.getRxId() != 0) {
                        RxGroupModel rxGroupModel = new RxGroupModel();
                        rxGroupModel.setRxId(rxGroupInfo.getRxId());
                        rxGroupModel.setRxName(rxGroupInfo.getRxName().toStringUtf8());
                        rxGroupModel.setContactRelation(rxGroupInfo.getContactRelation().toStringUtf8());
                        rxGroupModel.setTimestamp(rxGroupInfo.getTimestamp().toStringUtf8());
                        updateDeviceRxGroup(rxGroupModel);
                        rxList.add(rxGroupModel);
                    }
                }
            }
        }
        Map<String, Object> map = new ArrayMap<>();

        //按时间戳由新到旧排序
        Collections.sort(list, (o1, o2) -> Long.compare(Long.parseLong(o2.getTimestamp()),
                Long.parseLong(o1.getTimestamp())));
        Collections.sort(rxList, (o1, o2) -> Long.compare(Long.parseLong(o2.getTimestamp()),
                Long.parseLong(o1.getTimestamp())));

        map.put("contactInfoList", GsonUtils.toJson(list));
        map.put("rxGroupList", GsonUtils.toJson(rxList));
        return map;
    }


    //往设备里面添加联系人
    @Override
    public void addDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (getBleManager() != null) {
            String device = (String) paramsMap.get("data");
            ContactModel contactModel = GsonUtils.fromJson(device, ContactModel.class);

            //没有 seq 就在 1-49 中找一个空闲的
            if (contactModel.getSeq() == 0) {
                // This list is queried before the search but is used only by the fallback when no
                // free seq is found.
                List<ContactModel> contactModels = AddressBookDaoHelp.INSTANCE.queryContactListGroupBySeq();
                for (int index = 1; index < 50; index++) {
                    if (AddressBookDaoHelp.INSTANCE.queryContactBySeq(index) == null) {
                        contactModel.setSeq(index);
                        break;
                    }
                }
                if (contactModel.getSeq() == 0) {
                    if (contactModels != null) {
                        contactModel.setSeq(contactModels.size() + 1);
                    } else {
                        contactModel.setSeq(1);
                    }

                }
            }

            ((Mi5ProBleManager) getBleManager()).createDeviceContact(contactModel, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    ContactInfo contactInfoProto = (ContactInfo) response.getMessage();
                    updateOrCreateDeviceContact(contactModel);
                    UIUtils.postTaskDelayed(new Runnable() {
                        @Override
                        public void run() {
                            result.success(true);
                        }
                    }, 1000);
                }
            });
        }
    }

    //更新设备里面的联系人
    @Override
    public void updateDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (getBleManager() != null) {
            String device = (String) paramsMap.get("data");
            ContactModel contactModel = GsonUtils.fromJson(device, ContactModel.class);

            //没有 seq 就在 1-49 中找一个空闲的
            if (contactModel.getSeq() == 0) {
                List<ContactModel> contactModels = AddressBookDaoHelp.INSTANCE.queryContactListGroupBySeq();
                for (int index = 1; index < 50; index++) {
                    if (AddressBookDaoHelp.INSTANCE.queryContactBySeq(index) == null) {
                        contactModel.setSeq(index);
                        break;
                    }
                }
                if (contactModel.getSeq() == 0) {
                    if (contactModels != null) {
                        contactModel.setSeq(contactModels.size() + 1);
                    } else {
                        contactModel.setSeq(1);
                    }

                }
            }

            ((Mi5ProBleManager) getBleManager()).updateDeviceContact(contactModel, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    ContactInfo contactInfoProto = (ContactInfo) response.getMessage();
                    updateOrCreateDeviceContact(contactModel);
                    UIUtils.postTaskDelayed(new Runnable() {
                        @Override
                        public void run() {
                            result.success(true);
                        }
                    }, 1000);
                }
            });
        }
    }

    //往设备里面添加接收组
    @Override
    public void addDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result) {
        String device = (String) paramsMap.get("data");
        if (getBleManager() != null) {
            RxGroupModel rxGroupModel = GsonUtils.fromJson(device, RxGroupModel.class);
            ((Mi5ProBleManager) getBleManager()).createDeviceRxGroup(rxGroupModel, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    RxGroupInfo rxGroupInfo = (RxGroupInfo) response.getMessage();
                    updateOrCreateDeviceRxGroup(rxGroupModel);
                    UIUtils.postTaskDelayed(new Runnable() {
                        @Override
                        public void run() {
                            result.success(true);
                        }
                    }, 500);
                }
            });
        }

    }

    //往设备里面更新接收组
    @Override
    public void updateDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result) {
        String device = (String) paramsMap.get("data");
        if (getBleManager() != null) {
            RxGroupModel rxGroupModel = GsonUtils.fromJson(device, RxGroupModel.class);
            ((Mi5ProBleManager) getBleManager()).updateDeviceRxGroup(rxGroupModel, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    RxGroupInfo rxGroupInfo = (RxGroupInfo) response.getMessage();
                    updateOrCreateDeviceRxGroup(rxGroupModel);
                    UIUtils.postTaskDelayed(() -> result.success(true), 500);
                }
            });
        }
    }

    /**
     * 更新 添加通道
     *
     * @param paramsMap 携带信息
     * @param result    回调
     */
    @Override
    public void updateChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        String params = GsonUtils.toJson(paramsMap.get("data"));
        LogUtils.d("更新通道 原始数据 update channels " + params);
        FrequencyModel addChannel = GsonUtils.fromJson(params, FrequencyModel.class);
        List<FrequencyModel> channels = ChannelHelp.INSTANCE.queryChannel();
        FrequencyModel deleteChannel = null;
        for (int i = 0; i < channels.size(); i++) {
            if (addChannel.getChannelIndex() == channels.get(i).getChannelIndex()) {
                deleteChannel = channels.get(i);
                channels.remove(i);
            }
        }
        // The new channel is appended at the end, so the list can be out of slot order. For
        // example, C@1 added to a cache of [B@2] gives [B@2, C@1].
        channels.add(addChannel);
        Logger.d("TAG", "update channels " + channels);
        Logger.d("TAG", "update channels size " + channels.size());
        if (getBleManager() != null) {
            FrequencyModel finalDeleteChannel = deleteChannel;
            ((Mi5ProBleManager) getBleManager()).updateChannelRequest(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    Logger.d("TAG", "update cur channel ");
                    //被替换下来的通道在本地清除通道位置
                    if (finalDeleteChannel != null) {
                        // The replaced channel keeps its frequency row but loses its slot. Only
                        // after the device acknowledges is its index set to 0 and the row saved.
                        finalDeleteChannel.setChannelIndex(0);
                        updateFrequencyDB(finalDeleteChannel);
                    }
                    // The channel table is then rebuilt from the list that was sent.
                    upDateChannel(channels);
                    UIUtils.postTaskDelayed(() -> result.success(true), 500);
                }
            }, channels);
        }

    }

    @Override
    public void deleteCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Object data = paramsMap.get("data");
        String s = GsonUtils.toJson(data);

        FrequencyModel deleteChannel = GsonUtils.fromJson(s, FrequencyModel.class);
        List<FrequencyModel> channels = ChannelHelp.INSTANCE.queryChannel();
        FrequencyModel deleteCh = null;
        for (int i = 0; i < channels.size(); i++) {
            if (deleteChannel.getChannelIndex() == channels.get(i).getChannelIndex()) {
                deleteCh = channels.get(i);
                channels.remove(i);
            }
        }
        Logger.d("==>>>", "删除通道监听 : " + GsonUtils.toJson(channels));

        Logger.d("TAG", "update channels " + channels);
        Logger.d("TAG", "update channels size " + channels.size());
        if (getBleManager() != null) {
            FrequencyModel finalDeleteCh = deleteCh;
            ((Mi5ProBleManager) getBleManager()).updateChannelRequest(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    // If no cached channel matched the slot, this receives null and returns at
                    // once. The channel list is still sent.
                    delCurDBChannelInfo(finalDeleteCh);
                    UIUtils.postTaskDelayed(() -> result.success(true), 500);

                }
            }, channels);
        }
    }

    //更新 设备里面的自定义频点组
    @Override
    public void updateCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        String s = GsonUtils.toJson(paramsMap.get("data"));
        CustomFrequencyGroup customFrequencyGroup =
                GsonUtils.fromJson(s, CustomFrequencyGroup.class);
        updateDeviceCustomFrequencyGroup(customFrequencyGroup, result);
    }

    //更新设备自定义频点
    private void updateDeviceCustomFrequencyGroup(CustomFrequencyGroup customFrequencyGroup, MethodChannel.Result result) {
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).updateCustomChannelList(customFrequencyGroup
                    , new BasePacketListener(result) {
                        @Override
                        public void responseSuccess(Commend response) {
                            Logger.d("TAG", "updateCustomChannelList success");
                            // The group is rebuilt from the device's CustomFrequencyList reply by
                            // Mi5ProRepository before it is stored, so the database follows the
                            // device's copy.
                            CustomFrequencyList customFrequencyListProto = (CustomFrequencyList) response.getMessage();
                            CustomFrequencyGroup frequencyModel =
                                    Mi5ProRepository.INSTANCE.coverToCustomFrequency(customFrequencyListProto);
                            updateFrequencyGroupDB(frequencyModel);
                            UIUtils.postTaskDelayed(() -> result.success(true), 500);
                        }
                    });
        }
    }


    //更新频点信息
    public void updateDeviceFrequency(FrequencyModel frequencyModel, MethodChannel.Result result) {
        Logger.d("update frequency", GsonUtils.toJson(frequencyModel));
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).updateFrequencyQueryRequest(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    Frequency channelProto = (Frequency) response.getMessage();
                    coverToFrequency(channelProto, 0);
                    updateFrequencyDB(frequencyModel);
                    result.success(true);
                }
            }, frequencyModel);
        }
    }

    //添加自定义频点
    @Override
    public void addCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Object data = paramsMap.get("data");
        String s = GsonUtils.toJson(data);
        CustomFrequencyGroup frequencyModel = GsonUtils.fromJson(s, CustomFrequencyGroup.class);
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).addCustomChannelList(frequencyModel, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    ThreadPool.getInstance().execute(() -> CustomFrequencyGroupHelp.INSTANCE.insertFrequencyGroup(frequencyModel));
                    UIUtils.postTaskDelayed(() -> result.success(true), 500);
                }
            });
        }
    }

    @Override
    public void searchDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // "data" must be a Boolean. A missing entry throws NullPointerException when it is
        // unboxed.
        boolean status = (boolean) paramsMap.get("data");
        DeviceInfo.Builder infoBuilder = DeviceInfo.newBuilder();
        DeviceConfig.Builder builderConfig = DeviceConfig.newBuilder();
        // Only the search switch is sent. Unlike updateDeviceInfo, the reply is not written to the
        // database.
        builderConfig.setSearchState(status ? Switch.ON : Switch.OFF);
        infoBuilder.setConfigInfo(builderConfig);
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).updateDeviceInfo(infoBuilder, new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    UIUtils.postTaskDelayed(() -> result.success(true), 500);
                }
            });
        }

    }

    @Override
    public void copyDevChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d(TAG, "copyDevChannelList 备份对讲机频道开始 paramsMap = " + paramsMap);
        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).initCallBack(result);
        //1 先去拿所有的通道信息
        queryAllChannelList(result);
    }

    @Override
    public void cancelBackupFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        super.cancelBackupFrequencyList(paramsMap, result);
        // The interrupt flag is read back through isCancel, both in queeryAllAddressBool and
        // before the collected data is handed to FrequencyConfigHelp.
        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).interrupt();
    }

    @Override
    public void updateConfigFileInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d(TAG, "updateConfigFileInfo  = " + paramsMap);
        Map<String, String> data = (Map<String, String>) paramsMap.get("data");
        ConfigFileModel configModel = new ConfigFileModel();
        if (data != null) {
            String fileId = data.get("fileId");
            ConfigFileModel configModel1 =
                    AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().findConfigFileModelById(Long.parseLong(fileId));
            if (configModel1 != null) {
                configModel = configModel1;
            }
            configModel.setId(Long.parseLong((String) data.get("fileId")));
            configModel.setName(data.get("fileName"));
            configModel.setFrom(data.get("fromName"));
            configModel.setCreateTime(Long.parseLong((String) data.get("creatDate")));
        }
        // subscribeOn moves the update to the io scheduler. Because there is no observeOn, both
        // consumers, and so the result calls, also run on that io thread.
        Observable.just(configModel).map(new Function<ConfigFileModel, ConfigFileModel>() {
            @Override
            public ConfigFileModel apply(ConfigFileModel configFileModel) throws Exception {
                AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().update(configFileModel);
                return configFileModel;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<ConfigFileModel>() {
            @Override
            public void accept(ConfigFileModel configFileModel) throws Exception {
                LogUtils.d(TAG, "updateConfigFileInfo success" + configFileModel.toString());
                result.success(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.e(TAG, "updateConfigFileInfo", e);
                result.error(TAG, "updateConfigFileInfo ", e);
            }
        });
    }

    @Override
    public void getConfigFileDetails(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d(TAG, "getConfigFileDetails 获取备份文件详情 paramsMap = " + paramsMap);
        String data = (String) paramsMap.get("data");
        ConfigFileModel configModel =
                AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().findConfigFileModelById(Long.parseLong(data));
        if (configModel != null) {
            Map<String, Object> map = new ArrayMap<>();
            ConfigFileDetail configFileDetail = GsonUtils.fromJson(configModel.getBackData(), ConfigFileDetail.class);
            map.put("contactInfoList", GsonUtils.toJson(configFileDetail.getContactInfoList()));
            map.put("rxGroupList", GsonUtils.toJson(configFileDetail.getRxGroupList()));
            map.put("frequencyList", GsonUtils.toJson(configFileDetail.getFrequencyList()));
            map.put("customFrequencyList", GsonUtils.toJson(configFileDetail.getCustomFrequencyList()));
            Logger.d("TAG", GsonUtils.toJson(map));
            result.success(map);
        } else {
            Logger.d(TAG, "configModel为空");
            result.error("400", "DeviceMi5proInterfaceImp getConfigFileDetails", "fileIds not in db");
        }

    }

    @Override
    public void getConfigFiles(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d(TAG, "getConfigFiles 获取配置文件 paramsMap = " + paramsMap);
        CommonInterfaceImpUtils.getInstance().getConfigFiles(paramsMap, result);
    }

    /**
     * 导入配置文件
     *
     * @param paramsMap 参数
     * @param result    回调
     */
    @Override
    public void configFileImportRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("TAG", "configFileImportRequest");
        HashMap<String, ArrayList> data = (HashMap<String, ArrayList>) paramsMap.get("data");
        ArrayList frequencyList = new ArrayList<>();
        ArrayList configFileList = new ArrayList<>();
        ArrayList rxGroupModelList = new ArrayList<>();
        ArrayList customFrequencyGroupList = new ArrayList<>();
        if (data != null) {
            List<Map<String, Object>> contactInfoList = data.get("contactInfoList");
            if (contactInfoList != null)
                configFileList.addAll(contactInfoList);

            List<Map<String, Object>> rxGroupListMap = data.get("rxGroupList");
            if (rxGroupListMap != null)
                rxGroupModelList.addAll(rxGroupListMap);
            List<Map<String, Object>> frequencyMapList = data.get("frequencyList");
            if (frequencyMapList != null)
                frequencyList.addAll(frequencyMapList);
            List<Map<String, Object>> customFrequencyList = data.get("customFrequencyList");
            if (customFrequencyList != null)
                customFrequencyGroupList.addAll(customFrequencyList);
        }
        ConfigFileDetail configFileDetail =
                new ConfigFileDetail(configFileList, rxGroupModelList, frequencyList, customFrequencyGroupList);
        queryImportConfigFileListStart(configFileDetail, result);

    }

    /**
     * Import runs in three steps, each started only by the previous one's acknowledgement: a start
     * request, the content import by ConfigImporterHelp, and an end request whose acknowledgement
     * completes the result with true.
     */
    private void queryImportConfigFileListStart(ConfigFileDetail configFileDetail, MethodChannel.Result result) {
        Logger.d("TAG", "queryImportConfigFileListStart");
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).queryStartImportConfigFile(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    importConfigDetail(configFileDetail, result);
                }
            });
        }
    }

    //导入内容
    private void importConfigDetail(ConfigFileDetail configFileDetail, MethodChannel.Result result) {
        Logger.d("TAG", "importConfigDetail");
        // The lambda runs when ConfigImporterHelp finishes. It sends the end-of-import request,
        // which replies true to Flutter.
        ConfigImporterHelp.getInstance().importConfig(configFileDetail, getBleManager(),
                result, () -> queryImportConfigFileListEnd(result));
    }

    @Override
    public void configFileImportCancelRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // The local importer is interrupted before the device is told to cancel, so no further
        // items are queued while the cancel request is in flight.
        ConfigImporterHelp.getInstance().interruptTask();
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).queryCancelImportConfigFile(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    result.success(true);
                }
            });
        }
    }


    private void queryImportConfigFileListEnd(MethodChannel.Result result) {
        if (getBleManager() != null) {
            ((Mi5ProBleManager) getBleManager()).queryEndImportConfigFileList(new BasePacketListener(result) {
                @Override
                public void responseSuccess(Commend response) {
                    result.success(true);
                }
            });
        }
    }

    //获取设备上的所有通道列表 常用频点 和自定的电台
    private void queryAllChannelList(MethodChannel.Result result) {
        if (FrequencyHelp.INSTANCE.getSyncAllChannel()) {
            Map<String, Object> response = getChannelListWithSyncDefaultTrue(0);
            queeryAllAddressBool(response, result);
        } else {
            if (getBleManager() != null) {
                ((Mi5ProBleManager) getBleManager()).frequencyBatchQueryAllRequest(new BasePacketListener(result, 20 * 1000) {
                    @Override
                    public void responseSuccess(Commend response) {
                        ThreadPool.getInstance().execute(() -> {
                            Map<String, Object> map2 = getChannelListWithSyncDefaultFalse(response);
                            queeryAllAddressBool(map2, result);
                            // Both flags are set, so later getChannelList calls and later backups
                            // read from the database.
                            FrequencyHelp.INSTANCE.setSyncDefaultNumber(true);
                            FrequencyHelp.INSTANCE.setSyncAllChannel(true);
                        });
                    }

                });
            }

        }
    }

    //获取设备上所有通讯录
    private void queeryAllAddressBool(Map<String, Object> response, MethodChannel.Result result) {
        if (FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).isCancel()) {
            return;
        }
        if (AddressBookDaoHelp.INSTANCE.getSync()) {

            ThreadPool.getInstance().execute(() -> {
                Map<String, Object> map2 = getDeviceAddressBookWithSyncTrue();
                mergeChannelAndAddressBookData(response, map2, result);
            });
        } else {

            if (getBleManager() != null) {
                ((Mi5ProBleManager) getBleManager()).queryAddressBook(new BasePacketListener(result, 10000) {
                    @Override
                    public void responseSuccess(Commend response2) {
                        Map<String, Object> map2 = getDeviceAddressBookWithSyncFalse(response2);
                        AddressBookDaoHelp.INSTANCE.setSync(true);
                        mergeChannelAndAddressBookData(response, map2, result);
                    }
                });
            }
        }
    }

    // 汇总数据
    private void mergeChannelAndAddressBookData(Map<String, Object> response, Map<String, Object> response2, MethodChannel.Result result) {
        String contactInfoList = (String) response2.get("contactInfoList");
        String rxGroupList = (String) response2.get("rxGroupList");
        ArrayList<ContactModel> contactInfoListJson =
                GsonUtils.fromJson(contactInfoList, new TypeToken<List<ContactModel>>() {
                }.getType());
        ArrayList<RxGroupModel> rxGroupListJson =
                GsonUtils.fromJson(rxGroupList, new TypeToken<List<RxGroupModel>>() {
                }.getType());
        String frequencyList = (String) response.get("frequencyList");
        String customFrequencyList = (String) response.get("customFrequencyList");
        ArrayList<FrequencyModel> frequencyModels =
                GsonUtils.fromJson(frequencyList, new TypeToken<List<FrequencyModel>>() {
                }.getType());
        ArrayList<CustomFrequencyGroup> customFrequencyGroups =
                GsonUtils.fromJson(customFrequencyList, new TypeToken<List<CustomFrequencyGroup>>() {
                }.getType());
        ConfigFileDetail configFileDetail = new ConfigFileDetail(contactInfoListJson, rxGroupListJson, frequencyModels,
                customFrequencyGroups);
        // Cancellation is checked again here, because the address-book query may have finished
        // after a cancel.
        if (FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).isCancel()) {
            return;
        }
        //拉取电台信息 然后开始复制信息
        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).copyDevFrequencyListMi5(getBleManager().getBluetoothDevice(),
                DeviceConstants.DEVICE_TYPE_5PRO, configFileDetail);
    }

    //更新 单个接收组 在设备列表有的数据
    private void updateOrCreateDeviceRxGroup(RxGroupModel rxGroupModel) {
        if (rxGroupModel == null) return;
        try {
            if (rxGroupModel.getRxName() != null && !rxGroupModel.getRxName().isEmpty()) {
                //更新数据库
                updateDBDeviceRxGroup(rxGroupModel);
            } else {
                rxGroupModel.clear();
                //名称为空时从数据库删除
                delDeviceRxGroup(rxGroupModel);
            }
        } catch (Exception e) {
            // 捕获处理异常
            Logger.e("Mi5pro", "exception = " + e);
        }
    }

    //从设备删除 数据库也应该是删除
    private void delCurDBChannelInfo(FrequencyModel deleteCh) {
        if (deleteCh == null) return;
        Logger.d("Mi5pro", "del cur channel  " + GsonUtils.toJson(deleteCh));
        ThreadPool.getInstance().execute(() -> ChannelHelp.INSTANCE.delete(deleteCh));
    }

    //更新数据库
    private void updateDBDeviceRxGroup(RxGroupModel rxGroupModel) {
        ThreadPool.getInstance().execute(() -> {
            if (AddressBookDaoHelp.INSTANCE.queryRxGroupBySeq(rxGroupModel.getRxId()) != null) {
                AddressBookDaoHelp.INSTANCE.updateRxGroup(rxGroupModel);
            } else {
                AddressBookDaoHelp.INSTANCE.addRxGroup(rxGroupModel);
            }
        });

    }

    //从设备删除接收组  数据库也应该是删除
    private void delDeviceRxGroup(RxGroupModel rxGroupModel) {
        Logger.d("Mi5pro", "删除数据库接收组 = " + GsonUtils.toJson(rxGroupModel));
        ThreadPool.getInstance().execute(() -> AddressBookDaoHelp.INSTANCE.deleteRxGroup(rxGroupModel));
    }

    //更新设备在设备列表有的数据
    private void updateOrCreateDeviceContact(ContactModel contactModel) {
        if (contactModel == null) return;
        try {
            if (contactModel.getContactName() != null && !contactModel.getContactName().isEmpty()) {
                //更新数据库
                updateDeviceContact(contactModel);
            } else {
                contactModel.clear();
                //名称为空时从数据库删除
                delDeviceContact(contactModel);
            }
        } catch (Exception e) {
            // 捕获处理异常
            Logger.e("Mi5pro", "exception = " + e);
        }
    }

    //从设备删除 数据库也应该是删除
    private void delDeviceContact(ContactModel contactModel) {
        Logger.d("Mi5pro", "删除数据库 = " + GsonUtils.toJson(contactModel));
        ThreadPool.getInstance().execute(() -> AddressBookDaoHelp.INSTANCE.deleteContact(contactModel));
    }

    private void updateDeviceContact(ContactModel contactModel) {
        ThreadPool.getInstance().execute(() -> {
            // The lookup casts seq to int, and Java's narrowing keeps only the low 32 bits of a
            // larger value. An existing contact is updated; otherwise a new one is added.
            if (AddressBookDaoHelp.INSTANCE.queryContactBySeq((int) contactModel.getSeq()) != null) {
                AddressBookDaoHelp.INSTANCE.updateContact(contactModel);
            } else {
                AddressBookDaoHelp.INSTANCE.addContact(contactModel);
            }
        });

    }

    @Override
    public void updateDeviceRxGroupDBList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        super.updateDeviceRxGroupDBList(paramsMap, result);
        String deviceRxGroupDBList = (String) paramsMap.get("data");
        ArrayList<RxGroupModel> extract =
                GsonUtils.fromJson(deviceRxGroupDBList, new TypeToken<List<RxGroupModel>>() {
                }.getType());
        QueueTaskHelp.getInstance().buildRxGroupTaskQueue(extract);
        QueueTaskHelp.getInstance().start(getBleManager(), result, () -> {
            LogUtils.v("更新数据库结束");
            result.success(true);
        });
    }

    /**
     * Used while reading the address book from the device: it upserts one receive group by rxId on
     * the thread pool.
     */
    private void updateDeviceRxGroup(RxGroupModel rxGroupModel) {
        ThreadPool.getInstance().execute(() -> {
            if (AddressBookDaoHelp.INSTANCE.queryRxGroupBySeq(rxGroupModel.getRxId()) != null) {
                AddressBookDaoHelp.INSTANCE.updateRxGroup(rxGroupModel);
            } else {
                AddressBookDaoHelp.INSTANCE.addRxGroup(rxGroupModel);
            }
        });

    }

    /**
     * Null models and models with channelSeq 0 are dropped. The rest are upserted on the thread
     * pool.
     */
    private void updateFrequencyDB(FrequencyModel frequencyModel) {
        if (frequencyModel == null) {
            return;
        }
        if (frequencyModel.getChannelSeq() == 0) {
            return;
        }
        ThreadPool.getInstance().execute(() -> {
            FrequencyHelp.INSTANCE.updateOrInsertFrequency(frequencyModel);
        });
    }

    /**
     * CustomFrequencyGroupHelp decides whether this group is deleted or updated along with its
     * frequencies. The call runs on the thread pool.
     */
    private void updateFrequencyGroupDB(CustomFrequencyGroup frequencyModel) {
        ThreadPool.getInstance().execute(() -> CustomFrequencyGroupHelp.INSTANCE.delOrUpdateFrequencyAndGroup(frequencyModel));
    }

    private void upDateChannel(List<FrequencyModel> channels) {
        // clean runs on the calling thread, before the writes are queued on the pool. A read in
        // between sees an empty channel table.
        ChannelHelp.INSTANCE.clean();
        ThreadPool.getInstance().execute(() -> {
            for (int i = 0; i < channels.size(); i++) {
                ChannelHelp.INSTANCE.updateChannel(channels.get(i));
            }

        });
    }

    private void upDateDeviceInfo(DeviceModel deviceModel) {
        ThreadPool.getInstance().execute(() -> {
            // The update time is stamped just before the insert, on the pool thread.
            deviceModel.setUpdateTime(System.currentTimeMillis());
            AppDatabase.getInstance().getDeviceDao().insert(deviceModel);
        });

    }

    /**
     * Updates the stored name of the device with this address on the io scheduler. When no row
     * exists, map returns null, which RxJava 2 reports as a NullPointerException, so the error
     * consumer logs it. The lambda parameter named deviceModel carries the name string.
     */
    private void updateDeviceDBName(String name, String address) {
        Observable.just(name).map(new Function<String, DeviceModel>() {
            @Override
            public DeviceModel apply(String deviceModel) throws Exception {
                DeviceDao deviceDao =
                        AppDatabase.getInstance(MiTalkiApp.getInstance().getApplicationContext()).getDeviceDao();
                DeviceModel device = deviceDao.findByAddress(address);
                if (device != null) {
                    device.setName(deviceModel);
                    deviceDao.update(device);
                }
                return device;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<DeviceModel>() {
            @Override
            public void accept(DeviceModel deviceModel) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Logger.e("TAG", "update device to db failed", e);
            }
        });
    }

    /**
     * Stores the search switch for the device with this address on the io scheduler. A missing row
     * ends in the logged error, as in updateDeviceDBName.
     */
    private void updateDeviceDBSearchState(boolean searchState, String address) {
        Observable.just(searchState).map(new Function<Boolean, DeviceModel>() {
            @Override
            public DeviceModel apply(Boolean isSearchState) throws Exception {
                DeviceDao deviceDao =
                        AppDatabase.getInstance(MiTalkiApp.getInstance().getApplicationContext()).getDeviceDao();
                DeviceModel device = deviceDao.findByAddress(address);
                if (device != null) {
                    device.setSearchState(isSearchState);
                    deviceDao.update(device);
                }
                return device;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<DeviceModel>() {
            @Override
            public void accept(DeviceModel deviceModel) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Logger.e("TAG", "update device to db failed", e);
            }
        });
    }

    /**
     * Stores the vox level, 0 to 3 as mapped in updateDeviceInfo, for this address on the io
     * scheduler. A missing row ends in the logged error.
     */
    private void updateDeviceDBHandVox(int vox, String address) {
        Observable.just(vox).map(new Function<Integer, DeviceModel>() {
            @Override
            public DeviceModel apply(Integer vox) throws Exception {
                DeviceDao deviceDao =
                        AppDatabase.getInstance(MiTalkiApp.getInstance().getApplicationContext()).getDeviceDao();
                DeviceModel device = deviceDao.findByAddress(address);
                if (device != null) {
                    device.setVox(vox);
                    deviceDao.update(device);
                }
                return device;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<DeviceModel>() {
            @Override
            public void accept(DeviceModel deviceModel) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Logger.e("TAG", "update device to db failed", e);
            }
        });
    }

    /**
     * Stores the user call id for this address on the io scheduler. A missing row ends in the
     * logged error, as for the other device fields.
     */
    private void updateDeviceDBCallId(int callId, String address) {
        Observable.just(callId).map(new Function<Integer, DeviceModel>() {
            @Override
            public DeviceModel apply(Integer callId) throws Exception {
                DeviceDao deviceDao =
                        AppDatabase.getInstance(MiTalkiApp.getInstance().getApplicationContext()).getDeviceDao();
                DeviceModel device = deviceDao.findByAddress(address);
                if (device != null) {
                    device.setUserCallId(callId);
                    deviceDao.update(device);
                }
                return device;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<DeviceModel>() {
            @Override
            public void accept(DeviceModel deviceModel) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Logger.e("TAG", "update device to db failed", e);
            }
        });
    }

}
