/*
 * Shows and edits one group through GroupDetailPresenter: the fragment asks the presenter to act,
 * and the presenter answers through the GroupDetailView callbacks at the end of the file. The
 * group arrives in the arguments, initBundle stores it and initPresenter builds the presenter from
 * it. After that the page follows the presenter's copy, since onGroupInfoUpdated replaces the
 * field and onClicked reads presenter.getGroup(). Each change shows the loading tip first. For a
 * rename or a leave, false from the presenter is shown at once as a failure; otherwise a success
 * or fail callback ends the change. Leaving the group, or being removed from it, closes the
 * activity after the tip.
 */
package com.zaldemex.intercom.ui.talk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentGroupDetailBinding;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.ui.activity.UserInfoActivity;
import com.zaldemex.intercom.ui.base.BaseMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.GroupDetailMemberAdapter;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.presenter.GroupDetailPresenter;
import com.zaldemex.intercom.ui.talk.view.GroupDetailView;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ixlanex.et.model.Group;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

/**
 * A group's details: its members (open a profile, add, remove), all members, its name (the owner
 * and members may rename it), its avatar (a picture from the album), the user's own name in it,
 * its QR code, handing it to another member (owner only) and leaving it.
 */
public class GroupDetailFragment extends BaseMvpFragment<GroupDetailView, GroupDetailPresenter> implements GroupDetailView {
    /**
     * The arguments key shared by newInstance and initBundle.
     */
    private static final String KEY_GROUP = "key_group";
    /**
     * The request code of the album picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICK_AVATAR = 2;

    private FragmentGroupDetailBinding groupDetailBinding;
    private GroupDetailMemberAdapter memberAdapter;
    /**
     * Starts as the arguments' group and is replaced by each call to onGroupInfoUpdated.
     */
    private Group group;

    /**
     * The clicks of the page's rows, installed by the binding.
     */
    public interface HandleListener {
        void onClicked(View view);
    }

