/*
 * View callbacks for a group's full member list: member refresh, search completion with its
 * keyword, and updated group info.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.ixlanex.et.model.Group;

public interface GroupAllMemberView extends BaseView {

    void onMemberRefreshed();

    void onHandleSearchKeyComplete(boolean isSearch, String keyWord);

    void onGroupInfoUpdated(Group group);
}
