/*
 * Lets the user tick members of one group and remove them from it. The group arrives as a
 * serialized argument under "key_group", is read in initBundle and handed to
 * MemberRemovePresenter, which owns the member list, the search results and the selection. Both
 * adapters show the presenter's lists and send each tap back to onAllContactListItemClick. The
 * presenter then calls dataRefreshed or onHandleSearchKeyComplete to redraw. Removing runs from
 * the top-bar button through a confirm dialog and a loading tip into presenter.removeMembers,
 * which ends in removeMemberFromGroupSuccess or removeMemberFromGroupFail.
 */
package com.zaldemex.intercom.ui.talk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMemberInGroupSelectBinding;
import com.zaldemex.intercom.ui.base.BaseSearchMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.MemberInGroupSelectAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.talk.presenter.MemberRemovePresenter;
import com.zaldemex.intercom.ui.talk.view.MemberRemoveView;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;

/**
 * 移除群组成员界面
 */
public class MemberRemoveFragment extends BaseSearchMvpFragment<MemberRemoveView, MemberRemovePresenter> implements MemberRemoveView {

    /**
     * Top-bar remove button; dataRefreshed switches its style between the no-selection and
     * some-selection looks.
     */
    public Button button;
    private FragmentMemberInGroupSelectBinding memberInGroupSelectBinding;
    private MemberInGroupSelectAdapter memberAdapter;
    private MemberInGroupSelectAdapter searchAdapter;
    private Group group;
    private QMUIDialog showMsgActionDialogWithCancel;

    public static MemberRemoveFragment newInstance(Group group) {
        MemberRemoveFragment memberRemoveFragment = new MemberRemoveFragment();
        Bundle bundles = new Bundle();
        // The key must match the one read back in initBundle.
        bundles.putSerializable("key_group", group);
        memberRemoveFragment.setArguments(bundles);
        return memberRemoveFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // With no arguments, group stays null and onCreateView builds no layout.
        if (null != bundle){
            group = (Group) bundle.getSerializable("key_group");
        }
    }

    @Override
    protected MemberRemovePresenter initPresenter() {
        // Passes whatever group holds at this moment, so it relies on initBundle having already
        // filled it from the arguments.
        return new MemberRemovePresenter(getContext(),group);
    }


    @Override
    protected View onCreateView() {
        // Without a group the layout is never inflated and no view is returned, so
        // memberInGroupSelectBinding stays null.
        if (group == null){
            return null;
        }
        memberInGroupSelectBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_in_group_select, null));
        initView();
        return memberInGroupSelectBinding.getRoot();
    }

    @Override
    protected void initData() {
        presenter.initData();
    }

    private void initView() {
        memberInGroupSelectBinding.topbar.setBottomDividerAlpha(0);
        memberInGroupSelectBinding.topbar.setTitle(R.string.select_group_member);
        memberInGroupSelectBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> popBackStack());
        // Uses a fixed resource id rather than a generated one, so the button can be found by that
        // id.
        button = memberInGroupSelectBinding.topbar.addRightTextButton(R.string.remove, R.id.member_remove_right_btn_id);
        button.setTextSize(18);
        // Starts in the no-selection style because nothing is checked yet.
        UIUtils.setBtnUiWithEmptyMember(button);
        button.setOnClickListener(view -> {
            // An empty selection shows a toast instead of opening the confirm dialog.
            if (presenter.getSelectMembers().isEmpty()) {
                ToastUtils.showShort(R.string.group_select_member_empty);
                return;
            }
            showDialog();
        });
        // Rows come from presenter.getAdapterList(), and the click handler below indexes that same
        // list by position.
        memberAdapter = new MemberInGroupSelectAdapter(this, R.layout.item_member_select_list, presenter.getAdapterList());
        memberInGroupSelectBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        memberInGroupSelectBinding.rvList.setAdapter(memberAdapter);
        initListener();
        initSearchListener();
    }

    private void showDialog() {
        // The dialog has an empty message. Only the confirm action starts the removal.
        GlobalDialogUtil.getInstance().showMsgActionDialogWithCancel(getActivity(), R.string.remove_group_member, "",
                R.string.common_cancel, R.string.common_confirm, new BaseActionIpm(){
                    @Override
                    public void sureActionClick() {
                        super.sureActionClick();
                        // The loading tip appears before removeMembers runs; the hideLoading
                        // callback clears it.
                        showLoadingTipsDialog();
                        presenter.removeMembers();
                    }
                }).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds the confirm dialog again after a configuration change, but only if the shared
        // dialog builder reports it is still showing.
        if (GlobalDialogUtil.getInstance().getDialogBuilder() != null && GlobalDialogUtil.getInstance().getDialogBuilder().isShowing()){
            showDialog();
        }
    }

    private void initListener() {
        memberAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The position maps straight into the presenter's list, so both must stay in the same
            // order.
            ItemSelectAdapterEntity<Member> data = presenter.getAdapterList().get(i);
            presenter.onAllContactListItemClick(data);
        });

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
        // Built on presenter.getSearchList(), which handleSearchKey refills for each key.
        searchAdapter = new MemberInGroupSelectAdapter(this,R.layout.item_member_select_list, presenter.getSearchList());
        searchAdapter.setOnItemClickListener((adapter, view, i) -> {
            ItemSelectAdapterEntity<Member> user = presenter.getSearchList().get(i);
            presenter.onAllContactListItemClick(user);
            // Leaves search mode after a pick, so the user returns to the full list with the
            // changed check state.
            cancelSearchStatus();
        });
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        presenter.handleSearchKey(key);
    }

    @Override
    public void onHandleSearchKeyComplete(boolean result, String key) {
        // A false result means no member matched; the key is put into the prompt text.
        if (!result){
            setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_group_member_s, key));
        }
        // searchAdapter is null until the search adapter has been created.
        if (searchAdapter != null){
            searchAdapter.notifyDataSetChanged();
        }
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
    public void dataRefreshed() {
        if (memberAdapter != null){
            memberAdapter.notifyDataSetChanged();
        }
        // The first checked entry switches the button to the some-member style and returns. For
        // entries [unchecked, checked], it stops at index 1. If no entry is checked, the loop
        // falls through to the empty style.
        for (int i = 0; i < memberAdapter.getData().size(); i++) {
            if (memberAdapter.getData().get(i).isCheck()){
                UIUtils.setBtnUiWithSomeMember(button);
                return;
            }
        }
        UIUtils.setBtnUiWithEmptyMember(button);
    }

    @Override
    public void removeMemberFromGroupSuccess() {
        // Shows the success tip, then leaves the screen through the callback.
        showSuccessTipsDialog(UIUtils.getString(R.string.remove_member_success), this::popBackStack);
    }

    @Override
    public void removeMemberFromGroupFail() {
        showFailTipsDialog(R.string.remove_member_fail);
    }
}
