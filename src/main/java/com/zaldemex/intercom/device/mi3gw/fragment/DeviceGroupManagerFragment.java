/*
 * Shows the device's groups as checkable, draggable rows and turns user actions into batch calls
 * on the DeviceDataShare singleton. The fragment registers itself as a listener when its view is
 * created and unregisters in onDestroy. A group-list change rebuilds the rows through initData,
 * which also clears the selection. Checked rows collect in selectGroups for the exit-group confirm
 * dialog. A drag that ends at a new position flags the list, so the Completed button submits every
 * gid in its current order instead of just going back.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentDeviceGroupManagerBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.DeviceGroupManagerAdapter;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;

public class DeviceGroupManagerFragment extends BaseFragment implements OnDeviceDataShareListener {

    private FragmentDeviceGroupManagerBinding deviceGroupManagerBinding;

    /**
     * Rows shown by the list. The same list object is handed to the adapter at construction, so
     * the code mutates it in place and then calls notifyDataSetChanged rather than replacing it.
     */
    private final ArrayList<ItemSelectAdapterEntity<TempGroup>> adapterList = new ArrayList<>();
    /**
     * Checked rows, in the order they were checked; quitGroups sends their gids in that order.
     */
    private final ArrayList<ItemSelectAdapterEntity<TempGroup>> selectGroups = new ArrayList<>();
    /**
     * Set once any drag ends at a position other than where it started. Nothing in this class sets
     * it back to false, so after one real move Completed always submits the order.
     */
    private boolean isDragged;
    private DeviceGroupManagerAdapter groupManagerAdapter;
    private Button button;

    public static DeviceGroupManagerFragment newInstance() {
        return new DeviceGroupManagerFragment();
    }

    @Override
    protected View onCreateView() {
        // Registered before the view exists so results from the singleton reach this fragment;
        // onDestroy removes it again.
        DeviceDataShare.instance().addListener(this);
        deviceGroupManagerBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_group_manager, null));
        initView();
        return deviceGroupManagerBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreateView so callbacks stop reaching this fragment once it
        // is destroyed.
        DeviceDataShare.instance().removeListener(this);
    }

    private void initView() {
        deviceGroupManagerBinding.topbar.setBottomDividerAlpha(0);
        deviceGroupManagerBinding.topbar.setTitle(R.string.device_group_manager);
        deviceGroupManagerBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        // Completed goes back directly unless a drag changed the order (see orderGroups).
        button = deviceGroupManagerBinding.topbar.addRightTextButton(R.string.completed, R.id.member_remove_right_btn_id);
        button.setTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        button.setTextSize(18);
        button.setOnClickListener(v -> orderGroups());

        deviceGroupManagerBinding.btnExitGroup.setChangeAlphaWhenPress(true);
        deviceGroupManagerBinding.btnExitGroup.setChangeAlphaWhenDisable(true);

        groupManagerAdapter = new DeviceGroupManagerAdapter(R.layout.item_device_group_manager_list, adapterList);
        // Lets rows be reordered by dragging; the listener set in initListener records whether a
        // move really happened.
        groupManagerAdapter.getDraggableModule().setDragEnabled(true);
        deviceGroupManagerBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceGroupManagerBinding.rvList.setAdapter(groupManagerAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        // Both lists are cleared so a list-change callback rebuilds from scratch and drops any
        // earlier selection, instead of leaving old entities in selectGroups.
        adapterList.clear();
        selectGroups.clear();

        for (TempGroup group : DeviceDataShare.instance().getDeviceGroupList()) {
            ItemSelectAdapterEntity<TempGroup> entity = new ItemSelectAdapterEntity<>(4, group);
            adapterList.add(entity);
        }
        groupManagerAdapter.notifyDataSetChanged();
        // Recomputes the exit button and the select-all label after the selection was emptied.
        refreshSelectUi();
    }

    private void initListener() {
        deviceGroupManagerBinding.btnExitGroup.setOnClickListener(v -> {
            // Guards against a click while nothing is checked; refreshSelectUi also disables the
            // button in that state.
            if (selectGroups.isEmpty()) {
                ToastUtils.showShort(R.string.device_select_group_pls);
                return;
            }
            showAskQuitGroups();
        });

        deviceGroupManagerBinding.tvSelectAll.setOnClickListener(v -> {
            // Cleared first so running select-all again cannot add a row twice. Disabled rows are
            // skipped and stay out of the selection either way.
            selectGroups.clear();
            for (ItemSelectAdapterEntity<TempGroup> entity : adapterList) {
                if (!entity.isEnable()) {
                    continue;
                }

                // The current label decides the direction. While it reads the select-all text,
                // every enabled row is checked and added. Otherwise every enabled row is unchecked
                // and selectGroups stays empty.
                if (deviceGroupManagerBinding.tvSelectAll.getText().equals(UIUtils.getString(R.string.select_all))) {
                    entity.setCheck(true);
                    selectGroups.add(entity);
                } else {
                    entity.setCheck(false);
                }
            }

            groupManagerAdapter.notifyDataSetChanged();
            refreshSelectUi();
        });

        groupManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemSelectAdapterEntity<TempGroup> entity = adapterList.get(position);

            // Disabled rows ignore clicks and never enter selectGroups.
            if (!entity.isEnable()) {
                return;
            }

            entity.setCheck(!entity.isCheck());
            groupManagerAdapter.notifyDataSetChanged();

            // Mirrors the new check state into selectGroups so the two stay in step for single
            // clicks.
            if (entity.isCheck()) {
                selectGroups.add(entity);
            } else {
                selectGroups.remove(entity);
            }

            refreshSelectUi();
        });

        groupManagerAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            // Position where the current drag began, compared with the end position to tell a real
            // move from a pick-up-and-drop.
            int dragStart = 0;
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setBackgroundColor(UIUtils.getColor(R.color.bg_pressed_white_material));
                dragStart = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setBackground(UIUtils.getDrawable(R.drawable.bg_material_ripple_white));

                // Once a move has been recorded, later drags change nothing. A drag that returns
                // to its start, for example from 2 back to 2, does not count.
                if (isDragged) {
                    return;
                }

                if (dragStart != pos) {
                    isDragged = true;
                }
            }
        });
    }

    private void refreshSelectUi() {
        // When every row is selected, for example 3 of 3, the label offers to deselect. With an
        // empty list both sizes are 0, so it also shows the deselect text.
        deviceGroupManagerBinding.btnExitGroup.setEnabled(!selectGroups.isEmpty());
        deviceGroupManagerBinding.tvSelectAll.setText(selectGroups.size() == adapterList.size() ? R.string.select_not_all : R.string.select_all);
    }

    private void showAskQuitGroups() {
        new MessageDialogBuilder(getActivity())
                .setTitle(R.string.device_exit_group)
                .setMessage(UIUtils.getString(R.string.device_is_sure_exit_group_content))
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    quitGroups();
                })
                .create(R.style.DialogTheme1).show();
    }

    private void quitGroups() {
        showLoadingTipsDialog();

        // Gids follow the order of selectGroups, which is the order rows were checked. The outcome
        // arrives later through onBatchQuitDeviceGroupSuccess or onBatchQuitDeviceGroupFail.
        long[] gids = new long[selectGroups.size()];
        for (int i = 0; i < selectGroups.size(); i++) {
            ItemSelectAdapterEntity<TempGroup> tempGroupItemSelectAdapterEntity = selectGroups.get(i);
            gids[i] = tempGroupItemSelectAdapterEntity.getData().getGid();
        }

        DeviceDataShare.instance().batchQuitDeviceGroup(gids);
    }

    private void orderGroups() {
        // Without a recorded move there is nothing to save, so Completed just closes the screen.
        if (!isDragged) {
            popBackStack();
            return;
        }

        showLoadingTipsDialog();

        // Takes every row's gid in current list order, so rows B, A, C give [gid of B, gid of A,
        // gid of C]. The result arrives through onOrderDeviceGroupSuccess or
        // onOrderDeviceGroupFail.
        long[] gids = new long[adapterList.size()];
        for (int i = 0; i < gids.length; i++) {
            ItemSelectAdapterEntity<TempGroup> tempGroupItemSelectAdapterEntity = adapterList.get(i);
            gids[i] = tempGroupItemSelectAdapterEntity.getData().getGid();
        }

        DeviceDataShare.instance().orderDeviceGroup(gids);
    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroups) {
        // Rebuilds the rows from the singleton's group list, which also clears the current
        // selection.
        initData();
    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gid) {
        // Only a tip is shown here; the rows change only when a group-list change arrives.
        showSuccessTipsDialog(UIUtils.getString(R.string.delete_success));
    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {
        showFailTipsDialog(R.string.delete_failed);
    }

    @Override
    public void onOrderDeviceGroupSuccess() {
        // Closes the screen only after the success tip's callback runs.
        showSuccessTipsDialog(UIUtils.getString(R.string.set_success), () -> popBackStack());
    }

    @Override
    public void onOrderDeviceGroupFail() {
        showFailTipsDialog(UIUtils.getString(R.string.set_failed));
    }

    /**
     * The callbacks from here down are required by OnDeviceDataShareListener but left empty. This
     * screen reacts only to group-list changes and to batch-quit and order results.
     */
    @Override
    public void onLoadDeviceGroupListFailed() {

    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroups) {

    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup tempGroup) {

    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gid) {

    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gid) {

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
    public void onModifyDeviceGroupNameSuccess(long gid, String newName) {

    }

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {

    }

    @Override
    public void onCreateGroupForDeviceSuccess() {

    }

    @Override
    public void onCreateGroupForDeviceFail() {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String newNameIn) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {

    }

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {

    }

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {

    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel deviceModel) {

    }

}
