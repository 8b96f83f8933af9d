/*
 * Holds a final group id, user id and reason code for a stopped session. The reason is kept as a
 * raw int with no meaning attached here, and toString prints all three fields.
 */
package com.ixlanex.et.notice.event;

/**
 * 对讲由于一些原因断开
 */
public class SessionPushStopEvent extends BaseEvent {
    private final long gid;
    private final long uid;
    private final int reason;

    public SessionPushStopEvent(long gid, long uid, int reason) {
        this.gid = gid;
        this.uid = uid;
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

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SessionPushStopEvent{");
        sb.append("gid=").append(gid);
        sb.append(", uid=").append(uid);
        sb.append(", reason=").append(reason);
        sb.append('}');
        return sb.toString();
    }
}
