/*
 * Lists the groups the user belongs to and lets them search that list; tapping a group opens
 * TalkActivity for it. MyGroupPresenter owns the group list and the search list, which the two
 * MyGroupAdapter instances display. The presenter calls onGroupListRefresh and
 * onHandleSearchKeyComplete to redraw. A tap in the main list first checks TalkDatabase for a
 * recent-talk record of that group. If the record is marked deleted, it is restored and the group
 * is posted on EventBus before the talk opens.
 */
package com.zaldemex.intercom.ui.talk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMyGroupBinding;
import com.zaldemex.intercom.ui.base.BaseSearchMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.MyGroupAdapter;
import com.zaldemex.intercom.ui.talk.presenter.MyGroupPresenter;
import com.zaldemex.intercom.ui.talk.view.MyGroupView;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.database.TalkDatabase;
import com.zaldemex.talk.models.RecentTalkModel;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Group;

import org.greenrobot.eventbus.EventBus;

/**
 * Des： 我的群组界面
 */
public class MyGroupFragment extends BaseSearchMvpFragment<MyGroupView, MyGroupPresenter> implements MyGroupView {
    private FragmentMyGroupBinding myGroupBinding;
    private MyGroupAdapter myGroupAdapter;
    private MyGroupAdapter searchAdapter;

    public static MyGroupFragment newInstance() {
        return new MyGroupFragment();
    }

    @Override
    protected View onCreateView() {
        // Inflated without a parent and bound through data binding; the root becomes the
        // fragment's view.
        myGroupBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_group, null));
        initView();
        return myGroupBinding.getRoot();
    }

    @Override
    protected MyGroupPresenter initPresenter() {
        return new MyGroupPresenter(getContext());
    }

    private void initView() {
        myGroupBinding.topbar.setBottomDividerAlpha(0);
        myGroupBinding.topbar.setTitle(R.string.my_groups);
        myGroupBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view1 -> popBackStack());
        // Rows come from presenter.getGroupList(), so onGroupListRefresh only needs to notify the
        // adapter.
        myGroupAdapter = new MyGroupAdapter(this, R.layout.item_my_groups_list, presenter.getGroupList());
        // getEmptyView needs only the binding, which is already bound here, so it can run before
        // the adapter is attached.
        myGroupAdapter.setEmptyView(getEmptyView());
        myGroupBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        myGroupBinding.rvList.setAdapter(myGroupAdapter);
        initListener();
        initSearchListener();
    }

    private void initListener() {
        myGroupAdapter.setOnItemClickListener((adapter, view, i) -> {
            Group group = myGroupAdapter.getData().get(i);
            Logger.d("RecentTalkHelper","group.gid =  "+group.getGid());
            // Looks up the recent-talk record by the group's gid; it may be null when no record
            // exists.
            RecentTalkModel recentTalkModel = TalkDatabase.getInstance().getRecentTalkDao().findGroupById(group.getGid());
            // Acts only when a record exists and is flagged deleted. The flag flips from true to
            // false, the record is saved, and the group is posted so subscribers can react. With
            // no record, or one not deleted, the talk simply opens.
            if (recentTalkModel != null && recentTalkModel.isDelete()) {
                recentTalkModel.setDelete(! recentTalkModel.isDelete());
                TalkDatabase.getInstance().getRecentTalkDao().update(recentTalkModel);
                EventBus.getDefault().post(group);
            }
            TalkActivity.start(getContext(), group);
        });
    }

    @Override
    protected FixedEditText getSearchEtView() {
        return myGroupBinding.etSearch;
    }

    @Override
    protected RecyclerView getSearchListView() {
        return myGroupBinding.rvSearchList;
    }

    @Override
    protected View getRequestFocusView() {
        return myGroupBinding.rvList;
    }

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        searchAdapter = new MyGroupAdapter(this, R.layout.item_my_groups_list, presenter.getSearchList());
        // Search taps skip the recent-talk restore: they leave search mode, then open the talk.
        searchAdapter.setOnItemClickListener((adapter, view, i) -> {
            Group group = searchAdapter.getData().get(i);
            cancelSearchStatus();
            TalkActivity.start(getContext(), group);
        });
    }

    @Override
    protected void onSearchKeyChanged(String key) {
        presenter.handleSearchKey(key);
    }

    @Override
    public void onHandleSearchKeyComplete(boolean result, String key) {
        // A false result means no group matched; the key is put into the prompt.
        if (!result){
            setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_group_s, key));
        }
        // Null until the search adapter has been created.
        if (searchAdapter != null){
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        presenter.initData();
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
    public void onGroupListRefresh() {
        adapterNotify();
    }

    private void adapterNotify() {
        // Null only if the view was never built.
        if (myGroupAdapter != null) {
            myGroupAdapter.notifyDataSetChanged();
        }
    }

    public View getEmptyView(){
        // Inflated against rvList's parent for layout parameters but not attached, so the adapter
        // places it itself.
        View inflate = getLayoutInflater().inflate(R.layout.empty_list_layout, (ViewGroup) myGroupBinding.rvList.getParent(), false);
        ImageView emptyImage = inflate.findViewById(R.id.empty_image);
        TextView emptyWord = inflate.findViewById(R.id.empty_word);
        emptyImage.setImageResource(R.drawable.address_icon_group_none);
        emptyWord.setText(R.string.not_have_add_to_any_group);
        return inflate;
    }

}
