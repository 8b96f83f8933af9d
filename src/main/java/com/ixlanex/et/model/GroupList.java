/*
 * Holds a list of Group objects for one account uid and walks it with a cursor for the ETList
 * navigation methods. The cursor index is a static field, so every GroupList instance reads and
 * moves the same position. first, last, next and previous set that cursor, while select only
 * clamps its argument. Lookups scan the list in order; getGroupByGid and isWatching consult shared
 * state instead.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.sl.model.list.IGroupList;
import com.ixlanex.et.model.slinterface.ETList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class GroupList extends ArrayList<Group> implements ETList<Group>, IGroupList {

    private static final String TAG = "GroupList";

    // 为实现ETList所用
    protected volatile static int index = 0;

    /**
     * Shared by all instances; isWatching reads it while holding a lock on the list object itself.
     */
    private static List<Long> watchIDs = new ArrayList<>();
    private long uid;

    /**
     * Both convenience constructors take the uid from the account manager at construction time; a
     * null or empty source leaves the list empty.
     */
    public GroupList(Collection<? extends Group> groups) {
        this.uid = PocAccountManager.instance().UID();
        if (groups != null && groups.size() > 0)
            addAll(groups);
    }

    public GroupList(Group... groups) {
        this.uid = PocAccountManager.instance().UID();
        if (groups != null && groups.length > 0)
            addAll(Arrays.asList(groups));
    }

    /**
     * Keeps the given uid as is and starts with no elements.
     */
    public GroupList(long uid) {
        this.uid = uid;
    }

    /**
     * Static: asks the group manager rather than this list, so it can return groups that are not
     * elements here.
     */
    public static Group getGroupByGid(long gid) {
        return PocGroupManager.instance().getGroup(gid);
    }

    public static boolean isWatching(long gid) {
        synchronized (watchIDs) {
            return watchIDs.contains(gid);
        }
    }

    public Account getAccount() {
        return Account.account();
    }

    /**
     * Returns the first element flagged current, or null; if several are flagged, the earliest in
     * list order wins.
     */
    public Group getCurrentGroup() {
        for (Group group : this) {
            if (group.isCurrentGroup())
                return group;
        }
        return null;
    }

    /**
     * Linear scan returning the first match by gid, or null if there is none.
     */
    public Group getGroup(long gid) {
        for (Group group : this) {
            if (group.getGid() == gid) {
                return group;
            }
        }
        return null;
    }

    public long getUID() {
        return uid;
    }

    @Override
    public int index() {
        return index;
    }

    /**
     * Clamps an out-of-range position to the nearest end without touching the shared cursor: with
     * 3 elements, select(-2) returns element 0 and select(7) returns element 2; an empty list
     * gives null.
     */
    public Group select(int index) {
        if (size() > 0) {
            if (index < 0) {
                index = 0;
            }
            if (index >= size()) {
                index = size() - 1;
            }
            return get(index);
        }
        return null;
    }

    @Override
    public Group startSelect() {
        return null;
    }

    @Override
    public Group first() {
        if (size() == 0)
            return null;
        index = 0;
        return get(index);
    }

    @Override
    public Group last() {
        if (size() == 0)
            return null;
        index = size() - 1;
        return get(index);
    }

    /**
     * Wraps forward: with 3 elements and cursor 2, the cursor becomes 3, fails the size check and
     * resets to 0.
     */
    @Override
    public Group next() {
        if (size() == 0)
            return null;
        index++;
        if (index >= size())
            index = 0;
        return get(index);
    }

    /**
     * Wraps backward, and the upper-bound check also catches a cursor left past the end: cursor 5
     * on 3 elements drops to 4, then resets to 2.
     */
    @Override
    public Group previous() {
        if (size() == 0)
            return null;
        index--;
        if (index < 0 || index >= size())
            index = size() - 1;
        return get(index);
    }

    @Override
    public String toString() {
        return TAG + ">count:" + size() + "/watchcount:"
                + watchIDs.size() + "/uid:"
                + uid;
    }

    /**
     * When deepPrint is set, appends each group's own string after a newline, tab and carriage
     * return.
     */
    public String toString(boolean deepPrint) {
        StringBuilder sb = new StringBuilder(this.toString());
        if (deepPrint) {
            for (Group group : this) {
                sb.append("\n\t\r").append(group.toString());
            }
        }
        return sb.toString();
    }
}
