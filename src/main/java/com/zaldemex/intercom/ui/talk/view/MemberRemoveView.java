/*
 * View callbacks for removing group members: list refresh, search completion, and removal success
 * or failure.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;

public interface MemberRemoveView extends BaseView {

    void dataRefreshed();

    void onHandleSearchKeyComplete(boolean isSearch, String keyWord);

    void removeMemberFromGroupSuccess();

    void removeMemberFromGroupFail();
}
