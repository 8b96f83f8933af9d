/*
 * Lists every group of the gateway held by DeviceDataShare and lets the user pick one, as the
 * current group or as the listen group depending on the mode in the arguments. Each row starts
 * checked when its gid equals the gid passed to newInstance, and the group already in the other
 * role is disabled. A tap on an enabled, unchecked row sends the change through DeviceDataShare.
 * The listener handed over with it shows the outcome and, on success, closes the screen.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentDeviceCurGroupSwitchBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.DeviceCurGroupSwitchAdapter;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnUpdateDeviceCurGroupListener;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;

/**
 * Picks the gateway's current group (MODE_CURRENT) or the group it listens to as well
 * (MODE_LISTEN) among its groups. The group in the other role cannot be picked.
 */
public class DeviceCurGroupSwitchFragment extends BaseFragment {

    /**
     * Mode values stored under KEY_MODE; any value other than MODE_CURRENT is handled as the
     * listen mode when a group is picked.
     */
    public static final int MODE_CURRENT = 1;
    public static final int MODE_LISTEN = 2;
    private static final String KEY_MODE = "mode";
    private static final String KEY_GID = "gid";

    private FragmentDeviceCurGroupSwitchBinding binding;
    private final ArrayList<ItemSelectAdapterEntity<TempGroup>> items = new ArrayList<>();
    private int mode;

    /**
     * checkedGid only decides which row starts checked; neither value is checked against the
     * gateway's groups here.
     */
    public static DeviceCurGroupSwitchFragment newInstance(int mode, long checkedGid) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MODE, mode);
        bundle.putLong(KEY_GID, checkedGid);
        DeviceCurGroupSwitchFragment fragment = new DeviceCurGroupSwitchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Without arguments an empty bundle is used, so the mode falls back to MODE_CURRENT and
        // checkedGid to 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mode = args.getInt(KEY_MODE, MODE_CURRENT);
        long checkedGid = args.getLong(KEY_GID);
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_cur_group_switch, null));
        binding.topbar.setTitle(mode == MODE_CURRENT ? R.string.device_group_switch_current : R.string.device_group_switch_listen);
        binding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        DeviceDataShare share = DeviceDataShare.instance();
        // -1 leaves every row enabled. Only the first listen group is blocked: in MODE_CURRENT
        // with listen groups [7, 9], only gid 7 is disabled.
        long otherGid = -1;
        if (mode == MODE_CURRENT && !share.getListenGroupList().isEmpty()) {
            otherGid = share.getListenGroupList().get(0).getGid();
        } else if (mode == MODE_LISTEN && share.getCurrentGroup() != null) {
            otherGid = share.getCurrentGroup().getGid();
        }
        for (TempGroup group : share.getDeviceGroupList()) {
            ItemSelectAdapterEntity<TempGroup> item = new ItemSelectAdapterEntity<>(4, group);
            item.setCheck(group.getGid() == checkedGid);
            item.setEnable(group.getGid() != otherGid);
            items.add(item);
        }
        DeviceCurGroupSwitchAdapter adapter = new DeviceCurGroupSwitchAdapter(R.layout.item_device_cur_group_switch_list, items);
        adapter.setOnItemClickListener((a, view, position) -> {
            ItemSelectAdapterEntity<TempGroup> item = items.get(position);
            // Taps on the row already checked or on a disabled row are ignored, so no request is
            // sent for a change that would change nothing.
            if (item.isEnable() && !item.isCheck()) {
                select(item.getData().getGid());
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        return binding.getRoot();
    }

    /**
     * Shows a loading tip, then hands the same listener to whichever setter the mode selects. The
     * "had changed" notice is ignored. A failure shows the rc code given back, and a success shows
     * a tip and pops this screen.
     */
    private void select(long gid) {
        showLoadingTipsDialog();
        OnUpdateDeviceCurGroupListener listener = new OnUpdateDeviceCurGroupListener() {
            @Override
            public void onDeviceListenGroupHadChanged() {
            }

            @Override
            public void onUpdateDeviceListenGroupFail(int rc) {
                showFailTipsDialog(rc);
            }

            @Override
            public void onUpdateDeviceListenGroupSuccess() {
                showSuccessTipsDialog(R.string.set_success);
                popBackStack();
            }
        };
        if (mode == MODE_CURRENT) {
            DeviceDataShare.instance().setCurrentGroup(gid, listener);
        } else {
            DeviceDataShare.instance().setListenGroup(gid, listener);
        }
    }
}
