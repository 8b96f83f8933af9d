package com.zaldemex.intercom.device.common.configFile.viewModel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.lite.utils.TimeUtils;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Config files kept in the local database: listing, backing a channel list up as a new file,
 * loading a file's channels, renaming and deleting. All database work runs on the io scheduler and
 * results are posted to LiveData.
 */
public class ConfigFileViewModel extends AndroidViewModel {

    private static final String TAG = "ConfigFileViewModel";

    /** Files from type 43 devices have their own format and are not listed here. */
    private static final int EXCLUDED_DEVICE_TYPE = DeviceConstants.DEVICE_TYPE_5PRO;

    private final MutableLiveData<List<ConfigFileModel>> configFileList = new MutableLiveData<>();
    /** The stored file after a backup, or null when storing failed. */
    private final MutableLiveData<ConfigFileModel> insertConfigFileResult = new MutableLiveData<>();
    /** The channels of the last file loaded by loadChannelByConfig, or null when loading failed. */
    private final MutableLiveData<List<FrequencyModel>> configAllChannels = new MutableLiveData<>();
    /** Null after a successful rename or delete, otherwise the failure text. */
    private final MutableLiveData<String> operationResult = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public ConfigFileViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ConfigFileModel>> getConfigFileList() {
        return configFileList;
    }

    public MutableLiveData<ConfigFileModel> getInsertConfigFileResult() {
        return insertConfigFileResult;
    }

    public MutableLiveData<List<FrequencyModel>> getConfigAllChannels() {
        return configAllChannels;
    }

    public MutableLiveData<String> getOperationResult() {
        return operationResult;
    }

    private AppDatabase db() {
        return AppDatabase.getInstance(getApplication());
    }

    public void loadConfigFiles() {
        disposables.add(Observable.fromCallable(() -> db().getConfigFileDao().findAllWithOutType(EXCLUDED_DEVICE_TYPE))
                .subscribeOn(Schedulers.io())
                .subscribe(configFileList::postValue, throwable -> {
                    Logger.e(TAG, "load config files failed", throwable);
                    configFileList.postValue(new ArrayList<>());
                }));
    }

    /**
     * Stores the file and its channels in one transaction. The name is the localized title followed
     * by the local time as yyyyMMddHHmmss. Each channel gets the new file id and a fresh row id.
     */
    public void genConfigFile(ConfigFileModel configFileModel) {
        configFileModel.setName(UIUtils.getString(R.string.config_file_title)
                + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        disposables.add(Observable.fromCallable(() -> {
                    AppDatabase database = db();
                    database.runInTransaction(() -> {
                        long id = database.getConfigFileDao().insert(configFileModel);
                        configFileModel.setId(id);
                        List<FrequencyModel> channels = configFileModel.getChannelModelList();
                        if (channels != null) {
                            for (FrequencyModel channel : channels) {
                                channel.setConfigId(id);
                                channel.setId(null);
                            }
                            database.getFrequencyDao().insertBatch(channels);
                        }
                    });
                    configFileModel.setChannelModelList(database.getFrequencyDao().findByConfigId(configFileModel.getId()));
                    return configFileModel;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    insertConfigFileResult.postValue(model);
                    loadConfigFiles();
                }, throwable -> {
                    Logger.e(TAG, "store config file failed", throwable);
                    insertConfigFileResult.postValue(null);
                }));
    }

    /**
     * Reads the file's channels in channel order.
     */
    public void loadChannelByConfig(ConfigFileModel configFileModel) {
        disposables.add(Observable.fromCallable(() -> {
                    List<FrequencyModel> channels = db().getFrequencyDao().findByConfigId(configFileModel.getId());
                    List<FrequencyModel> sorted = new ArrayList<>(channels);
                    Collections.sort(sorted);
                    return sorted;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(configAllChannels::postValue, throwable -> {
                    Logger.e(TAG, "load config channels failed", throwable);
                    configAllChannels.postValue(null);
                }));
    }

    /**
     * A name another file already has is refused with config_file_rename_repeat.
     */
    public void renameConfigFile(ConfigFileModel configFileModel, String newName) {
        disposables.add(Observable.fromCallable(() -> {
                    for (ConfigFileModel other : db().getConfigFileDao().findAll()) {
                        if (newName.equals(other.getName()) && other.getId() != configFileModel.getId()) {
                            return UIUtils.getString(R.string.config_file_rename_repeat);
                        }
                    }
                    configFileModel.setName(newName);
                    configFileModel.setUpdateTime(System.currentTimeMillis());
                    db().getConfigFileDao().update(configFileModel);
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .subscribe(error -> {
                    operationResult.postValue(error.isEmpty() ? null : error);
                    loadConfigFiles();
                }, throwable -> {
                    Logger.e(TAG, "rename config file failed", throwable);
                    operationResult.postValue(UIUtils.getString(R.string.set_failed));
                }));
    }

    /**
     * Deleting a file also deletes its channel rows.
     */
    public void deleteConfigFiles(List<ConfigFileModel> configFiles) {
        disposables.add(Observable.fromCallable(() -> {
                    delete(db(), configFiles);
                    return configFiles;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(deleted -> {
                    operationResult.postValue(null);
                    loadConfigFiles();
                }, throwable -> {
                    Logger.e(TAG, "delete config files failed", throwable);
                    operationResult.postValue(UIUtils.getString(R.string.delete_failed));
                }));
    }

    /**
     * Deletes every stored config file and its channels (the user withdrew the privacy consent).
     * The screen asking for it is about to close, so the work is not cancelled with this model.
     */
    @SuppressLint("CheckResult")
    public void deleteAllConfigFileBatch() {
        Observable.fromCallable(() -> {
                    delete(db(), db().getConfigFileDao().findAll());
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(done -> loadConfigFiles(),
                        throwable -> Logger.e(TAG, "delete all config files failed", throwable));
    }

    private static void delete(AppDatabase database, List<ConfigFileModel> configFiles) {
        database.runInTransaction(() -> {
            for (ConfigFileModel file : configFiles) {
                for (FrequencyModel channel : database.getFrequencyDao().findByConfigId(file.getId())) {
                    database.getFrequencyDao().delete(channel);
                }
            }
            database.getConfigFileDao().deleteBatch(configFiles);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
