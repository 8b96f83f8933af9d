/*
 * Singleton that asks CoreEngine for pending contact and group invitations; loadAll issues both
 * queries with id 0 and nothing is returned here.
 */
package com.ixlanex.et.core.manager;

import com.ixlanex.et.CoreEngine;

public class PocInviteManager {

    private static final PocInviteManager ourInstance = new PocInviteManager();

    private PocInviteManager() {
    }

    public static PocInviteManager instance() {
        return ourInstance;
    }

    public void loadAll() {
        queryContactInvite(0);
        queryGroupInvite(0);
    }

    public void queryContactInvite(long id) {
        CoreEngine.queryContactInvition(id);
    }

    public void queryGroupInvite(long id) {
        CoreEngine.queryGroupInvition(id);
    }
}
