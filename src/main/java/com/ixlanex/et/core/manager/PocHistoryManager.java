/*
 * Singleton that builds speech history entries and drives playback of recorded history audio
 * through CoreEngine. History lists are read per group id from CacheManager, createHistory wraps a
 * from/to SpeakEvent pair into an AUDIO message, and playback status from the engine is
 * rebroadcast on EventBus as HistoryAudioPlayEvent.
 */
package com.ixlanex.et.core.manager;

import app.AppContextHolder;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.History;
import com.ixlanex.et.model.HistoryAudio;
import com.ixlanex.et.model.HistoryList;
import com.ixlanex.et.notice.event.HistoryAudioPlayEvent;
import com.ixlanex.et.notice.event.SpeakEvent;

import org.greenrobot.eventbus.EventBus;

public class PocHistoryManager {

    private static final String TAG = "PocHistoryManager";
    private static final PocHistoryManager ourInstance = new PocHistoryManager();

    public HistoryList getHistory(Group g) {
        return getHistory(g.getGid());
    }

    public HistoryList getHistory(long gid) {
        return CacheManager.instance().getSpeakHistory(gid);
    }

    private long lastPlaySid = 0;

    private PocHistoryManager() {

    }

    private String cacheDir() {
        return AppContextHolder.getContext().getExternalCacheDir().getAbsolutePath() + "/history/";
    }

    public static PocHistoryManager instance() {
        return ourInstance;
    }

    /**
     * Returns null unless both events are present; targetGid is passed both as the message target
     * and as the last argument, with the audio's uid in between.
     */
    public History createHistory(long targetGid, SpeakEvent from, SpeakEvent to) {
        if (null == from || null == to) return null;
        HistoryAudio audio = new HistoryAudio(from, to);
        return History.creatCommonMessage(targetGid, History.MsgType.AUDIO, audio, audio.getUid(), targetGid);
    }

    /**
     * For gid 12 and uid 34 this yields "<external cache dir>/history/12/34/", ending in a slash
     * so a file name can be appended directly.
     */
    public String historyPath(HistoryAudio audio) {
        StringBuilder builder = new StringBuilder(cacheDir());
        builder.append(audio.getGid()).append("/")
               .append(audio.getUid()).append("/");
        return builder.toString();
    }

    public boolean startPlay(String path, long gid, int type) {

        // Any engine code at or above ETStatusCode.SUCCESS counts as a started playback.
        return CoreEngine.playAudioFile(type, path, gid) >= ETStatusCode.SUCCESS;
    }

    public void onNotifyAudioFileStatus(long sid, long status) {
        // sid identifies which playback the status belongs to, so listeners can match it to the
        // entry being played.
        EventBus.getDefault()
                .post(HistoryAudioPlayEvent.build(status, sid));
    }

    public boolean stopPlay() {
        // Stopping reuses playAudioFile with no path and gid 0, judged by the same SUCCESS
        // threshold.
        return CoreEngine.playAudioFile(103, null, 0) >= ETStatusCode.SUCCESS;
    }
}
