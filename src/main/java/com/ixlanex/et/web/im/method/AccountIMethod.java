package com.ixlanex.et.web.im.method;

import com.ixlanex.et.core.manager.PocAccountManager;

/**
 * Base for account models. Subclasses only report dispatcher status.
 */
public abstract class AccountIMethod {
    private long uid() {
        return PocAccountManager.instance().UID();
    }

    public abstract boolean isDispatcher();
}
