/*
 * Links the firmware screen to LiteUpgradeManager. The upgrade info is the manager's shared
 * LiveData, while progress and result belong to this view model. checkVersion loads the stored
 * record of the last device address on an io thread and asks the manager for a server check.
 * startUpgrade resets progress and result on the main thread and feeds the manager's listener
 * callbacks back with postValue, since those callbacks can come from background threads.
 */
package com.zaldemex.intercom.device.lite.upgrade;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Firmware state of the connected Lite or Mi3 for its screens: the offered update and, while updating,
 * the progress (percent) and the outcome.
 */
public class LiteUpgradeViewModel extends AndroidViewModel {

    /** Null while updating or before; true after success, false after a failure. */
    private final MutableLiveData<Boolean> upgradeResult = new MutableLiveData<>();
    /**
     * Percent of the image written so far; set to 0 when an update starts.
     */
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    /**
     * Holds only the device lookup of checkVersion; the manager's own requests are not tied to
     * this view model.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LiteUpgradeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<McuUpgradeInfoDTO> getUpgradeInfo() {
        return LiteUpgradeManager.getInstance().getUpgradeInfo();
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getUpgradeResult() {
        return upgradeResult;
    }

    /**
     * Checks the server for the versions stored for the connected device.
     */
    public void checkVersion() {
        String address = MiTalkClientUtil.getPreDeviceAddress();
        disposables.add(Observable.fromCallable(() -> {
                    DeviceModel model = AppDatabase.getInstance(getApplication()).getDeviceDao().findByAddress(address);
                    // A missing record becomes a blank DeviceModel, because fromCallable cannot
                    // emit null and would signal an error instead.
                    return model == null ? new DeviceModel() : model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    // Only a stored software version above 0 leads to a server check, and the
                    // model string comes from the stored device type.
                    if (model.getVersionSoft() > 0) {
                        LiteUpgradeManager.getInstance().checkVersion(DeviceConstants.deviceTypeIntToTypeStr(model.getDeviceType()),
                                model.getVersionSoft(), model.getVersionHw());
                    }
                }, throwable -> Logger.e("LiteUpgradeViewModel", "check version failed", throwable)));
    }

    public void startUpgrade() {
        McuUpgradeInfoDTO info = getUpgradeInfo().getValue();
        // Nothing starts unless there is offered info with a newer version; result and progress
        // then keep their values.
        if (info == null || !info.hasNewVersion()) {
            return;
        }
        // setValue takes effect at once on the calling main thread, so observers see the reset
        // before any value a callback posts.
        upgradeResult.setValue(null);
        progress.setValue(0);
        LiteUpgradeManager.getInstance().upgrade(
                BleCoreClient.instance().getBaseBleManager(MiTalkClientUtil.getPreDeviceAddress()), info,
                new LiteUpgradeManager.UpgradeListener() {
                    @Override
                    public void onProgress(int written, int total) {
                        // Integer percent, e.g. 256 of 1000 bytes gives 25.
                        progress.postValue(written * 100 / total);
                    }

                    @Override
                    public void onSuccess() {
                        upgradeResult.postValue(true);
                    }

                    @Override
                    public void onFailed() {
                        upgradeResult.postValue(false);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
