/*
 * Pairs a group id with a raw int session status; both are set once and only read afterwards.
 */
package com.ixlanex.et.notice.event;

public class SessionStatusChangeEvent extends BaseEvent {
    private long gid;
    private int status;

    public SessionStatusChangeEvent(long gid, int status) {
        this.gid = gid;
        this.status = status;
    }

    public long getGid() {
        return gid;
    }

    public int getStatus() {
        return status;
    }
}
