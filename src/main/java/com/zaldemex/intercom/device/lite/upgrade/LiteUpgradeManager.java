/*
 * Keeps the offered firmware in one app-wide LiveData and runs updates. A version check asks the
 * server off the main thread, stamps the device's own version into the reply, publishes it, and
 * posts HAVE_NEW_UPDATE when the offered version is newer. An update downloads the whole image,
 * then takes the Mi3 path for a Mi3BleManager and the Lite path for any other manager. Both paths
 * end in updated, which republishes the info and posts UPGRADE_SUCCESS before the listener hears
 * of it; failures on either path reach listener.onFailed.
 */
package com.zaldemex.intercom.device.lite.upgrade;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.ble.bussiess.mi3.Mi3OtaPacketParser;
import com.zaldemex.intercom.ble.bussiess.mi3.ota.Mi3UpgradeSplitter;
import com.zaldemex.intercom.bleManager.LiteBleManager;
import com.zaldemex.intercom.bleManager.Mi3BleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.event.LiteEvent;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;

/**
 * Lite and Mi3 firmware updates: which version the server offers for the connected device, and the
 * update itself (download the image, announce it with the upgrade request, write it to the
 * device's upgrade characteristic in chunks; the Mi3 in its own packets).
 */
public class LiteUpgradeManager {

    private static final String TAG = "LiteUpgradeManager";
    /** Bytes per write to the upgrade characteristic. */
    static final int CHUNK_SIZE = 128;

    /**
     * Created lazily by getInstance, which is synchronized so all threads share one instance.
     */
    private static LiteUpgradeManager sInstance;

    /**
     * One value for the whole app; view models return this LiveData directly, so every observer
     * sees each check and each finished update.
     */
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
    public void checkLiteVersion(int softVersion, int hwVersion) {
        checkVersion(DeviceConstants.DEVICE_TYPE_LITE_STR, softVersion, hwVersion);
    }

    /** As checkLiteVersion, for a device of this model ("lite", "mi3"). */
    @SuppressLint("CheckResult")
    public void checkVersion(String model, int softVersion, int hwVersion) {
        // postValue is used because this callback runs off the main thread. A failed request is
        // only logged, and the previous info stays in place.
        api().getLatestFirmware(model, hwVersion)
                .subscribeOn(Schedulers.io())
                .subscribe(info -> {
                    // The device's running version is stored in the reply here, so the info
                    // published next holds both the running and the offered version.
                    info.setCurrentVersion(softVersion);
                    upgradeInfo.postValue(info);
                    if (info.hasNewVersion()) {
                        RxBus.getDefault().post(LiteEvent.HAVE_NEW_UPDATE);
                    }
                }, throwable -> Logger.e(TAG, "firmware check failed", throwable));
    }

    /**
     * Callbacks are not moved to the main thread; the download failure, for one, arrives on the io
     * thread.
     */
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
    public void upgrade(BaseBleManager bleManager, McuUpgradeInfoDTO info, UpgradeListener listener) {
        // There is no observeOn, so the image arrives on the download thread, and body.bytes()
        // holds the whole file in memory before any write.
        api().download(info.getUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> body.bytes())
                .subscribe(image -> {
                    // Any manager that is not a Mi3BleManager is cast to LiteBleManager.
                    if (bleManager instanceof Mi3BleManager) {
                        upgradeMi3((Mi3BleManager) bleManager, image, info, listener);
                    } else {
                        upgradeLite((LiteBleManager) bleManager, image, info, listener);
                    }
                }, throwable -> {
                    Logger.e(TAG, "firmware download failed", throwable);
                    listener.onFailed();
                });
    }

    private void upgradeLite(LiteBleManager bleManager, byte[] image, McuUpgradeInfoDTO info, UpgradeListener listener) {
        // The device must accept the request first. Writing starts at offset 0 only on a SUCCESS
        // result; any other result or a send failure ends the update.
        bleManager.sendOtaRequest(new PacketListener() {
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
        });
    }

    /**
     * The Mi3's update: the start with the image's size, the image in the packets of
     * Mi3OtaPacketParser (written through Mi3UpgradeSplitter), then the end, which the Mi3 answers
     * once it checked the image.
     */
    private void upgradeMi3(Mi3BleManager bleManager, byte[] image, McuUpgradeInfoDTO info, UpgradeListener listener) {
        // Built first because the done callback of the image write sends the end request with it.
        // A nonzero response code is taken as a rejected image.
        PacketListener end = new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                if (commend.getResponseCode() != 0) {
                    listener.onFailed();
                    return;
                }
                updated(info, listener);
            }

            @Override
            public void onFailed(int failedCode) {
                listener.onFailed();
            }
        };
        bleManager.sendOtaStartRequest(image.length, new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                // A fresh parser holds the image for each update, and the splitter cuts the single
                // otaRequest write into the Mi3's packets. onProgress is not called on this path.
                Mi3OtaPacketParser parser = new Mi3OtaPacketParser();
                parser.set(image);
                bleManager.otaRequest(image).split(new Mi3UpgradeSplitter(parser))
                        .done(device -> bleManager.sendOtaEndRequest(end))
                        .fail((device, status) -> listener.onFailed())
                        .enqueue();
            }

            @Override
            public void onFailed(int failedCode) {
                listener.onFailed();
            }
        });
    }

    private void updated(McuUpgradeInfoDTO info, UpgradeListener listener) {
        // The device now runs the offered version, so the republished info reports that version as
        // current.
        info.setCurrentVersion(info.getVersion());
        upgradeInfo.postValue(info);
        RxBus.getDefault().post(LiteEvent.UPGRADE_SUCCESS);
        listener.onSuccess();
    }

    private void writeImage(LiteBleManager bleManager, byte[] image, int offset, McuUpgradeInfoDTO info,
                            UpgradeListener listener) {
        // Recursion stops once the offset reaches the end, so an empty image counts as updated
        // without any write.
        if (offset >= image.length) {
            updated(info, listener);
            return;
        }
        // Each call writes one chunk, and the next call starts only from the previous write's done
        // callback, so one write is in flight at a time. Example, a 300-byte image: offsets 0, 128
        // and 256 write 128, 128 and 44 bytes, progress reports 128/300, 256/300 and 300/300, and
        // the call at offset 300 finishes.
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
