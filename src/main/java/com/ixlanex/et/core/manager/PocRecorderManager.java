/*
 * Lazily created singleton that wraps CoreEngine recording and audio-file playback. isRecording is
 * set when recording is requested and then overwritten by onRecordStatus from the engine: status 1
 * starts the elapsed-time clock, status 0 stores the duration and file, and each status is
 * rebroadcast as RecordStatusEvent. Playback progress is kept and rebroadcast as
 * AudioPlayProgressEvent.
 */
package com.ixlanex.et.core.manager;

import android.os.SystemClock;
import android.util.Log;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.notice.event.AudioPlayProgressEvent;
import com.ixlanex.et.notice.event.RecordStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class PocRecorderManager extends CommonManager {
    private static final String TAG = "PocRecorderManager";
    private boolean isRecording = false;
    private String recordFile;
    private long startTime;
    private long recordTime;
    private int lastProgress;

    private static PocRecorderManager instance;

    private PocRecorderManager() {
    }

    public static PocRecorderManager get() {
        if (instance == null) {
            instance = new PocRecorderManager();
        }
        return instance;
    }

    @Override
    public String tag() {
        return TAG;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * A second start while the flag is set returns false without an engine call; otherwise the
     * flag is raised before the call and rolled back when the result is below SUCCESS.
     */
    public boolean recorderStart(String file) {
        boolean started = false;
        if (isRecording) {
            Log.w(TAG, "recorderStart: already recording");
        } else {
            isRecording = true;
            int result = CoreEngine.recorderStart(file);
            started = result >= ETStatusCode.SUCCESS;
            if (!started) {
                isRecording = false;
            }
            logDebug("recorderStart:" + file + " result:" + result);
        }

        return started;
    }

    /**
     * The engine stop is always called, even when already stopped, and the flag is cleared before
     * it.
     */
    public boolean recorderStop() {
        if (!isRecording) {
            Log.w(TAG, "recorderStop: already stopped");
        }
        isRecording = false;

        int res = CoreEngine.recorderStop();
        logDebug("recorderStop: result:" + res);
        return res >= ETStatusCode.SUCCESS;

    }

    public void onRecordStatus(long sid, int status, long devCheckoutTime, long devCheckinTime, String recordFile) {
        // Any status other than 1 clears isRecording; statuses other than 0 and 1 leave time and
        // file unchanged but are still posted.
        isRecording = status == 1;
        switch (status) {
            case 1: // 开始录音
                startTime = SystemClock.elapsedRealtime();
                recordTime = 0;
                // Clearing the file means getLastRecordFile returns null while a recording is in
                // progress.
                this.recordFile = null;
                break;
            case 0: // 录当文件已回调
                // Duration uses elapsedRealtime, so wall-clock changes do not affect it: status 1
                // at 10000 ms and status 0 at 13500 ms give 3500 ms.
                recordTime = SystemClock.elapsedRealtime() - startTime;
                this.recordFile = recordFile;
                break;
        }
        EventBus.getDefault().post(new RecordStatusEvent(sid, status, devCheckoutTime, devCheckinTime, recordFile, recordTime));
    }

    public boolean playRecorderFile(String file) {
        return playRecorderFile(file, 0);
    }

    public boolean playRecorderFile(String file, int type) {
        return playRecorderFile(file, type, true);
    }

    public boolean playRecorderFile(String file, int type, boolean released) {
        // released maps to 1 or 0 for the engine; the shorter overloads default to type 0 and
        // released true.
        int result = CoreEngine.playAudioFile(file, type, released ? 1 : 0);
        logDebug("playRecorderFile:" + file + " result:" + result);
        return result >= ETStatusCode.SUCCESS;

    }

    public void stopPlay() {
        // A null file through the default overloads is how playback is stopped.
        playRecorderFile(null);
    }

    public void onPlayProgress(int index, int percentage) {
        // Only the index is kept for getLastProgress; the percentage is passed on in the event
        // alone.
        lastProgress = index;
        EventBus.getDefault().post(new AudioPlayProgressEvent(index, percentage));

    }


    public int getLastProgress() {
        return lastProgress;
    }

    public long getLastRecordFileTime() {
        return recordTime;
    }

    public String getLastRecordFile() {
        return recordFile;
    }


}
