/*
 * Lets the user pick accounts to add to one device group, identified by the gid passed in the
 * fragment arguments. The fragment registers with the shared DeviceDataShare singleton when its
 * view is created and unregisters in onDestroy. initBundle adopts the group DeviceDataShare is
 * currently editing, and the presenter is built from it. Pressing complete shows a loading dialog
 * and sends the selected accounts to DeviceDataShare. The result comes back through the listener
 * callbacks, and only the add-member success and failure callbacks act, each ignoring results for
 * other groups.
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
import com.zaldemex.talk.http.entity.TempGroup;

import java.util.ArrayList;

public class DeviceGroupAddMemberFragment extends MemberAddBaseFragment implements OnDeviceDataShareListener {
    /**
     * Group id read from the arguments; it stays 0 when initBundle gets a null bundle.
     */
    private long gid;
    /**
     * Stays null unless DeviceDataShare's edited group has this gid and a non-null user list.
     */
    private TempGroup curEditGroupWithMember;

    /**
     * The gid is stored under the same key that initBundle reads back, so both strings must stay
     * identical.
     */
    public static DeviceGroupAddMemberFragment newInstance(long gid) {
        DeviceGroupAddMemberFragment fragment = new DeviceGroupAddMemberFragment();
        Bundle args = new Bundle();
        args.putLong("key_group_gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Registration is paired with removeListener in onDestroy, so callbacks can arrive for the
        // whole life of the fragment, not just its view.
        DeviceDataShare.instance().addListener(this);
        return super.onCreateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDataShare.instance().removeListener(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (null != bundle) {
            gid = bundle.getLong("key_group_gid");
            TempGroup curEditDeviceGroupWithMember = DeviceDataShare.instance().getCurEditDeviceGroupWithMember();
            // All three checks must pass; for example, if the cached group has gid 7 but this
            // screen was opened for 5, the field stays null and the presenter gets null.
            if (null != curEditDeviceGroupWithMember &&
                    curEditDeviceGroupWithMember.getGid() == gid &&
                    null != curEditDeviceGroupWithMember.getUserList())
                this.curEditGroupWithMember = curEditDeviceGroupWithMember;
        }
    }

    /**
     * curEditGroupWithMember is set only by initBundle, so the presenter sees the group only if
     * initBundle ran first.
     */
    @Override
    protected MemberAddPresenter initPresenter() {
        // 4: presenter mode for adding members to a device group
        return new MemberAddPresenter(MemberAddPresenter.FOR_DEVICE_GROUP_ADD_MEMBER, curEditGroupWithMember);
    }

    @Override
    protected int getTitle() {
        return R.string.device_invite_new_member;
    }

    @Override
    protected void initData() {
        presenter.initContactAndDeviceData();
    }

    @Override
    protected void onCompleteClicked() {
        // The dialog stays up until a callback carrying this gid hides it or replaces it with a
        // failure tip.
        showLoadingTipsDialog();
        // The request completes asynchronously, and its outcome is delivered through
        // onAddMemberToDeviceGroupSuccess or onAddMemberToDeviceGroupFail.
        DeviceDataShare.instance().addMemberToDeviceGroup(gid, presenter.getSelectedAccounts());
    }

    /**
     * Callbacks from here on are empty except the two add-member results, since nothing else
     * changes this screen.
     */
    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroups) {
    }

    @Override
    public void onCreateGroupForDeviceSuccess() {
    }

    @Override
    public void onCreateGroupForDeviceFail() {
    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gid) {
    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {
    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gid) {
    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gid) {
    }

    @Override
    public void onOrderDeviceGroupSuccess() {

    }

    @Override
    public void onOrderDeviceGroupFail() {

    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {
        // DeviceDataShare reports to every listener, so a success for group 9 while this screen
        // edits group 5 is ignored and the dialog stays up; the parameter shadows the field, hence
        // this.gid.
        if (gid == this.gid) {
            hideTipsDialog();
            // Closing only on success returns the user to the previous screen once the members are
            // added.
            popBackStack();
        }
    }

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {
        // On failure the screen stays open with a tip, so the selection remains and the user can
        // press complete again.
        if (gid == this.gid) showFailTipsDialog(R.string.add_member_fail);
    }

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String name) {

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
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String nameIn) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {

    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup tempGroup) {

    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroups) {

    }

    @Override
    public void onLoadDeviceGroupListFailed() {

    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel deviceModel) {

    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }


}
