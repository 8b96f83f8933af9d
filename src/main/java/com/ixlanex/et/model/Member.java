/*
 * Holds one user's membership in a group: uid, group id, join state and time, nickname, priority,
 * speech limit, pin flag and an optional session. Identity is the pair of uid and gid, used by
 * both equals and hashCode. build must therefore set gid before instances are compared or put into
 * hash-based collections.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.api.method.MemberMethod;
import com.ixlanex.et.core.manager.PocAccountManager;

import java.io.Serializable;
import java.util.Objects;

public class Member extends MemberMethod implements Serializable {

    private long uid;
    private int ingroup;
    private User user;
    private String nick_name;
    private int ingroup_time;
    private int dnd;
    private MemberSession ms;
    private int priority;
    private int limit_speech_sec;
    private long gid;
    private int top;

    @Override
    public String toString() {
        return "Member{" +
                "uid=" + uid +
                ", ingroup=" + ingroup +
                ", user=" + user +
                ", nick_name='" + nick_name + '\'' +
                ", dnd=" + dnd +
                ", ms=" + ms +
                ", priority=" + priority +
                ", limit_speech_sec=" + limit_speech_sec +
                ", gid=" + gid +
                ", top=" + top +
                '}';
    }

    /**
     * Sets the group id in place and returns this for chaining; changing gid while the member is a
     * key in a hash-based collection changes its hash.
     */
    public Member build(long gid) {
        this.gid = gid;
        return this;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a Member, even with the
     * same uid and gid.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Member member = (Member) obj;
        return uid == member.uid && gid == member.gid;
    }

    @Override
    public long getGid() {
        return gid;
    }

    @Override
    public int getInGroup() {
        return ingroup;
    }

    public int getInGroupTimeSecond() {
        return ingroup_time;
    }

    public int getLimitSpeechSec() {
        return limit_speech_sec;
    }

    /**
     * Requires ms to be non-null; the session is bound to this member before it is returned.
     */
    public MemberSession getMemberSession() {
        return ms.build(this);
    }

    public String getNickName() {
        return nick_name;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public long getUid() {
        return uid;
    }

    /**
     * Prefers the account manager's current user and caches it; when the manager returns null, the
     * last cached user, possibly null, is returned.
     */
    public User getUser() {
        User au = PocAccountManager.instance().getUser(uid);
        if (au != null) {
            user = au;
        }
        return user;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, gid);
    }

    public void setInGroup(int ingroup) {
        this.ingroup = ingroup;
    }

}
