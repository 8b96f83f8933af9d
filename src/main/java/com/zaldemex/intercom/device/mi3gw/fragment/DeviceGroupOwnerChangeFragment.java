/*
 * Lets the user pick one member of a group, other than its current owner, and asks DeviceDataShare
 * to make that member the owner. The gid comes from the fragment arguments. The member list is
 * taken from the singleton's group being edited, but only when its gid matches and it carries a
 * user list; otherwise the list stays empty. Selection is single-choice and shared between the
 * main list and a search list built from the same row objects. The Confirm button opens a
 * confirmation dialog only while a row is checked, results come back through the owner-change
 * callbacks, and success closes the screen.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMemberInGroupSelectBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.MemberInDeviceGroupSelectAdapter;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseSearchFragment;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DeviceGroupOwnerChangeFragment extends BaseSearchFragment implements OnDeviceDataShareListener {

    /**
     * Group whose owner is changed. It is read from the arguments in initBundle and passed to
     * changeDeviceGroupOwner.
     */
    private long gid;
    private FragmentMemberInGroupSelectBinding memberInGroupSelectBinding;

    private final ArrayList<ItemSelectAdapterEntity<TempMember>> adapterList = new ArrayList<>();
    /**
     * Current search matches. It holds the same entity objects as adapterList, so a row checked
     * through search is also checked in the main list.
     */
    private final ArrayList<ItemSelectAdapterEntity<TempMember>> searchList = new ArrayList<>();
    /**
     * Last clicked row. It can be unchecked, so callers test isCheck as well as null.
     */
    private ItemSelectAdapterEntity<TempMember> selectedEntity;
    private Button button;
    /**
     * Set in initBundle only when the shared group matches gid and has a user list; initData does
     * nothing while it is null.
     */
    private TempGroup curEditGroupWithMember;
    private MemberInDeviceGroupSelectAdapter memberAdapter;
    private MemberInDeviceGroupSelectAdapter searchAdapter;

    public static DeviceGroupOwnerChangeFragment newInstance(long gid) {
        DeviceGroupOwnerChangeFragment fragment = new DeviceGroupOwnerChangeFragment();
        Bundle bundle = new Bundle();
        // Stored as a long under key_group_gid and read back under the same key in initBundle.
        bundle.putLong("key_group_gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Registered with the singleton so owner-change results reach this fragment; onDestroy
        // removes it.
        DeviceDataShare.instance().addListener(this);
        memberInGroupSelectBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_in_group_select, null));
        initView();
        return memberInGroupSelectBinding.getRoot();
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
            // A missing or mismatched shared group leaves curEditGroupWithMember null, and with it
            // an empty list.
            if (null != curEditDeviceGroupWithMember && curEditDeviceGroupWithMember.getGid() == gid) {
                if (null != curEditDeviceGroupWithMember.getUserList()) {
                    this.curEditGroupWithMember = curEditDeviceGroupWithMember;
                }
            }
        }
    }

    @Override
    protected void initData() {
        if (null == curEditGroupWithMember) {
            return;
        }

        adapterList.clear();
        // The old entities are dropped, so the selection that pointed at one of them is cleared
        // too.
        selectedEntity = null;
        for (TempMember member : curEditGroupWithMember.getUserList()) {
            // The current owner is left out, so they cannot be picked as the new owner.
            if (member.getAccount().equals(curEditGroupWithMember.getOwner())) {
                continue;
            }
            ItemSelectAdapterEntity<TempMember> entity = new ItemSelectAdapterEntity<>(3, member);
            adapterList.add(entity);
        }
        memberAdapter.notifyDataSetChanged();
    }

    private void initView() {
        memberInGroupSelectBinding.topbar.setBottomDividerAlpha(0);
        memberInGroupSelectBinding.topbar.setTitle(R.string.select_group_owner);
        memberInGroupSelectBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        button = memberInGroupSelectBinding.topbar.addRightTextButton(R.string.common_confirm, R.id.member_manager_right_btn_id);
        // Grey text until a row is checked; onAdapterItemClicked switches it to the accent color.
        button.setTextColor(UIUtils.getColor(R.color.lite_section_text_color));
        button.setTextSize(18);
        button.setOnClickListener(v -> {
            // Tapping with nothing checked does nothing. This guard also keeps showAskDialog from
            // reading a null selectedEntity.
            if (selectedEntity != null && selectedEntity.isCheck()) {
                showAskDialog();
            }
        });

        memberAdapter = new MemberInDeviceGroupSelectAdapter(this, R.layout.item_member_select_list, adapterList);

        memberInGroupSelectBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        memberInGroupSelectBinding.rvList.setAdapter(memberAdapter);

        initListener();
        initSearchListener();
    }

    private void initListener() {
        // Positions index adapterList directly, since that list backs memberAdapter.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> onAdapterItemClicked(adapterList.get(position)));
    }

    /**
     * Single-choice toggle. First the previous selection is flipped if it is the clicked row, and
     * cleared otherwise. If the same row is clicked
     * again, that flip alone toggles it, because the second step is skipped. Otherwise the clicked
     * row is flipped too. The clicked row is always stored as selectedEntity, even when it ends up
     * unchecked.
     */
    private void onAdapterItemClicked(ItemSelectAdapterEntity<TempMember> clickedEntity) {
        if (!clickedEntity.isEnable()) {
            return;
        }

        // Example: A is checked and B is clicked. A becomes false here, B differs from A and is
        // flipped to true below, and B becomes the selection.
        if (selectedEntity != null) {
            boolean check = selectedEntity.isCheck();
            // True only when the clicked row is the stored one and was unchecked, so clicking an
            // unchecked stored row checks it again.
            selectedEntity.setCheck(clickedEntity.equals(selectedEntity) && !check);
        }

        if (!clickedEntity.equals(selectedEntity)) {
            clickedEntity.setCheck(!clickedEntity.isCheck());
        }

        // Confirm's color follows the clicked row's final state, matching the guard on the Confirm
        // click.
        if (clickedEntity.isCheck()) {
            button.setTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        } else {
            button.setTextColor(UIUtils.getColor(R.color.lite_section_text_color));
        }

        if (null != memberAdapter) {
            memberAdapter.notifyDataSetChanged();
        }

        selectedEntity = clickedEntity;
    }

    @Override
    protected FixedEditText getSearchEtView() {
        return memberInGroupSelectBinding.etSearch;
    }

    @Override
    protected RecyclerView getSearchListView() {
        return memberInGroupSelectBinding.rvSearchList;
    }

    @Override
    protected View getRequestFocusView() {
        return memberInGroupSelectBinding.rvList;
    }

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        // Built for search mode with the same row layout and the same selection handler as the
        // main adapter.
        searchAdapter = new MemberInDeviceGroupSelectAdapter(this, R.layout.item_member_select_list, searchList);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Search rows are entries of adapterList, so this updates the shared selection before
            // cancelSearchStatus leaves search mode.
            onAdapterItemClicked(searchList.get(position));
            cancelSearchStatus();
        });
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        Observable.just(key)
                .compose(Transformer.subIoObMain())
                .map(str -> {
                    // searchList is the search adapter's data and is refilled in place on each key
                    // change.
                    searchList.clear();

                    for (ItemSelectAdapterEntity<TempMember> entity : adapterList) {
                        TempMember data = entity.getData();
                        String deviceGroupNicknameInUsed;
                        // The in-group nickname is preferred; an empty one falls back to the plain
                        // nickname.
                        if (TextUtils.isEmpty(data.getNicknameIn())) {
                            deviceGroupNicknameInUsed = data.getNickname();
                        } else {
                            deviceGroupNicknameInUsed = data.getNicknameIn();
                        }
                        // A row matches if any of three tests hits: the account taken as is, the
                        // chosen name upper-cased, or its pinyin joined with no separator and
                        // upper-cased. The key itself is not upper-cased here.
                        if (data.getAccount().contains(key) || deviceGroupNicknameInUsed.toUpperCase().contains(key) || Pinyin.toPinyin(deviceGroupNicknameInUsed, "").toUpperCase().contains(key)) {
                            searchList.add(entity);
                        }
                    }

                    // False means nothing matched, which makes the subscriber show the
                    // empty-result prompt.
                    return searchList.size() > 0;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(hasResult -> {
                    if (!hasResult) {
                        setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_group_member_s, key));
                    }

                    // Notified in both cases, so an earlier result list is cleared when nothing
                    // matches.
                    searchAdapter.notifyDataSetChanged();
                }, throwable -> Logger.e(TAG, "handleSearchKey", throwable));
    }

    private void showAskDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(UIUtils.getString(R.string.is_sure_change_owner_to_s, selectedEntity.getData().getNickname()))
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    showLoadingTipsDialog();
                    // Uses the argument gid, which initBundle matched against the shared group;
                    // Confirm opens this dialog only while selectedEntity is checked.
                    DeviceDataShare.instance().changeDeviceGroupOwner(gid, selectedEntity.getData().getAccount());
                })
                .create(R.style.DialogTheme1).show();
    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {
        // Closes the screen only after the success tip's callback runs.
        showSuccessTipsDialog(UIUtils.getString(R.string.change_group_owner_success), () -> popBackStack());
    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {
        showFailTipsDialog(R.string.change_group_owner_fail);
    }

    /**
     * The callbacks from here down are required by the listener interface and left empty; only
     * owner-change results matter to this screen.
     */
    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroups) {

    }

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
    public void onBatchQuitDeviceGroupSuccess(long... gid) {

    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {

    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }

    @Override
    public void onOrderDeviceGroupSuccess() {

    }

    @Override
    public void onOrderDeviceGroupFail() {

    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel deviceModel) {

    }

}
