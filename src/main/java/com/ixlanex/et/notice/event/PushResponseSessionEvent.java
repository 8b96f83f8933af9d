/*
 * Holds a final group id, user id, reason code and accept flag, all set once in the constructor.
 */
package com.ixlanex.et.notice.event;

/**
 * 发起对讲后对方的回应
 */
public class PushResponseSessionEvent extends BaseEvent {
    private final boolean accept;
    private final long uid;
    private final long gid;
    private final int reason;

    public PushResponseSessionEvent(long gid, long uid, int accept, int reason) {
        this.gid = gid;
        this.uid = uid;
        // Any nonzero accept value, such as 1 or -1, counts as accepted; only 0 gives false.
        this.accept = accept != 0;
        this.reason = reason;
    }

    public long getGid() {
        return gid;
    }

    public int getReason() {
        return reason;
    }

    public long getUid() {
        return uid;
    }

    public boolean isAccept() {
        return accept;
    }
}
