package com.zaldemex.intercom.ui.talk.entity;

import com.zaldemex.talk.models.HistoryMsgModel;

/**
 * A row of a group's talk list: 101 another member's talk, 102 the user's own, 103 a group event.
 * A talk has its speaker, speech id, length (ms) and state: 1 stopped, 2 playing, 3 someone is
 * talking now. Rows sort by time and are the same row when they are the same history message
 * (or, before it arrived, the same talk).
 */
public class TalkMessagesAdapterMultipleEntity implements Comparable<TalkMessagesAdapterMultipleEntity> {
    private int type;
    private long msgTime;
    private long audioUid;
    private long audioSid;
    private long audioDuration;
    private int audioState;
    private HistoryMsgModel historyEntity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getAudioUid() {
        return audioUid;
    }

    public void setAudioUid(long audioUid) {
        this.audioUid = audioUid;
    }

    public long getAudioSid() {
        return audioSid;
    }

    public void setAudioSid(long audioSid) {
        this.audioSid = audioSid;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getAudioState() {
        return audioState;
    }

    public void setAudioState(int audioState) {
        this.audioState = audioState;
    }

    public HistoryMsgModel getHistoryEntity() {
        return historyEntity;
    }

    public void setHistoryEntity(HistoryMsgModel historyEntity) {
        this.historyEntity = historyEntity;
    }

    @Override
    public int compareTo(TalkMessagesAdapterMultipleEntity other) {
        return Long.compare(msgTime, other.msgTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TalkMessagesAdapterMultipleEntity)) {
            return false;
        }
        TalkMessagesAdapterMultipleEntity other = (TalkMessagesAdapterMultipleEntity) o;
        if (historyEntity != null && other.historyEntity != null) {
            return historyEntity.getId() == other.historyEntity.getId();
        }
        return historyEntity == null && other.historyEntity == null && type != 103
                && audioSid != 0 && audioSid == other.audioSid;
    }

    @Override
    public int hashCode() {
        return historyEntity != null ? Long.hashCode(historyEntity.getId()) : Long.hashCode(audioSid);
    }
}
