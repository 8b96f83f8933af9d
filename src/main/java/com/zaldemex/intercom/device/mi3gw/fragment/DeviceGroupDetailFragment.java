/*
 * Shows one group of the gateway, chosen by the gid in the arguments. The presenter, built from
 * that gid, owns the member cell list that the 5-column grid adapter reads. onCreateView fills the
 * header from DeviceDataShare's cached group, and each onResume asks DeviceDataShare to reload the
 * group with its members. The presenter then reports through the DeviceGroupDetailView callbacks,
 * which refresh the title, owner row, member count and grid. Renaming, changing the gateway's name
 * in the group and leaving all show a loading tip, call DeviceDataShare, and wait for a success or
 * failure callback that swaps the tip.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentDeviceGroupDetailBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.DeviceGroupDetailMemberAdapter;
import com.zaldemex.intercom.device.mi3gw.presenter.DeviceGroupDetailPresenter;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.view.DeviceGroupDetailView;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.ui.base.BaseMvpFragment;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * One group of the 4G gateway: its first members, its name, the gateway's name in it, its QR
 * code, owner transfer (when the gateway owns it) and leaving it.
 */
public class DeviceGroupDetailFragment extends BaseMvpFragment<DeviceGroupDetailView, DeviceGroupDetailPresenter>
        implements DeviceGroupDetailView {

    private static final String KEY_GID = "key_group_gid";

    private FragmentDeviceGroupDetailBinding binding;
    private DeviceGroupDetailMemberAdapter adapter;
    private long gid;

    public static DeviceGroupDetailFragment newInstance(long gid) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_GID, gid);
        DeviceGroupDetailFragment fragment = new DeviceGroupDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DeviceGroupDetailPresenter initPresenter() {
        // The gid is read here rather than in onCreateView because the presenter needs it when it
        // is built. With no arguments it is 0.
        gid = getArguments() != null ? getArguments().getLong(KEY_GID) : 0;
        return new DeviceGroupDetailPresenter(gid);
    }

    @Override
    protected View onCreateView() {
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_group_detail, null));
        binding.setHandler(new HandleListener(getActivity()));
        binding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        // The adapter is given the presenter's own list, so when the presenter refills that list,
        // notifyDataSetChanged in onGroupWithMemberInfoChanged is enough to redraw. onCreateView
        // therefore needs the presenter to exist already.
        adapter = new DeviceGroupDetailMemberAdapter(this, presenter.getTopMemberList());
        adapter.setOnItemClickListener((a, view, position) -> {
            // 1002 is the add cell and 1003 the remove cell. Member cells (1001) do nothing on
            // tap.
            int type = presenter.getTopMemberList().get(position).getType();
            if (type == 1002) {
                startFragment(DeviceGroupAddMemberFragment.newInstance(gid));
            } else if (type == 1003) {
                startFragment(DeviceGroupRemoveMemberFragment.newInstance(gid));
            }
        });
        binding.rvTopList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.rvTopList.setAdapter(adapter);
        binding.btnExitGroup.setOnClickListener(v -> showExitDialog());
        binding.itemGroupId.setValueText(String.valueOf(gid));
        // A group already cached shows its name and owner row at once. If it is not cached, the
        // header stays empty until the first onGroupWithMemberInfoChanged.
        TempGroup listed = DeviceDataShare.instance().getDeviceGroup(gid);
        if (listed != null) {
            showGroup(listed);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the add, remove or owner screens show when
        // the user comes back.
        DeviceDataShare.instance().loadDeviceGroupWithMember(gid);
    }

    /**
     * The owner transfer row is visible only when the gateway's uid is the group's creator.
     */
    private void showGroup(TempGroup group) {
        String name = SlTalkClient.getGroupDisplayName(group);
        binding.topbar.setTitle(name);
        binding.itemSetGroupName.setValueText(name);
        // Passes the gateway's uid from DeviceDataShare, not the app user's, since the question is
        // whether the gateway created the group.
        boolean deviceOwns = SlTalkClient.groupCreatorIsThisMan(group, DeviceDataShare.instance().getDeviceUid());
        binding.itemChangeGroupOwner.setVisibility(deviceOwns ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from the layout through HandleListener. Ids not listed here are ignored.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.look_all_member) {
            startFragment(DeviceGroupAllMemberFragment.newInstance(gid));
        } else if (id == R.id.item_set_group_name) {
            showEditDialog(R.string.device_group_name, binding.itemSetGroupName.getValueText(), name -> {
                showLoadingTipsDialog();
                DeviceDataShare.instance().modifyDeviceGroupName(gid, name);
            });
        } else if (id == R.id.item_set_my_group_name_in) {
            showEditDialog(R.string.device_group_nickname_in, binding.itemSetMyGroupNameIn.getValueText(), name -> {
                showLoadingTipsDialog();
                DeviceDataShare.instance().modifyDeviceNameInGroup(gid, name);
            });
        } else if (id == R.id.item_group_qr) {
            startFragment(DeviceGroupQrShowFragment.newInstance(gid));
        } else if (id == R.id.item_change_group_owner) {
            startFragment(DeviceGroupOwnerChangeFragment.newInstance(gid));
        }
    }

    /**
     * Receives a trimmed, non-empty name that differs from the shown one.
     */
    private interface OnNameEntered {
        void onName(String name);
    }

    /**
     * A null current value counts as "". OK with an empty or blank entry leaves the dialog open.
     * An entry equal to the old text closes it without calling onName, so no request is made.
     */
    private void showEditDialog(int titleRes, CharSequence current, OnNameEntered onName) {
        String old = current == null ? "" : current.toString();
        EditTextDialogBuilder builder = new EditTextDialogBuilder(getContext());
        builder.setTitle(titleRes)
                .setPlaceholder(R.string.please_input_name)
                .setDefaultText(old)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    dialog.dismiss();
                    if (!name.equals(old)) {
                        onName.onName(name);
                    }
                })
                .create(R.style.DialogTheme1).show();
    }

    /**
     * Both actions use the negative style. Confirm shows a loading tip and quits through the batch
     * call with this one gid; the result comes back as onQuiteGroupSuccess or onQuiteGroupFail.
     */
    private void showExitDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.device_group_exit_prompt)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    showLoadingTipsDialog();
                    DeviceDataShare.instance().batchQuitDeviceGroup(gid);
                })
                .create(R.style.DialogTheme1).show();
    }

    @Override
    public void showLoading() {
        showLoadingTipsDialog();
    }

    @Override
    public void hideLoading() {
        hideTipsDialog();
    }

    @Override
    public void onGetDeviceGroupNameIn(String deviceNicknameIn) {
        binding.itemSetMyGroupNameIn.setValueText(deviceNicknameIn);
    }

    @Override
    public void onGroupWithMemberInfoChanged(TempGroup group) {
        showGroup(group);
        // The count is the size of the group's full user list, not the number of grid cells, which
        // also hold the add and remove buttons.
        binding.lookAllMember.setText(UIUtils.getString(R.string.group_member_count, group.getUserList().size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onModifyGroupNameSuccess() {
        showSuccessTipsDialog(R.string.set_success);
    }

    @Override
    public void onModifyGroupNameFail() {
        showFailTipsDialog(R.string.set_failed);
    }

    @Override
    public void onModifyGroupAvatarSuccess() {
        showSuccessTipsDialog(R.string.set_success);
    }

    @Override
    public void onModifyGroupAvatarFail() {
        showFailTipsDialog(R.string.set_failed);
    }

    @Override
    public void onModifyDeviceInGroupNameSuccess() {
        showSuccessTipsDialog(R.string.set_success);
    }

    @Override
    public void onModifyDeviceInGroupNameFail() {
        showFailTipsDialog(R.string.set_failed);
    }

    @Override
    public void onQuiteGroupSuccess() {
        // popBackStack is handed to the success tip, so the screen goes back once the group has
        // been left.
        showSuccessTipsDialog(UIUtils.getString(R.string.exit_group_success), this::popBackStack);
    }

    @Override
    public void onQuiteGroupFail() {
        showFailTipsDialog(R.string.exit_group_fail);
    }

    /**
     * Layout clicks reach onClicked through this handler.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            DeviceGroupDetailFragment.this.onClicked(view);
        }
    }
}
