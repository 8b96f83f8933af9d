/*
 * Pairs a group id with an integer result code for a do-not-disturb acknowledgement.
 */
package com.ixlanex.et.notice.event;

public class GroupDndAckEvent extends BaseEvent {
    /**
     * 群组id
     */
    public long gid;
    public int result;

    public GroupDndAckEvent(long gid, int result) {
        this.gid = gid;
        this.result = result;
    }
}
