/*
 * Holds one member's uid and gid, copied in by build, along with integer response, confirmed and
 * deleted values; the STATUS_RESPONSE_ constants give the response codes 0 to 3.
 */
package com.ixlanex.et.model;

public class MemberSession {
    public static final int STATUS_RESPONSE_NONE = 0;
    public static final int STATUS_RESPONSE_ACCEPT = 1;
    public static final int STATUS_RESPONSE_REFUSE = 2;
    public static final int STATUS_RESPONSE_DISCONNECTED = 3;
    private long uid;
    private int response;   // 响应请求的类型
    private int confirmed;
    private int deleted;
    private long gid;

    public MemberSession() {
    }

    /**
     * Overwrites uid and gid on this instance and returns it, so the call can follow the
     * constructor in one expression.
     */
    public MemberSession build(Member member) {
        this.uid = member.getUid();
        this.gid = member.getGid();
        return this;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public int getDeleted() {
        return deleted;
    }

    public long getGid() {
        return this.gid;
    }

    public int getResponse() {
        return response;
    }

    public long getUid() {
        return this.uid;
    }

    @Override
    public String toString() {
        return "MemberSession{" +
                "uid=" + uid +
                ", response=" + response +
                ", confirmed=" + confirmed +
                ", deleted=" + deleted +
                ", gid=" + gid +
                '}';
    }
}
