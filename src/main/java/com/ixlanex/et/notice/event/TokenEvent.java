/*
 * Delivers a group token and its expiry time for a group id. The receiver can either look the
 * group up or join with the token through the group manager. Looking the group up also copies this
 * token onto the returned group.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Group;

public class TokenEvent extends BaseEvent {
    private long gid;
    private String token;
    private long token_expired;

    public TokenEvent(long gid2, long token_expired2, String token2) {
        this.gid = gid2;
        this.token_expired = token_expired2;
        this.token = token2;
    }

    /**
     * As a side effect, a found group has its token overwritten with this event's token. Null is
     * returned when the manager has no group for the id.
     */
    public Group getGroup() {
        Group group = PocGroupManager.instance().getGroup(this.gid);
        if (group != null) {
            group.setToken(this.token);
        }
        return group;
    }

    public String getToken() {
        return this.token;
    }

    public long getTokenExpired() {
        return this.token_expired;
    }

    public boolean join(int localId, String localGroupName) {
        return PocGroupManager.instance().joinGroup(this.token, localId, localGroupName);
    }

    @Override
    public String toString() {
        // Calls getGroup, so merely printing the event also stamps the token onto the group.
        StringBuffer sb = new StringBuffer("TokenEvent> ");
        sb.append("gid=[").append(this.gid);
        sb.append("] group=[").append(getGroup());
        sb.append("] token=[").append(this.token);
        sb.append("] token_expired=[").append(this.token_expired).append("]");
        return sb.toString();
    }
}
