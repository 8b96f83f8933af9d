/*
 * Declares a store for the signed-in user's data: users, groups, group members, contacts, and
 * pending contact applications and invitations, plus the account's own name, uid, password and
 * account string. Reads are keyed by numeric uid or group id. Updates take either varargs or a
 * whole list object.
 */
package com.ixlanex.et.core.sl;

import com.ixlanex.et.core.sl.model.IContactApplication;
import com.ixlanex.et.core.sl.model.IContactInvitation;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.User;

import java.util.List;

public interface CacheInterface {

    User getUser(long uid);

    void updateUser(User... users);

    Group getGroup(long id);

    void updateGroups(Group... groups);

    /**
     * Members are filed under the group named by groupId, and the varargs may be empty.
     */
    void updateMember(long groupId, Member... members);

    void updateContactList(ContactList ContactList);

    void updateMemberlist(MemberList memberList);

    MemberList getMemberList(long gid);

    int getMemberCount(long groupId);

    int getGroupCount();

    String getName();

    long getUID();

    String getPwd();

    String getAccount();

    GroupList getGroupList();

    ContactList getContactList();

    List<IContactApplication> getContactApplicationList();

    List<IContactInvitation> getContactInvitationList();

}
