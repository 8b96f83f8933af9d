/*
 * Runs a FIFO queue of import steps one at a time on the main looper and reports the outcome
 * through a Flutter MethodChannel.Result and a TaskStatus callback. Callers fill the queue first,
 * for example with buildRxGroupTaskQueue, then call start, which stores the manager, result and
 * callback and begins draining. executeNextTask polls one task, posts it to the Handler, and calls
 * itself again after the task runs, so tasks run in queue order. The isImportFailed flag is shared
 * by every path: a device failure or interruptTask sets it, clears the queue and pending messages,
 * and ends the chain. An empty queue with no failure ends in checkFinalStatus, which fires
 * endTask.
 */
package com.zaldemex.intercom.helper;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.database.CustomFrequencyGroup;
import com.zaldemex.intercom.database.contacts.AddressBookDaoHelp;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton, so the queue, the flag and the stored result are shared by every caller
 * of getInstance; a second start call overwrites result, bleManager and taskStatus and starts
 * another chain.
 */
public class QueueTaskHelp {

    private BaseBleManager bleManager;
    /**
     * Flutter reply for the current run; terminateImport and checkFinalStatus each null it after
     * acting, so together they act on it at most once per run.
     */
    private MethodChannel.Result result;

    /**
     * Every queued task runs on the main looper, one posted message per task, with zero delay.
     */
    private final Handler taskHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to false only by start; once true, no polled task runs and checkFinalStatus skips
     * endTask. compareAndSet in interruptTask and terminateImport lets only the first of them
     * clear the queue.
     */
    private final AtomicBoolean isImportFailed = new AtomicBoolean(false);

    /**
     * Plain LinkedList, filled by the add methods and drained from the head by executeNextTask.
     */
    private final Queue<Runnable> taskQueue = new LinkedList<>();

    private TaskStatus taskStatus;

    private QueueTaskHelp(){}

    private static final class Holder{
        static final QueueTaskHelp sInstance = new QueueTaskHelp();
    }

    public static QueueTaskHelp getInstance(){
        return Holder.sInstance;
    }

    /**
     * Build the queue before calling this: with an empty queue it goes straight to
     * checkFinalStatus, so endTask fires at once when result is non-null.
     */
    public void start(BaseBleManager bleManager, MethodChannel.Result result,TaskStatus taskStatus){
        Logger.d("TAG","QueueTaskHelp");
        isImportFailed.set(false);
        this.result = result;
        this.bleManager = bleManager;
        this.taskStatus = taskStatus;
        executeNextTask();
    }

    /**
     * Appends to whatever is already queued; nothing is cleared here, so calling it twice queues
     * the same groups twice.
     */
    public void buildRxGroupTaskQueue(List<RxGroupModel> rxGroupModelList){
        addRxGroupTasks(rxGroupModelList);
    }

    private void addFrequencyTasks(List<FrequencyModel> frequencyModels){
        if (frequencyModels == null){
            return;
        }
        // Each element is serialized to JSON and parsed back as FrequencyModel, so any element
        // whose JSON fits the model becomes one; items with channelSeq 0 are dropped.
        for (Object channelItem : frequencyModels) {
            FrequencyModel frequencyModel = GsonUtils.fromJson(GsonUtils.toJson(channelItem), FrequencyModel.class);
            if (frequencyModel.getChannelSeq() == 0){
                continue;
            }
            taskQueue.add(()->executeFrequencyTask(frequencyModel));
        }
    }

    private void addCustomFrequencyTasks(List<CustomFrequencyGroup> customFrequencyGroups){
        if (customFrequencyGroups == null){
            return;
        }
        for (Object o : customFrequencyGroups) {
            CustomFrequencyGroup customFrequencyGroup = GsonUtils.fromJson(GsonUtils.toJson(o),CustomFrequencyGroup.class);
            if (customFrequencyGroup.getSeq() == 0){
                continue;
            }
            taskQueue.add(()->executeCustomFrequencyGroupTask(customFrequencyGroup));
        }
    }

    private void addContactTasks(List<ContactModel> contactModels){
        if (contactModels == null){
            return;
        }
        for (Object o : contactModels) {
            ContactModel contactModel = GsonUtils.fromJson(GsonUtils.toJson(o),ContactModel.class);
            if (contactModel.getSeq() == 0){
                continue;
            }
            taskQueue.add(()->executeContactTask(contactModel));
        }
    }

