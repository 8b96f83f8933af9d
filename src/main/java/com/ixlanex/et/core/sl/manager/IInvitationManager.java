/*
 * Declares the invitation and application lists, bulk remove, accept and refuse calls that report
 * success as a boolean, and an intake hook for new invitations.
 */
package com.ixlanex.et.core.sl.manager;

import com.ixlanex.et.core.sl.model.IInvitation;

import java.util.List;

public interface IInvitationManager<T> {
    List<IInvitation> getInvitationList();

    List<IInvitation> getApplicationList();

    void onNewInvitations(IInvitation... invitations);

    boolean removeAllInvitation();

    boolean removeAllApplication();

    boolean refuseAll();

    boolean acceptAll();

    /**
     * T appears only in these three per-object calls. The lists and bulk calls work on IInvitation
     * regardless of T.
     */
    boolean hasInvitationToT(T obj);

    boolean hasInvitationFromT(T obj);

    void getContactInvitation(T obj);
}