    public static GroupDetailFragment newInstance(Group group) {
        GroupDetailFragment fragment = new GroupDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GROUP, group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable(KEY_GROUP);
        }
    }

    @Override
    protected GroupDetailPresenter initPresenter() {
        // Reads the group stored by initBundle, so initBundle has to have run first.
        return new GroupDetailPresenter(group);
    }

    @Override
    protected View onCreateView() {
        groupDetailBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_detail, null));
        initView();
        return groupDetailBinding.getRoot();
    }

    private void initView() {
        groupDetailBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        groupDetailBinding.itemSetGroupName.setTitleText(UIUtils.getString(R.string.group_name));
        groupDetailBinding.itemSetMyGroupNameIn.setTitleText(UIUtils.getString(R.string.device_group_nickname_in));
        groupDetailBinding.itemGroupQr.setTitleText(UIUtils.getString(R.string.group_qr_code));
        groupDetailBinding.itemChangeGroupOwner.setTitleText(UIUtils.getString(R.string.select_group_owner));
        groupDetailBinding.itemGroupId.setTitleText(UIUtils.getString(R.string.group_id));
        groupDetailBinding.itemSetGroupAvatar.setTitleText(UIUtils.getString(R.string.group_avatar));
        groupDetailBinding.btnExitGroup.setText(R.string.device_exit_group);
        groupDetailBinding.btnExitGroup.setOnClickListener(v -> showQuitDialog());
        // The binding's handler is a method reference to onClicked, which tells the rows apart by
        // view identity.
        groupDetailBinding.setHandler(this::onClicked);

        memberAdapter = new GroupDetailMemberAdapter(this, presenter.getTopMemberList());
        // The top grid shows five members per row.
        groupDetailBinding.rvTopList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        groupDetailBinding.rvTopList.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entity type picks the action: 1001 opens that member's profile, 1002 opens the
            // add-member page and 1003 opens the remove page. Any other type does nothing.
            GroupDetailAdapterMultipleEntity entity = (GroupDetailAdapterMultipleEntity) adapter.getData().get(position);
            switch (entity.getType()) {
                case 1001:
                    UserInfoActivity.start(getContext(), entity.getMember().getUser(), 3);
                    break;
                case 1002:
                    startFragment(GroupAddMemberFragment.newInstance(presenter.getGroup()));
                    break;
                case 1003:
                    startFragment(MemberRemoveFragment.newInstance(presenter.getGroup()));
                    break;
                default:
                    break;
            }
        });
        // Fills the title and rows from the arguments' group before the presenter reports
        // anything.
        onGroupInfoUpdated(group);
    }

    @Override
    protected void initData() {
        presenter.refreshTopMembers();
        // The own-name row is filled from the presenter at start, and after that by
        // onMyInGroupNameChanged.
        onMyInGroupNameChanged(presenter.getMyNameInGroup());
    }

    private void onClicked(View view) {
        // Reads the presenter's group, which may be newer than the one in the arguments.
        Group current = presenter.getGroup();
        if (view == groupDetailBinding.lookAllMember) {
            startFragment(GroupAllMemberFragment.newInstance(current));
        } else if (view == groupDetailBinding.itemSetGroupName) {
            showInputDialog(R.string.group_name, SlTalkClient.getGroupDisplayName(current), name -> {
                showLoadingTipsDialog();
                // False means the rename was not sent, so the failure tip replaces the loading tip
                // at once; true waits for the rename callbacks.
                if (!presenter.modifyGroupName(name)) {
                    showFailTipsDialog(R.string.modify_fail);
                }
            });
        } else if (view == groupDetailBinding.itemSetGroupAvatar) {
            // The picker is opened by onStoragePermissionBeAllowed, not here.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (view == groupDetailBinding.itemSetMyGroupNameIn) {
            showInputDialog(R.string.device_group_nickname_in, presenter.getMyNameInGroup(), name -> {
                showLoadingTipsDialog();
                if (!presenter.modifyMyNameInGroup(name)) {
                    showFailTipsDialog(R.string.modify_fail);
                }
            });
        } else if (view == groupDetailBinding.itemGroupQr) {
            startFragment(GroupQrShowFragment.newInstance(current));
        } else if (view == groupDetailBinding.itemChangeGroupOwner) {
            startFragment(GroupOwnerChangeFragment.newInstance(current));
        }
    }

    /**
     * The avatar is picked from the album, as the app picks pictures elsewhere.
     */
    @Override
    protected void onStoragePermissionBeAllowed() {
        // Picks images only, one at a time without counting, in portrait, with thumbnails at 0.85
        // scale and loaded with Glide; the result comes back under REQUEST_PICK_AVATAR.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_PICK_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and a cancelled pick end here without any tip.
        if (requestCode != REQUEST_PICK_AVATAR || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<Uri> picked = Matisse.obtainResult(data);
        // An OK result with no picture gets the failure tip instead of a request.
        if (picked.isEmpty()) {
            showFailTipsDialog(R.string.toast_cannot_retrieve_selected_image);
            return;
        }
        showLoadingTipsDialog();
        // Only the first picked picture is used, and the outcome arrives through the avatar
        // callbacks.
        presenter.modifyGroupAvatar(picked.get(0));
    }

    private interface OnInput {
        void onInput(String text);
    }

    /**
     * Shared by the group-name row and the own-name row. OK ignores a blank entry and keeps the
     * dialog open; a changed name is passed to onInput.
     */
    private void showInputDialog(int titleRes, String current, OnInput onInput) {
        EditTextDialogBuilder builder = new EditTextDialogBuilder(getContext());
        builder.setTitle(titleRes)
                .setPlaceholder(R.string.please_input_name)
                .setDefaultText(current)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    String text = builder.getEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    dialog.dismiss();
                    // An unchanged name closes the dialog without a request. With the current name
                    // "Hikers", typing " Hikers " trims to "Hikers", so nothing is sent.
                    if (!text.equals(current)) {
                        onInput.onInput(text);
                    }
                });
        QMUIDialog dialog = builder.create(R.style.DialogTheme1);
        dialog.show();
    }

    private void showQuitDialog() {
        new MessageDialogBuilder(getActivity())
                .setMessage(R.string.is_sure_exit_group)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.device_exit_group, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    showLoadingTipsDialog();
                    // Follows the same pattern as the renames: false fails at once, while true
                    // waits for onQuiteGroupSuccess or onQuiteGroupFail.
                    if (!presenter.quitGroup()) {
                        showFailTipsDialog(R.string.exit_group_fail);
                    }
                }).create(R.style.DialogTheme1).show();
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
    public void onGroupInfoUpdated(Group group) {
        // Keeps the field in step with the presenter's latest group.
        this.group = group;
        groupDetailBinding.topbar.setTitle(SlTalkClient.getGroupDisplayName(group));
        groupDetailBinding.itemSetGroupName.setValueText(SlTalkClient.getGroupDisplayName(group));
        groupDetailBinding.itemGroupId.setValueText(String.valueOf(group.getGid()));
        // The owner-change row shows only when the current user created the group.
        groupDetailBinding.itemChangeGroupOwner.setVisibility(SlTalkClient.groupCreatorIsMe(group) ? View.VISIBLE : View.GONE);
        // The member-count label is rebuilt from the group's count on every update.
        groupDetailBinding.lookAllMember.setText(UIUtils.getString(R.string.group_member_count, group.getMemberCount()));
    }

    @Override
    public void onTopMemberRefreshed() {
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onModifyGroupNameSuccess() {
        showSuccessTipsDialog(R.string.modify_success);
    }

    @Override
    public void onModifyGroupNameFail(int resultCode) {
        showFailTipsDialog(R.string.modify_fail);
    }

    @Override
    public void onModifyGroupAvatarSuccess() {
        showSuccessTipsDialog(R.string.modify_success);
    }

    @Override
    public void onModifyGroupAvatarFail() {
        showFailTipsDialog(R.string.modify_fail);
    }

    @Override
    public void onModifyMyInGroupNameSuccess() {
        showSuccessTipsDialog(R.string.modify_success);
    }

    @Override
    public void onMyInGroupNameChanged(String newName) {
        groupDetailBinding.itemSetMyGroupNameIn.setValueText(newName);
    }

    @Override
    public void onQuiteGroupSuccess() {
        // The activity finishes only after the tip, and only if the fragment is still attached.
        showSuccessTipsDialog(UIUtils.getString(R.string.exit_group_success), () -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onQuiteGroupFail() {
        showFailTipsDialog(R.string.exit_group_fail);
    }

    @Override
    public void onGroupBeRemoved() {
        // Removal by the owner also closes the page, after a failure-style tip.
        showFailTipsDialog(UIUtils.getString(R.string.message_type_you_are_removed_by_owner), () -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }
}
