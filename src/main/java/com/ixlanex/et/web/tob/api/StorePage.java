/*
 * Generic page of results from the store requests, holding owner ids, paging numbers, a total and
 * the item list.
 */
package com.ixlanex.et.web.tob.api;

import java.util.List;

@SuppressWarnings("unused")
public class StorePage<T> {
    /**
     * Boxed ids can be null when they are never set, while the int paging fields default to 0.
     */
    private Long uid;
    private Long gid;
    private Long orgId;
    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * Only field with a setter, so callers can swap the list while the counts stay as received; in
     * StorePage<Void> it can hold only nulls, which leaves the numbers as the payload.
     */
    private List<T> items;

    public StorePage(Long uid, Long gid, Long orgId, int pageSize, int pageIndex, int total, List<T> items) {
        this.uid = uid;
        this.gid = gid;
        this.orgId = orgId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.total = total;
        this.items = items;
    }

    /**
     * Leaves every field null or 0.
     */
    public StorePage() {
    }

    public Long getGid() {
        return gid;
    }

    public List<T> getItems() {
        return items;
    }

    public Long getOrgId() {
        return orgId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public Long getUid() {
        return uid;
    }


    public void setItems(List<T> items) {
        this.items = items;
    }


    @Override
    public String toString() {
        return "StorePage{" +
                "uid=" + uid +
                ", gid=" + gid +
                ", orgId=" + orgId +
                ", pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", total=" + total +
                ", items=" + items +
                '}';
    }
}
