/*
 * Declares read access to the account string, a sex code as an int, the group list and the group
 * invitation list.
 */
package com.ixlanex.et.core.sl.manager;

import com.ixlanex.et.core.sl.model.list.IGroupInvitationList;
import com.ixlanex.et.core.sl.model.list.IGroupList;

public interface IDataManager {
    String getAccount();

    int getSex();

    IGroupList getGroupList();

    IGroupInvitationList getGroupInvitationList();
}
