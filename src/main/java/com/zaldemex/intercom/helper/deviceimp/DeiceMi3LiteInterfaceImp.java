/*
 * Bridges Flutter method calls for the Mi3 Lite radio to the BLE manager that BleCoreClient
 * currently holds. It inherits most device and config-file handling from DeiceMi2SInterfaceImp and
 * overrides channel queries, frequency edits and config import. Channel listing runs in two
 * stages: queryRemoteFrequencyList fills RemoteChannelCache, then queryCustomFrequencyList fills
 * CustomChannelCache, and only then is the request answered by preChannelUpload or by a device
 * backup, chosen by the FlutterActionEvent. Each stage reads from the device until its cache is
 * marked synced, and after that reads from the cache. Config import asks the device to start an
 * import, converts the file, then writes the channels; queryFinishImportConfigFileList ends that
 * session.
 */
package com.zaldemex.intercom.helper.deviceimp;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.Mi3BleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.cache.RemoteChannelCache;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.helper.FlutterActionEvent;
import com.zaldemex.intercom.helper.FrequencyConfigHelp;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.library.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DeiceMi3LiteInterfaceImp extends DeiceMi2SInterfaceImp {

    /**
     * Channel 1 from the most recent successful getDeviceCurCh reply. It is overwritten on each
     * such reply and read only inside that callback.
     */
    private FrequencyModel mi3Channel;

    @Override
    public BaseBleManager getBleManager() {
        // The parent's return value is discarded. The manager returned is whichever one
        // BleCoreClient holds now, so the Mi3BleManager casts below depend on a Mi3 manager being
        // current.
        super.getBleManager();
        return BleCoreClient.instance().getCurBleManager();
    }

    @Override
    public void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi3LiteInterfaceImp", "获取设备信息开始");
        super.getDeviceInfo(paramsMap, result);

    }

    @Override
    public void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi3LiteInterfaceImp", "修改设备信息开始" + paramsMap);
        super.updateDeviceInfo(paramsMap, result);
    }

    @Override
    public void deleteDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi3LiteInterfaceImp", "删除设备开始" + paramsMap);
        super.deleteDevice(paramsMap, result);
    }

    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi3LiteInterfaceImp", "getDeviceCurCh " + paramsMap);
        // Unlike queryRemoteFrequencyList, this method makes no instanceof check before the cast.
        Mi3BleManager bleManager = (Mi3BleManager) getBleManager();
        bleManager.queryChannel(new BasePacketListener() {
            @Override
            public void responseSuccess(Commend response) {
                BleProtos.Channel mi2sChannelProt = (BleProtos.Channel) response.getMessage();
                Mi3ChannelState mi3ChannelState = new Mi3ChannelState();
                // set3LiteFrom parses the protobuf Channel into a Mi3ChannelState. Only its
                // channel 1 model is reported back to Flutter.
                mi3ChannelState.set3LiteFrom(mi2sChannelProt);
                mi3Channel = mi3ChannelState.getCh1Model();
                Map<String, Object> paramsMap = new ArrayMap<>();
                paramsMap.put("channelSeq", mi3Channel.getChannelSeq());
                paramsMap.put("receiveFreq", mi3Channel.getReceiveFreq());
                paramsMap.put("sendFreq", mi3Channel.getSendFreq());
                paramsMap.put("receiveToneValue", mi3Channel.getReceiveToneValue());
                paramsMap.put("sendToneValue", mi3Channel.getSendToneValue());
                paramsMap.put("channelType", mi3Channel.getChannelType());
                // A null or empty name is sent as an empty string, so Flutter always receives a
                // String for channelName.
                paramsMap.put("channelName", TextUtils.isEmpty(mi3Channel.getChannelName()) ? "" : mi3Channel.getChannelName());
                LogUtils.d("DeiceMi3LiteInterfaceImp", "getDeviceCurCh success " + paramsMap);
                result.success(paramsMap);
            }

            @Override
            public void onFailed(int status) {
                LogUtils.d("DeiceMi3LiteInterfaceImp", "getDeviceCurCh failed " + status);
                // The numeric status is passed as the error details.
                result.error("DeiceMi3LiteInterfaceImp", "query getDeviceCurCh  failed, status: " + status, status);
            }
        });
    }

    @Override
    public void getChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi3LiteInterfaceImp", "getChannelList" + paramsMap);
        // The reply comes only after both the remote and custom caches are populated and the list
        // is handed to preChannelUpload.
        queryRemoteFrequencyList(result, FlutterActionEvent.GET_FREQUENCY_LIST);
    }

    @Override
    public void clearChannel(Map<String, Object> paramsMap, MethodChannel.Result result) {

        // Only logs. The log text says that clearing reuses the edit path.
        Logger.d("DeiceMi3LiteInterfaceImp ", "复用了编辑");
    }

    @Override
    public void updateFrequencyInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("DeiceMi3LiteInterfaceImp ", "updateChannelInfo");
        // The data entry holds the FrequencyModel fields as a HashMap sent from Flutter.
        FrequencyModel frequencyModel = convertToObject(FrequencyModel.class, (HashMap) paramsMap.get("data"), false);
        LogUtils.d("DeiceMi3LiteInterfaceImp ", convertToMap(frequencyModel));

        ((Mi3BleManager) (getBleManager())).update3LiteFrequency(frequencyModel, new BasePacketListener() {
            @Override
            public void onFailed(int status) {
                LogUtils.d("DeiceMi3LiteInterfaceImp", "updateChannelInfo  failed, status: " + status);
                result.error("DeiceMi3LiteInterfaceImp", "updateChannelInfo  failed, status: " + status, status);
            }

            @Override
            public void responseSuccess(Commend response) {
                LogUtils.d("DeiceMi3LiteInterfaceImp", "修改频道信息成功");
                // Flutter is answered before the caches are touched, so the cache write below
                // happens after success is reported.
                result.success(true);

                BleProtos.Frequency message = (BleProtos.Frequency) response.getMessage();
                FrequencyModel channelModel = BleChannelUtils.createMi3LiteChannel(message);
                // The frequency echoed by the device is cached, not the request. Custom and remote
                // channels go to separate caches, each keyed by the frequency's seq.
                if (channelModel.getIsCustomCh()) {
                    CustomChannelCache.put(message.getSeq(), channelModel);
                } else {
                    RemoteChannelCache.put(message.getSeq(), channelModel);
                }
            }
        });
    }

    @Override
    public void copyDevChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // Runs the same two-stage query as getChannelList, but the final step backs up the
        // device's channel list instead of uploading it.
        Logger.d("DeiceMi3LiteInterfaceImp", "getChannelList 备份对讲机频道开始 paramsMap = " + paramsMap);
        queryRemoteFrequencyList(result, FlutterActionEvent.COPY_DEVICE_FREQUENCY_LIST);
    }


    private void queryRemoteFrequencyList(MethodChannel.Result result, FlutterActionEvent actionEvent) {
        Logger.d("BMY", "DeiceMi3LiteInterfaceImp 查询所有频道");
        // Registers result with FrequencyConfigHelp before branching, so the later upload or copy
        // step can answer through it.
        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).initCallBack(result);
        // A null result forces a device query even when the cache is already synced.
        if (RemoteChannelCache.isSyncFinished() && result != null) {
            Logger.d("BMY", "DeiceMi3LiteInterfaceImp 从缓存中查询远距离频道");
            // Sorts the cached list in place using FrequencyModel's natural ordering.
            Collections.sort(RemoteChannelCache.getAllChannels());
            queryCustomFrequencyList(result, actionEvent);
        } else {
            if (getBleManager() != null && getBleManager() instanceof Mi3BleManager) {
                ((Mi3BleManager) getBleManager()).queryRemoteFrequencyList(
                        new BasePacketListener(10000) {
                            @Override
                            public void responseSuccess(Commend response) {
                                Logger.d("BMY", "DeiceMi3LiteInterfaceImp 从设备中查询远距离频道成功 集合大小为:" + response.getMessageList().size());
                                // On success the remote cache is rebuilt from scratch: it is
                                // cleared, refilled for the Mi3 Lite type, then marked synced so
                                // later calls use the cache.
                                RemoteChannelCache.clear();
                                CommonInterfaceImpUtils.getInstance().updateFrequencyCache(response.getMessageList(), DeviceConstants.DEVICE_TYPE_MI3_LITE);
                                RemoteChannelCache.setSyncFinished(true);

                                // The custom-list query starts only after the remote list is
                                // stored, which chains the two BLE requests.
                                queryCustomFrequencyList(result, actionEvent);
                            }
                            @Override
                            public void onFailed(int status) {
                                Logger.w("DeiceMi3LiteInterfaceImp", "queryAllRemoteChannel fail, status: " + status);
                                result.error("DeiceMi3LiteInterfaceImp", "queryRemoteFrequencyList failed ", status);
                            }
                        }
                );
            } else {
                // Reached when no manager is connected or the current manager is not a
                // Mi3BleManager.
                result.error("DeiceMi3LiteInterfaceImp", "queryRemoteFrequencyList failed, no Mi3BleManager", null);
            }

            // This sort runs right after the request is issued, before the asynchronous response
            // arrives.
            Collections.sort(RemoteChannelCache.getAllChannels());
        }
    }

    @Override
    public void queryCustomFrequencyList(MethodChannel.Result result, FlutterActionEvent actionEvent) {
        // Uses the same cache-or-device choice as the remote list. Only GET_FREQUENCY_LIST and
        // COPY_DEVICE_FREQUENCY_LIST lead to further action.
        if (CustomChannelCache.isSyncFinished() && result != null) {
            Collections.sort(CustomChannelCache.getAllChannels());
            Logger.d("BMY", "DeiceMi3LiteInterfaceImp 从缓存中查询自定义频道");
            if (actionEvent == FlutterActionEvent.GET_FREQUENCY_LIST) {
                preChannelUpload(result, DeviceConstants.DEVICE_TYPE_MI3_LITE);
            } else if (actionEvent == FlutterActionEvent.COPY_DEVICE_FREQUENCY_LIST) {
                Logger.d("BMY", "DeiceMi3LiteInterfaceImp  从缓存中查询自定义频道 备份所有频道列表: ");
                // The backup is tied to the connected BluetoothDevice and goes through
                // FrequencyConfigHelp, which received result earlier through initCallBack.
                FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).copyDevFrequencyList(getBleManager().getBluetoothDevice(), DeviceConstants.DEVICE_TYPE_MI3_LITE);
            }
        } else {
            ((Mi3BleManager) getBleManager()).queryCustomFrequencyList(new BasePacketListener(10000) {
                @Override
                public void responseSuccess(Commend response) {
                    Logger.d("BMY", "DeiceMi3LiteInterfaceImp  从设备中查询自定义频道成功 集合大小为: " + response.getMessageList().size());
                    // Rebuilds CustomChannelCache the same way the remote branch rebuilds
                    // RemoteChannelCache. updateFrequencyCache is called with identical arguments
                    // in both branches.
                    CustomChannelCache.clear();
                    CommonInterfaceImpUtils.getInstance().updateFrequencyCache(response.getMessageList(), DeviceConstants.DEVICE_TYPE_MI3_LITE);
                    CustomChannelCache.setSyncFinished(true);

                    if (actionEvent == FlutterActionEvent.GET_FREQUENCY_LIST) {
                        Logger.d("BMY-DeiceMi3LiteInterfaceImp", "  获取所有频道列表: ");
                        preChannelUpload(result, DeviceConstants.DEVICE_TYPE_MI3_LITE);
                    } else if (actionEvent == FlutterActionEvent.COPY_DEVICE_FREQUENCY_LIST) {
                        Logger.d("BMY-DeiceMi3LiteInterfaceImp", "  备份所有频道列表: ");
                        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).copyDevFrequencyList(getBleManager().getBluetoothDevice(), DeviceConstants.DEVICE_TYPE_MI3_LITE);
                    }

                }

                @Override
                public void onFailed(int status) {
                    Logger.d("BMY", "DeiceMi3LiteInterfaceImp queryCustomFrequencyList ACTION_SYNC_REMOTE_CHANNEL_END STATUS_FAIL" + status);
                    result.error("DeiceMi3LiteInterfaceImp", "queryCustomFrequencyList failed ", status);
                }
            });
            // Like the remote branch, this sort runs before the device reply arrives.
            Collections.sort(CustomChannelCache.getAllChannels());
        }


    }

    /**
     * Empty override: this device does not handle connection-state requests.
     */
    @Override
    public void deviceBleConnectState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    /**
     * Empty override: this device does not handle disconnect requests.
     */
    @Override
    public void disConnectBle(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getConfigFiles(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("BMY", "DeiceMi3LiteInterfaceImp getConfigFiles start");
        super.getConfigFiles(paramsMap, result);
    }

    @Override
    public void getConfigFileDetails(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // The file IDs are read only for the log. The parent does the actual lookup.
        String fileIds = (String) paramsMap.get("data");
        Logger.d("BMY-DeiceMi3LiteInterfaceImp", "获取配置文件详情  fileIds = " + fileIds);
        super.getConfigFileDetails(paramsMap, result);
    }

    @Override
    public void deleteConfigFile(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("BMY", " DeiceMi3LiteInterfaceImp deleteConfigFile paramsMap" + paramsMap);
        super.deleteConfigFile(paramsMap, result);
    }

    @Override
    public void updateConfigFileInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.d("BMY", "DeiceMi3LiteInterfaceImp updateConfigFileInfo paramsMap" + paramsMap);
        super.updateConfigFileInfo(paramsMap, result);
    }

    @Override
    public void configFileImportRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.w("TAG", "3Lite 配置文件导入请求");
        // The data entry is a list of field maps, one per channel. They are converted in order, so
        // the file's channel order is kept.
        ArrayList<HashMap<String, Object>> arrayList = (ArrayList<HashMap<String, Object>>) paramsMap.get("data");

        LinkedList<FrequencyModel> channelModelList = new LinkedList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            FrequencyModel frequencyModel = convertToObject(FrequencyModel.class, (HashMap) arrayList.get(i), false);
            channelModelList.add(frequencyModel);
        }

        LogUtils.d("TAG", "configFileImportRequest paramsMap" + channelModelList);

        queryStart3LiteImportConfigFileList(channelModelList, result);
    }

    private void queryStart3LiteImportConfigFileList(final List<FrequencyModel> channelModelList, MethodChannel.Result result) {
        Logger.w("TAG", "获取导入配置文件列表 queryStartImportConfigFileList");
        ((Mi3BleManager) getBleManager()).queryStartImportConfigFileList(new BasePacketListener(10000) {
            @Override
            public void responseSuccess(Commend response) {
                // When the list is null, the start-import reply is ignored.
                if (null != channelModelList) {
                    Logger.w("BMY", "获取导入配置文件列表 queryStartImportConfigFileList 成功!");
                    // impostConfigFile returns an observable. Conversion errors go to the
                    // throwable handler and reach Flutter as an error carrying the exception
                    // message.
                    FrequencyConfigHelp.impostConfigFile(channelModelList, false).subscribe(liteFrequencyModelListResult -> {
                                Logger.w("BMY", "获取导入配置文件列表 DeiceLiteInterfaceImp impostConfigFile 成功! LinkedList.size() = " + liteFrequencyModelListResult.size());
                                // Only the first 16 converted channels are written to the device.
                                // subList returns a view, so it is copied into a new LinkedList.
                                final LinkedList<FrequencyModel> realLinkedList = new LinkedList<>(liteFrequencyModelListResult.subList(0, 16));
                                Logger.w("BMY", "获取导入配置文件列表 DeiceLiteInterfaceImp impostConfigFile 成功! realLinkedList.size() = " + realLinkedList.size());
                                // Hands the channels to the inherited importAllConfigFileChannels
                                // for the Mi3 Lite type, passing result on so that method can
                                // answer.
                                DeiceMi3LiteInterfaceImp.this.importAllConfigFileChannels(realLinkedList, result, DeviceConstants.DEVICE_TYPE_MI3_LITE);
                            },
                            throwable -> {
                                Logger.w("TAG", "获取导入配置文件列表 impostConfigFile Exception!" + throwable.getMessage());
                                result.error("TAG", "queryStartImportConfigFileList onFailed", throwable.getMessage());
                            }
                    );
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.w("TAG", "获取导入配置文件列表 queryStartImportConfigFileList 失败!");
                // Here the status is sent as a string in the error details, unlike the Integer
                // status used by the channel queries.
                result.error("TAG", "queryStartImportConfigFileList onFailed", status + "");
            }
        });
    }

    /**
     * Ends the import session with no listener, so the device's reply is not observed.
     */
    @Override
    public void queryFinishImportConfigFileList() {
        ((Mi3BleManager) getBleManager()).queryFinishImportConfigFileList(null);
    }

}
