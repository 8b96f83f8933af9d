/*
 * Resolves a video user's User record from getUid() through PocAccountManager. Both the reporting
 * check and the view request here return false.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.User;

public abstract class VideoUserMethod {

    public abstract long getUid();

    public User getUser() {
        return PocAccountManager.instance().getUser(getUid());
    }

    public boolean isReporting() {
        return false;
    }

    public boolean requestViewVideo() {
        isReporting();
        return false;
    }
}
