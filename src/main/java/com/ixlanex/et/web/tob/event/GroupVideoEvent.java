/*
 * Event for a work group's video call that carries gid, sender, reporter, sid and a Status. The
 * values are read-only through getters, and toString prints all five for logging.
 */
package com.ixlanex.et.web.tob.event;

import com.ixlanex.et.notice.event.BaseEvent;

/**
 * 工作小组视频事件
 */
public final class GroupVideoEvent extends BaseEvent {

    public enum Status {
        IDLE,
        CALLING,
        CONNECTED,
        DISCONNECTED,
        REFUSE
    }

    private long gid;
    private long sender;
    private long reporter;
    private long sid;
    /**
     * Starts as IDLE, so an event whose status was never set reports IDLE, not null.
     */
    private Status status = Status.IDLE;

    public long getGid() {
        return gid;
    }

    public long getReporter() {
        return reporter;
    }

    public long getSender() {
        return sender;
    }

    public long getSid() {
        return sid;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GroupVideoEvent{" +
                "gid=" + gid +
                ", sender=" + sender +
                ", reporter=" + reporter +
                ", sid=" + sid +
                ", status=" + status +
                '}';
    }
}
