/*
 * Holds the state of a connected Mi3 device for the settings, channel-list and edit screens, and
 * sends their commands through the Mi3BleManager that is current at construction. Each command
 * passes a Listener tagged with an operation code. A nonzero response code or a failure becomes a
 * failed OperationResult; otherwise onReply decodes the reply, updates the static channel caches
 * and the LiveData, and posts success. Notifications the device sends unprompted arrive through
 * onCommendReceived. This instance registers for them in the constructor and unregisters in
 * onCleared. Reply paths use postValue because they may run off the main thread, while edits made
 * from the UI use setValue.
 */
package com.zaldemex.intercom.device.mi3.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.protobuf.Message;
import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.DeviceUpdateInfo;
import com.zaldemex.intercom.bleManager.Mi3BleManager;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.cache.RemoteChannelCache;
import com.zaldemex.intercom.device.common.constants.ChNumberConstants;
import com.zaldemex.intercom.device.common.model.OperationResult;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.device.mi3.constants.CmdConstants;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State of the connected Mi3 (type 14) walkie-talkie for its screens, shared by the fragments of
 * one activity: the two channel slots, the 20 long-distance and up to 80 custom channels, the
 * channel being edited, and the device settings shown on the settings page. Commands go through the
 * current Mi3BleManager; outcomes are posted as OperationResult.
 */
public class Mi3ViewModel extends MI3BaseViewModel implements DeviceDataCallback {

    /**
     * Operation codes tag each OperationResult so observers can tell which command finished. All
     * three queries share OP_QUERY.
     */
    public static final int OP_QUERY = 1;
    public static final int OP_SAVE_CHANNEL = 2;
    public static final int OP_DELETE_CHANNEL = 3;
    public static final int OP_SWITCH_CHANNEL = 4;
    public static final int OP_REMOVE_LISTEN_CHANNEL = 5;
    public static final int OP_UPDATE_DEVICE = 6;

    /** Long-distance channels are Frequency type 1, custom channels type 2. */
    public static final int TYPE_REMOTE = 1;
    public static final int TYPE_CUSTOM = 2;

    /**
     * Cast from whatever manager BleCoreClient holds now. Building this view model while that
     * manager is not a Mi3BleManager throws ClassCastException.
     */
    private final Mi3BleManager bleManager;

    /**
     * Device replies replace the whole object. replaceInState instead changes the held object and
     * reposts it.
     */
    private final MutableLiveData<Mi3ChannelState> channelState = new MutableLiveData<>();
    private final MutableLiveData<FrequencyModel> editingChannel = new MutableLiveData<>();
    private final MutableLiveData<OperationResult> operationResult = new MutableLiveData<>();
    /**
     * Both lists are rebuilt from the caches and sorted before each post.
     */
    private final MutableLiveData<List<FrequencyModel>> remoteChannels = new MutableLiveData<>();
    private final MutableLiveData<List<FrequencyModel>> customChannels = new MutableLiveData<>();
    private final MutableLiveData<BleProtos.DeviceInfo> deviceInfo = new MutableLiveData<>();

    public Mi3ViewModel(@NonNull Application application) {
        super(application);
        bleManager = (Mi3BleManager) BleCoreClient.instance().getCurBleManager();
        bleManager.registerCallback(this);
    }

    public MutableLiveData<Mi3ChannelState> getChannelState() {
        return channelState;
    }

    public MutableLiveData<FrequencyModel> getEditingChannel() {
        return editingChannel;
    }

    public MutableLiveData<OperationResult> getOperationResult() {
        return operationResult;
    }

    public MutableLiveData<List<FrequencyModel>> getRemoteChannels() {
        return remoteChannels;
    }

    public MutableLiveData<List<FrequencyModel>> getCustomChannels() {
        return customChannels;
    }

    public MutableLiveData<BleProtos.DeviceInfo> getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Forgets the edit in progress and its outcome.
     */
    @Override
    public void reset() {
        // setValue must run on the main thread, so reset must be called from the UI.
        editingChannel.setValue(null);
        operationResult.setValue(null);
    }

