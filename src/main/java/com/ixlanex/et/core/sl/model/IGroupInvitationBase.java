/*
 * Declares the fields shared by group invitations and applications: both users and accounts, group
 * name and Group, time, message, response code and removal. It also covers the caller's role as
 * master, inviter or invitee, and isTokenEnter.
 */
package com.ixlanex.et.core.sl.model;

import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;

public interface IGroupInvitationBase {
    User getInviter();

    User getInvitee();

    String getInviteAccount();

    String getInvitedAccount();

    String getGroupName();

    long getTime();

    String getMsg();

    boolean remove();

    /**
     * Marked deprecated. iAmInviter and iAmInvitee below are separate role queries.
     */
    @Deprecated
    boolean toMe();

    int getResponse();

    boolean iAmMaster();

    boolean iAmInviter();

    boolean iAmInvitee();

    boolean isTokenEnter();

    Group getGroup();
}
