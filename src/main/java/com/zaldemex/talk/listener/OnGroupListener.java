/*
 * Group callbacks: group and member lists arrive as list models, leave, add and current-group
 * changes share GroupEvent, and transfers have their own TransferGroupEvent.
 */
package com.zaldemex.talk.listener;

import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

/**
 * 群组相关回调
 * <p>
 * 包含：group list 出来、member list 出来、群组转让通知、群组刷新、新增群组、离开群组
 */
public interface OnGroupListener {

    void onGroupListEvent(GroupList groupList);

    void onLeaveGroupEvent(GroupEvent event);

    void onAddGroupEvent(GroupEvent event);

    void onCurrentGroupEvent(GroupEvent event);

    void onTransferGroupEvent(TransferGroupEvent event);

    void onMemberListEvent(MemberList memberList);
}
