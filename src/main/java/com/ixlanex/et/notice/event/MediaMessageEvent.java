/*
 * Carries a text message. Because the constructor is private, instances come only from post, which
 * hands each one to the default EventBus at once.
 */
package com.ixlanex.et.notice.event;

import org.greenrobot.eventbus.EventBus;

public class MediaMessageEvent extends BaseEvent {
    private String msg;

    private MediaMessageEvent(String msg) {
        this.msg = msg;
    }

    public static void post(String msg) {
        EventBus.getDefault().post(new MediaMessageEvent(msg));
    }

    public String getMsg() {
        return msg;
    }
}
