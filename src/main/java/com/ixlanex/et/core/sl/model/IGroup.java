/*
 * Declares one group as the account sees it: join and leave, renaming the group, its description
 * and one's own nickname, and mic request and release. It also covers a member list fetch, member
 * counts split by online and in or out of the group, and the speaking user.
 */
package com.ixlanex.et.core.sl.model;

import com.ixlanex.et.core.sl.model.list.IMemberList;
import com.ixlanex.et.model.User;

public interface IGroup {

    boolean join();

    boolean leave();

    boolean modifyName(String groupName);

    boolean modifyDesc(String groupDesc);

    boolean modifyMyName(String nickName);

    boolean requestMic();

    boolean releaseMic();

    boolean isCurrentGroup();

    /**
     * Returns only a boolean. The list itself is read through getMemberList.
     */
    boolean requestMemberList();

    int getAllMemberCount();

    int getOnlineMemberCount();

    int getOutGroupMemberCount();

    int getInGroupMemberCount();

    IMemberList getMemberList();

    boolean hasSpeakingMember();

    User getSpeakingUser();
}
