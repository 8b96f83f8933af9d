/*
 * Fetches a group's POC history through the TOCServiceAPI singleton, adding the inherited getGid()
 * and uid() values to the caller's paging arguments.
 */
package com.ixlanex.et.web.toc.method;

import com.ixlanex.et.web.im.method.GroupIMethod;
import com.ixlanex.et.web.toc.TOCServiceAPI;

import okhttp3.Callback;

public abstract class GroupToCMethod extends GroupIMethod {
    public void queryPocHistory(long startId, int count, Callback callback) {
        TOCServiceAPI.get().queryPocHistory(getGid(), startId, uid(), count, callback);
    }
}
