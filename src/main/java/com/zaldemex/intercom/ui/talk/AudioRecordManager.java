/*
 * Tracks one push-to-talk recording session for a group. startRecording stops history playback,
 * requests the group's mic and starts SCO when a wired earphone is detected; stopRecording
 * releases the mic and stops SCO. The boolean flag turns a repeated start or stop into a no-op, so
 * the two calls must alternate.
 */
package com.zaldemex.intercom.ui.talk;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.utils.EarphoneManager;
import com.ixlanex.et.core.manager.PocHistoryManager;
import com.ixlanex.et.model.Group;

public class AudioRecordManager {

    private boolean isRecording = false;

    public void startRecording(Group group) {
        if (isRecording) {
            return;
        }
        // The flag is set before the null check and whatever requestMic returns.
        isRecording = true;

        if (group != null) {
            PocHistoryManager.instance().stopPlay();
            boolean audioReqSuccess = group.requestMic();
            LogUtils.d("AudioRecordManager", "record group.requestMic() " + audioReqSuccess);

            if (audioReqSuccess && EarphoneManager.getInstance().checkIsWired()) {
                LogUtils.d("AudioRecordManager", "record from earphone");
                EarphoneManager.getInstance().startSCO();
            }
        }
    }

    public void stopRecording(Group group) {
        if (!isRecording) {
            return;
        }
        isRecording = false;

        if (group != null) {
            group.releaseMic();
            EarphoneManager.getInstance().stopSCO();
        }
    }

    public boolean isRecording() {
        return isRecording;
    }
}
