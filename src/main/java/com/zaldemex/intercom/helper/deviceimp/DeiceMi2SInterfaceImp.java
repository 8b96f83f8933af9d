/*
 * Bridges Flutter method-channel calls to a Mi3-type Bluetooth radio. Most methods cast the
 * manager currently held by BleCoreClient to Mi3BleManager, send one protocol request, and answer
 * the MethodChannel.Result from the listener's success or failure callback. Device info is turned
 * from protobuf enums into small integers and booleans for Flutter. Channel lists come from
 * RemoteChannelCache and CustomChannelCache, which are refilled from the device while their sync
 * flags are unset. Config-file import is a chain of asynchronous steps: read the channel state,
 * force a single non-custom channel, open an import session, write each channel in turn, then
 * close the session.
 */
package com.zaldemex.intercom.helper.deviceimp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.DeviceUpdateInfo;
import com.zaldemex.intercom.bleManager.Mi3BleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.cache.RemoteChannelCache;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.helper.FlutterActionEvent;
import com.zaldemex.intercom.helper.FrequencyConfigHelp;
import com.zaldemex.library.utils.ThreadPool;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.utils.Logger;

import io.flutter.Log;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeiceMi2SInterfaceImp extends FyBaseImp {

    /**
     * Channel 1 of the state read by the last successful getDeviceCurCh; it is written from the
     * listener callback, so it is overwritten on each such reply.
     */
    private FrequencyModel mi3Channel;

    @Override
    public BaseBleManager getBleManager() {
        // Whatever manager BleCoreClient holds for the connected device; the methods below cast it
        // to Mi3BleManager, which throws ClassCastException if the current manager is some other
        // type.
        return BleCoreClient.instance().getCurBleManager();
    }

    /**
     * 查询设备信息
     */
    @Override
    public void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // paramsMap is not read; the query is asynchronous and result is answered once, from
        // either responseSuccess or onFailed.
        Logger.d("DeiceMi2SInterfaceImp", "获取设备信息开始");
        Mi3BleManager manager = (Mi3BleManager) getBleManager();
        manager.queryDeviceParam(new BasePacketListener() {
            @Override
            public void responseSuccess(Commend commend) {
                Logger.d("DeiceMi2SInterfaceImp", "获取设备信息成功");
                BleProtos.DeviceInfo deviceInfo = (BleProtos.DeviceInfo) commend.getMessage();
                Logger.i("TAG", "" + deviceInfo);

                Map<String, Object> resultmap = new HashMap<>();
                // The advertised name arrives as bytes and is decoded as UTF-8, with an empty
                // string used if the getter returns null.
                resultmap.put("name", deviceInfo.getConfigInfo().getAdvName() != null ? deviceInfo.getConfigInfo().getAdvName().toStringUtf8() : "");
                resultmap.put("battery", deviceInfo.getBattery());
                resultmap.put("verSoft", deviceInfo.getVerSoft());
                resultmap.put("verHw", deviceInfo.getVerHw());
                // sq maps SQ_OFF to 0 and SQ_NORMAL to 1; any other value, including one this code
                // does not name, reports 2.
                if (deviceInfo.getTalkInfo().getSq() == BleProtos.SqType.SQ_OFF) {
                    resultmap.put("sq", 0);
                } else if (deviceInfo.getTalkInfo().getSq() == BleProtos.SqType.SQ_NORMAL) {
                    resultmap.put("sq", 1);
                } else {
                    resultmap.put("sq", 2);
                }
                // Only BAND_NARROW gives 0; every other band value gives 1.
                if (deviceInfo.getTalkInfo().getBand() == BleProtos.BandType.BAND_NARROW) {
                    resultmap.put("band", 0);
                } else {
                    resultmap.put("band", 1);
                }
                // polite is false only for OFF, so any value other than OFF reports true; the
                // config switches below test the opposite way and are true only for ON.
                if (deviceInfo.getTalkInfo().getPolite() == BleProtos.Switch.OFF) {
                    resultmap.put("polite", false);
                } else {
                    resultmap.put("polite", true);
                }
                // vox maps OFF, LOW, MIDDLE to 0, 1, 2 and every other value to 3.
                if (deviceInfo.getTalkInfo().getVox() == BleProtos.VoxType.VOX_OFF) {
                    resultmap.put("vox", 0);
                } else if (deviceInfo.getTalkInfo().getVox() == BleProtos.VoxType.VOX_LOW) {
                    resultmap.put("vox", 1);
                } else if (deviceInfo.getTalkInfo().getVox() == BleProtos.VoxType.VOX_MIDDLE) {
                    resultmap.put("vox", 2);
                } else {
                    resultmap.put("vox", 3);
                }
                if (deviceInfo.getConfigInfo().getShareLoc() == BleProtos.Switch.ON) {
                    resultmap.put("shareLoc", true);
                } else {
                    resultmap.put("shareLoc", false);
                }
                if (deviceInfo.getConfigInfo().getPowerVoice() == BleProtos.Switch.ON) {
                    resultmap.put("powerVoice", true);
                } else {
                    resultmap.put("powerVoice", false);
                }
                if (deviceInfo.getConfigInfo().getKeyVoice() == BleProtos.Switch.ON) {
                    resultmap.put("keyVoice", true);
                } else {
                    resultmap.put("keyVoice", false);
                }
                // The numbering is not alphabetical: VOICE_ENGLISH gives 2, VOICE_CHINESE gives 1,
                // anything else 0. langType below uses its own scale, where ENGLISH gives 1 and
                // anything else 0.
                if (deviceInfo.getConfigInfo().getVoiceType() == BleProtos.VoiceType.VOICE_ENGLISH) {
                    resultmap.put("voiceType", 2);
                } else if (deviceInfo.getConfigInfo().getVoiceType() == BleProtos.VoiceType.VOICE_CHINESE) {
                    resultmap.put("voiceType", 1);
                } else {
                    resultmap.put("voiceType", 0);
                }
                if (deviceInfo.getConfigInfo().getBatchConfig() == BleProtos.Switch.ON) {
                    resultmap.put("batchConfig", true);
                } else {
                    resultmap.put("batchConfig", false);
                }
                // The serial numbers and MAC come as byte strings and are decoded as UTF-8;
                // deviceId and deviceType are passed through as numbers.
                resultmap.put("sn", deviceInfo.getSn().toStringUtf8());
                resultmap.put("machineSn", deviceInfo.getMachineSn().toStringUtf8());
                resultmap.put("deviceId", deviceInfo.getDeviceId());
                resultmap.put("deviceType", deviceInfo.getDeviceType());
                resultmap.put("bleMac", deviceInfo.getMac().toStringUtf8());
                if (deviceInfo.getConfigInfo().getLangType() == BleProtos.LanguageType.ENGLISH) {
                    resultmap.put("langType", 1);
                } else {
                    resultmap.put("langType", 0);
                }
                if (deviceInfo.getConfigInfo().getCallVoice() == BleProtos.Switch.ON) {
                    resultmap.put("callVoice", true);
                } else {
                    resultmap.put("callVoice", false);
                }
                if (deviceInfo.getTalkInfo().getElim() == BleProtos.Switch.OFF) {
                    resultmap.put("elim", false);
                } else {
                    resultmap.put("elim", true);
                }
                // limtTime is passed through without conversion; the key keeps its spelling
                // because Flutter reads it by this name.
                resultmap.put("limtTime", deviceInfo.getTalkInfo().getLimtTime());
                // sensity maps MIC_LOW to 0, MIC_MIDDLE to 1 and every other value to 2.
                if (deviceInfo.getTalkInfo().getSensity() == BleProtos.MicSensitivity.MIC_LOW) {
                    resultmap.put("sensity", 0);
                } else if (deviceInfo.getTalkInfo().getSensity() == BleProtos.MicSensitivity.MIC_MIDDLE) {
                    resultmap.put("sensity", 1);
                } else {
                    resultmap.put("sensity", 2);
                }
                // doubleCh is false only for OFF, so a dual-channel radio reports true here.
                if (deviceInfo.getTalkInfo().getDoubleCh() == BleProtos.Switch.OFF) {
                    resultmap.put("doubleCh", false);
                } else {
                    resultmap.put("doubleCh", true);
                }
                //当前频道序号
                resultmap.put("curChSeq", deviceInfo.getTalkInfo().getCurChSeq());
                Logger.d("DeiceMi2SInterfaceImp", "resultmap" + resultmap);
                result.success(resultmap);
            }

            @Override
            public void onFailed(int status) {
                LogUtils.d("DeiceMi2SInterfaceImp", "获取设备信息失败: " + status);
                result.error("DeiceMi2SInterfaceImp", "query device param failed, status: " + status, status);
            }
        });
    }

    /**
     * 修改设备信息
     */
    @Override
    public void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi2SInterfaceImp", "修改设备信息开始" + paramsMap);
        // paramsMap must carry a "data" map; if it is missing, map is null and the first get below
        // throws NullPointerException.
        Map<String, String> map = (HashMap<String, String>) paramsMap.get("data");
        DeviceUpdateInfo deviceUpdateInfo = new DeviceUpdateInfo();
        //polite
        if (map.get("polite") != null) {
            // Each value is turned into a String with "" + value, so a Flutter boolean becomes
            // "true" or "false" and a number its decimal text; keys absent from data leave the
            // DeviceUpdateInfo field unset.
            deviceUpdateInfo.setPolite("" + map.get("polite"));
        }

        //voiceAlert
        if (map.get("voiceAlert") != null) {
            deviceUpdateInfo.setVoiceAlert("" + map.get("voiceAlert"));
        }

        //pwsaveMode
        if (map.get("pwsaveMode") != null) {
            deviceUpdateInfo.setPwsaveMode("" + map.get("pwsaveMode"));
        }

        //power_voice
        if (map.get("powerVoice") != null) {
            deviceUpdateInfo.setPowerVoice("" + map.get("powerVoice"));
        }

        //verSoft
        if (map.get("verSoft") != null) {
            deviceUpdateInfo.setVerSoft("" + map.get("verSoft"));
        }

        //shareLoc
        if (map.get("shareLoc") != null) {
            deviceUpdateInfo.setShareLoc("" + map.get("shareLoc"));
        }

        //battery
        if (map.get("battery") != null) {
            deviceUpdateInfo.setBattery("" + map.get("battery"));
        }

        //voiceType
        if (map.get("voiceType") != null) {
            deviceUpdateInfo.setVoiceType("" + map.get("voiceType"));
        }

        //keyVoice
        if (map.get("keyVoice") != null) {
            deviceUpdateInfo.setKeyVoice("" + map.get("keyVoice"));
        }

        //verVoice
        if (map.get("verVoice") != null) {
            deviceUpdateInfo.setVerVoice("" + map.get("verVoice"));
        }

        //name
        if (map.get("name") != null) {
            deviceUpdateInfo.setName("" + map.get("name"));
        }

        //band
        if (map.get("band") != null) {
            deviceUpdateInfo.setBand("" + map.get("band"));
        }

        //verHw
        if (map.get("verHw") != null) {
            deviceUpdateInfo.setVerHw("" + map.get("verHw"));
        }

        //sq
        if (map.get("sq") != null) {
            deviceUpdateInfo.setSq("" + map.get("sq"));
        }

        //vox
        if (map.get("vox") != null) {
            deviceUpdateInfo.setVox("" + map.get("vox"));
        }

        //batch_config
        if (map.get("batchConfig") != null) {
            deviceUpdateInfo.setBatchConfig("" + map.get("batchConfig"));
        }

        //callVoice
        if (map.get("callVoice") != null) {
            deviceUpdateInfo.setCallVoice("" + map.get("callVoice"));
        }

        // convertToMap is used only to log which fields ended up set.
        Logger.d("DeiceMi2SInterfaceImp", "key = " + convertToMap(deviceUpdateInfo));

        ((Mi3BleManager) getBleManager()).updateDeviceInfo(deviceUpdateInfo, new BasePacketListener() {
            @Override
            public void onFailed(int status) {
                // Failure hands the raw status to Flutter as the error details.
                LogUtils.d("DeiceMi2SInterfaceImp", "updateDeviceInfo failed, status: " + status);
                result.error("DeiceMi2SInterfaceImp", "updateDeviceInfo failed, status: " + status, status);
            }

            @Override
            public void responseSuccess(Commend commend) {
                LogUtils.d("DeiceMi2SInterfaceImp", "updateDeviceInfo success");
                BleProtos.DeviceInfo info = (BleProtos.DeviceInfo) commend.getMessage();
                // Only a reply whose deviceType is DEVICE_TYPE_MI3_LITE stores the new name
                // locally, with the MAC reformatted by IntentHelp.StrToMac; other types leave the
                // database untouched.
                if (info.getDeviceType() == DeviceConstants.DEVICE_TYPE_MI3_LITE) {
                    updateDeviceName2Db(info.getConfigInfo().getAdvName().toStringUtf8(), IntentHelp.StrToMac(info.getMac().toStringUtf8()));
                }
                // result is answered at once; the database write started above runs on an io
                // thread and may finish later.
                result.success(true);
            }
        });
    }

    /**
     * Looks up the saved device by MAC on an io thread and renames it; a failure is only logged,
     * since the caller has already been answered.
     */
    private void updateDeviceName2Db(String name, String macAddress) {
        Observable.just(name)
                .map(n -> {
                    DeviceDao deviceDao = AppDatabase.getInstance(MiTalkiApp.getInstance().getApplicationContext()).getDeviceDao();
                    DeviceModel deviceModel = deviceDao.findByAddress(macAddress);
                    // If no row has this address nothing is updated and the mapper returns null,
                    // which RxJava 2 delivers to the error consumer and logs.
                    if (deviceModel != null) {
                        deviceModel.setName(n);
                        deviceDao.update(deviceModel);
                    }
                    return deviceModel;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(d -> {
                }, e -> Logger.e("DeiceMi2SInterfaceImp", "update device to db failed", e));
    }

    /**
     * 删除设备
     */
    @Override
    public void deleteDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // Two guards answer with an error: no Bluetooth device held by the manager, and a device
        // whose address is empty.
        if (getBleManager().getBluetoothDevice() == null) {
            Logger.d("TAG", "未链接设备");
            result.error("TAG", "deleteDevice mac address is null", "address is null");
            return;
        }
        String macAddress = getBleManager().getBluetoothDevice().getAddress();
        if (TextUtils.isEmpty(macAddress)) {
            Logger.d("TAG", "deleteDevice mac address is null");
            result.error("TAG", "deleteDevice mac address is null", "mac address is null");
            return;
        }
        // Disconnects before the row is removed. The delete and the event then run on a pool
        // thread, in that order, and the success answer is posted to the main thread.
        BleCoreClient.instance().disConnectDevice(macAddress);
        ThreadPool.getInstance().execute(() -> {
            //从数据库删除
            AppDatabase.getInstance(BaseApp.getInstance()).getDeviceDao().deleteByAddress(macAddress);
            EventBus.getDefault().post(new SimpleEvent(11));
            // Flutter expects Result replies on the platform main thread, so the pool thread posts
            // the reply through a main-looper Handler.
            new Handler(Looper.getMainLooper()).post(() -> result.success(true));
        });
    }

    /**
     * 获取当前频道
     */
    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // paramsMap is not read; only channel 1 of the reply is reported, so a second channel in
        // dual mode is dropped from the answer.
        LogUtils.d("DeiceMi2SInterfaceImp", "getDeviceCurCh " + paramsMap);
        Mi3BleManager manager = (Mi3BleManager) getBleManager();
        manager.queryChannel(new BasePacketListener() {
            @Override
            public void onFailed(int status) {
                LogUtils.d("DeiceMi2SInterfaceImp", "getDeviceCurCh failed " + status);
                result.error("DeiceMi2SInterfaceImp", "query getDeviceCurCh  failed, status: " + status, status);
            }

            @Override
            public void responseSuccess(Commend commend) {
                //格式化双频道的数据
                BleProtos.Channel channelBle = (BleProtos.Channel) commend.getMessage();
                Mi3ChannelState mi3ChannelState = new Mi3ChannelState();
                mi3ChannelState.setFrom(channelBle);
                // Kept in the field mi3Channel, which later calls overwrite.
                mi3Channel = mi3ChannelState.getCh1Model();

                Map<String, Object> map = new ArrayMap<>();
                map.put("channelSeq", mi3Channel.getChannelSeq());
                map.put("receiveFreq", mi3Channel.getReceiveFreq());
                map.put("sendFreq", mi3Channel.getSendFreq());
                map.put("receiveToneValue", mi3Channel.getReceiveToneValue());
                map.put("sendToneValue", mi3Channel.getSendToneValue());
                map.put("channelType", mi3Channel.getChannelType());
                // A null or empty name is sent as "" so Flutter always gets a string.
                map.put("channelName", TextUtils.isEmpty(mi3Channel.getChannelName()) ? "" : mi3Channel.getChannelName());
                LogUtils.d("DeiceMi2SInterfaceImp", "getDeviceCurCh success " + map);
                result.success(map);
            }
        });
    }

    /**
     * 获取频道列表
     */
    @Override
    public void getChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        LogUtils.d("DeiceMi2SInterfaceImp", "getChannelList" + paramsMap);
        // GET_FREQUENCY_LIST makes the chain end in preChannelUpload, which answers with the
        // merged remote and custom list.
        queryRemoteFrequencyList(result, FlutterActionEvent.GET_FREQUENCY_LIST);
    }

    /**
     * Merges both caches into one list, sorts it by FrequencyModel's natural order, and converts
     * it to Flutter maps for deviceCode. A null result only skips the reply; entries present in
     * both caches are kept twice.
     */
    public void preChannelUpload(MethodChannel.Result result, int deviceCode) {
        List<FrequencyModel> frequencyModels = new ArrayList<>();
        frequencyModels.addAll(RemoteChannelCache.getAllChannels());
        frequencyModels.addAll(CustomChannelCache.getAllChannels());
        Collections.sort(frequencyModels);
        List<Object> maps = CommonInterfaceImpUtils.getInstance().getChannelListMap(frequencyModels, deviceCode);
        if (result != null) {
            Log.e("DeiceMi2SInterfaceImp", "上报频道大小 ： " + maps.size());
            result.success(maps);
        }
    }

    /**
     * 清空频道
     */
    @Override
    public void clearChannel(Map<String, Object> paramsMap, MethodChannel.Result result) {
        LogUtils.d("DeiceMi2SInterfaceImp ", "复用了编辑");
    }

    /**
     * 修改频道信息
     */
    @Override
    public void updateFrequencyInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // The data map becomes a FrequencyModel; the cache is updated from the device's echoed
        // frequency, not from the model sent.
        FrequencyModel frequencyModel = convertToObject(FrequencyModel.class, (HashMap<String, Object>) paramsMap.get("data"), false);
        LogUtils.d("DeiceMi2SInterfaceImp ", convertToMap(frequencyModel));
        ((Mi3BleManager) getBleManager()).updateFrequency(frequencyModel, new BasePacketListener() {
            @Override
            public void onFailed(int status) {
                LogUtils.d("DeiceMi2SInterfaceImp", "updateChannelInfo  failed, status: " + status);
                result.error("DeiceMi2SInterfaceImp", "updateChannelInfo  failed, status: " + status, status);
            }

            @Override
            public void responseSuccess(Commend commend) {
                LogUtils.d("DeiceMi2SInterfaceImp", "修改频道信息成功");
                // Flutter is answered before the cache is updated, so a list request sent right
                // after the reply could read the old entry.
                result.success(true);
                BleProtos.Frequency frequency = (BleProtos.Frequency) commend.getMessage();
                FrequencyModel f = BleChannelUtils.createMi3Channel(frequency);
                // The echoed channel's custom flag chooses the cache, and its seq is the key, so a
                // channel that changed kind lands in the other cache under the same seq.
                if (f.getIsCustomCh()) {
                    CustomChannelCache.put(frequency.getSeq(), f);
                } else {
                    RemoteChannelCache.put(frequency.getSeq(), f);
                }
            }
        });
    }

    /**
     * 备份对讲机频道到APP手机
     */
    @Override
    public void copyDevChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        LogUtils.d("DeiceMi2SInterfaceImp ", "备份对讲机频道开始");

        LogUtils.d("DeiceMi2SInterfaceImp", "getChannelList" + paramsMap);
        // COPY_DEVICE_FREQUENCY_LIST makes the chain end in copyDevFrequencyList instead of a
        // direct list reply.
        queryRemoteFrequencyList(result, FlutterActionEvent.COPY_DEVICE_FREQUENCY_LIST);
    }

    /**
     * 查询所有频道
     */
    private void queryRemoteFrequencyList(MethodChannel.Result result, FlutterActionEvent actionEvent) {
        Logger.d("DeiceMi2SInterfaceImp", "查询所有频道");
        //将回调  初始化到文件中去
        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).initCallBack(result);
        // Once the remote cache has synced, the device is not queried again for remote channels;
        // the list returned by getAllChannels is sorted and the custom step follows.
        if (RemoteChannelCache.isSyncFinished()) {
            Logger.d("DeiceMi2SInterfaceImp", "从缓存中查询远距离频道");
            Collections.sort(RemoteChannelCache.getAllChannels());
            queryCustomFrequencyList(result, actionEvent);
            return;
        }
        Mi3BleManager manager = (Mi3BleManager) getBleManager();
        manager.queryRemoteFrequencyList(new BasePacketListener(10 * 1000) {
            @Override
            public void responseSuccess(Commend commend) {
                Logger.d("DeiceMi2SInterfaceImp", "从设备中查询远距离频道成功 集合大小为:"+commend.getMessageList().size());
                // The remote cache is emptied before refilling, so channels the device no longer
                // reports drop out.
                RemoteChannelCache.clear();
                CommonInterfaceImpUtils.getInstance().updateFrequencyCache(commend.getMessageList(), DeviceConstants.DEVICE_TYPE_MI3);
                // Setting the flag after the refill makes later calls take the cached path above.
                RemoteChannelCache.setSyncFinished(true);
                queryCustomFrequencyList(result, actionEvent);
            }

            @Override
            public void onFailed(int status) {
                Logger.w("DeiceMi2SInterfaceImp", "queryAllRemoteChannel fail, status: " + status);
                // A failed remote query ends the chain; the custom list is not queried.
                result.error("DeiceMi2SInterfaceImp", "queryAllRemoteChannel failed ", status);
            }
        });
        // Runs right after the request is sent, before the reply arrives, so it sorts the cache as
        // it stood then.
        Collections.sort(RemoteChannelCache.getAllChannels());
    }

    public void queryCustomFrequencyList(MethodChannel.Result result, FlutterActionEvent actionEvent) {
        // The cache shortcut answers only GET_FREQUENCY_LIST; for COPY_DEVICE_FREQUENCY_LIST,
        // execution falls through and the custom channels are always read from the device.
        if (CustomChannelCache.isSyncFinished()) {
            Collections.sort(CustomChannelCache.getAllChannels());
            LogUtils.d("DeiceMi2SInterfaceImp", "从缓存中查询自定义频道");
            if (actionEvent == FlutterActionEvent.GET_FREQUENCY_LIST) {
                //上报所有频道数据
                preChannelUpload(result, DeviceConstants.DEVICE_TYPE_MI3);
                // the result has been answered from the cache
                return;
            }
        }
        Mi3BleManager manager = (Mi3BleManager) getBleManager();
        manager.queryCustomFrequencyList(new BasePacketListener(10 * 1000) {
            @Override
            public void responseSuccess(Commend commend) {
                Logger.d("DeiceMi2SInterfaceImp", "从设备中查询自定义频道成功 集合大小为: " + commend.getMessageList().size());
                // Same clear, refill and flag steps as for the remote cache, here for custom
                // channels.
                CustomChannelCache.clear();
                CommonInterfaceImpUtils.getInstance().updateFrequencyCache(commend.getMessageList(), DeviceConstants.DEVICE_TYPE_MI3);
                CustomChannelCache.setSyncFinished(true);
                if (actionEvent == FlutterActionEvent.GET_FREQUENCY_LIST) {
                    //上报所有频道数据
                    preChannelUpload(result, DeviceConstants.DEVICE_TYPE_MI3);
                } else if (actionEvent == FlutterActionEvent.COPY_DEVICE_FREQUENCY_LIST) {
                    // This path does not answer result itself; it relies on the callback
                    // registered in queryRemoteFrequencyList. Any other actionEvent leaves result
                    // unanswered.
                    FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).copyDevFrequencyList(getBleManager().getBluetoothDevice(), DeviceConstants.DEVICE_TYPE_MI3);
                }
            }

            @Override
            public void onFailed(int status) {
                result.error("DeiceMi2SInterfaceImp", "queryCustomFrequencyList failed ", status);
                LogUtils.d("DeiceMi2SInterfaceImp", "queryCustomFrequencyList ACTION_SYNC_REMOTE_CHANNEL_END STATUS_FAIL");
            }
        });
        // Like the sort after the remote query, this sorts the cache before the device reply has
        // come back.
        Collections.sort(CustomChannelCache.getAllChannels());
    }

    /**
     * 获取配置文件列表
     */
    @Override
    public void getConfigFiles(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("BMY  ", "DeiceMi2SInterfaceImp getConfigFiles start");
        // Config-file listing is shared with other device types through CommonInterfaceImpUtils.
        CommonInterfaceImpUtils.getInstance().getConfigFiles(paramsMap, result);
    }

    /**
     * 获取配置文件详情
     */
    @Override
    public void getConfigFileDetails(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // data is cast to String, so Flutter must send the file ids as one string.
        Logger.d("BMY-DeiceMi2SInterfaceImp", "获取配置文件详情 fileIds = " + (String) paramsMap.get("data"));
        super.getConfigFileDetails(paramsMap, result);
    }

    /**
     * 删除配置文件
     */
    @Override
    public void deleteConfigFile(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("BMY", " DeiceMi2SInterfaceImp deleteConfigFile paramsMap" + paramsMap);
        super.deleteConfigFile(paramsMap, result);
    }

    /**
     * 更新配置文件信息
     */
    @Override
    public void updateConfigFileInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // Reads the saved row for fileId and overlays name, sender and creation time; without a
        // saved row a new model carries only those four fields.
        LogUtils.d("DeiceMi2SInterfaceImp", "updateConfigFileInfo paramsMap" + paramsMap);
        Map<String, String> config = (Map<String, String>) paramsMap.get("data");
        ConfigFileModel configFileModel = new ConfigFileModel();
        if (config != null) {
            String fileId = config.get("fileId");
            ConfigFileModel model = AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao()
                    .findConfigFileModelById(Long.parseLong(fileId));
            if (model != null) {
                configFileModel = model;
            }
            configFileModel.setId(Long.parseLong(fileId));
            configFileModel.setName(config.get("fileName"));
            configFileModel.setFrom(config.get("fromName"));
            configFileModel.setCreateTime(Long.parseLong(config.get("creatDate")));
        }
        // If data is absent, an empty ConfigFileModel is passed to update; only the update itself
        // runs on an io thread.
        Observable.just(configFileModel)
                .map(c -> {
                    AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().update(c);
                    return c;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    LogUtils.d("DeiceMi2SInterfaceImp", "updateConfigFileInfo success" + c.toString());
                    result.success(true);
                }, e -> {
                    LogUtils.e("DeiceMi2SInterfaceImp", "updateConfigFileInfo", e);
                    result.error("DeiceMi2SInterfaceImp", "updateConfigFileInfo ", e);
                });
    }

    /**
     * 请求导入本地配置文件
     */
    @Override
    public void configFileImportRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.w("TAG", "配置文件导入请求");
        LogUtils.d("TAG", "configFileImportRequest paramsMap" + paramsMap);
        // Each entry of data is converted to a FrequencyModel, keeping the order Flutter sent.
        ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) paramsMap.get("data");
        LinkedList<FrequencyModel> channelModelList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            FrequencyModel f = convertToObject(FrequencyModel.class, list.get(i), false);
            channelModelList.add(f);
        }
        LogUtils.d("TAG", "configFileImportRequest paramsMap" + channelModelList);
        Logger.w("TAG", "开始查询当前设备通信状态");
        ((Mi3BleManager) getBleManager()).queryChannel(new BasePacketListener() {
            @Override
            public void responseSuccess(Commend commend) {
                //格式化双频道的数据
                BleProtos.Channel channelBle = (BleProtos.Channel) commend.getMessage();
                Mi3ChannelState mi3ChannelState = new Mi3ChannelState();
                mi3ChannelState.setFrom(channelBle);
                Logger.w("TAG", "开始查询当前设备通信状态 成功");
                setCurStateCanImportConfig(channelModelList, mi3ChannelState, result);
            }
        });
        if (mi3ChannelState != null) {
            setCurStateCanImportConfig(channelModelList, mi3ChannelState, result);
        } else {
            Logger.w("TAG", "开始查询当前设备通信状态 mi3ChannelState == null");
        }
    }

    /**
     * Brings the radio to one non-custom channel before import. Trace: ch1 remote and ch2 custom
     * hits the first branch, clears ch2, writes the state, then recurses with ch2 null, where ch1
     * is not custom and import starts. A null stateValue returns without answering result.
     */
    public void setCurStateCanImportConfig(List<FrequencyModel> channelModelList, Mi3ChannelState stateValue, MethodChannel.Result result) {
        Logger.w("TAG", "setCurStateCanImportConfig 将当前状态设置到可以进行配置文件导入状态");
        if (stateValue == null) {
            Logger.w("TAG", "stateValue == null ");
            return;
        }
        if (stateValue.getCh1Model() != null && stateValue.getCh2Model() != null) {
            Logger.w("TAG", "当前是双频，切换到单频");
            // Clearing ch2 in stateValue makes the recursive call on success skip this branch.
            stateValue.setCh2Model(null);
            ((Mi3BleManager) getBleManager()).updateChannel(stateValue.toProtoChannel(), new BasePacketListener() {
                @Override
                public void responseSuccess(Commend commend) {
                    Logger.w("TAG", "当前是双频，切换到单频 成功");
                    setCurStateCanImportConfig(channelModelList, stateValue, result);
                }

                @Override
                public void onFailed(int status) {
                    Logger.w("TAG", "当前是双频，切换到单频 失败");
                    result.error("TAG", "updateChannel onFailed", "" + status);
                }
            });
        } else if (stateValue.getCh1Model() != null && stateValue.getCh1Model().getIsCustomCh()) {
            Logger.w("TAG", "当前是单频，但是通道1是自定义，将通道1切换到远距离1");
            // The replacement is remote channel seq 1 from RemoteChannelCache, which is filled by
            // an earlier remote-list sync.
            FrequencyModel f = RemoteChannelCache.get(1);
            ((Mi3BleManager) getBleManager()).updateChannelState(f, 1, new PacketListener() {
                @Override
                public void onSuccess(Commend commend) {
                    BleProtos.Channel channel = (BleProtos.Channel) commend.getMessage();
                    queryStartImportConfigFileList(channelModelList, result);
                    Logger.w("TAG", "当前是单频，但是通道1是自定义，将通道1切换到远距离1 成功");
                }

                @Override
                public void onFailed(int status) {
                    Logger.w("TAG", "当前是单频，但是通道1是自定义，将通道1切换到远距离1 失败");
                    result.error("TAG", "updateChannel onFailed", "" + status);
                }
            });
        } else if (stateValue.getCh2Model() != null && stateValue.getCh2Model().getIsCustomCh()) {
            Logger.w("TAG", "当前是单频，但是通道2是自定义，将通道2切换到远距离1");
            FrequencyModel f = RemoteChannelCache.get(1);
            ((Mi3BleManager) getBleManager()).updateChannelState(f, 2, new PacketListener() {
                @Override
                public void onSuccess(Commend commend) {
                    Logger.w("TAG", "当前是单频，但是通道2是自定义，将通道2切换到远距离1 成功");
                    BleProtos.Channel channel = (BleProtos.Channel) commend.getMessage();
                    queryStartImportConfigFileList(channelModelList, result);
                }

                @Override
                public void onFailed(int status) {
                    Logger.w("TAG", "当前是单频，但是通道2是自定义，将通道2切换到远距离1 失败");
                    result.error("TAG", "updateChannel onFailed", "" + status);
                }
            });
        } else {
            // Both channels are already non-custom or empty, so import starts at once.
            Logger.w("TAG", "单频道,单通道,远距离1");
            queryStartImportConfigFileList(channelModelList, result);
        }
    }

    /**
     * Opens the device's import session, then prepares the list with
     * FrequencyConfigHelp.impostConfigFile and writes it; if preparation fails, the session is
     * closed and Flutter gets the error message.
     */
    private void queryStartImportConfigFileList(List<FrequencyModel> channelModelList, MethodChannel.Result result) {
        Logger.w("TAG", "获取导入配置文件列表 执行方法 ：queryStartImportConfigFileList（）");
        ((Mi3BleManager) getBleManager()).queryStartImportConfigFileList(new BasePacketListener(10 * 1000) {
            @Override
            public void responseSuccess(Commend commend) {
                if (channelModelList != null) {
                    Logger.w("BMY", "获取导入配置文件列表 queryStartImportConfigFileList 成功!");
                    FrequencyConfigHelp.impostConfigFile(channelModelList, true).subscribe(list -> {
                        Logger.w("BMY", "获取导入配置文件列表 DeiceLiteInterfaceImp impostConfigFile 成功! LinkedList.size() = " + list.size());
                        importAllConfigFileChannels(list, result, DeviceConstants.DEVICE_TYPE_MI3);

                    }, e -> {
                        Logger.w("TAG", "获取导入配置文件列表 impostConfigFile Exception!" + e.getMessage());
                        queryFinishImportConfigFileList();
                        result.error("TAG", "impostConfigFile failed", e.getMessage());
                    });
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.w("TAG", "获取导入配置文件列表 queryStartImportConfigFileList 失败!");
                // The session was not opened, so no finish request is sent on this path.
                result.error("TAG", "queryStartImportConfigFileList onFailed", "" + status);
            }
        });
    }

    /**
     * Closes the import session; the null listener means its outcome is not checked.
     */
    public void queryFinishImportConfigFileList() {
        ((Mi3BleManager) getBleManager()).queryFinishImportConfigFileList(null);
    }


    /**
     * Writes channels one at a time from the head of the list, each next write starting from the
     * previous reply. Trace for three channels: three writes, then a fourth call finds the list
     * empty, closes the session and answers true.
     */
    public void importAllConfigFileChannels(LinkedList<FrequencyModel> allChannels, MethodChannel.Result result,int deviceCode) {
        Logger.w("TAG", "导入配置频道 importAllConfigFileChannels allChannels.size = " + allChannels.size());
        FrequencyModel first;
        try {
            // LinkedList.remove throws NoSuchElementException on an empty list, which is caught
            // and treated as the end of the import.
            first = allChannels.remove();
        } catch (Exception e) {
            Logger.w("TAG", "导入配置频道 importAllConfigFileChannels  list is empty ");
            queryFinishImportConfigFileList();
            result.success(true);
            return;
        }
        // A null entry also ends the import as a success, and any entries after it are not
        // written.
        if (first == null) {
            Logger.w("TAG", "导入配置频道 importAllConfigFileChannels first == null 导入成功!");
            queryFinishImportConfigFileList();
            result.success(true);
        } else {
            Logger.w("TAG", "导入配置频道 updateFrequency 更新频道 ");

            if (deviceCode == DeviceConstants.DEVICE_TYPE_MI3_LITE) {
                ((Mi3BleManager) getBleManager()).update3LiteFrequency(first, new BasePacketListener() {
                    @Override
                    public void responseSuccess(Commend commend) {
                        Logger.w("TAG", "导入配置频道 updateFrequency 更新频道 成功");
                        BleProtos.Frequency frequency = (BleProtos.Frequency) commend.getMessage();
                        //更新频道缓存
                        CommonInterfaceImpUtils.getInstance().updateCache(frequency, deviceCode);
                        importAllConfigFileChannels(allChannels, result, deviceCode);
                    }

                    @Override
                    public void onFailed(int status) {
                        Logger.w("TAG", "导入配置频道 updateFrequency 更新频道 失败");
                        // A failed write answers the error and stops, so the entries after it stay
                        // in allChannels unwritten.
                        result.error("TAG", "updateFrequency failed", status);
                    }
                });
            } else {
                ((Mi3BleManager) getBleManager()).update3LiteFrequency(first, new BasePacketListener() {
                    @Override
                    public void responseSuccess(Commend commend) {
                        Logger.w("TAG", "导入配置频道 updateFrequency 更新频道 成功");
                        BleProtos.Frequency frequency = (BleProtos.Frequency) commend.getMessage();
                        //更新频道缓存
                        CommonInterfaceImpUtils.getInstance().updateCache(frequency, deviceCode);
                        importAllConfigFileChannels(allChannels, result, deviceCode);
                    }

                    @Override
                    public void onFailed(int status) {
                        Logger.w("TAG", "导入配置频道 updateFrequency 更新频道 失败");
                        result.error("TAG", "updateFrequency failed", status);
                    }
                });
            }
        }
    }

    @Override
    public void disConnectBle(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateDevBatchState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void configFileImportState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void deviceBleConnectState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }


}
