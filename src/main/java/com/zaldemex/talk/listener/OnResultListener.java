/*
 * SDK result callbacks with one method per event type: generic results, request results,
 * group-invite acknowledgements and CreateGroupLimitAccountsEvent for group creation.
 */
package com.zaldemex.talk.listener;

import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;

/**
 * 各种SDK 回调事件
 */
public interface OnResultListener {

    void onResultEvent(ResultEvent resultEvent);

    void onRequestResultEvent(RequestResultEvent requestResultEvent);

    void onInviteGroupAckEvent(InviteGroupAckEvent inviteGroupAckEvent);

    void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent createGroupLimitAccountsEvent);
}
