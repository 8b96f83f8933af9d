/*
 * ArrayList that keeps at most maxCount elements by dropping from the front when add or addAll
 * would pass the limit, and carries a group id alongside.
 */
package com.ixlanex.et.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecyclerList<T> extends ArrayList<T> {
    private List<T> list = new ArrayList<>();
    private long gid;
    private int maxCount = 30000000;

    public RecyclerList() {
        super();
    }

    public RecyclerList(int maxSize) {
        maxCount = maxSize;
    }

    @Override
    public boolean add(T t) {
        if (size() >= maxCount) remove(0);
        return super.add(t);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        if (c.size() >= maxCount) {
            clear();
        } else {
            // Removes just enough of the oldest elements: with maxCount 5, size 4 and 3 incoming,
            // dropCount is 2.
            int dropCount = size() + c.size() - maxCount;
            if (dropCount > 0) removeRange(0, dropCount);
        }
        return super.addAll(c);
    }

    public long getGid() {
        return gid;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}
