/*
 * Describes one recorded voice message by speech id, group id and speaker uid, with start and stop
 * times, a payload code and an optional web path. It can be built from raw ids, from a pair of
 * speak events, or from a history JSON object, and it answers the HistoryAudioMethod accessors
 * from these fields. The cache path, group and speaker are looked up through the manager
 * singletons at call time.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocHistoryManager;
import com.ixlanex.et.notice.event.SpeakEvent;
import com.ixlanex.et.web.tob.method.HistoryAudioMethod;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryAudio extends HistoryAudioMethod implements Serializable {

    private static final String TAG = "HistoryAudio";
    private long sid, gid, uid;
    // 语音发起时间
    private long startTime;
    // 语音停止时间
    private long stopTime;
    /**
     * Default payload code, kept unless the JSON constructor supplies one.
     */
    private int payload = 101;
    /**
     * Zero or less means unknown; getDuration then derives the length from the two timestamps.
     */
    private long duration = 0;
    private String webPath;

    public HistoryAudio(long sid, long gid, long uid) {
        this.sid = sid;
        this.uid = uid;
        this.gid = gid;
    }

    public HistoryAudio(long sid, long gid, long uid, long startTime, long stopTime) {
        this.sid = sid;
        this.uid = uid;
        this.gid = gid;
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    /**
     * Identity, stop time and duration come from the stop event, which must be non-null; a null
     * start event leaves startTime at 0.
     */
    public HistoryAudio(SpeakEvent startEvent, SpeakEvent stopEvent) {
        sid = stopEvent.getSid();
        gid = stopEvent.getGID();
        uid = stopEvent.getUID();
        if (startEvent != null)
            startTime = startEvent.getEvenTime();
        stopTime = stopEvent.getEvenTime();
        duration = stopEvent.getDuration();
    }

    /**
     * Every field except speech_index is required, and a missing one throws JSONException;
     * duration is not read, so getDuration falls back to stopTime minus startTime.
     */
    public HistoryAudio(JSONObject json) throws JSONException {
        sid = json.getLong("speech_id");
        gid = json.getLong("gid");
        uid = json.getLong("uid");
        startTime = json.getLong("t_start");
        stopTime = json.getLong("t_end");
        payload = json.getInt("payload");
        if (json.has("speech_index")) {
            webPath = json.getString("speech_index");
        }
    }

    /**
     * Delegates to the history manager, passing this object.
     */
    @Override
    public String getCachePath() {
        return PocHistoryManager.instance().historyPath(this);
    }

    public long getDuration() {
        // Uses the stored duration only when it is positive: with no duration, start 1000 and stop
        // 4500 give 3500, while a start of 0 from a missing start event gives the stop time
        // itself.
        return duration <= 0 ? stopTime - startTime : duration;
    }

    @Override
    public long getGid() {
        return gid;
    }

    public Group getGroup() {
        return PocGroupManager.instance().getGroup(gid);
    }

    @Override
    public int getPayload() {
        return payload;
    }

    @Override
    public long getSid() {
        return sid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    @Override
    public long getUid() {
        return uid;
    }

    public User getUser() {
        return PocAccountManager.instance().getUser(uid);
    }

    public String getWebPath() {
        return webPath;
    }

    public boolean isMyAudio() {
        return PocAccountManager.instance().isMe(uid);
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }

    /**
     * Prints the current account's uid next to the speaker's, so log lines show whether the audio
     * is one's own.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HistoryAudio");
        sb.append(" uid=").append(uid);
        sb.append(" me=").append(PocAccountManager.instance().UID());
        sb.append(" sid=").append(sid);
        sb.append(" gid=").append(gid);
        sb.append(" start=").append(startTime);
        sb.append(" stop=").append(stopTime);
        return sb.toString();
    }
}
