/*
 * Backs up a device's channel list into a stored configuration file, and turns a saved channel
 * list into an import order; outcomes go to one Flutter MethodChannel.Result kept in shared state.
 * A caller first registers that result with initCallBack. A copy method then looks up the
 * DeviceModel by Bluetooth address on an IO thread and builds a ConfigFileModel, from either the
 * merged remote and custom channel caches or a JSON snapshot of a ConfigFileDetail. genConfigFile
 * then inserts the file and its channels in one runInTransaction call. interrupt clears the
 * result, which stops genConfigFile from starting and silences the later callbacks; the static
 * import method needs no instance.
 */
package com.zaldemex.intercom.helper;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.data.ConfigFileDetail;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.cache.RemoteChannelCache;
import com.zaldemex.intercom.device.lite.utils.TimeUtils;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 频道列表 备份和导入
 */

public class FrequencyConfigHelp {
    /**
     * Lazily created singleton; destory only drops the reference, so the next getInstance builds a
     * new helper with a fresh database handle.
     */
    private static FrequencyConfigHelp sInstance;
    private final AppDatabase mAppDatabase;
    /**
     * Flutter callback for the backup in progress; null means none is awaited or it was
     * interrupted. Each callback copies it into a local before checking and calling, so an
     * interrupt between the check and the call cannot null it underneath.
     */
    private MethodChannel.Result result;

    /**
     * True before any initCallBack and after interrupt, since both leave result null.
     */
    public boolean isCancel() {
        return this.result == null;
    }

    private FrequencyConfigHelp(Application app) {
        mAppDatabase = AppDatabase.getInstance(app);
    }

    /**
     * Double-checked creation: only the first caller's Application is used to open the database,
     * and later arguments are ignored until destory resets the instance.
     */
    public static FrequencyConfigHelp getInstance(Application application) {
        if (sInstance == null) {
            synchronized (FrequencyConfigHelp.class) {
                if (sInstance == null) {
                    sInstance = new FrequencyConfigHelp(application);
                }
            }
        }
        return sInstance;
    }

    public static void destory() {
        sInstance = null;
    }

    public void interrupt() {
        LogUtils.d("频道备份初始化清除");
        this.result = null;
    }

    public void initCallBack(MethodChannel.Result result) {
        LogUtils.d("频道备份初始化返回");
        this.result = result;
    }

