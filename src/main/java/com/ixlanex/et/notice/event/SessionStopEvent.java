/*
 * Identifies a stopped session by its group id only.
 */
package com.ixlanex.et.notice.event;

public class SessionStopEvent extends BaseEvent {
    private long gid;

    public SessionStopEvent(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }
}
