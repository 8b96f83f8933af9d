/*
 * Serves Flutter method-channel requests for a Lite BLE radio: it reads the radio's channels,
 * imports a config file's channels into the radio, and updates stored config-file records. Reading
 * sends one query per sequence number, starting at 1, and each successful reply starts the next
 * query. Replies are collected in channelModelList and CustomChannelCache, and once 16 are held
 * the work passes to FrequencyConfigHelp, which was given the result callback earlier. Importing
 * works the other way: a queue of at most 16 models is drained by sending one updateChannel per
 * success callback. Both chains report an error on the first failure and stop.
 */
package com.zaldemex.intercom.helper.deviceimp;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.LiteBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.helper.FrequencyConfigHelp;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DeiceLiteInterfaceImp extends FyBaseImp {

    /**
     * Holds the channels gathered in the current copy run. Its size reaching 16 is what ends the
     * query chain, so it must start empty for each run.
     */
    private final List<FrequencyModel> channelModelList = new ArrayList<>();

    @Override
    public BaseBleManager getBleManager() {
        // Methods below cast this to LiteBleManager, so the current manager must be one, or a
        // ClassCastException is thrown.
        return BleCoreClient.instance().getCurBleManager();
    }

    @Override
    public void copyDevChannelList(Map<String, Object> requestMap, MethodChannel.Result resultCallback) {
        Logger.d("BMY", "DeiceLiteInterfaceImp LiteBleManager copyDevFrequncyList");
        // Clearing first keeps channels from an earlier run from counting toward the 16 that end
        // the chain.
        channelModelList.clear();
        int seq = 1;
        queryAllChannel(seq,  resultCallback);
    }

    @Override
    public void getConfigFiles(Map<String, Object> requestMap, MethodChannel.Result resultCallback) {
        Logger.d("BMY", "DeiceLiteInterfaceImp LiteBleManager getConfigFiles");
        CommonInterfaceImpUtils.getInstance().getConfigFiles(requestMap, resultCallback);
    }

    @Override
    public void getConfigFileDetails(Map<String, Object> requestMap, MethodChannel.Result resultCallback) {
        Logger.d("BMY", "DeiceLiteInterfaceImp LiteBleManager getConfigFileDetails");
        super.getConfigFileDetails(requestMap, resultCallback);
    }

    @Override
    public void deleteConfigFile(Map<String, Object> requestMap, MethodChannel.Result resultCallback) {
        Logger.d("BMY", "DeiceLiteInterfaceImp LiteBleManager deleteConfigFile");
        super.deleteConfigFile(requestMap, resultCallback);
    }

    @Override
    public void updateConfigFileInfo(Map<String, Object> requestMap, MethodChannel.Result resultCallback) {
        Logger.d("BMY", "DeiceLiteInterfaceImp LiteBleManager updateConfigFileInfo");
        // The "data" map is optional. If it is absent, a model with default fields is still passed
        // to the database update.
        Map<String, Object> configFileMap = (Map<String, Object>) requestMap.get("data");
        ConfigFileModel configFileModel = new ConfigFileModel();
        if (configFileMap != null) {
            // fileId and creatDate arrive as strings. Long.parseLong throws NumberFormatException
            // on null or non-numeric text, and that happens on the calling thread, before the
            // Observable exists, so resultCallback is never answered.
            configFileModel.setId(Long.parseLong((String) configFileMap.get("fileId")));
            configFileModel.setName((String) configFileMap.get("fileName"));
            configFileModel.setFrom((String) configFileMap.get("fromName"));
            configFileModel.setCreateTime(Long.parseLong((String) configFileMap.get("creatDate")));
            configFileModel.setFromDeviceType((Integer) configFileMap.get("devicetype"));
        }

        // The database write runs on the io scheduler. observeOn moves both result callbacks to the
        // main thread.
        Observable.just(configFileModel).map(
                new Function<ConfigFileModel, Object>() {
                    @Override
                    public Object apply(ConfigFileModel configFileModel) throws Exception {
                        // The model is returned so the success consumer can log it. Any exception
                        // thrown by the DAO reaches the error consumer instead.
                        AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().update(configFileModel);
                        return configFileModel;
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.d("DeiceLiteInterfaceImp", "updateConfigFileInfo success" + ((ConfigFileModel)bean).toString());
                    resultCallback.success(true);
                }, e -> {
                    LogUtils.e("DeiceLiteInterfaceImp", "updateConfigFileInfo", e);
                    resultCallback.error("DeiceLiteInterfaceImp", "updateConfigFileInfo ", e);
                });
    }


    @Override
    public void configFileImportRequest(Map<String, Object> requestMap, MethodChannel.Result resultCallback) {
        Logger.d("BMY", "DeiceLiteInterfaceImp LiteBleManager configFileImportRequest");
        // A missing "data" list causes a NullPointerException in the loop. Entries are converted
        // in their original order, which sets the order in which channels are written later.
        ArrayList<HashMap<String, Object>> arrayList= (ArrayList<HashMap<String, Object>>) requestMap.get("data");
        LinkedList<FrequencyModel> linkedList = new LinkedList<>();
        for(int index = 0; index < arrayList.size(); index ++){
            FrequencyModel frequencyModel = (FrequencyModel) convertToObject(FrequencyModel.class,arrayList.get(index),false);
            linkedList.add(frequencyModel) ;
        }

        FrequencyConfigHelp.impostConfigFile(linkedList,false).subscribe(
                new Consumer<LinkedList<FrequencyModel>>() {
                    @Override
                    public void accept(LinkedList<FrequencyModel> frequencyModels) throws Exception {
                        Logger.w("BMY","获取导入配置文件列表 DeiceLiteInterfaceImp impostConfigFile 成功! LinkedList.size() = " + frequencyModels.size());
                        // 设备只取前 16 个信道
                        LinkedList<FrequencyModel> realLinkedList = new LinkedList<>(frequencyModels.subList(0, Math.min(16, frequencyModels.size())));
                        Logger.w("BMY","获取导入配置文件列表 DeiceLiteInterfaceImp impostConfigFile 成功! realLinkedList.size() = " + realLinkedList.size());
                        // Only the first 16 models are kept. For example, a 20-entry file sends 16
                        // and a 5-entry file sends 5. The sublist is copied into its own
                        // LinkedList because the import step consumes its queue by removing from
                        // the head.
                        importAllConfigFileChannels(realLinkedList, resultCallback);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.w("BMY","获取导入配置文件列表 DeiceLiteInterfaceImp impostConfigFile Exception!" + throwable.getMessage());
                        resultCallback.error("DeiceLiteInterfaceImp", "configFileImportRequest failed", throwable.getMessage());
                    }
                }
        );

    }

    /**
     * Each call sends one channel, and the next call starts from that channel's success callback,
     * so writes are strictly sequential. An empty queue answers success, and that includes an
     * empty import. On the first failure the remaining models are not sent, and channels already
     * written stay on the device.
     */
    public void importAllConfigFileChannels(LinkedList<FrequencyModel> allChannels, MethodChannel.Result result) {
        if (allChannels.isEmpty()) {
            result.success(true);
            Logger.d("BMY", "DeiceLiteInterfaceImp import success 1 ");
            return;
        }

        // remove() throws on an empty queue, which the check above rules out.
        FrequencyModel model = allChannels.remove();
        // 根据 model 转化为 Lite 信道 proto, 然后调用 liteManager.updateChannel(proto, listener)
        ((LiteBleManager) getBleManager()).updateChannel(
                BleChannelUtils.toLiteProtoChannelByFlutter(model),
                new BasePacketListener(1000) {
                    @Override
                    public void responseSuccess(Commend response) {
                        Logger.d("BMY", "DeiceLiteInterfaceImp updateChannel success ");
                        // 缓存设备返回的信道
                        FrequencyModel m = BleChannelUtils.createLiteChannel(((LiteProtos.ChannelInfoResponse) response.getMessage()).getChannelInfo());
                        CustomChannelCache.put(m.getChannelSeq(), m);

                        // 里面有递归操作，直到数组里面取完
                        importAllConfigFileChannels(allChannels, result);
                    }

                    @Override
                    public void onFailed(int status) {
                        Logger.d("BMY", "DeiceLiteInterfaceImp import onFailed " + status);
                        result.error("DeiceLiteInterfaceImp", "DeiceLiteInterfaceImp import config file failed", "" + status);
                    }
                });
    }

    /**
     * The chain goes seq 1, 2, 3 and so on, one query per callback, and the callback is registered
     * with FrequencyConfigHelp again on every step. When the cache already holds 16 entries, no
     * BLE query is sent: the cached channels are sorted by channelSeq ascending and handed over
     * directly.
     */
    public void queryAllChannel(int seq, MethodChannel.Result resultCallback) {
        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).initCallBack(resultCallback);
        if (CustomChannelCache.size() == 16) { // 数据已经查询过了
            ArrayList<FrequencyModel> allChannels = CustomChannelCache.getAllChannels();
            // Sorting by subtracting the two sequences is valid only while both fit in an int
            // range where the difference cannot overflow.
            Collections.sort(allChannels, (f1, f2) -> f1.getChannelSeq() - f2.getChannelSeq());
            channelModelList.addAll(allChannels);
            FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).copyDevFrequencyList(getBleManager().getBluetoothDevice(), 0x09);
            return;
        }
        ((LiteBleManager) getBleManager()).queryChannel(seq, new PacketListener() {
            @Override
            public void onSuccess(Commend response) {
                LiteProtos.ChannelInfoResponse channelInfoResponse = (LiteProtos.ChannelInfoResponse) response.getMessage();
                if (channelInfoResponse.getResult() == LiteProtos.RESULT.SUCCESS) {
                    FrequencyModel model = BleChannelUtils.createLiteChannel(channelInfoResponse.getChannelInfo());
                    // Each model goes into both the run list and the shared cache. The cache is
                    // what lets a later call skip the queries entirely.
                    channelModelList.add(model);
                    CustomChannelCache.put(model.getChannelSeq(), model);
                    // With queries starting at 1, the sixteenth success comes from seq 16, and the
                    // chain stops there without querying seq 17.
                    if (channelModelList.size() == 16) {
                        FrequencyConfigHelp.getInstance(MiTalkiApp.getInstance()).copyDevFrequencyList(getBleManager().getBluetoothDevice(), 0x09);
                        return;
                    }
                    queryAllChannel(seq + 1, resultCallback);
                } else {

                    // A non-SUCCESS result code stops the chain. Channels cached so far remain, so
                    // the cache holds fewer than 16 and the next call queries again from seq 1.
                    resultCallback.error("DeiceLiteInterfaceImp", "queryChannel fail ", "" + channelInfoResponse.getResult());
                }
            }

            @Override
            public void onFailed(int status) {
                Logger.w("BMY", "DeiceLiteInterfaceImp query channel failed, status: " + status);
                // A transport failure ends the chain the same way, with the status code sent as
                // the error details.
                resultCallback.error("DeiceLiteInterfaceImp","queryChannel fail ", "" + status);
            }
        });
    }

}
