/*
 * Shows every member of a group in a five-column grid with a search field, and keeps the title
 * showing the group's member count. The group comes from the "key_group" argument, and without it
 * no view is built. The presenter owns both the grid list and the search list. The adapters are
 * created over those lists, and the fragment only calls notifyDataSetChanged when the presenter
 * reports through onMemberRefreshed or onHandleSearchKeyComplete. Grid items carry a type code:
 * 1001 opens a member's user info, 1002 opens the add-member screen and 1003 opens the
 * remove-member screen for the same group.
 */
package com.zaldemex.intercom.ui.talk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentGroupAllMemberBinding;
import com.zaldemex.intercom.ui.activity.UserInfoActivity;
import com.zaldemex.intercom.ui.base.BaseSearchMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.GroupDetailAllMemberAdapter;
import com.zaldemex.intercom.ui.talk.adapter.GroupDetailMemberAdapter;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.presenter.GroupAllMemberPresenter;
import com.zaldemex.intercom.ui.talk.view.GroupAllMemberView;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Group;

public class GroupAllMemberFragment extends BaseSearchMvpFragment<GroupAllMemberView, GroupAllMemberPresenter> implements GroupAllMemberView {

    protected FragmentGroupAllMemberBinding groupAllMemberBinding;
    /**
     * Backs the member grid. searchAdapter backs the separate search result list.
     */
    private GroupDetailMemberAdapter groupAllMemberAdapter;
    private GroupDetailAllMemberAdapter searchAdapter;

    private Group group;

    public static GroupAllMemberFragment newInstance(Group group) {
        GroupAllMemberFragment fragment = new GroupAllMemberFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable("key_group");
        }
    }

    @Override
    protected GroupAllMemberPresenter initPresenter() {
        return new GroupAllMemberPresenter(getContext(), group);
    }

    @Override
    protected View onCreateView() {
        // With no group there is nothing to show. Returning null also skips initView, which
        // dereferences group for the title.
        if (group == null) {
            return null;
        }

        // Inflated without a parent and then attached to the generated binding, whose root becomes
        // the fragment's view.
        groupAllMemberBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_all_member, null));
        initView();

        return groupAllMemberBinding.getRoot();
    }

    @Override
    protected void initData() {
        presenter.refreshData();
    }

    private void initView() {
        groupAllMemberBinding.topbar.setBottomDividerAlpha(0);
        groupAllMemberBinding.topbar.setTitle(UIUtils.getString(R.string.group_member_count, group.getAllMemberCount()));
        groupAllMemberBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        // The adapter is built over the list getAllMemberList returns. The later refresh only
        // notifies the adapter, so changes must arrive in that same list.
        groupAllMemberAdapter = new GroupDetailMemberAdapter(this, presenter.getAllMemberList());
        groupAllMemberBinding.rvList.setLayoutManager(new GridLayoutManager(getContext(),5));
        groupAllMemberBinding.rvList.setAdapter(groupAllMemberAdapter);

        initListener();
        initSearchListener();
    }

    private void initListener() {
        groupAllMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the entry in the presenter's list at the clicked position. The type codes
            // 1001, 1002 and 1003 choose between a member, the add entry and the remove entry. Any
            // other type does nothing.
            GroupDetailAdapterMultipleEntity entity = (GroupDetailAdapterMultipleEntity) presenter.getAllMemberList().get(position);
            switch (entity.getType()) {
                case 1001:
                    UserInfoActivity.start(getContext(), entity.getMember().getUser(), 3);
                    break;
                case 1002:
                    startFragment(GroupAddMemberFragment.newInstance(group));
                    break;
                case 1003:
                    startFragment(MemberRemoveFragment.newInstance(group));
                    break;
            }
        });
    }

    @Override
    protected FixedEditText getSearchEtView() {
        return groupAllMemberBinding.etSearch;
    }

    @Override
    protected RecyclerView getSearchListView() {
        return groupAllMemberBinding.rvSearchList;
    }

    @Override
    protected View getRequestFocusView() {
        return groupAllMemberBinding.rvList;
    }

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        // Created over the presenter's search list, which handleSearchKey updates before
        // onHandleSearchKeyComplete asks for a redraw.
        searchAdapter = new GroupDetailAllMemberAdapter(this, R.layout.item_contact_list, presenter.getSearchList());
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the entry from the adapter's own data. Only member entries (type 1001) open
            // user info, but every tap leaves search mode.
            GroupDetailAdapterMultipleEntity multipleEntity = (GroupDetailAdapterMultipleEntity) searchAdapter.getData().get(position);
            if (multipleEntity.getType() == 1001) {
                UserInfoActivity.start(getContext(), multipleEntity.getMember().getUser(), 3);
            }
            cancelSearchStatus();
        });
    }

    @Override
    protected void onSearchKeyChanged(String searchKey) {
        // The result comes back asynchronously through onHandleSearchKeyComplete.
        presenter.handleSearchKey(searchKey);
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
    public void onMemberRefreshed() {
        groupAllMemberAdapter.notifyDataSetChanged();
        // The title is recomputed because a refresh can change the member count.
        groupAllMemberBinding.topbar.setTitle(UIUtils.getString(R.string.group_member_count, group.getAllMemberCount()));
    }

    @Override
    public void onGroupInfoUpdated(Group group) {
        // The new group replaces the stored one before the title is set and the data reloaded, so
        // both use the updated count.
        this.group = group;
        groupAllMemberBinding.topbar.setTitle(UIUtils.getString(R.string.group_member_count, group.getAllMemberCount()));
        initData();
    }

    @Override
    public void onHandleSearchKeyComplete(boolean isMatched, String searchKey) {
        // The empty-result prompt, including the typed key, is set only when nothing matched. The
        // list is redrawn in both cases.
        if (!isMatched) {
            setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_group_member_s, searchKey));
        }

        searchAdapter.notifyDataSetChanged();
    }
}
