/*
 * Lets the user tick members of one device group and ask DeviceDataShare to remove them, then
 * reports the outcome. The fragment registers as a DeviceDataShare listener when its view is
 * created and unregisters in onDestroy. initBundle keeps the shared "group being edited" only when
 * it matches the requested id and carries a member list. initData turns that list into selectable
 * entries, with the owner left out. Taps on the main list or the search list toggle the same entry
 * objects, which keeps selectMembers consistent across both. The remove button sends the selected
 * accounts, and only the success and failure callbacks for this group id are acted on.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMemberInGroupSelectBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.MemberInDeviceGroupSelectAdapter;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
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

import io.reactivex.Observable;

import java.util.ArrayList;

public class DeviceGroupRemoveMemberFragment extends BaseSearchFragment implements OnDeviceDataShareListener {

    private FragmentMemberInGroupSelectBinding memberInGroupSelectBinding;

    private MemberInDeviceGroupSelectAdapter memberAdapter;

    /**
     * Entries shown in the main list; the search results in searchList reference these same
     * objects rather than copies.
     */
    private final ArrayList<ItemSelectAdapterEntity<TempMember>> adapterList = new ArrayList<>();
    /**
     * Checked entries in tap order; removeMembers reads accounts from here.
     */
    private final ArrayList<ItemSelectAdapterEntity<TempMember>> selectMembers = new ArrayList<>();

    private long gid;
    /**
     * Null unless the cached edit group matched gid and had a user list; in that case initData
     * leaves the list empty.
     */
    private TempGroup curEditGroupWithMember;

    public static DeviceGroupRemoveMemberFragment newInstance(long gid) {
        DeviceGroupRemoveMemberFragment fragment = new DeviceGroupRemoveMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_group_gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Registration happens here, while removal happens in onDestroy, so callbacks may still
        // arrive after the view is torn down but before the fragment is destroyed.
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
        if (bundle != null) {
            gid = bundle.getLong("key_group_gid");

            TempGroup tempGroup = DeviceDataShare.instance().getCurEditDeviceGroupWithMember();
            // All three checks must pass. A cached group for a different id, or one without
            // members, is ignored rather than shown.
            if (tempGroup != null && tempGroup.getGid() == gid && tempGroup.getUserList() != null) {
                curEditGroupWithMember = tempGroup;
            }
        }
    }

    private void initView() {
        memberInGroupSelectBinding.topbar.setBottomDividerAlpha(0);
        memberInGroupSelectBinding.topbar.setTitle(R.string.select_group_member);
        memberInGroupSelectBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper
                .generateViewId()).setOnClickListener(v -> popBackStack());
        Button button = memberInGroupSelectBinding.topbar.addRightTextButton(R.string.remove, R.id.member_remove_right_btn_id);
        button.setTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        button.setTextSize(18);
        // With nothing selected, a toast is shown and no request is sent.
        button.setOnClickListener(v -> {
            if (selectMembers.size() == 0) {
                ToastUtils.showShort(R.string.group_select_member_empty);

                return;
            }

            removeMembers();
        });
        memberAdapter = new MemberInDeviceGroupSelectAdapter(this, R.layout.item_member_select_list, adapterList);
        memberInGroupSelectBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        memberInGroupSelectBinding.rvList.setAdapter(memberAdapter);
        initListener();

        initSearchListener();
    }

    @Override
    protected void initData() {
        if (curEditGroupWithMember == null) {
            return;
        }

        adapterList.clear();
        selectMembers.clear();
        // Rebuilds from scratch, clearing both the entries and any previous selection. The owner
        // is skipped by matching the member account against the group's owner account, so the
        // owner can never be selected for removal.
        for (TempMember member : curEditGroupWithMember.getUserList()) {
            if (member.getAccount().equals(curEditGroupWithMember.getOwner())) {
                // 跳过群主
                continue;
            }
            ItemSelectAdapterEntity<TempMember> item = new ItemSelectAdapterEntity<>(3,
                    member);
            adapterList.add(item);
        }
        memberAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        memberAdapter.setOnItemClickListener((adapter, view, position) -> onAdapterItemClicked(adapterList.get(position)));
    }

    /**
     * Entries that are not enabled ignore taps. Because the check flag alternates, an entry is
     * added on one tap and removed on the next, so selectMembers never holds duplicates.
     */
    private void onAdapterItemClicked(ItemSelectAdapterEntity<TempMember> member) {
        if (member.isEnable()) {
            member.setCheck(!member.isCheck());
            memberAdapter.notifyDataSetChanged();
            if (member.isCheck()) {
                selectMembers.add(member);
            } else {
                selectMembers.remove(member);
            }
        }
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

    private MemberInDeviceGroupSelectAdapter searchAdapter;
    private final ArrayList<ItemSelectAdapterEntity<TempMember>> searchList = new ArrayList<>();

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        searchAdapter = new MemberInDeviceGroupSelectAdapter(DeviceGroupRemoveMemberFragment.this, R.layout
                .item_member_select_list, searchList);
        // A search hit toggles the shared entry, so the selection also shows in the main list, and
        // then search mode is closed.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAdapterItemClicked(searchList.get(position));
            cancelSearchStatus();
        });
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        // Each main-list entry is matched against the key in three ways: its account as is, its
        // in-group nickname (or plain nickname when that is empty) uppercased, and the pinyin of
        // that name uppercased with no separator. For example, account "1001" with key "00"
        // matches by account alone. The subscription is bound to ON_DESTROY, so it is disposed
        // with the fragment.
        Observable.just(key).compose(Transformer.subIoObMain()).map(s -> {
            searchList.clear();
            for (ItemSelectAdapterEntity<TempMember> entity : adapterList) {
                TempMember member = entity.getData();
                String findName;
                if (TextUtils.isEmpty(member.getNicknameIn())) {
                    findName = member.getNickname();
                } else {
                    findName = member.getNicknameIn();
                }
                if (member.getAccount().contains(key) || findName.toUpperCase()
                        .contains(key) || Pinyin.toPinyin(findName, "").toUpperCase()
                        .contains(key)) {
                    searchList.add(entity);
                }
            }
            // True when at least one entry matched; otherwise the subscriber shows the no-match
            // prompt containing the key before refreshing the search list.
            return searchList.size() > 0;
        }).as(bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(ret -> {
            if (!ret) {
                setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_group_member_s, key));
            }
            searchAdapter.notifyDataSetChanged();
        }, e -> Logger.e(TAG, "handleSearchKey", e));
    }

    /**
     * The loading dialog stays up until one of the remove callbacks below replaces it with a
     * success or failure dialog. Accounts are sent in selection order.
     */
    private void removeMembers() {
        showLoadingTipsDialog();

        String[] targets = new String[selectMembers.size()];
        for (int i = 0; i < selectMembers.size(); i++) {
            targets[i] = selectMembers.get(i).getData().getAccount();
        }
        DeviceDataShare.instance().removeMemberFromDeviceGroup(gid, targets);
    }

    /**
     * The listener interface requires these callbacks, but this screen only reacts to member
     * removal results, so the others are left empty.
     */
    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {
        Logger.d("===BMY", "DeviceGroupRemoveMemberFragment onRemoveMemberFromDeviceGroupSuccess");
        // The shared listener receives events for every group, so results for other group ids are
        // ignored.
        if (gid == this.gid) {
            // After the success dialog finishes, the fragment pops itself off the back stack.
            showSuccessTipsDialog(UIUtils.getString(R.string.remove_member_success), () -> DeviceGroupRemoveMemberFragment.this.popBackStack());
        }

    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {
        // On failure the fragment stays open with the current selection intact, so the user can
        // retry.
        if (gid == this.gid) {
            showFailTipsDialog(R.string.remove_member_fail);
        }
    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }

    @Override
    public void onLoadDeviceGroupListFailed() {

    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> list) {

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
    public void onModifyDeviceGroupNameSuccess(long gid, String newName) {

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
    public void onBatchAddGroupForDeviceSuccess(long... gid) {

    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gid) {

    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gid) {

    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {

    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> list) {

    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup group) {

    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel deviceModel) {

    }

}