    private void addRxGroupTasks(List<RxGroupModel> rxGroupModels){
        if (rxGroupModels == null){
            return;
        }
        for (Object o : rxGroupModels) {
            RxGroupModel rxGroupModel = GsonUtils.fromJson(GsonUtils.toJson(o), RxGroupModel.class);
            // Entries with rxId 0 are skipped; a list with rxIds 0, 3 and 7 queues two tasks.
            if (rxGroupModel.getRxId() == 0){
                continue;
            }
            taskQueue.add(()->executeRxGroupTask(rxGroupModel));
        }
    }

    /**
     * Example with queue [A, B]: start polls A and posts it; A runs and this polls B and posts it;
     * B runs and the queue is empty, so checkFinalStatus fires endTask. The next task is posted as
     * soon as run() returns; a task that sends a BLE request does not wait for the device's reply
     * first.
     */
    public void executeNextTask() {
        if(isImportFailed.get() || taskQueue.isEmpty()){
            checkFinalStatus();
            return;
        }
        Logger.d("Import ", "taskQueue"+taskQueue.size());
        final Runnable task = taskQueue.poll();
        taskHandler.postDelayed(() -> {
            // Skips the polled task if the import was stopped after it was posted but before this
            // message ran.
            if (isImportFailed.get()) return;

            if (task != null) {
                task.run();
                executeNextTask();
            }
        }, 0);
    }

    /**
     * Ends the run without answering result and without endTask; unlike terminateImport it leaves
     * result set until the next start.
     */
    public void interruptTask() {
        if(isImportFailed.compareAndSet(false, true)) {
            taskHandler.removeCallbacksAndMessages(null);
            taskQueue.clear();
        }
    }

    // 频率操作逻辑
    private void executeFrequencyTask(FrequencyModel frequencyModel) {
        // bleManager must be a Mi5ProBleManager or the cast throws ClassCastException; with a null
        // manager the task does nothing and the chain moves on.
        if (bleManager == null) return;
        ((Mi5ProBleManager)bleManager).updateFrequencyQueryRequest(new BasePacketListener() {
            // Only failures affect the run: the device's error code becomes the Flutter error code
            // and the rest of the queue is dropped; responseSuccess changes nothing.
            @Override
            public void onFailed(int errorCode) {
                terminateImport(String.valueOf(errorCode), "更新频率导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {

            }
        }, frequencyModel);
    }

    // 自定义频率组
    private void executeCustomFrequencyGroupTask(CustomFrequencyGroup customFrequencyGroup) {
        if (bleManager == null) return;
        ((Mi5ProBleManager)bleManager).updateCustomChannelList(customFrequencyGroup, new BasePacketListener() {
            @Override
            public void onFailed(int errorCode) {
                terminateImport(String.valueOf(errorCode), "更新自定义列表导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {

            }
        });
    }

    private void executeContactTask(ContactModel contactModel){
        if (bleManager == null) return;
        ((Mi5ProBleManager)bleManager).updateDeviceContact(contactModel, new BasePacketListener() {
            @Override
            public void onFailed(int errorCode) {
                terminateImport(String.valueOf(errorCode), "更新联系人导入失败");
            }

            @Override
            public void responseSuccess(Commend commend) {

            }
        });
    }

    // 仅更新本地已存在的群组
    private void executeRxGroupTask(RxGroupModel rxGroupModel) {
        // Works only on the local database through AddressBookDaoHelp, not on the device, and
        // cannot fail the import; it still returns early when bleManager is null.
        if (bleManager == null) return;
        // The lookup uses the rxId; a group with no local match is skipped, not inserted.
        RxGroupModel oldRxGroup = AddressBookDaoHelp.INSTANCE.queryRxGroupBySeq(rxGroupModel.getRxId());
        if (oldRxGroup != null) {
            // 编辑群组
            AddressBookDaoHelp.INSTANCE.updateRxGroup(rxGroupModel);
        }
    }

    /**
     * synchronized plus compareAndSet so that when several failures arrive only the first sends
     * result.error; nulling result also keeps checkFinalStatus from calling endTask.
     */
    private synchronized void terminateImport(String code, String msg) {
        if(isImportFailed.compareAndSet(false, true)) {
            taskHandler.removeCallbacksAndMessages(null);
            taskQueue.clear();
            if (result != null) {
                result.error(code, msg, null);
                result = null;
            }
        }
    }

    private void checkFinalStatus() {
        // endTask fires once, on the first call that finds the queue empty while result is set;
        // result is cleared here so later calls and terminateImport send nothing more.
        if (!isImportFailed.get() && result != null) {
            result = null;
            // 完成本地整个数据的整合
            if (taskStatus != null) {
                taskStatus.endTask();
            }
        }
    }

    /**
     * endTask is called after a run drains its queue with no failure and with result still set,
     * and never after interruptTask or an error.
     */
    public interface TaskStatus {
        void endTask();
    }

}
