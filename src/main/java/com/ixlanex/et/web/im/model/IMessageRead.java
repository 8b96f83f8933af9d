/*
 * Read-receipt event saying which user read which message. It is parsed from JSON by fromJson, and
 * getUser resolves the reader through the account manager.
 */
package com.ixlanex.et.web.im.model;

import util.GsonUtils2;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.BaseEvent;

public class IMessageRead extends BaseEvent {

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 消息Id
     */
    private long msgId;

    /**
     * Uses the shared Gson from GsonUtils2; ids missing from the JSON stay 0.
     */
    public static IMessageRead fromJson(String json) {
        return GsonUtils2.gson().fromJson(json, IMessageRead.class);
    }

    public long getMsgId() {
        return msgId;
    }

    /**
     * Looks up the User for userId on every call; nothing is cached here.
     */
    public User getUser() {
        return PocAccountManager.instance().getUser(userId);
    }

    public long getUserId() {
        return userId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "IMessageRead{" +
                "userId=" + userId +
                ", msgId=" + msgId +
                '}';
    }
}
