/*
 * Picks a group to join whenever the user has none and keeps retrying until one is joined.
 * getNeedGroup tries the gid saved under "user_join_gid" as a pending join, then the one saved
 * under "user_last_gid", then the first entry of the sorted group list. joinGroup records the
 * pending gid before joining. onGroupEvent clears the pending gid and stores the last gid on
 * entry, and otherwise schedules the retry runnable.
 */
package com.ixlanex.et.core.manager;

import common.UserPrefs;

import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.utils.SDKHandler;

import java.util.Collections;

public class PocGroupJoinHandler {

    public static Group getNeedGroup() {
        // Each lookup falls through to the next choice only when it yields null; -1 is the value
        // read when the key was never stored.
        long gid = UserPrefs.instance().preferences.getLong("user_join_gid", -1);
        Group group = PocGroupManager.instance().getGroup(gid);
        if (group == null) {
            long last_gid = UserPrefs.instance().preferences.getLong("user_last_gid", -1);
            group = PocGroupManager.instance().getGroup(last_gid);
            if (group == null) {
                GroupList groupList = PocGroupManager.instance().getGroupList();
                // Sorts the shared list in place by the natural order of Group; an empty list
                // leaves group null.
                Collections.sort(groupList);
                if (groupList.size() > 0) {
                    group = groupList.get(0);
                }
            }
        }
        return group;
    }

    public static void joinGroup(Group group) {
        // Storing the gid before joining keeps it as the first choice of getNeedGroup until an
        // in-group event clears it, so a retry aims at the same group.
        UserPrefs.instance().put("user_join_gid", group.getGid());
        group.join();
    }

    public static void onGroupEvent(GroupEvent event) {
        if (event.inGroup()) {
            UserPrefs.instance().clearJoinGid();
            UserPrefs.instance().put("user_last_gid", event.getTargetGroup().getGid());
        } else {
            // Hands the retry runnable to SDKHandler.UI with 1000, the same value the runnable
            // passes when it reposts itself.
            SDKHandler.UI(joinGroupHandler, 1000);
        }
    }

    private static Runnable joinGroupHandler = new Runnable() {
        @Override
        public void run() {
            // The chain stops once a current group exists; with no candidate group it reposts
            // itself, so it keeps polling until the group list has an entry.
            if (Account.account().getCurrentGroup() == null) {
                Group group = PocGroupJoinHandler.getNeedGroup();
                if (group != null) {
                    PocGroupJoinHandler.joinGroup(group);
                } else {
                    SDKHandler.UI(this, 1000);
                }
            }
        }
    };
}
