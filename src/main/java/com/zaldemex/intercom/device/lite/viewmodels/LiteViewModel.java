package com.zaldemex.intercom.device.lite.viewmodels;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.LiteBleManager;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.device.lite.conts.CmdConsts;
import com.zaldemex.intercom.device.lite.protocol.commend.CmdHelper;
import com.zaldemex.intercom.device.lite.utils.ParcelHelper;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * State of the connected Lite (type 9) walkie-talkie for its screens: device parameters, the 16
 * channels and the current channel. Commands go to the device through the LiteBleManager of the
 * last connected address; replies are posted to LiveData.
 * <p>
 * Failures are posted to getOperationState as a message, successful settings to operationSuccess
 * (once: it is empty again right after).
 */
public class LiteViewModel extends AndroidViewModel implements DeviceDataCallback {

    private static final String TAG = "LiteViewModel";

    /**
     * A Lite device has 16 channels. The device numbers them 1 to 16; a channel's channelSeq counts
     * from 0, and queryAllChannel takes the device's numbers.
     */
    public static final int CHANNEL_COUNT = 16;

    private final LiteBleManager bleManager;
    private final String address;

    public final MutableLiveData<String> operationSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> operationState = new MutableLiveData<>();
    private final MutableLiveData<FrequencyModel> currentChannel = new MutableLiveData<>();
    private final DeviceParam deviceParam = new DeviceParam();
    private final MutableLiveData<DeviceModel> deviceModelLiveData = new MutableLiveData<>();
    /** All channels after queryAllChannel, or null when a query failed. */
    private final MutableLiveData<List<FrequencyModel>> channelList = new MutableLiveData<>();
    /** A channel as the device stored it after updateChannel. */
    private final MutableLiveData<FrequencyModel> channel = new MutableLiveData<>();
    /** Null once importConfigFile wrote every channel, otherwise the failure text. */
    private final MutableLiveData<String> batchUpdateChannelResult = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public LiteViewModel(@NonNull Application application) {
        super(application);
        // Like the other Lite screens, the device is the one connected last.
        address = MiTalkClientUtil.getPreDeviceAddress();
        bleManager = BleCoreClient.instance().getLiteBleManager(address);
        bleManager.registerCallback(this);
    }

    public LiteBleManager getBleManager() {
        return bleManager;
    }

    public MutableLiveData<String> getOperationState() {
        return operationState;
    }

    public MutableLiveData<FrequencyModel> getCurrentChannel() {
        return currentChannel;
    }

    public DeviceParam getDeviceParam() {
        return deviceParam;
    }

    public MutableLiveData<DeviceModel> getDeviceModelLiveData() {
        return deviceModelLiveData;
    }

    public MutableLiveData<List<FrequencyModel>> getChannelList() {
        return channelList;
    }

    public MutableLiveData<FrequencyModel> getChannel() {
        return channel;
    }

    public MutableLiveData<String> getBatchUpdateChannelResult() {
        return batchUpdateChannelResult;
    }

