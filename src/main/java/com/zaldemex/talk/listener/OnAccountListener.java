package com.zaldemex.talk.listener;

import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;

/**
 * 账号相关回调
 * <p>
 * 包含：上下线、联系人列表，用户搜索结果
 */
public interface OnAccountListener {

    /**
     * 上下线变更通知
     *
     * @param event 离线或上线事件返回数据
     */
    void onOnlineStatusChange(OnlineStatusEvent event);

    /**
     * 联系人列表回调
     */
    void onContactListEvent(ContactList contactList);

    /**
     * 搜索用户回调
     */
    void onSearchResultEvent(SearchResultEvent event);


}
