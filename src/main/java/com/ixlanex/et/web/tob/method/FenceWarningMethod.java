/*
 * Lets a fence warning check, through PocAccountManager.isMe, whether its getUid() is the
 * logged-in user.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.manager.PocAccountManager;

public abstract class FenceWarningMethod {

    public abstract long getUid();

    public boolean isMyWarning() {
        return PocAccountManager.instance().isMe(getUid());
    }
}
