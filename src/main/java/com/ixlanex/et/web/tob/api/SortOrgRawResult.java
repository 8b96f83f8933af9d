/*
 * Outcome of a directory re-sort request: an update count and the resulting user entries, in the
 * same SortUser shape that SortOrgRaw carries.
 */
package com.ixlanex.et.web.tob.api;

import java.util.List;

/**
 * 请求调整组织通讯录的排序结果
 */
public class SortOrgRawResult {

    /**
     * Boxed, so null when the response omits it.
     */
    private Integer dispatcherUpdateCount;
    private List<SortOrgRaw.SortUser> userSortList;

    public Integer getDispatcherUpdateCount() {
        return dispatcherUpdateCount;
    }

    public List<SortOrgRaw.SortUser> getUserSortList() {
        return userSortList;
    }

    public void setDispatcherUpdateCount(Integer dispatcherUpdateCount) {
        this.dispatcherUpdateCount = dispatcherUpdateCount;
    }

    public void setUserSortList(List<SortOrgRaw.SortUser> userSortList) {
        this.userSortList = userSortList;
    }
}
