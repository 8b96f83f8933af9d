/*
 * Callbacks received by a listener added through DeviceDataShare.addListener. They cover device
 * info updates, the device's current, listen and full group lists, member changes, and the success
 * or failure of group edits.
 */
package com.zaldemex.intercom.device.mi3gw.share;

import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.talk.http.entity.TempGroup;

import java.util.ArrayList;

public interface OnDeviceDataShareListener {
    void onDeviceInfoChanged(NetDeviceModel currentDevice);

    void onUpdateDeviceInfoSuccess();

    void onUpdateDeviceInfoFail();

    void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroupList);

    void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroupList);

    void onDeviceGroupWithMemberChanged(TempGroup group);

    void onCreateGroupForDeviceSuccess();

    void onCreateGroupForDeviceFail();

    /**
     * Per-group results carry the group id so a listener can skip groups it does not show, as
     * DeviceGroupDetailPresenter does.
     */
    void onAddMemberToDeviceGroupSuccess(long gid);

    void onAddMemberToDeviceGroupFail(long gid);

    void onRemoveMemberFromDeviceGroupSuccess(long gid);

    void onRemoveMemberFromDeviceGroupFail(long gid);

    void onModifyDeviceGroupNameSuccess(long gid, String name);

    void onModifyDeviceGroupNameFail(long gid);

    void onModifyDeviceGroupAvatarSuccess(long gid);

    void onModifyDeviceGroupAvatarFail(long gid);

    void onCurrentDeviceGroupNameInModifySuccess(long gid, String currentDeviceNicknameIn);

    void onCurrentDeviceGroupNameInModifyFail(long gid);

    void onChangeDeviceGroupOwnerSuccess(long gid);

    void onChangeDeviceGroupOwnerFail(long gid);

    void onOrderDeviceGroupSuccess();

    void onOrderDeviceGroupFail();

    /**
     * Batch results pass their group ids as varargs; the array is empty when the call names none.
     */
    void onBatchAddGroupForDeviceSuccess(long... gid);

    void onBatchAddGroupForDeviceFail(long... gid);

    void onBatchQuitDeviceGroupSuccess(long... gid);

    void onBatchQuitDeviceGroupFail(long... gid);

    void onLoadDeviceGroupListFailed();
}
