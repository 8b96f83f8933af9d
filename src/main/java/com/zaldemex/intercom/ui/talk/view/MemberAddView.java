/*
 * View callbacks for picking members: list refresh, search completion, and the results of creating
 * a group or adding members to one, where the limit failures pass back the affected users or
 * accounts.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;

public interface MemberAddView extends BaseView {

    void dataRefreshed();

    void createGroupSuccess(Group group, boolean inViteCard);

    void createGroupFail();

    void createGroupFailWhenCountLimit();

    void createGroupFailUserAccounts(String[] userAccounts);

    void addMemberToGroupSuccess();

    void addMemberToGroupFail();

    void addMemberToGroupFailWhenGroupMemberCountUpperLimit(FailUser[] user);

    void addMemberToGroupFailWhenMemberGroupCountUpperLimit(FailUser[] users);

    void onHandleSearchKeyComplete(boolean isSearch, String keyWord);
}