    public void queryDeviceInfo() {
        bleManager.queryDeviceParam(new Listener(OP_QUERY) {
            @Override
            void onReply(Commend commend) {
                // A failed query posts an OP_QUERY failure rather than device info.
                deviceInfo.postValue((BleProtos.DeviceInfo) commend.getMessage());
            }
        });
    }

    /**
     * Renames the device; the device keeps at most 14 GB2312 bytes.
     */
    public void updateDeviceName(String name) {
        DeviceUpdateInfo info = new DeviceUpdateInfo();
        info.setName(name);
        updateDevice(info);
    }

    /**
     * Free-PTT (VOX) on or off.
     */
    public void updateVox(boolean open) {
        DeviceUpdateInfo info = new DeviceUpdateInfo();
        // VOX is sent as "1" or "0", whereas share-location below is sent as "true" or "false".
        info.setVox(open ? "1" : "0");
        updateDevice(info);
    }

    public void updateShareLocation(boolean open) {
        DeviceUpdateInfo info = new DeviceUpdateInfo();
        info.setShareLoc(String.valueOf(open));
        updateDevice(info);
    }

    private void updateDevice(DeviceUpdateInfo info) {
        bleManager.updateDeviceInfo(info, new Listener(OP_UPDATE_DEVICE) {
            @Override
            void onReply(Commend commend) {
                // The reply carries the updated DeviceInfo. It is posted before the success result
                // so switches and name refresh first.
                deviceInfo.postValue((BleProtos.DeviceInfo) commend.getMessage());
                postSuccess(OP_UPDATE_DEVICE);
            }
        });
    }

    public void queryChannelState() {
        bleManager.queryChannel(new Listener(OP_QUERY) {
            @Override
            void onReply(Commend commend) {
                // A new Mi3ChannelState decodes the reply as type 14 slots.
                postState((BleProtos.Channel) commend.getMessage());
            }
        });
    }

    /**
     * Reads the long-distance list, then the custom list; both are cached like the device's other
     * pages do.
     */
    public void queryAllChannels() {
        bleManager.queryRemoteFrequencyList(new Listener(OP_QUERY) {
            @Override
            void onReply(Commend commend) {
                // Clearing the cache first drops channels the device no longer reports. Example: a
                // cached seq 5 that is missing from the reply disappears.
                RemoteChannelCache.clear();
                cacheAll(commend.getMessageList());
                RemoteChannelCache.setSyncFinished(true);
                remoteChannels.postValue(sorted(RemoteChannelCache.getAllChannels()));
                // The custom query is sent only after the long-distance reply succeeds. If that
                // reply fails, the custom list is never requested.
                bleManager.queryCustomFrequencyList(new Listener(OP_QUERY) {
                    @Override
                    void onReply(Commend commend) {
                        CustomChannelCache.clear();
                        cacheAll(commend.getMessageList());
                        CustomChannelCache.setSyncFinished(true);
                        customChannels.postValue(sorted(CustomChannelCache.getAllChannels()));
                    }
                });
            }
        });
    }

    /**
     * Puts channel into slot 1 or 2 (ChNumberConstants.MI3_STATE_CH_1_INDEX / _2_INDEX).
     */
    public void switchChannel(FrequencyModel channel, int slot) {
        // slot is passed to the manager unchanged. The reply Channel replaces the whole slot
        // state.
        bleManager.updateChannelState(channel, slot, new Listener(OP_SWITCH_CHANNEL) {
            @Override
            void onReply(Commend commend) {
                postState((BleProtos.Channel) commend.getMessage());
                postSuccess(OP_SWITCH_CHANNEL);
            }
        });
    }

    /**
     * Empties slot 2; the device then works on one channel again.
     */
    public void removeListenChannel() {
        Mi3ChannelState state = channelState.getValue();
        // With no state loaded, nothing is sent and no result is posted.
        if (state == null) {
            return;
        }
        Mi3ChannelState target = new Mi3ChannelState();
        // Only ch1 is copied, so toProtoChannel sends slot 2 as an empty Frequency. The fresh
        // state has lite3 false, so ch1 is encoded as a type 14 channel.
        target.setCh1Model(state.getCh1Model());
        bleManager.updateChannel(target.toProtoChannel(), new Listener(OP_REMOVE_LISTEN_CHANNEL) {
            @Override
            void onReply(Commend commend) {
                postState((BleProtos.Channel) commend.getMessage());
                postSuccess(OP_REMOVE_LISTEN_CHANNEL);
            }
        });
    }

