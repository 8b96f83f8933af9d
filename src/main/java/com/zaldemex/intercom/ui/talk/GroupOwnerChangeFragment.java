/*
 * Lets the user pick one member of a group, other than its creator, and hand group ownership to
 * that member. The group arrives through the fragment arguments. onCreateView registers the
 * fragment as a result listener and builds the toolbar and list, and initData fills the list from
 * the group's members. Tapping a row toggles a single selection, the confirm button opens a
 * question dialog, and confirming calls transferGroup on the group. The outcome arrives later
 * through onRequestResultEvent or onResultEvent, which show either a success tip that pops back or
 * a failure tip; onDestroy removes the listener.
 */
package com.zaldemex.intercom.ui.talk;

import android.os.Bundle;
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
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.ui.base.BaseSearchFragment;
import com.zaldemex.intercom.ui.talk.adapter.MemberInGroupSelectAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnResultListener;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GroupOwnerChangeFragment extends BaseSearchFragment implements OnResultListener {

    /**
     * Read from the arguments under key_group in initBundle; when it is null, onCreateView returns
     * no view.
     */
    private Group group;

    /**
     * Holds one entry for each member except the creator and is rebuilt by initData; the main
     * adapter and the search filter both read this list.
     */
    private final ArrayList<ItemSelectAdapterEntity<Member>> adapterList = new ArrayList<>();
    /**
     * Holds the subset of adapterList that matches the current search key, using the same entity
     * objects, so checking one here also checks it in the main list.
     */
    private final ArrayList<ItemSelectAdapterEntity<Member>> searchList = new ArrayList<>();

    /**
     * Holds the last clicked entity; at most one entity is checked at a time because clicking
     * another one unchecks this one.
     */
    private ItemSelectAdapterEntity<Member> selectedEntity;

    private MemberInGroupSelectAdapter memberAdapter;
    private MemberInGroupSelectAdapter searchAdapter;

    protected FragmentMemberInGroupSelectBinding memberInGroupSelectBinding;

    private Button button;

    /**
     * Puts the group in the arguments under key_group, the key that initBundle reads back, so the
     * group travels as a Serializable.
     */
    public static GroupOwnerChangeFragment newInstance(Group group) {
        GroupOwnerChangeFragment fragment = new GroupOwnerChangeFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(final Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable("key_group");
        }
    }

    @Override
    protected View onCreateView() {
        // The listener is added before the null-group check, so it is registered even when no view
        // is built; onDestroy removes it.
        SlTalkClient.instance().getResultHelper().addListener(this);

        if (group == null) {
            return null;
        }

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_in_group_select, null);
        // Every view accessor below reads this binding, so initView must run only after it is set.
        memberInGroupSelectBinding = DataBindingUtil.bind(rootView);

        initView();

        return memberInGroupSelectBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Clearing first keeps repeated calls from duplicating rows, and resetting selectedEntity
        // drops any selection that points at the old entities.
        adapterList.clear();

        selectedEntity = null;

        // A member whose uid equals the group's creator is skipped, so the creator is never
        // offered as the new owner.
        for (Member member : group.getMemberList().getAllMembers()) {
            if (member.getUid() == group.getCreator()) {
                continue;
            }

            ItemSelectAdapterEntity<Member> entity = new ItemSelectAdapterEntity<>(3, member);
            adapterList.add(entity);
        }

        // memberAdapter wraps adapterList directly, so this notification is enough to show the
        // rebuilt rows, provided initView has already created the adapter.
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SlTalkClient.instance().getResultHelper().removeListener(this);
    }

    private void initView() {
        memberInGroupSelectBinding.topbar.setBottomDividerAlpha(0);
        memberInGroupSelectBinding.topbar.setTitle(R.string.select_group_owner);
        memberInGroupSelectBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        // The confirm button is kept in a field so that item clicks can recolour it: accent colour
        // while the clicked entity is checked, section text colour otherwise.
        button = memberInGroupSelectBinding.topbar.addRightTextButton(R.string.common_confirm, R.id.member_manager_right_btn_id);
        button.setTextColor(UIUtils.getColor(R.color.lite_colorAccent));

        button.setTextColor(UIUtils.getColor(R.color.lite_section_text_color));
        button.setTextSize(18);
        button.setOnClickListener(v -> {
            // A click that unchecks the current entity leaves selectedEntity set but unchecked,
            // and this test rejects that case too.
            if (selectedEntity == null || !selectedEntity.isCheck()) {     // 没有选中任何一个成员
                return;
            }

            showAskDialog();
        });

        memberAdapter = new MemberInGroupSelectAdapter(this, R.layout.item_member_select_list, adapterList);
        memberInGroupSelectBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        memberInGroupSelectBinding.rvList.setAdapter(memberAdapter);

        // Search listeners are set up last, after the adapter and the bindings they depend on
        // exist.
        initListener();
        initSearchListener();
    }

    private void initListener() {
        // The position indexes adapterList because memberAdapter was built over that same list.
        memberAdapter.setOnItemClickListener((((adapter, view, position) ->
                onAdapterItemClicked(adapterList.get(position)))));
    }

    /**
     * Toggles the clicked entity and enforces a single selection. Example: with A checked,
     * clicking B checks B, unchecks A and makes B the selectedEntity; clicking B again unchecks it
     * but leaves it as the selectedEntity.
     */
    private void onAdapterItemClicked(ItemSelectAdapterEntity<Member> clickedEntity) {
        // A disabled entity ignores the click entirely, so neither the selection nor the button
        // colour changes.
        if (!clickedEntity.isEnable()) { // 是否禁用？
            return;
        }

        clickedEntity.setCheck(!clickedEntity.isCheck());

        if (clickedEntity.isCheck()) {
            button.setTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        } else {
            button.setTextColor(UIUtils.getColor(R.color.lite_section_text_color));
        }

        if (selectedEntity != null && !selectedEntity.equals(clickedEntity)) {     // 之前有选中
            selectedEntity.setCheck(false);
        }

        selectedEntity = clickedEntity;

        // The full refresh repaints both the newly checked row and the row that was just
        // unchecked.
        if (memberAdapter != null) {
            memberAdapter.notifyDataSetChanged();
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

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        // The search adapter shares entity objects with adapterList, so a pick made in the search
        // results shows in the main list after cancelSearchStatus closes the search.
        searchAdapter = new MemberInGroupSelectAdapter(this, R.layout.item_member_select_list, searchList);
        searchAdapter.setOnItemClickListener(((adapter, view, position) -> {
            onAdapterItemClicked(searchList.get(position));
            cancelSearchStatus();
        }));
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        // The filter is composed with Transformer.subIoObMain and bound to ON_DESTROY, so no
        // result is handled after the fragment is destroyed.
        Observable.just(key)
                .compose(Transformer.subIoObMain())
                .map(text -> {
                    searchList.clear();

                    for (ItemSelectAdapterEntity<Member> entity : adapterList) {
                        Member data = entity.getData();

                        // An entry matches when its account contains the key unchanged, or when
                        // the uppercased nickname or that nickname's uppercased pinyin (joined
                        // with no separator) contains it. Example: key BC matches nickname abc
                        // through ABC but does not match account abc, because the account is not
                        // uppercased.
                        if (data.getUser().getAccount().contains(key) ||
                                SlTalkClient.getMemberNickNameIn(data).toUpperCase().contains(key) ||
                                Pinyin.toPinyin(SlTalkClient.getMemberNickNameIn(data), "").toUpperCase().contains(key)) {
                            searchList.add(entity);
                        }
                    }

                    // The returned boolean only tells the subscriber whether to show the empty
                    // prompt; searchList is already filled in place.
                    return searchList.size() > 0;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(hasDataListTag -> {
                    if (!hasDataListTag) {
                        setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_group_member_s, key));
                    }
                    // The adapter is notified on both paths, so rows left over from the previous
                    // key disappear even when nothing matches.
                    searchAdapter.notifyDataSetChanged();
                }, e -> Logger.e(TAG, "handleSearchKey", e));
    }

    /**
     * The message names the selected member by its user name; the cancel action only dismisses the
     * dialog.
     */
    private void showAskDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(UIUtils.getString(R.string.is_sure_change_owner_to_s, selectedEntity.getData().getUser().getName()))
                .addAction(0, R.string.common_cancel, 2, (dialog, index) ->
                        dialog.dismiss())
                .addAction(0, R.string.common_confirm, 0, (dialog, index) -> {
                    dialog.dismiss();
                    showLoadingTipsDialog();
                    // A missing group or a false return from transferGroup fails at once;
                    // otherwise the loading tip stays up until one of the callbacks below reports
                    // the outcome.
                    if (group == null || !group.transferGroup(selectedEntity.getData())) {
                        changeGroupOwnerFail();
                    }
                }).create(R.style.DialogTheme1).show();
    }

    @Override
    public void onRequestResultEvent(final RequestResultEvent event) {
        // Only transfer acknowledgements are handled, and any result code other than SUCCESS
        // counts as a failure.
        if (event.getRequest() == ETStatusCode.Request.ET_RR_TransferGroupAck) {
            if (event.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS) {
                changeGroupOwnerSuccess();
            } else {
                changeGroupOwnerFail();
            }
        }
    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent event) {
        // do nothing
    }

    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent event) {
        // do nothing
    }

    @Override
    public void onResultEvent(final ResultEvent event) {
        // Reacts only to owner-change results for this fragment's group, matched by gid; events
        // for other groups are ignored.
        if (event.getType() == ResultEvent.TYPE.GROUP_OWNER && event.getGid() == group.getGid()) {
            if (event.success()) {
                changeGroupOwnerSuccess();
            } else {
                changeGroupOwnerFail();
            }
        }
    }

    public void changeGroupOwnerSuccess() {
        // On success, the tip's callback pops this fragment off the back stack.
        showSuccessTipsDialog(UIUtils.getString(R.string.change_group_owner_success), this::popBackStack);
    }

    public void changeGroupOwnerFail() {
        showFailTipsDialog(R.string.change_group_owner_fail);
    }
}
