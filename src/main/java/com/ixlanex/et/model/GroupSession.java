/*
 * Carries the state of a group call session: a status code, start and end times kept in seconds, a
 * message and the inviter's id. build attaches the group id, which getMyResponse and invite then
 * pass to the group manager, so build must run before those calls.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;

import java.io.Serializable;

public final class GroupSession implements Serializable {

    /**
     * Status codes stored in status; isActive counts CALLING and CONNECTED as active.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CALLING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_DISCONNECTED = 3;

    private int status;
    private int begin_time;
    private int end_time;
    private String msg;
    private int inviter;

    private long gid;
    private int temp;

    @Override
    public String toString() {
        return "GroupSession{" +
                "status=" + status +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", msg='" + msg + '\'' +
                ", inviter=" + inviter +
                '}';
    }

    public GroupSession build(Group group) {
        this.gid = group.getGid();
        return this;
    }

    /**
     * Converts seconds to milliseconds; the long literal forces long arithmetic, so 3,000,000
     * seconds gives 3,000,000,000 instead of overflowing int.
     */
    public long getBegin_time() {
        return begin_time * 1000L;
    }

    public long getEnd_time() {
        return end_time * 1000L;
    }

    public long getInviter() {
        return inviter;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Asks the group manager for the current account's refusal reason in this session's group; the
     * result is boxed, so it can be null.
     */
    public Integer getMyResponse() {
        return PocGroupManager.instance().getRefuseReason(gid, PocAccountManager.instance().UID());
    }

    public int getStatus() {
        return status;
    }

    public boolean invite(String... accounts) {
        return PocGroupManager.instance().createInviteSession(gid, accounts);
    }

    public boolean isActive() {
        return status == STATUS_CALLING || status == STATUS_CONNECTED;
    }

    /**
     * True when the stored inviter id belongs to the signed-in account.
     */
    public boolean isMySession() {
        return PocAccountManager.instance().isMe(inviter);
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
