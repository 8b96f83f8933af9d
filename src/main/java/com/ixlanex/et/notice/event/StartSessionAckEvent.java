package com.ixlanex.et.notice.event;

public class StartSessionAckEvent extends BaseEvent {
    private long gid;
    private final int reason;

    public StartSessionAckEvent(long gid2, int reason2) {
        this.gid = gid2;
        this.reason = reason2;
    }

    public long getGid() {
        return this.gid;
    }

    public int getReason() {
        return this.reason;
    }
}
