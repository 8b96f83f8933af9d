/*
 * Adds member pinning to group objects, with subclasses supplying the group id.
 */
package com.ixlanex.et.api.method;

import android.util.Log;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.utils.ModelUtils;
import com.ixlanex.et.web.tob.method.GroupToBMethod;

public abstract class GroupMethod extends GroupToBMethod {
    private static final String TAG = "GroupMethod";

    @Override
    public abstract long getGid();

    /**
     * Converts the members to a uid array and asks the engine to pin or unpin them in this group;
     * any non-negative result counts as success, so 0 gives true and -1 gives false.
     */
    public boolean setMembersTop(boolean topping, Member... ms) {
        int ret = CoreEngine.setMemberTop(getGid(), ModelUtils.MembersToUidArray(ms), topping);
        Log.d(TAG, "setMembersTop() called with: top = [" + topping + "], members = [" + ms + "] result = [" + ret + "]");
        return ret >= ETStatusCode.SUCCESS;
    }

}
