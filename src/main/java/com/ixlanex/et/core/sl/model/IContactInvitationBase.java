/*
 * Declares the fields shared by contact invitations and applications: id, both users and both
 * accounts, time, one message and a message list, response code, removal, and toMe.
 */
package com.ixlanex.et.core.sl.model;

import com.ixlanex.et.model.User;

import java.util.List;

public interface IContactInvitationBase {
    long getID();

    User getInviter();

    User getInvitee();

    String getInviteAccount();

    String getInvitedAccount();

    long getTime();

    String getMsg();

    boolean remove();

    boolean toMe();

    int getResponse();

    List<String> msgs();

}
