/*
 * Base screen for picking contacts: it builds a top bar with a close button and a Completed
 * button, a contact list with an optional header, a letter index bar, and a search list. Selection
 * state, the list data and the letter-to-position map live in the presenter. This class only
 * forwards clicks and search keys to it and redraws when it calls dataRefreshed or
 * onHandleSearchKeyComplete. Subclasses supply the title and the completion action. The presenter
 * is registered with the talk client's group, result and account helpers only between onResume and
 * onPause.
 */
package com.zaldemex.intercom.ui.talk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMemberAddBinding;
import com.zaldemex.intercom.ui.base.BaseSearchMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.ContactListMemberSelectAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.talk.presenter.MemberAddPresenter;
import com.zaldemex.intercom.ui.talk.view.MemberAddView;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.QuickIndexBar;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;

public abstract class MemberAddBaseFragment extends BaseSearchMvpFragment<MemberAddView, MemberAddPresenter>
        implements MemberAddView {
    /**
     * Null until onCreateView binds the inflated layout; getSearchEtView checks for that case.
     */
    public FragmentMemberAddBinding memberAddBinding;
    /**
     * The top bar's Completed button, kept so dataRefreshed can switch its style between the empty
     * and non-empty selection looks.
     */
    public Button button;
    private ContactListMemberSelectAdapter memberAdapter;

    /**
     * Stays null until createSearchAdapter runs, so getSearchAdapter returns null before then.
     */
    private ContactListMemberSelectAdapter searchAdapter;

    /**
     * Returns null by default, so no header is added; initView calls it once to test and again to
     * get the view it adds.
     */
    public View initHeader() {
        return null;
    }

    protected abstract int getTitle();

    @Override
    protected View onCreateView() {
        // The layout is inflated with no parent, and initView runs only after the binding exists,
        // since every step there reads memberAddBinding.
        memberAddBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_add, null));
        initView();
        return memberAddBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added here and removed in onPause, so presenter callbacks from the client
        // arrive only while this fragment is resumed.
        SlTalkClient.instance().getGroupHelper().addListener(presenter);
        SlTalkClient.instance().getResultHelper().addListener(presenter);
        SlTalkClient.instance().getAccountHelper().addListener(presenter);
    }

    @Override
    public void onPause() {
        super.onPause();

        SlTalkClient.instance().getGroupHelper().removeListener(presenter);
        SlTalkClient.instance().getResultHelper().removeListener(presenter);
        SlTalkClient.instance().getAccountHelper().removeListener(presenter);
    }

    private void initView() {
        memberAddBinding.topbar.setBottomDividerAlpha(0);
        memberAddBinding.topbar.setTitle(getTitle());
        memberAddBinding.topbar.addLeftImageButton(R.mipmap.icon_close, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> {
                    popBackStack();
                });
        Button rightTextButton = memberAddBinding.topbar.addRightTextButton(R.string.completed, R.id.member_add_right_btn_id);
        // The assignment stores the button in the field and gives it the empty-selection style
        // before anything is selected.
        UIUtils.setBtnUiWithEmptyMember(button = rightTextButton);
        rightTextButton.setTextSize(18);
        // Completion runs only when the presenter holds at least one selected member; otherwise a
        // short toast is shown.
        rightTextButton.setOnClickListener(view -> {
            if (presenter.getSelectMembers().size() == 0) {
                ToastUtils.showShort(R.string.group_select_member_empty);
                return;
            }
            onCompleteClicked();
        });

        memberAdapter = new ContactListMemberSelectAdapter(this, presenter.getAdapterList());
        if (initHeader() != null) {
            memberAdapter.addHeaderView(initHeader());
        }
        // Keeps the header visible even when the contact list has no rows.
        memberAdapter.setHeaderWithEmptyEnable(true);
        memberAddBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        memberAddBinding.rvList.setAdapter(memberAdapter);

        initListener();
        initSearchListener();
    }

    protected abstract void onCompleteClicked();

    private void initListener() {
        memberAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The click position indexes the presenter's list directly, because that same list
            // backs memberAdapter.
            ItemSelectAdapterEntity<Object> item = (ItemSelectAdapterEntity<Object>) presenter.getAdapterList().get(i);
            presenter.onAllContactListItemClick(item);
        });

        // 右侧首字母条
        memberAddBinding.qibRightIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                memberAddBinding.tvCenterIndex.setVisibility(View.VISIBLE);
                memberAddBinding.tvCenterIndex.setText(letter);

                // The arrow entry jumps to the very top; other letters use the presenter's section
                // map.
                if ("↑".equals(letter)) {
                    memberAddBinding.rvList.scrollToPosition(0);
                    ((LinearLayoutManager) memberAddBinding.rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    // Letters missing from the map are ignored. If "B" maps to 5, the list scrolls
                    // to 5 and then places row 6 at the top with zero offset.
                    Integer position = presenter.getSectionPosMap().get(letter);
                    if (position != null) {
                        memberAddBinding.rvList.scrollToPosition(position);
                        ((LinearLayoutManager) memberAddBinding.rvList.getLayoutManager()).scrollToPositionWithOffset(position + 1, 0);
                    }
                }
            }

            @Override
            public void onLetterCancel() {
                // Hides and clears the centre letter when the finger leaves the index bar.
                memberAddBinding.tvCenterIndex.setVisibility(View.GONE);
                memberAddBinding.tvCenterIndex.setText(null);
            }
        });
    }

    @Override
    protected FixedEditText getSearchEtView() {
        return memberAddBinding != null ? memberAddBinding.etSearch : null;
    }

    @Override
    protected RecyclerView getSearchListView() {
        return memberAddBinding.rvSearchList;
    }

    @Override
    protected View getRequestFocusView() {
        return memberAddBinding.rvList;
    }

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        // Search rows come from the presenter's separate search list; a click toggles that contact
        // in the presenter and then leaves search mode.
        searchAdapter = new ContactListMemberSelectAdapter(this, presenter.getSearchList());
        searchAdapter.setOnItemClickListener((adapter, view, i) -> {
            ItemSelectAdapterEntity<Object> item = (ItemSelectAdapterEntity<Object>) presenter.getSearchList().get(i);
            presenter.onAllContactListItemClick(item);
            cancelSearchStatus();
        });
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        // The presenter filters asynchronously or directly and reports back through
        // onHandleSearchKeyComplete.
        presenter.handleSearchKey(key);
    }

    @Override
    public void onHandleSearchKeyComplete(boolean result, String key) {
        // A false result shows a "no matching contact" prompt naming the key; the adapter is
        // refreshed in either case so stale rows disappear.
        if (!result) {
            setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_contact_s, key));
        }
        searchAdapter.notifyDataSetChanged();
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
        memberAdapter.notifyDataSetChanged();

        // Rebuilds the index bar letters from the presenter's current section map.
        if (memberAddBinding.qibRightIndexBar != null) {
            memberAddBinding.qibRightIndexBar.setRightBar(presenter.getSectionPosMap());
        }

        // The first checked row switches the button to the non-empty style and stops the loop; if
        // no row is checked, it falls through to the empty style.
        for (int i = 0; i < memberAdapter.getData().size(); ++i) {
            if (memberAdapter.getData().get(i).isCheck()) {
                UIUtils.setBtnUiWithSomeMember(button);
                return;
            }
        }
        UIUtils.setBtnUiWithEmptyMember(button);
    }

    /**
     * The group creation and member-adding callbacks below do nothing in this class; subclasses
     * may override the ones they need.
     */
    @Override
    public void createGroupFailUserAccounts(String[] accounts) {

    }

    @Override
    public void createGroupFailWhenCountLimit() {

    }

    @Override
    public void createGroupFail() {

    }

    @Override
    public void createGroupSuccess(Group group, boolean showToast) {

    }

    @Override
    public void addMemberToGroupFail() {

    }

    @Override
    public void addMemberToGroupSuccess() {

    }

    @Override
    public void addMemberToGroupFailWhenGroupMemberCountUpperLimit(FailUser[] failUsers) {

    }

    @Override
    public void addMemberToGroupFailWhenMemberGroupCountUpperLimit(FailUser[] failUsers) {

    }
}
