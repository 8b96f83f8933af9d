/*
 * Result of a user search, built either from a found user or from a message.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.User;

public class SearchResultEvent extends BaseEvent {
    private User user;
    private String msg;

    public SearchResultEvent(User user) {
        this.user = user;
    }

    public SearchResultEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }

    /**
     * Success depends only on a non-null user, so the message constructor, or a null user, gives
     * false.
     */
    public boolean isSuccess() {
        return user != null;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("SearchResultEvent");
        buffer.append(" user=[").append(user).append("]");
        buffer.append(" msg=[").append(msg).append("]");
        return buffer.toString();
    }
}
