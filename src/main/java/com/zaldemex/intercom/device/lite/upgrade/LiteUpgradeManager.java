package com.zaldemex.intercom.device.lite.upgrade;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.bleManager.LiteBleManager;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.event.LiteEvent;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;

/**
 * Lite firmware updates: which version the server offers for the connected device, and the update
 * itself (download the image, announce it with the upgrade request, write it to the device's
 * upgrade characteristic in chunks).
 */
public class LiteUpgradeManager {

    private static final String TAG = "LiteUpgradeManager";
    /** Bytes per write to the upgrade characteristic. */
    static final int CHUNK_SIZE = 128;

    private static LiteUpgradeManager sInstance;

    private final MutableLiveData<McuUpgradeInfoDTO> upgradeInfo = new MutableLiveData<>();

    public static synchronized LiteUpgradeManager getInstance() {
        if (sInstance == null) {
            sInstance = new LiteUpgradeManager();
        }
        return sInstance;
    }

    private static LiteFirmwareApiService api() {
        return RetrofitClient.getAppClient().create(LiteFirmwareApiService.class);
    }

    public MutableLiveData<McuUpgradeInfoDTO> getUpgradeInfo() {
        return upgradeInfo;
    }

    /**
     * Asks the server for the newest firmware of this hardware; a newer one than softVersion is
     * announced with LiteEvent.HAVE_NEW_UPDATE.
     */
    @SuppressLint("CheckResult")
    public void checkLiteVersion(int softVersion, int hwVersion) {
        api().getLatestFirmware(hwVersion)
                .subscribeOn(Schedulers.io())
                .subscribe(info -> {
                    info.setCurrentVersion(softVersion);
                    upgradeInfo.postValue(info);
                    if (info.hasNewVersion()) {
                        RxBus.getDefault().post(LiteEvent.HAVE_NEW_UPDATE);
                    }
                }, throwable -> Logger.e(TAG, "firmware check failed", throwable));
    }

    public interface UpgradeListener {
        /** Bytes written so far of total. */
        void onProgress(int written, int total);

        void onSuccess();

        void onFailed();
    }

    /**
     * Updates the device to info's firmware. Success is announced with LiteEvent.UPGRADE_SUCCESS.
     */
    @SuppressLint("CheckResult")
    public void upgrade(LiteBleManager bleManager, McuUpgradeInfoDTO info, UpgradeListener listener) {
        api().download(info.getUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> body.bytes())
                .subscribe(image -> bleManager.sendOtaRequest(new PacketListener() {
                    @Override
                    public void onSuccess(Commend commend) {
                        LiteProtos.OtaResponse response = (LiteProtos.OtaResponse) commend.getMessage();
                        if (response.getResult() != LiteProtos.RESULT.SUCCESS) {
                            listener.onFailed();
                            return;
                        }
                        writeImage(bleManager, image, 0, info, listener);
                    }

                    @Override
                    public void onFailed(int failedCode) {
                        listener.onFailed();
                    }
                }), throwable -> {
                    Logger.e(TAG, "firmware download failed", throwable);
                    listener.onFailed();
                });
    }

    private void writeImage(LiteBleManager bleManager, byte[] image, int offset, McuUpgradeInfoDTO info,
                            UpgradeListener listener) {
        if (offset >= image.length) {
            info.setCurrentVersion(info.getVersion());
            upgradeInfo.postValue(info);
            RxBus.getDefault().post(LiteEvent.UPGRADE_SUCCESS);
            listener.onSuccess();
            return;
        }
        int end = Math.min(image.length, offset + CHUNK_SIZE);
        byte[] chunk = new byte[end - offset];
        System.arraycopy(image, offset, chunk, 0, chunk.length);
        bleManager.otaRequest(chunk)
                .done(device -> {
                    listener.onProgress(end, image.length);
                    writeImage(bleManager, image, end, info, listener);
                })
                .fail((device, status) -> listener.onFailed())
                .enqueue();
    }
}
