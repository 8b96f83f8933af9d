/*
 * Reports a batch of contact invitations together with the ids of invitations removed in the same
 * change.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.ContactInvitation;

import java.util.Arrays;

public class ContactInvitationChangedEvent extends BaseEvent
{
    private final ContactInvitation[] invitations;
    private final long[] removedIds;

    public ContactInvitationChangedEvent(ContactInvitation[] invitations, long[] removedIds)
    {
        this.invitations = invitations;
        this.removedIds = removedIds;
    }

    /**
     * Returns the stored array itself, so changes made by one receiver are seen by every other
     * holder of this event.
     */
    public ContactInvitation[] getInvitations() {
        return invitations;
    }

    public long[] getRemovedIds() {
        return removedIds;
    }

    @Override
    public String toString()
    {
        // Arrays.toString prints null for a null array rather than throwing.
        return "ContactInvitationChangedEvent{" +
             "invitations=" + Arrays.toString(invitations) +
             ", removedIds=" + Arrays.toString(removedIds) +
             ", evenTime=" + evenTime +
             '}';
    }
}
