/*
 * Writes a firmware image to the current BLE manager as a queue of write tasks that run one at a
 * time on the main looper. upGradlew clears the failure flag, fills the queue according to blType
 * and starts the first task. When a write completes, its done callback starts the next task. A
 * failed write or interruptTask goes through terminateImport, which stops everything and reports
 * fail once. When the queue runs dry with no failure, endTask is reported. As a singleton, it
 * shares its queue, chunk size and callback across every upgrade.
 */
package com.zaldemex.intercom.ui;

import android.os.Handler;
import android.os.Looper;

import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.utils.Logger;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 固件升级帮助类
 */
public class UpGradlewHelp {

    /**
     * Posts each task to the main thread, so the BLE requests are issued from there.
     */
    private final Handler taskHandler = new Handler(Looper.getMainLooper());
    /**
     * Once set, no further task runs and endTask is not reported; only upGradlew clears it.
     */
    private final AtomicBoolean isImportFailed = new AtomicBoolean(false);
    /**
     * FIFO of pending writes, drained one task per executeNextTask call.
     */
    private final Queue<Runnable> taskQueue = new LinkedList<>();
    /**
     * Chunk size in bytes. It is read from the device only while it is 0, then clamped, and kept
     * for later upgrades.
     */
    private int mtu = 0;

    private UpGradlewHelp() {

    }

    /**
     * 获取单例对象
     */
    public static UpGradlewHelp getInstance() {
        return UpGradlewHelp.ImportHolder.sInstance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that happen once.
     */
    private static final class ImportHolder {
        static final UpGradlewHelp sInstance = new UpGradlewHelp();
    }


    private static final String TAG = "OTA";
    private TaskStatus taskStatus;

    /**
     * fail receives 1 (interrupted or no BLE manager), 2 (no client) or the BLE write status;
     * endTask signals success.
     */
    public interface TaskStatus {
        void fail(int msg);

        void endTask();
    }

    public void upGradlew(byte[] firmwareData, int blType, TaskStatus taskStatus) {
        Logger.d("OTA", "upGradlew start");
        this.isImportFailed.set(false);
        this.taskStatus = taskStatus;
        buildTaskQueue(firmwareData, blType);
        executeNextTask();
    }

    private void buildTaskQueue(byte[] firmwareData, int blType) {
        // Type 0x2b sends the image in chunks; any other type sends it as a single write.
        switch (blType) {
            case 0x2b:
                addMi5ProTasks(firmwareData);
                break;
            default:
                addDefaultTasks(firmwareData);
                break;
        }
    }

    private void addMi5ProTasks(byte[] firmwareData) {
        if (firmwareData == null || firmwareData.length == 0) return;
        if (this.mtu == 0) {
            this.mtu = BleCoreClient.instance().getCurBleManager().getDeviceMtuSize();
        }
        // A device MTU of 247 or a non-positive value becomes 97, while 50 stays 50.
        if (this.mtu <= 0 || this.mtu > 97) {
            this.mtu = 97;
        }
        int totalLength = firmwareData.length;
        Logger.d("OTA", "totalLength is " + totalLength);
        // chunkSize is the exclusive end index. For a 250-byte image with mtu 97, the slices are
        // [0,97), [97,194) and [194,250), giving three tasks of 97, 97 and 56 bytes.
        for (int offset = 0; offset < totalLength; ) {
            int chunkSize = Math.min(mtu + offset, totalLength);
            final byte[] chunk = Arrays.copyOfRange(firmwareData, offset, chunkSize);
            taskQueue.add(() -> executeTask(chunk));
            offset = chunkSize;
            Logger.d("OTA", "offset is " + offset);
        }
    }

    private void addDefaultTasks(byte[] firmwareData) {
        if (firmwareData == null || firmwareData.length == 0) return;
        // The lambda keeps the caller's array reference and writes it whole.
        taskQueue.add(() -> executeTask(firmwareData));
    }

    private void executeNextTask() {
        // An empty queue with no failure reports success, which also covers empty or null
        // firmware, since no tasks are added for it. After a failure, checkFinalStatus reports
        // nothing.
        if (isImportFailed.get() || taskQueue.isEmpty()) {
            checkFinalStatus();
            return;
        }
        Logger.d("OTA ", "taskQueue size " + taskQueue.size());
        Runnable currentTask = taskQueue.poll();
        // Runs on the main looper. The next task is scheduled once this one's write has completed,
        // and nothing runs after a failure.
        taskHandler.postDelayed(() -> {
            if (!isImportFailed.get() && currentTask != null) {
                currentTask.run();
            }
        }, 0);
    }

    /**
     * Reports code 1; this has no effect if the upgrade has already failed.
     */
    public void interruptTask() {
        terminateImport(1, "");
    }

    private void executeTask(byte[] data) {
        Logger.d("OTA ", "taskQueue" + taskQueue.size());
        if (BleCoreClient.instance()==null){
            terminateImport(2, "");
            return;
        }
        // The done callback chains into the next task, so writes stay strictly serial; the fail
        // callback passes the BLE status as the failure code.
        if (BleCoreClient.instance().getCurBleManager() != null) {
            BleCoreClient.instance().getCurBleManager()
                    .otaRequest(data)
                    .before(device -> {
                        Logger.d(TAG, "send data " + device.getAddress());
                    })
                    .done(device -> {
                        Logger.w(TAG, "send data firmware data write finished");
                        executeNextTask();
                    })
                    .fail((device, status) -> {
                        Logger.w(TAG, "send data  firmware data write failed, status: " + status);
                        terminateImport(status, "");
                    })
                    .enqueue();
        } else {
            Logger.d(TAG, "BleCoreClient.instance().getCurBleManager() is null!");
            terminateImport(1, "");
        }

    }


    /**
     * compareAndSet makes cleanup and the fail callback happen at most once per upgrade; pending
     * posts are removed so that no queued write runs afterwards.
     */
    private synchronized void terminateImport(int code, String message) {
        if (isImportFailed.compareAndSet(false, true)) {
            taskHandler.removeCallbacksAndMessages(null);
            taskQueue.clear();
            if (taskStatus != null) {
                taskStatus.fail(code);
            }
        }

    }

    /**
     * Called only when the queue is exhausted or the upgrade has failed, and reports endTask only
     * in the first case.
     */
    private void checkFinalStatus() {
        if (!isImportFailed.get()) {
            if (taskStatus != null) {
                taskStatus.endTask();
            }
        }
    }
}
