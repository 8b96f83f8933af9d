/*
 * View callbacks for a group detail screen: refreshed group info and top members, and the results
 * of renaming the group (a failure carries a result code), changing its avatar, setting one's
 * in-group name, leaving, and being removed.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.ixlanex.et.model.Group;

public interface GroupDetailView extends BaseView {

    void onGroupInfoUpdated(Group group);

    void onTopMemberRefreshed();

    void onModifyGroupNameSuccess();

    void onModifyGroupNameFail(int resultCode);

    void onModifyGroupAvatarSuccess();

    void onModifyGroupAvatarFail();

    void onModifyMyInGroupNameSuccess();

    void onMyInGroupNameChanged(String newName);

    void onQuiteGroupSuccess();

    void onQuiteGroupFail();

    void onGroupBeRemoved();
}