    /**
     * Starts editing a copy of the channel.
     */
    public void startEdit(FrequencyModel channel) {
        editingChannel.setValue(channel);
        // Clears the previous outcome so observers do not act on an earlier save or delete.
        operationResult.setValue(null);
    }

    /**
     * A new custom channel takes the lowest free custom seq, or null when all 80 are used.
     */
    public FrequencyModel newCustomChannel() {
        // Takes the first seq the custom cache lacks: with seqs 1, 2 and 4 in use it returns seq
        // 3. The model carries only seq and type, without frequencies.
        for (int seq = 1; seq <= ChNumberConstants.MI3_CUSTOM_CH_MAX; seq++) {
            if (!CustomChannelCache.containsKey(seq)) {
                return BleChannelUtils.createMi3Channel(BleProtos.Frequency.newBuilder().setSeq(seq).setType(TYPE_CUSTOM).build());
            }
        }
        return null;
    }

    /**
     * Re-publishes the edited channel so bound views show the change.
     */
    public void notifyEditingChannelChanged() {
        // Setting the same object again still notifies observers. This must be called on the main
        // thread.
        editingChannel.setValue(editingChannel.getValue());
    }

    /**
     * Writes the edited channel. A channel needs both frequencies; the name is kept to 14 GB2312
     * bytes by the edit screen.
     */
    public void saveEditingChannel() {
        FrequencyModel channel = editingChannel.getValue();
        if (channel == null) {
            return;
        }
        // An empty channel fails at once with code -4 and nothing is sent to the device.
        if (channel.isEmpty()) {
            operationResult.setValue(new OperationResult(OP_SAVE_CHANNEL, false, -4));
            return;
        }
        bleManager.updateFrequency(channel, new Listener(OP_SAVE_CHANNEL) {
            @Override
            void onReply(Commend commend) {
                BleProtos.Frequency frequency = (BleProtos.Frequency) commend.getMessage();
                cache(frequency);
                // The model is rebuilt from the device's reply, so the editor shows what was
                // stored rather than what was typed.
                FrequencyModel stored = BleChannelUtils.createMi3Channel(frequency);
                editingChannel.postValue(stored);
                publishLists();
                // Updates a slot holding the same seq and kind, so the settings page shows the new
                // values.
                replaceInState(stored);
                postSuccess(OP_SAVE_CHANNEL);
            }
        });
    }

    /**
     * Deletes a custom channel: the device gets the seq without frequencies. Long-distance channels
     * cannot be deleted.
     */
    public void deleteEditingChannel() {
        FrequencyModel channel = editingChannel.getValue();
        // Only custom channels are deleted; a null or long-distance channel is ignored without a
        // result.
        if (channel == null || !channel.getIsCustomCh()) {
            return;
        }
        // Sends only seq and type 2. The device echoes back a Frequency without rx and tx, which
        // cache treats as a removal.
        FrequencyModel empty = BleChannelUtils.createMi3Channel(
                BleProtos.Frequency.newBuilder().setSeq(channel.getChannelSeq()).setType(TYPE_CUSTOM).build());
        bleManager.updateFrequency(empty, new Listener(OP_DELETE_CHANNEL) {
            @Override
            void onReply(Commend commend) {
                cache((BleProtos.Frequency) commend.getMessage());
                publishLists();
                postSuccess(OP_DELETE_CHANNEL);
            }
        });
    }

