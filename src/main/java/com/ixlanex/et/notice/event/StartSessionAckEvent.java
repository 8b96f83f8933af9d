/*
 * Reports the outcome of a session start as a fixed reason code paired with the group id it
 * concerns.
 */
package com.ixlanex.et.notice.event;

public class StartSessionAckEvent extends BaseEvent {
    private long gid;
    private final int reason;

    public StartSessionAckEvent(long gid, int reason) {
        this.gid = gid;
        this.reason = reason;
    }

    public long getGid() {
        return this.gid;
    }

    public int getReason() {
        return this.reason;
    }
}
