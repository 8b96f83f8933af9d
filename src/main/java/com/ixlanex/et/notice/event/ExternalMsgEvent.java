/*
 * Carries a typed string payload from a sender UID and can post itself on the default EventBus.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.User;

import org.greenrobot.eventbus.EventBus;

public class ExternalMsgEvent extends BaseEvent {
    private String type;
    private String data;
    private long sender;

    public ExternalMsgEvent(String type, long sender, String data) {
        this.type = type;
        this.data = data;
        this.sender = sender;
    }

    public String getData() {
        return data;
    }

    /**
     * Resolved through PocAccountManager on every call, so the user reflects the manager's current
     * data rather than a value captured at construction.
     */
    public User getSendUser() {
        return PocAccountManager.instance().getUser(sender);
    }
   public long getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }

    /**
     * A plain post, not postSticky, so only subscribers registered at that moment receive it.
     */
    public void send() {
        EventBus.getDefault().post(this);
    }

    @Override
    public String toString() {
        return "ExternalMsgEvent{" +
             "sender=" + sender +
             ", type='" + type + '\'' +
             ", data='" + data + '\'' +
             '}';
    }
}
