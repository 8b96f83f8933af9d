/*
 * Shows every member of one device group in a five-column grid, followed by an add tile and, when
 * the device created the group, a remove tile. As on the add screen, the gid comes from the
 * arguments, and DeviceDataShare's edited group is adopted only when its gid matches and it has a
 * user list. initData sorts the members, refills allMemberList, notifies the adapter and puts the
 * member count in the title. It uses the binding and adapter made in initView, so it depends on
 * onCreateView having run. A group-member change callback reruns initData, and tapping a tile
 * opens the add or remove screen for the same gid.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentGroupAllMemberBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.DeviceGroupDetailMemberAdapter;
import com.zaldemex.intercom.device.mi3gw.entity.DeviceGroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.TempMemberComparator;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceGroupAllMemberFragment extends BaseFragment implements OnDeviceDataShareListener {
    /**
     * Group id from the arguments; it is also passed on to the add and remove screens.
     */
    private long gid;
    /**
     * Null unless the edited group matched gid and had a user list; while null, initData leaves
     * the grid empty.
     */
    private TempGroup curEditGroupWithMember;
    private FragmentGroupAllMemberBinding groupAllMemberBinding;
    private DeviceGroupDetailMemberAdapter groupAllMemberAdapter;
    /**
     * Passed to the adapter in initView and never reassigned, only cleared and refilled, so the
     * adapter and this list stay the same object.
     */
    private final ArrayList<DeviceGroupDetailAdapterMultipleEntity> allMemberList = new ArrayList<>();

    public static DeviceGroupAllMemberFragment newInstance(long gid) {
        DeviceGroupAllMemberFragment fragment = new DeviceGroupAllMemberFragment();
        Bundle args = new Bundle();
        args.putLong("key_group_gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        DeviceDataShare.instance().addListener(this);
        // Inflated without a parent and bound through data binding; the root becomes the
        // fragment's view.
        groupAllMemberBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_all_member, null));
        // The adapter and title bar must exist before initData fills them.
        initView();
        return groupAllMemberBinding.getRoot();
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
            if (null != curEditDeviceGroupWithMember &&
                    curEditDeviceGroupWithMember.getGid() == gid &&
                    null != curEditDeviceGroupWithMember.getUserList())
                this.curEditGroupWithMember = curEditDeviceGroupWithMember;
        }
    }

    @Override
    protected void initData() {
        // Without a matching group, nothing is shown and the title keeps its default.
        if (null == curEditGroupWithMember) return;
        // Clearing first keeps repeated rebuilds from onDeviceGroupWithMemberChanged from
        // duplicating tiles.
        allMemberList.clear();
        ArrayList<TempMember> curEditGroupMembers = curEditGroupWithMember.getUserList();
        // Sorts the group's own user list in place, with a comparator built from the group owner.
        Collections.sort(curEditGroupMembers, new TempMemberComparator(curEditGroupWithMember.getOwner()));
        // Only a group created by this device's uid gets the remove tile.
        boolean curGroupCreatorIsDevice = SlTalkClient.groupCreatorIsThisMan(curEditGroupWithMember, DeviceDataShare.instance().getDeviceUid());
        int memberSize = curEditGroupMembers.size();
        // item types: 1001 member, 1002 add button, 1003 remove button
        for (int i = 0; i < memberSize; i++) {
            TempMember tempMember = curEditGroupMembers.get(i);
            DeviceGroupDetailAdapterMultipleEntity multipleEntity = new DeviceGroupDetailAdapterMultipleEntity(1001, tempMember);
            allMemberList.add(multipleEntity);
        }
        allMemberList.add(new DeviceGroupDetailAdapterMultipleEntity(1002));
        if (curGroupCreatorIsDevice)
            allMemberList.add(new DeviceGroupDetailAdapterMultipleEntity(1003));
        groupAllMemberAdapter.notifyDataSetChanged();
        // The count is memberSize, so the add and remove tiles are not included.
        groupAllMemberBinding.topbar.setTitle(UIUtils.getString(R.string.group_member_count, memberSize));
    }

    private void initView() {
        groupAllMemberBinding.topbar.setBottomDividerAlpha(0);
        groupAllMemberBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        groupAllMemberAdapter = new DeviceGroupDetailMemberAdapter(this, allMemberList);
        // Five tiles per row, so members and action tiles wrap together.
        groupAllMemberBinding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        groupAllMemberBinding.rvList.setAdapter(groupAllMemberAdapter);
        initListener();
    }

    private void initListener() {
        // The position indexes allMemberList directly, and member tiles of type 1001 fall through
        // without action.
        groupAllMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceGroupDetailAdapterMultipleEntity multipleEntity = allMemberList.get(position);
            switch (multipleEntity.getType()) {
                case 1002:
                    startFragment(DeviceGroupAddMemberFragment.newInstance(gid));
                    break;
                case 1003:
                    startFragment(DeviceGroupRemoveMemberFragment.newInstance(gid));
                    break;
            }
        });
    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup tempGroup) {
        // Rebuilds from curEditGroupWithMember, the object taken in initBundle, rather than from
        // the passed tempGroup.
        initData();
    }

    /**
     * The remaining callbacks are empty; only group-member changes affect this grid.
     */
    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroups) {

    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {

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