    /**
     * 导出本地所有的频道列表到配置文件，并保存到数据库
     * 生成一个配置文件，然后将所有的频道关联到配置文件
     *
     * @param bleDevice 要导出的蓝牙设备
     */
    public void copyDevFrequencyList(BluetoothDevice bleDevice, int fromDeviceType) {
        // A null device only logs; nothing is queried and this call sends no reply to the stored
        // result.
        if (bleDevice != null) {
            Observable.just(bleDevice)
                    .map(bluetoothDevice -> {
                        DeviceDao deviceDao = mAppDatabase.getDeviceDao();
                        // If the DAO gives null, RxJava 2 rejects a null mapped value, so an
                        // unknown address reaches the error handler below rather than the null
                        // check. There is no observeOn, so both handlers and generateConfigFile
                        // run on the IO scheduler thread.
                        return deviceDao.findByAddress(bluetoothDevice.getAddress());
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(deviceModel -> {
                        if (deviceModel != null) {
                            generateConfigFile(deviceModel, fromDeviceType);
                        }
                    }, throwable -> {
                        Logger.e("FrequencyConfigHelp", "queryDeviceModel failed", throwable);
                        MethodChannel.Result callback = this.result;
                        if (callback != null) {
                            callback.error("FrequencyConfigHelp", "queryDeviceModel failed" ,throwable);
                        }
                    });
        } else {
            LogUtils.e("FrequencyConfigHelp", "备份频道失败设备为空");
        }
    }

    /**
     * Same flow as copyDevFrequencyList, but it retries the lookup with a second address and saves
     * the given ConfigFileDetail as JSON instead of reading the channel caches.
     */
    public void copyDevFrequencyListMi5(BluetoothDevice bleDevice, int fromDeviceType, ConfigFileDetail configFileDetail) {
        if (bleDevice != null) {
            Observable.just(bleDevice)
                    .map(bluetoothDevice -> {
                        DeviceDao deviceDao = mAppDatabase.getDeviceDao();
                        DeviceModel deviceModel = deviceDao.findByAddress(bluetoothDevice.getAddress());
                        // 按设备地址查不到时，改用上次连接设备的真实mac再查一次
                        if (deviceModel == null) {
                            String preDeviceAddress = MiTalkClientUtil.getPreDeviceAddress();
                            String realMac = IntentHelp.getRealMac(preDeviceAddress);
                            // An empty realMac skips the retry, leaving deviceModel null for the
                            // map to return.
                            if (!TextUtils.isEmpty(realMac)) {
                                deviceModel = deviceDao.findByAddress(realMac);
                            }
                        }
                        return deviceModel;
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(deviceModel -> {
                        if (deviceModel != null) {
                            generateConfigFileMi5(deviceModel, fromDeviceType, configFileDetail);
                        }
                    }, throwable -> {
                        Logger.e("FrequencyConfigHelp", "queryDeviceModel failed", throwable);
                        MethodChannel.Result callback = this.result;
                        if (callback != null) {
                            callback.error("FrequencyConfigHelp", "queryDeviceModel failed" ,throwable);
                        }
                    });
        } else {
            LogUtils.e("FrequencyConfigHelp", "备份频道失败设备为空");
        }
    }

    /**
     * Builds the backup from the live channel caches; the device name becomes the source label, or
     * an empty string when deviceModel is null.
     */
    private void generateConfigFile(DeviceModel deviceModel, int fromDeviceType) {
        ConfigFileModel configFileModel = new ConfigFileModel();
        configFileModel.setCreateTime(System.currentTimeMillis());
        configFileModel.setUpdateTime(System.currentTimeMillis());
        configFileModel.setFrom(deviceModel != null ? deviceModel.getName() : "");
        configFileModel.setFromDeviceType(fromDeviceType);
        // 获取所有频道列表
        ArrayList<FrequencyModel> arrayList = getAllChannelsToBackupConfig();
        configFileModel.setChannelModelList(arrayList);
        genConfigFile(configFileModel);
    }

    private void generateConfigFileMi5(DeviceModel deviceModel, int fromDeviceType, ConfigFileDetail configFileDetail) {
        ConfigFileModel configFileModel = new ConfigFileModel();
        configFileModel.setCreateTime(System.currentTimeMillis());
        configFileModel.setUpdateTime(System.currentTimeMillis());
        configFileModel.setFrom(deviceModel != null ? deviceModel.getName() : "");
        configFileModel.setFromDeviceType(fromDeviceType);
        // The whole ConfigFileDetail goes into backData and no channel list is set, so
        // getInsertTransaction skips the batch insert.
        String backupJson = GsonUtils.toJson(configFileDetail);
        configFileModel.setBackData(backupJson);
        genConfigFile(configFileModel);
    }

    /**
     * 合并远程频道和自定义频道，排序后返回
     */
    private ArrayList<FrequencyModel> getAllChannelsToBackupConfig() {
        // Unfinished syncs are only logged; the backup proceeds with whatever the caches hold at
        // this moment.
        if (RemoteChannelCache.isSyncFinished() == false || CustomChannelCache.isSyncFinished() == false) {
            Logger.e("FrequencyConfigHelp", "remote or custom unfinished");
        }
        // A remote size other than 20 is logged, not rejected.
        if (RemoteChannelCache.size() != 20) {
            Logger.e("FrequencyConfigHelp", "remote size: " + RemoteChannelCache.size());
        }
        ArrayList<FrequencyModel> allChannels = new ArrayList<>();
        allChannels.addAll(RemoteChannelCache.getAllChannels());
        allChannels.addAll(CustomChannelCache.getAllChannels());
        // Collections.sort uses FrequencyModel's compareTo, so the merged list follows that
        // ordering rather than staying grouped by source.
        Collections.sort(allChannels);
        return allChannels;
    }

    /**
     * 保存配置文件及其频道到本地数据库，并更新关联关系
     *
     * @param configFileModel 要保存的配置文件
     */
    private void genConfigFile(ConfigFileModel configFileModel) {
        // If interrupted before saving, nothing is written and no reply is sent.
        if (this.result == null) {
            return;
        }
        // The name ends in a 14-digit local timestamp, so backups made within the same second
        // share a name.
        configFileModel.setName(UIUtils.getString(R.string.config_file_title) + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        Observable.just(configFileModel)
                .flatMap(this::getInsertObservable)
                .subscribeOn(Schedulers.io())
                .subscribe(configFileModel1 -> {
                    // Success replies true; the model rebuilt by getInsertObservable is not sent
                    // back.
                    MethodChannel.Result callback = this.result;
                    if (callback != null) {
                        callback.success(true);
                    }
                }, throwable -> {
                    MethodChannel.Result callback = this.result;
                    if (callback != null) {
                        callback.error("FrequencyConfigHelp", "genConfigFile failed " ,throwable);
                    }
                });
    }

    // 保存配置文件，并回读与该文件关联的频道配置列表。
    private Observable<ConfigFileModel> getInsertObservable(ConfigFileModel configFileModel) {
        return Observable.just(configFileModel)
                .flatMap(this::getInsertTransaction)
                .map(configFileModel1 -> {
                    // Replaces the in-memory list with the rows read back under the new config id.
                    List<FrequencyModel> frequencyModels = mAppDatabase.getFrequencyDao().findByConfigId(configFileModel1.getId());
                    configFileModel1.setChannelModelList(frequencyModels);
                    return configFileModel1;
                });
    }

    /**
     * The config-file insert and the channel batch insert happen inside one runInTransaction call;
     * the generated row id becomes the model's id.
     */
    private Observable<ConfigFileModel> getInsertTransaction(ConfigFileModel configFileModel) {
        Callable<Observable<ConfigFileModel>> task = () -> {
            long insert = this.mAppDatabase.getConfigFileDao().insert(configFileModel);
            configFileModel.setId(insert);
            List<FrequencyModel> channelModelList = configFileModel.getChannelModelList();
            if (channelModelList != null) {
                for (FrequencyModel fm : channelModelList) {
                    // Each channel is pointed at the new config and its id cleared, so the copies
                    // do not carry the source channels' ids.
                    fm.setConfigId(insert);
                    fm.setId(null);
                }
                mAppDatabase.getFrequencyDao().insertBatch(channelModelList);
            }
            return Observable.just(configFileModel);
        };
        return mAppDatabase.runInTransaction(task);
    }

    /**
     * 导入频道列表
     *
     * @param isAll 是否导入remote频道，false只导入Custom频道
     */
    public static Observable<LinkedList<FrequencyModel>> impostConfigFile(final List<FrequencyModel> frequencyModels, final boolean isAll) {
        // Produces the import order: remote channels first, only when isAll is true and in their
        // given order, then custom channels by ascending channelSeq. The work runs on an IO thread
        // and the result arrives on the Android main thread.
        return Observable.just(frequencyModels)
                .map(frequencyModel -> {
                    LinkedList<FrequencyModel> objects = new LinkedList<>();
                    ConcurrentHashMap<Integer, FrequencyModel> map = new ConcurrentHashMap<>();
                    for (FrequencyModel f : frequencyModel) {
                        // A remote channel with isAll false falls through to the custom check, so
                        // it is kept only if it is also flagged custom.
                        if (f.getIsRemoteCh() && isAll) {
                            objects.add(f);
                        } else if (f.getIsCustomCh()) {
                            // Keyed by seq, so a later custom channel with the same seq replaces
                            // an earlier one; for example, seqs 3, 1, 3 yield two entries: 1, then
                            // the second 3.
                            map.put(f.getChannelSeq(), f);
                        }
                    }
                    // Custom channels are added in ascending seq order.
                    // Example: seqs 1, 2, 3 give three entries in that order.
                    List<Integer> seqs = new ArrayList<>(map.keySet());
                    Collections.sort(seqs);
                    for (Integer seq : seqs) {
                        objects.add(map.get(seq));
                    }
                    return objects;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
