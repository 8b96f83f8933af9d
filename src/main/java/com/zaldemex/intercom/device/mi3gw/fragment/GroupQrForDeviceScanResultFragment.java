/*
 * Shows the group named by a scanned group QR code and lets a network device join it. initBundle
 * reads the QR entity. When the action params carry a non-empty devUid, it replaces
 * DeviceDataShare's device with a new NetDeviceModel that holds only that uid, so the join and the
 * "already joined" check apply to that device; otherwise they apply to the device already set.
 * onCreateView registers as a DeviceDataShare listener, removed again in onDestroy. Join calls the
 * batch add with the group's cid, and success pops back.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.QRContentEntity;
import com.zaldemex.intercom.databinding.FragmentGroupQrResultBinding;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.ixlanex.et.model.Group;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * The group of a scanned group QR code, to be joined by a network device: the device named by
 * actionParams "devUid", or the gateway being managed.
 */
public class GroupQrForDeviceScanResultFragment extends BaseFragment implements OnDeviceDataShareListener {

    private static final String KEY_ENTITY = "qr_entity";
    private static final String KEY_PARAMS = "actionParams";

    private FragmentGroupQrResultBinding binding;
    private QRContentEntity entity;

    public static GroupQrForDeviceScanResultFragment newInstance(QRContentEntity entity, FySerializableMap actionParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ENTITY, entity);
        bundle.putSerializable(KEY_PARAMS, actionParams);
        GroupQrForDeviceScanResultFragment fragment = new GroupQrForDeviceScanResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The cast assumes the arguments were built by newInstance; a missing entry leaves entity
        // null.
        entity = (QRContentEntity) bundle.getSerializable(KEY_ENTITY);
        FySerializableMap params = (FySerializableMap) bundle.getSerializable(KEY_PARAMS);
        Map<String, Object> map = params == null ? null : params.getMap();
        Object devUid = map == null ? null : map.get("devUid");
        if (devUid != null && !TextUtils.isEmpty(devUid.toString())) {
            NetDeviceModel device = new NetDeviceModel();
            device.setAccount(devUid.toString());
            // The uid string becomes both account and numeric user id, so "10086" gives account
            // "10086" and userId 10086. A non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            device.setUserId(Long.parseLong(devUid.toString()));
            DeviceDataShare.instance().setNetDeviceModel(device);
        }
    }

    @Override
    protected View onCreateView() {
        DeviceDataShare.instance().addListener(this);
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_qr_result, null));
        binding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        binding.btnBottom.setText(R.string.device_join_group);
        // Without an entity the name, id and join button keep their layout defaults, and the
        // button gets no click action.
        if (entity != null) {
            // Looked up in the app's local group helper. When it is not there, the name falls back
            // to the default group name with the cid.
            Group group = SlTalkClient.instance().getGroupHelper().getGroupByGid(entity.getCid());
            binding.tvName.setText(group != null ? SlTalkClient.getGroupDisplayName(group)
                    : UIUtils.getString(R.string.group_default_name_s, String.valueOf(entity.getCid())));
            binding.tvIdOrCount.setText(UIUtils.getString(R.string.friend_or_device_id_s, String.valueOf(entity.getCid())));
            // Checked against DeviceDataShare's group list for the device now set. If the device
            // is already in the group, the button is disabled.
            boolean joined = DeviceDataShare.instance().getDeviceGroup(entity.getCid()) != null;
            binding.btnBottom.setEnabled(!joined);
            binding.btnBottom.setOnClickListener(v -> {
                showLoadingTipsDialog();
                // The batch call gets the single cid, and the answer comes back through the two
                // onBatchAddGroupForDevice callbacks below.
                DeviceDataShare.instance().batchAddGroupForDevice(entity.getCid());
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDataShare.instance().removeListener(this);
    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gid) {
        // popBackStack is handed to the success tip, so the screen goes back once the device has
        // joined.
        showSuccessTipsDialog(UIUtils.getString(R.string.device_add_group_success), this::popBackStack);
    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gid) {
        // The screen stays open with the button enabled, so the join can be tried again.
        showFailTipsDialog(R.string.device_add_group_fail);
    }

    /**
     * This and the remaining empty callbacks only satisfy the listener interface; this screen
     * reacts only to the batch add result.
     */
    @Override
    public void onDeviceInfoChanged(NetDeviceModel currentDevice) {}

    @Override
    public void onUpdateDeviceInfoSuccess() {}

    @Override
    public void onUpdateDeviceInfoFail() {}

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroupList) {}

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroupList) {}

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup group) {}

    @Override
    public void onCreateGroupForDeviceSuccess() {}

    @Override
    public void onCreateGroupForDeviceFail() {}

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {}

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {}

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {}

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {}

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String name) {}

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {}

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {}

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {}

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String currentDeviceNicknameIn) {}

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {}

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {}

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {}

    @Override
    public void onOrderDeviceGroupSuccess() {}

    @Override
    public void onOrderDeviceGroupFail() {}

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gid) {}

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {}

    @Override
    public void onLoadDeviceGroupListFailed() {}
}
