/*
 * Lets the user look up another account by ID and opens that user's profile when found. The
 * fragment registers itself as an account listener when its view is created and removes itself in
 * onDestroy. The search runs asynchronously through the account helper, and the result arrives in
 * onSearchResultEvent. A loading dialog covers the wait, and each outcome replaces it with either
 * an error tip or the profile screen.
 */
package com.zaldemex.intercom.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentSearchFriendBinding;
import com.zaldemex.intercom.ui.activity.UserInfoActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnAccountListener;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;

public class FriendSearchFragment extends BaseFragment implements OnAccountListener {

    private FragmentSearchFriendBinding searchFriendBinding;

    public static FriendSearchFragment newInstance() {
        return new FriendSearchFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View onCreateView() {
        // This registration pairs with removeListener in onDestroy, and search results reach the
        // fragment only through it.
        SlTalkClient.instance().getAccountHelper().addListener(this);
        searchFriendBinding = DataBindingUtil.bind(LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_search_friend, null));
        initView();
        return searchFriendBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SlTalkClient.instance().getAccountHelper().removeListener(this);
    }

    private void initView() {
        searchFriendBinding.topbar.setBottomDividerAlpha(0);
        searchFriendBinding.topbar.setTitle(R.string.add_friend);
        searchFriendBinding.topbar
                .addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(view -> popBackStack());
        searchFriendBinding.myId.setText(UIUtils.getString(R.string.my_id_number, UserCache.getAccount()));
        searchFriendBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a lookup. The listener returns true for
            // every action, so the event is always consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchUser = searchFriendBinding.etSearch.getText().toString();
                // An empty field shows an error at once and sends no query.
                if (TextUtils.isEmpty(searchUser)) {
                    showFailTipsDialog(R.string.search_friend_id_empty);
                    return true;
                }
                showLoadingTipsDialog();
                // A false return means the query was not sent. The error then replaces the loading
                // dialog without waiting for a result event.
                if (!SlTalkClient.instance().getAccountHelper().queryUserByAccount(searchUser)) {
                    showFailTipsDialog(R.string.search_friend_error);
                }
            }
            return true;
        });
        searchFriendBinding.btnCancel.setOnClickListener(v -> popBackStack());
    }


    @Override
    public void onContactListEvent(ContactList contactListEvent) {

    }

    @Override
    public void onSearchResultEvent(SearchResultEvent event) {
        // A null user means no account matched the searched ID.
        if (event.getUser() == null) {
            showFailTipsDialog(R.string.search_friend_error);
        } else {
            hideTipsDialog();
            UserInfoActivity.start(getContext(), event.getUser(), 1);
        }
    }

    @Override
    public void onOnlineStatusChange(OnlineStatusEvent onlineStatusEvent) {

    }
}
