/*
 * Reports a batch of group invitations together with the ids of invitations removed in the same
 * change.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.GroupInvitation;

import java.util.Arrays;

public class GroupInvitationChangedEvent extends BaseEvent
{
    private final GroupInvitation[] invitations;
    private final long[] removedIds;

    public GroupInvitationChangedEvent(GroupInvitation[] invitations, long[] removedIds)
    {
        this.invitations = invitations;
        this.removedIds = removedIds;
    }

    /**
     * Returns the stored array itself, so changes made by one receiver are seen by every other
     * holder of this event.
     */
    public GroupInvitation[] getInvitations() {
        return invitations;
    }

    public long[] getRemovedIds() {
        return removedIds;
    }

    @Override
    public String toString()
    {
        // Arrays.toString prints null for a null array rather than throwing.
        return "GroupInvitationChangedEvent{" +
             "invitations=" + Arrays.toString(invitations) +
             ", removedIds=" + Arrays.toString(removedIds) +
             ", evenTime=" + evenTime +
             '}';
    }
}
