/*
 * A list of History entries bound to one group id, created only through the two factories; the
 * group and its current flag are looked up through the group manager on each call.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocGroupManager;

import java.util.ArrayList;

public class HistoryList extends ArrayList<History> {

    private long gid;

    public static HistoryList create(Group group) {
        return new HistoryList(group.getGid());
    }

    public static HistoryList create(long gid) {
        return new HistoryList(gid);
    }

    private HistoryList(long gid) {
        this.gid = gid;
    }

    public Group getGroup() {
        return PocGroupManager.instance().getGroup(gid);
    }

    public boolean isCurrentGroupHistory() {
        Group group = getGroup();
        return group != null && group.isCurrentGroup();
    }
}
