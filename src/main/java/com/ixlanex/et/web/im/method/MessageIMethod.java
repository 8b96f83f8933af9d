/*
 * Base for message models. Subclasses supply the target, sender and message ids, and this class
 * resolves the group and sending user from them and can open a one-to-one session with the sender.
 */
package com.ixlanex.et.web.im.method;

import android.text.TextUtils;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;

public abstract class MessageIMethod {
    public Group getGroup() {
        return PocGroupManager.instance().getGroup(getTargetId());
    }

    public abstract long getTargetId();

    public abstract int getTargetType();

    public abstract String getUserAccount();

    public User getSendUser() {
        return PocAccountManager.instance().getUser(getUserId());
    }

    public abstract long getUserId();

    public abstract long getmMsgId();

    /**
     * Returns false for an empty account or for the logged-in account itself. Otherwise it appends
     * the platform ID if it is missing and asks Account to create a session group. Example:
     * "alice" with platform ID "X" becomes "aliceX".
     */
    public boolean startSession(String who) {
        String userAccount = getUserAccount();
        if (TextUtils.isEmpty(userAccount)) {
            return false;
        } else {
            if (!userAccount.endsWith(Account.account().getPlatformID())) {
                userAccount += Account.account().getPlatformID();
            }
            if (userAccount.equals(Account.account().getAccount())) {
                return false;
            } else {
                return Account.account().createSessionGroup(who, true, userAccount);
            }
        }
    }

    public long uid() {
        return PocAccountManager.instance().UID();
    }
}
