/*
 * Member-picker screen that creates a new group for a device. The device comes from the "devUid"
 * entry of the "actionParams" argument when one is given, and otherwise from the shared device
 * data object. When the "devUid" entry is given, the shared object's device model is replaced with
 * one built from it, both when the presenter is made and again right before the create request.
 * The fragment listens to the shared object only for the result of that create request. Success
 * closes the page and failure shows a tip; every other callback is empty.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.os.Bundle;
import android.view.View;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.talk.MemberAddBaseFragment;
import com.zaldemex.intercom.ui.talk.presenter.MemberAddPresenter;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.talk.http.entity.TempGroup;

import java.util.ArrayList;

/**
 * 从设备中新建群
 */
public class DeviceCreateGroupFragment extends MemberAddBaseFragment implements OnDeviceDataShareListener {

    public static DeviceCreateGroupFragment newInstance() {
        return new DeviceCreateGroupFragment();
    }

    @Override
    protected View onCreateView() {
        // Subscribes before the parent builds the view; the matching removal is in onDestroy.
        DeviceDataShare.instance().addListener(this);
        return super.onCreateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDataShare.instance().removeListener(this);
    }

    @Override
    protected MemberAddPresenter initPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            FySerializableMap actionParams = (FySerializableMap) arguments.getSerializable("actionParams");
            if (actionParams != null) {
                // "devUid" must be a decimal string. Long.parseLong throws NumberFormatException
                // if it is null or not numeric.
                String devUid = (String) actionParams.getMap().get("devUid");
                Logger.d("TAG", "devUid = " + devUid);
                // The new model carries only the account and the user id, both taken from devUid.
                // Later readers of the shared object, such as the group QR scan fallback, see this
                // device.
                NetDeviceModel netDeviceModel = new NetDeviceModel();
                netDeviceModel.setAccount(devUid);
                netDeviceModel.setUserId(Long.parseLong(devUid));
                DeviceDataShare.instance().setNetDeviceModel(netDeviceModel);
                return new MemberAddPresenter(MemberAddPresenter.FOR_DEVICE_CREATE_NEW_GROUP, Long.parseLong(devUid));
            }
        }

        // With no arguments or no "actionParams", the device uid is read from the shared object
        // instead.
        return new MemberAddPresenter(MemberAddPresenter.FOR_DEVICE_CREATE_NEW_GROUP, DeviceDataShare.instance().getDeviceUid());
    }

    @Override
    protected int getTitle() {
        return R.string.device_new_group;
    }

    @Override
    protected void initData() {
        // The presenter loads what the picker lists; which data it loads depends on the mode given
        // in initPresenter.
        presenter.initContactAndDeviceData();
    }

    @Override
    protected void onCompleteClicked() {
        // The loading dialog stays until a create callback hides it or replaces it with a fail
        // tip.
        showLoadingTipsDialog();

        Bundle arguments = getArguments();
        if (arguments != null) {
            FySerializableMap actionParams = (FySerializableMap) arguments.getSerializable("actionParams");
            // Sets the shared device model again just before the request, so the create call
            // targets the devUid device whatever the shared model held since the presenter was
            // built.
            if (actionParams != null) {
                String devUid = (String) actionParams.getMap().get("devUid");
                Logger.d("TAG", "devUid = " + devUid);
                NetDeviceModel netDeviceModel = new NetDeviceModel();
                netDeviceModel.setAccount(devUid);
                netDeviceModel.setUserId(Long.parseLong(devUid));
                DeviceDataShare.instance().setNetDeviceModel(netDeviceModel);
                // All three branches send the same request with the selected accounts and null.
                // They differ only in whether the shared model is reset first.
                DeviceDataShare.instance().createGroupForDevice(presenter.getSelectedAccounts(), null);
            } else {
                DeviceDataShare.instance().createGroupForDevice(presenter.getSelectedAccounts(), null);
            }
        } else {
            DeviceDataShare.instance().createGroupForDevice(presenter.getSelectedAccounts(), null);
        }
    }

    @Override
    public void onCreateGroupForDeviceSuccess() {
        hideTipsDialog();
        popBackStack();
    }

    @Override
    public void onCreateGroupForDeviceFail() {
        showFailTipsDialog(R.string.device_new_group_fail);
    }

    /**
     * This and the callbacks below do nothing; the screen reacts only to create-group results.
     */
    @Override
    public void onDeviceInfoChanged(NetDeviceModel info) {
    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> groups) {
    }

    @Override
    public void onLoadDeviceGroupListFailed() {
    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroups) {

    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup group) {
    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {

    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gids) {

    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gids) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String name) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {

    }

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String newName) {

    }

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {
        
    }

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {

    }

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {

    }

    @Override
    public void onOrderDeviceGroupSuccess() {

    }

    @Override
    public void onOrderDeviceGroupFail() {

    }

    @Override
    public void onUpdateDeviceInfoSuccess() {
        
    }

    @Override
    public void onUpdateDeviceInfoFail() {
        
    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long[] gids) {

    }

    @Override
    public void onBatchQuitDeviceGroupFail(long[] gids) {

    }

}
