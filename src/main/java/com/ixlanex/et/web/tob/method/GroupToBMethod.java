/*
 * Adds group-management calls to a group model. Each method casts this to Group, hands it to
 * PocGroupManager and returns that manager's boolean. A subclass that is not a Group makes each
 * call throw ClassCastException.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.web.im.method.GroupIMethod;

public abstract class GroupToBMethod extends GroupIMethod {

    private static final String TAG = "GroupIMethod";

    /**
     * The signature requires at least one account. Any further accounts are passed along with it
     * as the varargs array.
     */
    public boolean addMember(String account, String... accounts) {
        return PocGroupManager.instance().inviteUser((Group) this, account, accounts);
    }

    public boolean removeMember(String... accounts) {
        return PocGroupManager.instance().removeMembers((Group) this, accounts);
    }

    public boolean setConfirmJoinGroup(boolean confirm) {
        return PocGroupManager.instance().setConfirmJoinGroup((Group) this, confirm);
    }

    public boolean setLockingGroup(boolean flag) {
        return PocGroupManager.instance().setLockingGroup((Group) this, flag);
    }
}
