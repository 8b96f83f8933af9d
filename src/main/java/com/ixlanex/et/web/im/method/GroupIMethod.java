/*
 * Exposes the group id through gid() and the logged-in account's name and user id from the account
 * manager.
 */
package com.ixlanex.et.web.im.method;

import com.ixlanex.et.core.manager.PocAccountManager;

public abstract class GroupIMethod {
    public abstract long getGid();

    public long gid() {
        return getGid();
    }

    public String name() {
        return PocAccountManager.instance().NAME();
    }

    public long uid() {
        return PocAccountManager.instance().UID();
    }
}
