/*
 * Snapshot of changes to one group's membership. It holds updated members as objects, removed,
 * joined and left users as uid arrays, and two counts. All fields are set once in the constructor
 * and have no setters. The arrays are returned as stored, so callers share them.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Member;

import java.util.Arrays;

/**
 * 群成员的变化
 */
public class MembersChangedEvent extends BaseEvent {
    private long gid;
    private Member[] updatedMembers;
    private long[] removedUids;
    private long[] joindedUids;
    private long[] leftUids;
    /**
     * Both counts are passed in rather than taken from the array lengths. The getter for
     * memberIngroupCount is spelled getMemberInGroupCount.
     */
    private int memberCount;
    private int memberIngroupCount;

    public MembersChangedEvent(long gid,
                               Member[] updatedMembers,
                               long[] removedUids,
                               long[] joindedUids,
                               long[] leftUids,
                               int memberCount,
                               int memberIngroupCount) {
        this.gid = gid;
        this.updatedMembers = updatedMembers;
        this.removedUids = removedUids;
        this.joindedUids = joindedUids;
        this.leftUids = leftUids;
        this.memberCount = memberCount;
        this.memberIngroupCount = memberIngroupCount;
    }

    public long getGid() {
        return gid;
    }

    public long[] getJoindedUids() {
        return joindedUids;
    }

    public long[] getLeftUids() {
        return leftUids;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMemberInGroupCount() {
        return memberIngroupCount;
    }

    public long[] getRemovedUids() {
        return removedUids;
    }

    public Member[] getUpdatedMembers() {
        return updatedMembers;
    }

    /**
     * Arrays.toString prints each array's elements, or "null" for a null array, so building the
     * string does not throw for events with missing arrays.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MembersChangedEvent{");
        sb.append("evenTime=").append(evenTime);
        sb.append(", gid=").append(gid);
        sb.append(", updatedMembers=").append(Arrays.toString(updatedMembers));
        sb.append(", removedUids=").append(Arrays.toString(removedUids));
        sb.append(", joindedUids=").append(Arrays.toString(joindedUids));
        sb.append(", leftUids=").append(Arrays.toString(leftUids));
        sb.append(", memberCount=").append(memberCount);
        sb.append(", memberIngroupCount=").append(memberIngroupCount);
        sb.append('}');
        return sb.toString();
    }
}
