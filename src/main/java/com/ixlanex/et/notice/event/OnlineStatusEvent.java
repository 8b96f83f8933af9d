/*
 * Wraps a raw online status value and reports "online" only for one exact value.
 */
package com.ixlanex.et.notice.event;

public class OnlineStatusEvent extends BaseEvent {
    protected long onlinestatus;

    public OnlineStatusEvent(long onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public long getOnlinestatus() {
        return onlinestatus;
    }

    /**
     * True only when the status equals 3; every other value, including 0, reads as not online.
     */
    public boolean isOnline() {
        return this.onlinestatus == 3;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OnlineStatusEvent{");
        sb.append("onlinestatus=").append(onlinestatus);
        sb.append('}');
        return sb.toString();
    }
}