    /**
     * The device reports channel, frequency and setting changes on its own.
     */
    @Override
    public void onCommendReceived(BluetoothDevice device, Commend commend) {
        // Handles channel, frequency and device-parameter notifications; every other command id is
        // ignored.
        switch (commend.getCommendId()) {
            case CmdConstants.ChannelNotify:
                postState((BleProtos.Channel) commend.getMessage());
                break;
            case CmdConstants.FrequencyNotify:
                cache((BleProtos.Frequency) commend.getMessage());
                publishLists();
                break;
            case CmdConstants.DeviceParamNotify:
                deviceInfo.postValue((BleProtos.DeviceInfo) commend.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the manager from calling into a cleared view model.
        bleManager.unregisterCallback(this);
    }

    /**
     * The name as the device stores it (GB2312), or the advertised name.
     */
    public static String deviceName(BleProtos.DeviceInfo info) {
        // Returns an empty string when no config is present. A non-empty stored name is decoded as
        // GB2312; otherwise the advertised name is read as UTF-8.
        if (info == null || !info.hasConfigInfo()) {
            return "";
        }
        BleProtos.DeviceConfig config = info.getConfigInfo();
        if (config.hasName() && !config.getName().isEmpty()) {
            return new String(config.getName().toByteArray(), Charset.forName("GB2312"));
        }
        return config.getAdvName().toStringUtf8();
    }

    private void postState(BleProtos.Channel channel) {
        Mi3ChannelState state = new Mi3ChannelState();
        state.setFrom(channel);
        channelState.postValue(state);
    }

    private void replaceInState(FrequencyModel stored) {
        // Changes the object held by channelState, then reposts it. Slot 1 is matched first, and
        // no match means no post.
        Mi3ChannelState state = channelState.getValue();
        if (state == null) {
            return;
        }
        if (sameChannel(state.getCh1Model(), stored)) {
            state.setCh1Model(stored);
        } else if (sameChannel(state.getCh2Model(), stored)) {
            state.setCh2Model(stored);
        } else {
            return;
        }
        channelState.postValue(state);
    }

    private static boolean sameChannel(FrequencyModel a, FrequencyModel b) {
        // A null slot never matches. Both the seq and the custom flag must agree, because
        // long-distance and custom channels reuse seq numbers.
        return a != null && a.getChannelSeq() == b.getChannelSeq() && a.getIsCustomCh() == b.getIsCustomCh();
    }

    private void cacheAll(List<Message> messages) {
        if (messages == null) {
            return;
        }
        for (Message message : messages) {
            // Each list entry is cast to Frequency.
            cache((BleProtos.Frequency) message);
        }
    }

    /**
     * A frequency without both rx and tx is a deleted or empty channel.
     */
    private void cache(BleProtos.Frequency frequency) {
        // Only type 1 counts as long-distance; every other type goes to the custom cache.
        boolean remote = frequency.getType() == TYPE_REMOTE;
        // A Frequency missing either rx or tx removes that seq from its cache.
        if (!frequency.hasTxFreq() || !frequency.hasRxFreq()) {
            if (remote) {
                RemoteChannelCache.remove(frequency.getSeq());
            } else {
                CustomChannelCache.remove(frequency.getSeq());
            }
        } else if (remote) {
            RemoteChannelCache.put(frequency.getSeq(), BleChannelUtils.createMi3Channel(frequency));
        } else {
            CustomChannelCache.put(frequency.getSeq(), BleChannelUtils.createMi3Channel(frequency));
        }
    }

    private void publishLists() {
        // Both lists are reposted even when only one cache changed.
        remoteChannels.postValue(sorted(RemoteChannelCache.getAllChannels()));
        customChannels.postValue(sorted(CustomChannelCache.getAllChannels()));
    }

    private static List<FrequencyModel> sorted(ArrayList<FrequencyModel> channels) {
        // Sorts the list returned by getAllChannels in place, using FrequencyModel's own ordering.
        Collections.sort(channels);
        return channels;
    }

    private void postSuccess(int operation) {
        operationResult.postValue(new OperationResult(operation, true, 0));
    }

    /**
     * Any reply code other than 0 fails the operation.
     */
    private abstract class Listener extends PacketListener {
        private final int operation;

        Listener(int operation) {
            this.operation = operation;
        }

        abstract void onReply(Commend commend);

        @Override
        public void onSuccess(Commend commend) {
            // A reply that arrives with a nonzero code is reported through onFailed, with that
            // code as the failure code.
            if (commend.getResponseCode() != 0) {
                onFailed(commend.getResponseCode());
                return;
            }
            onReply(commend);
        }

        @Override
        public void onFailed(int failedCode) {
            // failedCode is either a device response code passed on from onSuccess or a code from
            // the transport layer.
            operationResult.postValue(new OperationResult(operation, false, failedCode));
        }
    }
}
