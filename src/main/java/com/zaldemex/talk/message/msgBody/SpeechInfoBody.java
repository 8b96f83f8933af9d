package com.zaldemex.talk.message.msgBody;

/**
 * Body of a talk message (HistoryMsgModel type 3): who spoke in which group, the speech id, how
 * long (ms), the audio payload type the engine plays it with, and where the clip can be
 * fetched (null: ask the talk service by sid).
 */
public class SpeechInfoBody {
    private long gid;
    private long uid;
    private long sid;
    private int duration;
    private int payload;
    private String speechUrl;

    public long getGid() {
        return gid;
    }

    public long getUid() {
        return uid;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public int getDuration() {
        return duration;
    }

    public int getPayload() {
        return payload;
    }

    public void setPayload(int payload) {
        this.payload = payload;
    }

    public String getSpeechUrl() {
        return speechUrl;
    }
}
