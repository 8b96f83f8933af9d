/*
 * Declares cache operations for inserting, querying, updating and removing group lists by id, and
 * for inserting and removing history.
 */
package com.ixlanex.et.api.manager;

import com.ixlanex.et.model.GroupList;

public interface PocCacheManager {
    void insertGroupList(GroupList list);

    void queryGroupList();

    void updateGroupList(GroupList list);

    void removeGroups(Long... gids);

    void insertHistory();

    void removeHistory();
}
