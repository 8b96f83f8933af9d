/*
 * View callbacks driven by DeviceGroupDetailPresenter: the refreshed group, the device's in-group
 * name, and success or failure of renaming, avatar change, in-group rename and quitting.
 */
package com.zaldemex.intercom.device.mi3gw.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.zaldemex.talk.http.entity.TempGroup;

public interface DeviceGroupDetailView extends BaseView {

    void onGetDeviceGroupNameIn(String deviceNicknameIn);

    void onGroupWithMemberInfoChanged(TempGroup group);

    void onModifyGroupNameSuccess();

    void onModifyGroupNameFail();

    void onModifyGroupAvatarSuccess();

    void onModifyGroupAvatarFail();

    void onModifyDeviceInGroupNameSuccess();

    void onModifyDeviceInGroupNameFail();

    void onQuiteGroupSuccess();

    void onQuiteGroupFail();
}