    /**
     * Reads the stored record of the device (name, id, versions).
     */
    public void queryDeviceModel() {
        disposables.add(Observable.fromCallable(() -> {
                    DeviceModel model = AppDatabase.getInstance(getApplication()).getDeviceDao().findByAddress(address);
                    return model == null ? new DeviceModel() : model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> deviceModelLiveData.postValue(model.getAddress() == null ? null : model),
                        throwable -> Logger.e(TAG, "query device model failed", throwable)));
    }

    public void queryDeviceParam() {
        bleManager.queryDeviceParam(new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                LiteProtos.DevResponse response = (LiteProtos.DevResponse) commend.getMessage();
                if (response.getResult() == LiteProtos.RESULT.SUCCESS) {
                    deviceParam.update(response.getDevInfo());
                } else {
                    operationState.postValue(UIUtils.getString(R.string.set_failed));
                }
            }

            @Override
            public void onFailed(int failedCode) {
                operationState.postValue(UIUtils.getString(R.string.set_failed));
            }
        });
    }

    public void updateDeviceName(String name) {
        updateDeviceParam(CmdHelper.buildUpdateNameRequest(name));
    }

    public void updateDeviceVox(boolean open) {
        updateDeviceParam(CmdHelper.buildUpdateVoxRequest(open));
    }

    public void updateDevicePolite(boolean open) {
        updateDeviceParam(CmdHelper.buildUpdatePoliteRequest(open));
    }

    public void updateDeviceSq(int sq) {
        updateDeviceParam(CmdHelper.buildUpdateSqRequest(sq));
    }

    public void updateDeviceBand(int band) {
        updateDeviceParam(CmdHelper.buildUpdateBandRequest(band));
    }

    public void updateBootVoice(boolean open) {
        updateDeviceParam(CmdHelper.buildUpdateBootVoiceRequest(open));
    }

    public void updateKeyVoice(boolean open) {
        updateDeviceParam(CmdHelper.buildUpdateKeyVoiceRequest(open));
    }

    public void updateLangType(LiteProtos.LANGUAGE_TYPE langType) {
        updateDeviceParam(CmdHelper.buildUpdateLangTypeRequest(langType));
    }

    /**
     * Sends one changed setting. The device answers with its parameters; they are posted first and
     * the success text after, so a screen hiding its loading dialog on new parameters still shows
     * the success tip. A new name is also written to the stored device record.
     */
    private void updateDeviceParam(LiteProtos.DevRequest request) {
        bleManager.updateDeviceParam(request, new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                LiteProtos.DevResponse response = (LiteProtos.DevResponse) commend.getMessage();
                if (response.getResult() != LiteProtos.RESULT.SUCCESS) {
                    operationState.postValue(UIUtils.getString(R.string.set_failed));
                    return;
                }
                // The reply carries the device's parameters; a bare reply confirms the request.
                deviceParam.update(response.hasDevInfo() ? response.getDevInfo() : request.getDevInfo());
                if (request.getDevInfo().hasName()) {
                    saveDeviceName(request.getDevInfo().getName().toStringUtf8());
                }
                // a tip shows once per operation: the page that observes now sees it, a page
                // opened later does not
                UIUtils.postTaskSafely(() -> {
                    operationSuccess.setValue(UIUtils.getString(R.string.set_success));
                    operationSuccess.setValue(null);
                });
            }

            @Override
            public void onFailed(int failedCode) {
                operationState.postValue(UIUtils.getString(R.string.set_failed));
            }
        });
    }

    private void saveDeviceName(String name) {
        MiTalkClientUtil.savePreDeviceName(name);
        disposables.add(Observable.fromCallable(() -> {
                    AppDatabase db = AppDatabase.getInstance(getApplication());
                    DeviceModel model = db.getDeviceDao().findByAddress(address);
                    if (model == null) {
                        return new DeviceModel();
                    }
                    model.setName(name);
                    model.setUpdateTime(System.currentTimeMillis());
                    db.getDeviceDao().update(model);
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    if (model.getAddress() != null) {
                        deviceModelLiveData.postValue(model);
                    }
                }, throwable -> Logger.e(TAG, "save device name failed", throwable)));
    }

    public void queryCurrentChannel() {
        bleManager.queryCurrentChannel(new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                LiteProtos.ChannelInfoResponse response = (LiteProtos.ChannelInfoResponse) commend.getMessage();
                if (response.getResult() == LiteProtos.RESULT.SUCCESS) {
                    currentChannel.postValue(BleChannelUtils.createLiteChannel(response.getChannelInfo()));
                } else {
                    operationState.postValue(UIUtils.getString(R.string.lite_query_channel_failed));
                }
            }

            @Override
            public void onFailed(int failedCode) {
                operationState.postValue(UIUtils.getString(R.string.lite_query_channel_failed));
            }
        });
    }

    /**
     * Reads the channels from seq up to 16, one request after the other, and posts the list once
     * all came back. The first failure posts null and stops.
     */
    public void queryAllChannel(int seq) {
        queryChannels(seq, new ArrayList<>());
    }

    private void queryChannels(int seq, List<FrequencyModel> collected) {
        if (seq > CHANNEL_COUNT) {
            channelList.postValue(collected);
            return;
        }
        bleManager.queryChannel(seq, new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                LiteProtos.ChannelInfoResponse response = (LiteProtos.ChannelInfoResponse) commend.getMessage();
                if (response.getResult() != LiteProtos.RESULT.SUCCESS) {
                    channelList.postValue(null);
                    return;
                }
                FrequencyModel model = BleChannelUtils.createLiteChannel(response.getChannelInfo());
                CustomChannelCache.put(model.getChannelSeq(), model);
                collected.add(model);
                queryChannels(seq + 1, collected);
            }

            @Override
            public void onFailed(int failedCode) {
                Logger.w(TAG, "query channel " + seq + " failed: " + failedCode);
                channelList.postValue(null);
            }
        });
    }

    /**
     * Writes one channel. The device's stored version comes back through getChannel.
     */
    public void updateChannel(FrequencyModel channelModel) {
        writeChannel(channelModel, new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                FrequencyModel stored = storedChannel(commend);
                if (stored == null) {
                    operationState.postValue(UIUtils.getString(R.string.set_failed));
                } else {
                    channel.postValue(stored);
                }
            }

            @Override
            public void onFailed(int failedCode) {
                operationState.postValue(UIUtils.getString(R.string.set_failed));
            }
        });
    }

    /**
     * Writes a config file's channels to the device, one after the other: the file's channels in
     * channel order go into the device's 16 slots from the first on, so a file of any device type
     * fills as many slots as it has channels.
     */
    public void importConfigFile(List<FrequencyModel> channelModels) {
        List<FrequencyModel> sorted = new ArrayList<>(channelModels);
        Collections.sort(sorted);
        LinkedList<FrequencyModel> toWrite = new LinkedList<>();
        for (FrequencyModel model : sorted) {
            if (toWrite.size() == CHANNEL_COUNT) {
                break;
            }
            FrequencyModel slot = ParcelHelper.copy(model);
            slot.setChannelSeq(toWrite.size());
            toWrite.add(slot);
        }
        if (toWrite.isEmpty()) {
            batchUpdateChannelResult.postValue(UIUtils.getString(R.string.import_config_file_failed));
            return;
        }
        importChannels(toWrite);
    }

    private void importChannels(LinkedList<FrequencyModel> remaining) {
        if (remaining.isEmpty()) {
            batchUpdateChannelResult.postValue(null);
            return;
        }
        writeChannel(remaining.remove(), new PacketListener() {
            @Override
            public void onSuccess(Commend commend) {
                if (storedChannel(commend) == null) {
                    batchUpdateChannelResult.postValue(UIUtils.getString(R.string.import_config_file_failed));
                } else {
                    importChannels(remaining);
                }
            }

            @Override
            public void onFailed(int failedCode) {
                batchUpdateChannelResult.postValue(UIUtils.getString(R.string.import_config_file_failed));
            }
        });
    }

    /**
     * The device numbers channels from 1, channelSeq from 0.
     */
    private void writeChannel(FrequencyModel channelModel, PacketListener listener) {
        FrequencyModel wire = ParcelHelper.copy(channelModel);
        wire.setChannelSeq(channelModel.getChannelSeq() + 1);
        bleManager.updateChannel(BleChannelUtils.toLiteProtoChannelByFlutter(wire), listener);
    }

    /**
     * The channel in a successful update reply, also put in the channel cache; null when the device
     * refused it.
     */
    private FrequencyModel storedChannel(Commend commend) {
        LiteProtos.ChannelInfoResponse response = (LiteProtos.ChannelInfoResponse) commend.getMessage();
        if (response.getResult() != LiteProtos.RESULT.SUCCESS) {
            return null;
        }
        FrequencyModel model = BleChannelUtils.createLiteChannel(response.getChannelInfo());
        CustomChannelCache.put(model.getChannelSeq(), model);
        return model;
    }

    /**
     * The device reports a switched channel on its own (20011).
     */
    @Override
    public void onCommendReceived(BluetoothDevice device, Commend commend) {
        if (commend.getCommendId() == CmdConsts.LITE_ChannelStateNotify) {
            LiteProtos.ChannelInfoResponse response = (LiteProtos.ChannelInfoResponse) commend.getMessage();
            currentChannel.postValue(BleChannelUtils.createLiteChannel(response.getChannelInfo()));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        bleManager.unregisterCallback(this);
        disposables.clear();
    }

    /**
     * The device parameters, observable as LiveData and readable directly. Only the fields a
     * device message carries are taken over, so a reply holding one changed setting keeps the
     * others.
     */
    public static class DeviceParam extends MutableLiveData<DeviceParam> {
        private String name = "";
        private int deviceId;
        private boolean vox;
        private boolean polite;
        private int sq;
        private int band;
        private boolean bootVoice;
        private boolean keyVoice;
        private LiteProtos.LANGUAGE_TYPE langType;

        void update(LiteProtos.DevInfo info) {
            synchronized (this) {
                if (info.hasName()) name = info.getName().toStringUtf8();
                if (info.hasDeviceId()) deviceId = info.getDeviceId();
                if (info.hasVox()) vox = info.getVox() == LiteProtos.SWITCH.ON;
                if (info.hasPolite()) polite = info.getPolite() == LiteProtos.SWITCH.ON;
                if (info.hasSq()) sq = info.getSq();
                if (info.hasBand()) band = info.getBand();
                if (info.hasBootVoice()) bootVoice = info.getBootVoice() == LiteProtos.SWITCH.ON;
                if (info.hasKeyVoice()) keyVoice = info.getKeyVoice() == LiteProtos.SWITCH.ON;
                if (info.hasLangType()) langType = info.getLangType();
            }
            postValue(this);
        }

        public String getName() {
            return name;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public boolean isVox() {
            return vox;
        }

        public boolean isPolite() {
            return polite;
        }

        public int getSq() {
            return sq;
        }

        public int getBand() {
            return band;
        }

        public boolean isBootVoice() {
            return bootVoice;
        }

        public boolean isKeyVoice() {
            return keyVoice;
        }

        public LiteProtos.LANGUAGE_TYPE getLangType() {
            return langType;
        }
    }
}
