/*
 * Declares dispatcher operations that act on many users or groups at once through varargs: turning
 * talk or audio on or off with an info string, setting a group's response type or a member's
 * priority, and joining users to a group temporarily.
 */
package com.ixlanex.et.api.manager;

import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

public interface PocDispatchManager {
    void switchUser(boolean onOff, String info, User... users);// 开关对讲

    void switchUserAudio(boolean onOff, String info, User... users);// 开关个别用户声音

    void switchGroupAudio(boolean onOff, String info, Group... groups);

    void setGroup(Group group, int type);// 设置响应模式

    void setGroupMemberPriority(Group group, Member member, int priority);

    void tmpJoinGroup(Group group, User... users);// 成员临时加入群组
}
