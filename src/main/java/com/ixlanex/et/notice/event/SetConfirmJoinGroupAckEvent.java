/*
 * Holds a group id and a raw int need_confirm flag in two public fields that callers can reassign.
 */
package com.ixlanex.et.notice.event;

public class SetConfirmJoinGroupAckEvent extends BaseEvent {
    public long gid;
    public int need_confirm;

    public SetConfirmJoinGroupAckEvent(long gid, int need_confirm) {
        this.gid = gid;
        this.need_confirm = need_confirm;
    }
}
