/*
 * Carries two arrays, gids and sort indices, as given; no copy is made and no check ties their
 * lengths together.
 */
package com.ixlanex.et.notice.event;

public class GroupSortChangedEvent extends BaseEvent
{
    private long[] gids;
    private long[] sort_idx;

    public GroupSortChangedEvent(long[] gids, long[] sort_idx)
    {
        this.gids = gids;
        this.sort_idx = sort_idx;
    }

    public long[] getGids() {
        return gids;
    }

    public long[] getSortIdx() {
        return sort_idx;
    }

}
