/*
 * Shows the user's normal groups so they can pick several to add to the current device. Groups the
 * device has already joined are listed but cannot be picked. The header offers creating a group or
 * scanning a group QR code after camera permission is granted. Choices build up in a selection
 * list, and the top-bar button sends their gids to the shared device data object. The fragment
 * subscribes to that object for its result: success closes the page and failure shows a tip. All
 * its other callbacks are empty.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentAddMyGroupToDeviceBinding;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.talk.adapter.DeviceGroupSelectAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;

import java.util.ArrayList;

public class AddMyGroupToDeviceFragment extends BaseFragment implements OnDeviceDataShareListener {

    private FragmentAddMyGroupToDeviceBinding addMyGroupToDeviceBinding;
    /**
     * The adapter is built on this same list, so initData clears and refills it in place rather
     * than replacing it.
     */
    private final ArrayList<ItemSelectAdapterEntity<Group>> allGroups = new ArrayList<>();//所有的组信息
    private DeviceGroupSelectAdapter groupAdapter;
    /**
     * Holds the same entity objects that sit in allGroups, in the order they were tapped. That
     * order becomes the gid order sent in addGroups.
     */
    private final ArrayList<ItemSelectAdapterEntity<Group>> selectGroups = new ArrayList<>();//选中的组信息
    private Button button;

    public static AddMyGroupToDeviceFragment newInstance() {
        return new AddMyGroupToDeviceFragment();
    }

    @Override
    protected View onCreateView() {
        // Subscribes before the view is built, so a batch-add result cannot arrive unheard. The
        // matching removal is in onDestroy.
        DeviceDataShare.instance().addListener(this);

        addMyGroupToDeviceBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_add_my_group_to_device, null));

        initView();

        return addMyGroupToDeviceBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDataShare.instance().removeListener(this);
    }

    private void initView() {
        addMyGroupToDeviceBinding.topbar.setBottomDividerAlpha(0);
        addMyGroupToDeviceBinding.topbar.setTitle(R.string.device_add_new_group);
        addMyGroupToDeviceBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        // The button reference is kept so the item click handler can recolor it as the selection
        // changes.
        button = addMyGroupToDeviceBinding.topbar.addRightTextButton(R.string.completed, R.id.device_add_my_group_right_btn_id);
        button.setTextColor(UIUtils.getColor(R.color.gray_2));
        button.setTextSize(18);

        button.setOnClickListener(v -> {
            // Tapping with nothing selected does nothing; the gray text color signals this state.
            if (selectGroups.isEmpty()) {
                return;
            }
            addGroups();
        });

        groupAdapter = new DeviceGroupSelectAdapter(this, R.layout.item_group_select_list, allGroups);
        groupAdapter.addHeaderView(initHeader());
        // Keeps the header with its create and scan entries visible even when the list has no
        // groups and the empty view shows.
        groupAdapter.setHeaderWithEmptyEnable(true);
        addMyGroupToDeviceBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        addMyGroupToDeviceBinding.rvList.setAdapter(groupAdapter);

        initListener();
    }

    private void initListener() {
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemSelectAdapterEntity<Group> item = groupAdapter.getData().get(position);
            // Disabled items, meaning groups the device has already joined, ignore taps. The
            // button color below is still refreshed.
            if (item.isEnable()) {
                item.setCheck(!item.isCheck());
                groupAdapter.notifyDataSetChanged();

                if (item.isCheck()) {
                    selectGroups.add(item);
                } else {
                    selectGroups.remove(item);
                }
            }

            // Gray when nothing is selected, accent color once at least one group is picked.
            button.setTextColor(UIUtils.getColor(selectGroups.isEmpty() ? R.color.gray_2 : R.color.lite_colorAccent));
        });
    }

    @Override
    protected void initData() {
        GroupList groupList = SlTalkClient.instance().getGroupHelper().getGroupList();

        allGroups.clear();
        for (Group group : groupList) {
            // Only groups of the normal type are listed; every other type is skipped.
            if (group.getType() != Group.GROUP_NORMAL) continue;

            ItemSelectAdapterEntity<Group> selectGroup = new ItemSelectAdapterEntity<>(4, group);
            // A non-null device group for this gid means the device is already a member of it.
            if (DeviceDataShare.instance().getDeviceGroup(group.getGid()) != null) {//设备已加入的组不可选
                selectGroup.setEnable(false);
            }
            allGroups.add(selectGroup);
        }

        groupAdapter.notifyDataSetChanged();
    }

    private void addGroups() {
        // The loading dialog stays up until one of the batch-add callbacks hides it or replaces
        // it.
        showLoadingTipsDialog();

        // Example: if groups with gids 11 and 42 were tapped in that order, the shared object
        // receives {11, 42}.
        long[] gids = new long[selectGroups.size()];
        for (int i = 0; i < selectGroups.size(); i++) {
            gids[i] = selectGroups.get(i).getData().getGid();
        }

        DeviceDataShare.instance().batchAddGroupForDevice(gids);
    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gids) {
        hideTipsDialog();
        popBackStack();
    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gids) {
        showFailTipsDialog(R.string.device_add_group_fail);
    }

    public View initHeader() {
        View view = getLayoutInflater().inflate(R.layout.header_add_my_group_to_device_list, (ViewGroup) addMyGroupToDeviceBinding.rvList.getParent(), false);

        //新建群
        view.findViewById(R.id.ll_new_group).setOnClickListener(v -> startFragment(DeviceCreateGroupFragment.newInstance()));

        //扫二维码
        view.findViewById(R.id.ll_scan_qr).setOnClickListener(v -> requestPermission(Manifest.permission.CAMERA));

        TextView tvMyGroup = view.findViewById(R.id.tv_my_group);
        // Posting waits until the header is laid out, so getBottom returns a real position before
        // the empty view is built from it.
        tvMyGroup.post(new Runnable() {
            @Override
            public void run() {
                int bottom = tvMyGroup.getBottom();
                groupAdapter.setEmptyView(getEmptyView(bottom));
            }
        });
        return view;
    }

    @Override
    protected void onCameraPermissionBeAllowed() {
        startFragment(AddGroupForDeviceQrScanFragment.newInstance());
    }

    /**
     * The argument is the bottom edge of the "my group" title inside the header, not a measured
     * header height.
     */
    public View getEmptyView(int headerHeight) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_list_layout_1, (ViewGroup) addMyGroupToDeviceBinding.rvList.getParent(), false);
        final LinearLayout listEmptyContainer = emptyView.findViewById(R.id.list_empty_container);
        ImageView emptyImage = emptyView.findViewById(R.id.empty_image);
        TextView emptyWord = emptyView.findViewById(R.id.empty_word);
        emptyImage.setImageResource(R.drawable.address_icon_group_none);
        emptyWord.setText(R.string.not_have_add_to_any_group);

        // Also posted, so that both the empty container and the list have measured heights when
        // the offset is computed.
        listEmptyContainer.post(new Runnable() {
            @Override
            public void run() {
                int emptyViewHeight = listEmptyContainer.getMeasuredHeight();
                int recyclerViewHeight = addMyGroupToDeviceBinding.rvList.getMeasuredHeight();
                // Centers the empty content in the space below the header. Example: list 1000,
                // header 400, content 200 gives (1000 − 400) / 2 − 100 = 200.
                int emptyViewTopMargin = (recyclerViewHeight - headerHeight) / 2 - emptyViewHeight / 2;

                // The offset is applied as top padding on the container, not as a margin.
                listEmptyContainer.setPadding(0, emptyViewTopMargin, 0, 0);
            }
        });

        return emptyView;
    }

    /**
     * This and the callbacks below do nothing; the screen reacts only to batch-add results.
     */
    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {
    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {
    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gids) {
    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gids) {
    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {
    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {
    }

    @Override
    public void onCreateGroupForDeviceFail() {
    }

    @Override
    public void onCreateGroupForDeviceSuccess() {
    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {
    }

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String name) {
    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroups) {
    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> groups) {
    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup group) {
    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel info) {
    }

    @Override
    public void onLoadDeviceGroupListFailed() {
    }

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {
    }

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {
    }

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {
    }

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String newName) {
    }

    @Override
    public void onOrderDeviceGroupFail() {
    }

    @Override
    public void onOrderDeviceGroupSuccess() {
    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {
    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {
    }

    @Override
    public void onUpdateDeviceInfoFail() {
    }

    @Override
    public void onUpdateDeviceInfoSuccess() {
    }

}
