/*
 * Describes a session event decoded by Gson, with the JSON keys id and ids mapped to uid and
 * memberIDs. gid is looked up through the group manager on each getGroup call. startSession joins
 * that group's session and returns false when no group is found. type drives HistoryMessage: 2
 * marks a message useless, while 3 and 4 rewrite its type.
 */
package com.ixlanex.et.model.push;

import com.google.gson.annotations.SerializedName;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Group;

import java.io.Serializable;
import java.util.Arrays;

public class HistorySessionStatus implements Serializable {
    @SerializedName(value = "id")
    private long uid;

    @SerializedName(value = "ids")
    private long[] memberIDs;   //id集合

    private long gid;       // 会话组ID

    private int type;       //type为2时isUseless为true

    public long[] getMemberIDs() {
        return memberIDs;
    }

    public int getType() {
        return type;
    }

    public boolean startSession() {

        Group group = getGroup();
        if (null != group) {
            return group.joinSession();
        }
        return false;
    }

    public Group getGroup() {
        return PocGroupManager.instance().getGroup(gid);
    }

    public long getUid() {
        return uid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return this.gid;
    }

    @Override
    public String toString() {
        // gid is not printed.
        final StringBuilder sb = new StringBuilder("HistorySessionStatus{");
        sb.append("memberIDs=").append(Arrays.toString(memberIDs));
        sb.append(", type=").append(type);
        sb.append(", uid=").append(uid);
        sb.append('}');
        return sb.toString();
    }
}
