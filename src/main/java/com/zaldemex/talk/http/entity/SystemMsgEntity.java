package com.zaldemex.talk.http.entity;

import com.zaldemex.library.account.UserInfo;
import com.ixlanex.et.model.Group;

/**
 * A request waiting for the user's answer, as the talk service lists it: msgType 1 someone asks
 * to be a friend, 2 someone asks to join one of the user's groups. status 0 is waiting, 1
 * accepted, 2 refused, 3 expired. id is what the answer refers to.
 */
public class SystemMsgEntity {
    private long id;
    private int msgType;
    private int status;
    private long inviterId;
    private UserInfo user;
    private Group group;

    public long getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getInviterId() {
        return inviterId;
    }

    public UserInfo getUser() {
        return user;
    }

    public Group getGroup() {
        return group;
    }
}
