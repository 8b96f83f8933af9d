/*
 * Holds one-shot listeners that wait for a group to appear in the cache. Each added group is
 * offered to every registered listener, and those that return true are removed, so a listener
 * stays until it accepts a group.
 */
package com.ixlanex.et.core.manager;

import com.ixlanex.et.api.PocSDKListener;
import com.ixlanex.et.model.Group;

import java.util.ArrayList;
import java.util.List;

class PocGroupRunner {
    private List<PocSDKListener.OnOnceNeedGroupListener> needGroupHandlerList = new ArrayList<>();

    public PocGroupRunner() {

    }

    public void addOnceNeedGroupHandler(PocSDKListener.OnOnceNeedGroupListener handler) {
        needGroupHandlerList.add(handler);
    }

    public void onGroupCacheAdded(Group group) {
        if (needGroupHandlerList != null && needGroupHandlerList.size() > 0) {
            ArrayList<PocSDKListener.OnOnceNeedGroupListener> needRemoveGroupHandler = new ArrayList<>();
            // Removal is collected in a second list because removing from needGroupHandlerList
            // inside this for-each would throw ConcurrentModificationException.
            for (PocSDKListener.OnOnceNeedGroupListener listener : needGroupHandlerList) {
                if (listener.onOnceNeedGroup(group)) {
                    needRemoveGroupHandler.add(listener);
                }
            }
            if (needRemoveGroupHandler.size() > 0) {
                for (PocSDKListener.OnOnceNeedGroupListener listener : needRemoveGroupHandler) {
                    needGroupHandlerList.remove(listener);
                }
            }
        }
    }
}
