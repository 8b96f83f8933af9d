/*
 * Adds membership and pinning logic to member objects, built on abstract getters for user id,
 * group id, in-group status and top flag that subclasses supply.
 */
package com.ixlanex.et.api.method;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.web.tob.method.MemberTobMethod;

public abstract class MemberMethod extends MemberTobMethod {
    private static final String TAG = "MemberMethod";
    public static final int INGROUP_STATUS_UNKOWN = 0;
    public static final int INGROUP_STATUS_INGROUP = 1;
    public static final int INGROUP_STATUS_STANDALONE = 2;
    // 在组状态, 取值见 INGROUP_STATUS_*
    public abstract int getInGroup();

    /**
     * True only for INGROUP_STATUS_INGROUP; unknown (0) and standalone (2) both count as not in
     * the group.
     */
    @Override
    public boolean inGroup() {
        return getInGroup() == INGROUP_STATUS_INGROUP;
    }

    // 用户ID
    @Override
    public abstract long getUid();

    @Override
    public boolean isMe() {
        return PocAccountManager.instance().isMe(getUid());
    }

    public boolean isTop() {
        return getTop() != 0;
    }

    // 是否置顶, 0-未置顶, 其他-置顶
    public abstract int getTop();

    // 群组ID
    public abstract long getGid();

    /**
     * Only a dispatcher may pin: any other account gets false with no engine call. Otherwise sends
     * a one-element uid array for this member and treats any result at or above 0 as success.
     */
    public boolean modifyTop(boolean top) {
        Account.account().getGroup(getGid());
        if (!Account.account().isDispatcher()) {
            MyLog.d(TAG, "setMemberTop() must called by dispatcher");
            return false;
        }
        long[] uids = {getUid()};
        int ret = CoreEngine.setMemberTop(getGid(), uids, top);
        MyLog.d(TAG, "setMemberTop() called with: top = [" + top + "] result = [" + ret + "] gid = [" + getGid() + " ] ");
        return ret >= ETStatusCode.SUCCESS;
    }
}
