/*
 * Gives a dispatcher, identified by the subclass's getUid(), a lookup of its User record and a
 * check, both through PocAccountManager, of whether it is the logged-in account.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.User;

public abstract class DispatcherMethod {

    public abstract String getAccount();

    public abstract long getUid();

    public User getUser() {
        return PocAccountManager.instance().getUser(getUid());
    }

    public boolean isMe() {
        return PocAccountManager.instance().isMe(getUid());
    }
}
