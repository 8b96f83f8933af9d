/*
 * Wraps an array of groups for subscribers; the array is stored and returned as the same reference
 * it was given.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Group;

import java.util.Arrays;

/**
 * 监听群列表变化
 */
public class ListenGroupListEvent extends BaseEvent {
    private Group[] listenGroups;

    public ListenGroupListEvent(Group[] listenGroups) {
        this.listenGroups = listenGroups;
    }

    public Group[] getListenGroups() {
        return listenGroups;
    }

    /**
     * Arrays.toString writes "null" for a null array, and the inherited evenTime is appended after
     * it.
     */
    @Override
    public String toString() {
        return "ListenGroupListEvent{" +
                "listenGroups=" + Arrays.toString(listenGroups) +
                ", evenTime=" + evenTime +
                '}';
    }
}
