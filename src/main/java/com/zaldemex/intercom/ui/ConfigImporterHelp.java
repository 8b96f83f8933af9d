/*
 * Imports a configuration file into a connected radio over BLE by turning its frequencies, custom
 * frequency groups, contacts and receive groups into a queue of write tasks. The tasks run one at
 * a time, each posted 200 ms after the previous step. Each task sends one update through
 * Mi5ProBleManager, and the device's success reply schedules the next task. A failure reply aborts
 * the whole import and reports an error to the Flutter result. When the queue drains with no
 * failure, the caller's TaskStatus is told the import ended.
 */
package com.zaldemex.intercom.ui;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.data.ConfigFileDetail;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.database.CustomFrequencyGroup;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConfigImporterHelp {
    /**
     * Task bodies run on the main thread's looper.
     */
    private final Handler taskHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once an import fails or is interrupted, so leftover callbacks stop the chain instead of
     * advancing it; it is reset at the start of each import.
     */
    private final AtomicBoolean isImportFailed = new AtomicBoolean(false);
    /**
     * Pending tasks in write order; buildTaskQueue fills it and executeNextTask drains it.
     */
    private final Queue<Runnable> taskQueue = new LinkedList<>();
    /**
     * Flutter reply for the current import; terminateImport nulls it after sending an error so it
     * is answered at most once.
     */
    private MethodChannel.Result result;
    private BaseBleManager bleManager;
    private TaskStatus taskStatus;

    public static ConfigImporterHelp getInstance() {
        return ImportHolder.sInstance;
    }

    private ConfigImporterHelp() {
    }

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation guarantees there is only one.
     */
    private static final class ImportHolder {
        static final ConfigImporterHelp sInstance = new ConfigImporterHelp();
    }

    public void importConfig(ConfigFileDetail configDetail,
                             BaseBleManager bleManager,
                             MethodChannel.Result result,
                             TaskStatus status) {
        Logger.d("TAG", "ConfigImporterHelp importConfigDetail");
        // Clears a failure left by an earlier import, otherwise executeNextTask would stop at
        // once.
        isImportFailed.set(false);
        this.result = result;
        this.bleManager = bleManager;
        this.taskStatus = status;

        // 构建任务队列
        buildTaskQueue(configDetail);
        // Starts the chain; later tasks are triggered by device replies, not by a loop here.
        executeNextTask();
    }

    private void buildTaskQueue(ConfigFileDetail configDetail) {
        // The call order fixes the write order: all frequencies first, then custom groups,
        // contacts and finally receive groups.
        addFrequencyTasks(configDetail.getFrequencyList());
        addCustomFrequencyTasks(configDetail.getCustomFrequencyList());
        addContactTasks(configDetail.getContactInfoList());
        addRxGroupTasks(configDetail.getRxGroupList());
    }

    private void addFrequencyTasks(List<FrequencyModel> frequencyList) {
        if (frequencyList == null) return;
        for (Object json : frequencyList) {
            // Each element is serialised to JSON and parsed back as FrequencyModel, so the task
            // captures a model rebuilt from the element's JSON form.
            FrequencyModel model = GsonUtils.fromJson(
                    GsonUtils.toJson(json), FrequencyModel.class);
            // Entries with channel sequence 0 get no task; for example, sequences 1, 0 and 4 yield
            // two tasks.
            if (model.getChannelSeq() != 0) {
                taskQueue.add(() -> executeFrequencyTask(model));
            }
        }
    }

    private void addCustomFrequencyTasks(List<CustomFrequencyGroup> customFrequencyGroupList) {
        if (customFrequencyGroupList == null) return;
        for (Object json : customFrequencyGroupList) {
            CustomFrequencyGroup group = GsonUtils.fromJson(
                    GsonUtils.toJson(json), CustomFrequencyGroup.class);
            if (group.getSeq() != 0) {
                taskQueue.add(() -> executeCustomFrequencyGroupTask(group));
            }
        }
    }

    private void addContactTasks(List<ContactModel> contactModelList) {
        if (contactModelList == null) return;
        for (Object json : contactModelList) {
            ContactModel contact = GsonUtils.fromJson(
                    GsonUtils.toJson(json), ContactModel.class);
            if (contact.getSeq() != 0) {
                taskQueue.add(() -> executeContactTask(contact));
            }
        }
    }

    private void addRxGroupTasks(List<RxGroupModel> rxGroupModelList) {
        if (rxGroupModelList == null) return;
        for (Object json : rxGroupModelList) {
            RxGroupModel group = GsonUtils.fromJson(
                    GsonUtils.toJson(json), RxGroupModel.class);
            // Receive groups are filtered on rxId rather than on a sequence number.
            if (group.getRxId() != 0) {
                taskQueue.add(() -> executeRxGroupTask(group));
            }
        }
    }

    private void executeNextTask() {
        // A failure and an empty queue both end the chain here; checkFinalStatus decides whether
        // completion is signalled.
        if (isImportFailed.get() || taskQueue.isEmpty()) {
            checkFinalStatus();
            return;
        }

        Logger.d("Import ", "taskQueue" + taskQueue.size());

        // The task is taken off the queue before the delay, so the posted runnable checks the
        // failure flag again in case an abort happens while it waits.
        Runnable currentTask = taskQueue.poll();
        // For example, with two queued tasks the first runs 200 ms after importConfig and the
        // second 200 ms after the first success reply. The empty-queue check follows the second
        // reply.
        taskHandler.postDelayed(() -> {
            if (!isImportFailed.get() && currentTask != null) {
                currentTask.run();
                // The next task is scheduled from responseSuccess, after the device replies.
            }
        }, 200);
    }

    /**
     * Unlike terminateImport, this sends nothing to result. Because the flag is set, any late
     * success reply only reaches checkFinalStatus, which then does nothing.
     */
    public void interruptTask() {
        // compareAndSet lets only the first abort clear the pending posts and the queue.
        if (isImportFailed.compareAndSet(false, true)) {
            taskHandler.removeCallbacksAndMessages(null);
            taskQueue.clear();
        }
    }

    // 以下为具体任务执行方法
    private void executeFrequencyTask(FrequencyModel model) {
        // Without a manager the item is skipped and the chain moves on, still waiting 200 ms
        // before the next task.
        if (bleManager == null) {
            executeNextTask();
            return;
        }
        BasePacketListener listener = new BasePacketListener() {
            @Override
            public void onFailed(int state) {
                // Any failure state ends the whole import, and the numeric state becomes the error
                // code string.
                terminateImport(String.valueOf(state), "更新频率导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {
                // Only a success reply advances the queue, so device writes never overlap.
                executeNextTask(); // 继续执行下一个任务
            }
        };
        ((Mi5ProBleManager) bleManager).updateFrequencyQueryRequest(listener, model);
    }

    private void executeCustomFrequencyGroupTask(CustomFrequencyGroup model) {
        if (bleManager == null) {
            executeNextTask();
            return;
        }
        BasePacketListener listener = new BasePacketListener() {
            @Override
            public void onFailed(int state) {
                terminateImport(String.valueOf(state), "更新自定义列表导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {
                executeNextTask();
            }
        };
        ((Mi5ProBleManager) bleManager).updateCustomChannelList(model, listener);
    }

    private void executeContactTask(ContactModel model) {
        if (bleManager == null) {
            executeNextTask();
            return;
        }
        BasePacketListener listener = new BasePacketListener() {
            @Override
            public void onFailed(int state) {
                terminateImport(String.valueOf(state), "更新联系人导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {
                executeNextTask();
            }
        };
        ((Mi5ProBleManager) bleManager).updateDeviceContact(model, listener);
    }

    private void executeRxGroupTask(RxGroupModel model) {
        if (bleManager == null) {
            executeNextTask();
            return;
        }
        BasePacketListener listener = new BasePacketListener() {
            @Override
            public void onFailed(int state) {
                terminateImport(String.valueOf(state), "更新接收组导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {
                executeNextTask();
            }
        };
        ((Mi5ProBleManager) bleManager).updateDeviceRxGroup(model, listener);
    }

    // 同步终止导入
    private synchronized void terminateImport(String code, String message) {
        // The flag guard means only the first failure clears the work and reports; later failures
        // in the same import are ignored.
        if (isImportFailed.compareAndSet(false, true)) {
            taskHandler.removeCallbacksAndMessages(null);
            taskQueue.clear();
            if (result != null) {
                result.error(code, message, null);
                result = null; // 防止重复回调
            }
        }
    }

    private void checkFinalStatus() {
        // endTask fires only when no failure or interrupt was recorded and result is still set.
        if (!isImportFailed.get() && result != null) {
            if (taskStatus != null) {
                taskStatus.endTask();
            }
        }
    }

    /**
     * Supplied by the caller to learn that every queued task completed without failure.
     */
    public interface TaskStatus {
        void endTask();
    }
}
