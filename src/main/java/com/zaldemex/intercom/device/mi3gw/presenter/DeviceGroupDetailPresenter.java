/*
 * Keeps one device group's detail view in step with DeviceDataShare. attachView registers the
 * presenter as a listener on the shared instance and detachView removes it; between those calls,
 * each group callback is checked against the gid passed to the constructor. A member-list event
 * rebuilds topMemberList, a capped list of member entries followed by trailing adapter entries,
 * then gives the view the group and the device's own in-group nickname. Name, avatar, in-group
 * name and batch-quit results for this group are forwarded to the view as success or failure
 * calls. The remaining callbacks have empty bodies.
 */
package com.zaldemex.intercom.device.mi3gw.presenter;

import android.text.TextUtils;

import com.zaldemex.intercom.device.mi3gw.entity.DeviceGroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.device.mi3gw.view.DeviceGroupDetailView;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.TempMemberComparator;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceGroupDetailPresenter extends BasePresenter<DeviceGroupDetailView> implements OnDeviceDataShareListener {

    /**
     * Id of the shown group that every group-specific callback compares against; methods whose
     * parameter is also named gid must read this.gid to reach it.
     */
    private final long gid;
    /**
     * Adapter entries that are cleared and refilled in place on each member event, so a reference
     * obtained from getTopMemberList sees every later rebuild.
     */
    private final ArrayList<DeviceGroupDetailAdapterMultipleEntity> topMemberList = new ArrayList<>();

    public DeviceGroupDetailPresenter(long gid) {
        this.gid = gid;
    }

    @Override
    public void attachView(DeviceGroupDetailView view) {
        super.attachView(view);
        // Registration follows attaching the view so callbacks can reach it; detachView removes
        // the listener again, pairing each attach with a removal.
        DeviceDataShare.instance().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        DeviceDataShare.instance().removeListener(this);
    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel device) {

    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroupList) {

    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroupList) {

    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup group) {
        // Events for other groups are dropped; for this group the adapter list is rebuilt first,
        // and only then is the device's in-group name sent.
        if (group.getGid() == gid) {
            handelGroupMemberData(group);

            // Stops at the first member whose user id equals the device uid; if none matches, no
            // name is sent. The in-group nickname wins and the plain nickname is the fallback:
            // nicknameIn "" with nickname "Gate" gives "Gate".
            for (TempMember tempMember : group.getUserList()) {
                if (tempMember.getUserId() == DeviceDataShare.instance().getDeviceUid()) {
                    String deviceGroupNameIn = (TextUtils.isEmpty(tempMember.getNicknameIn()) ?
                            tempMember.getNickname() : tempMember.getNicknameIn());
                    if (getView() != null) {
                        getView().onGetDeviceGroupNameIn(deviceGroupNameIn);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreateGroupForDeviceSuccess() {

    }

    @Override
    public void onCreateGroupForDeviceFail() {

    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {

    }

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String name) {
        // The parameter shadows the field, hence this.gid; the new name itself is not passed to
        // the view.
        if (this.gid == gid) {
            if (getView() != null) {
                getView().onModifyGroupNameSuccess();
            }
        }
    }

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {
        if (this.gid == gid) {
            if (getView() != null) {
                getView().onModifyGroupNameFail();
            }
        }
    }

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {
        if (this.gid == gid) {
            if (getView() != null) {
                getView().onModifyGroupAvatarSuccess();
            }
        }
    }

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {
        if (this.gid == gid) {
            if (getView() != null) {
                getView().onModifyGroupAvatarFail();
            }
        }
    }

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String nameIn) {
        if (this.gid == gid) {
            if (getView() != null) {
                getView().onModifyDeviceInGroupNameSuccess();
            }
        }
    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {
        if (this.gid == gid) {
            if (getView() != null) {
                getView().onModifyDeviceInGroupNameFail();
            }
        }
    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {

    }

    @Override
    public void onOrderDeviceGroupSuccess() {

    }

    @Override
    public void onOrderDeviceGroupFail() {

    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gid) {

    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gid) {

    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gid) {
        // Notifies at most once, because the loop stops at the first id equal to this group's;
        // duplicate ids do not repeat the call, and an empty array does nothing.
        for (long id : gid) {
            if (this.gid == id) {
                if (getView() != null) {
                    getView().onQuiteGroupSuccess();
                }
                break;
            }
        }
    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {
        for (long id : gid) {
            if (this.gid == id) {
                if (getView() != null) {
                    getView().onQuiteGroupFail();
                }
                break;
            }
        }
    }

    @Override
    public void onLoadDeviceGroupListFailed() {

    }

    private void handelGroupMemberData(TempGroup group) {
        // Starts empty so the list reflects only the latest group snapshot.
        topMemberList.clear();

        List<TempMember> userList = group.getUserList();
        // Sorts the list returned by getUserList in place, with a comparator built from the group
        // owner.
        Collections.sort(userList, new TempMemberComparator(group.getOwner()));

        boolean isDeviceCreator = SlTalkClient.groupCreatorIsThisMan(group, DeviceDataShare.instance().getDeviceUid());
        // Creator status costs one member slot. A creator gets up to 8 member entries plus 1002
        // and 1003; anyone else gets up to 9 plus 1002. With 12 members both cases give 10
        // entries; with 3 members and a non-creator, 4.
        int size = Math.min(userList.size(), (isDeviceCreator ? 8 : 9));

        for (int i = 0; i < size; i++) {
            TempMember tempMember = userList.get(i);
            DeviceGroupDetailAdapterMultipleEntity entity = new DeviceGroupDetailAdapterMultipleEntity(1001, tempMember);
            topMemberList.add(entity);
        }
        topMemberList.add(new DeviceGroupDetailAdapterMultipleEntity(1002));
        if (isDeviceCreator) {
            topMemberList.add(new DeviceGroupDetailAdapterMultipleEntity(1003));
        }

        // The view is told only after topMemberList is complete, so reading getTopMemberList
        // inside this callback gives the new entries.
        getView().onGroupWithMemberInfoChanged(group);
    }

    /**
     * Returns the live list, not a copy; its contents change on the next member event.
     */
    public ArrayList<DeviceGroupDetailAdapterMultipleEntity> getTopMemberList() {
        return topMemberList;
    }
}
