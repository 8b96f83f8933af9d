/*
 * Shows the contact book: a list with a header for new friends and my groups, a footer with the
 * contact count, a right-hand letter index bar and a separate search list. initData asks
 * ContactPresenter to refresh, and the presenter calls back dataRefreshed, which redraws the list,
 * the count and the index bar. Clicks on list or search rows share one handler that dispatches on
 * the row's data type. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroy, and the events it receives toggle the new-invite red point in the header.
 */
package com.zaldemex.intercom.ui.talk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentContactBinding;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.activity.UserInfoActivity;
import com.zaldemex.intercom.ui.base.BaseSearchMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.ContactAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemAdapterEntity;
import com.zaldemex.intercom.ui.talk.presenter.ContactPresenter;
import com.zaldemex.intercom.ui.talk.view.ContactView;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.QuickIndexBar;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 通讯录列表
 */
public class ContactFragment extends BaseSearchMvpFragment<ContactView, ContactPresenter> implements ContactView {

    /**
     * 通讯录列表
     */
    private FragmentContactBinding contactBinding;
    /**
     * Built over the presenter's adapter list, and dataRefreshed only notifies it rather than
     * setting new data.
     */
    private ContactAdapter contactAdapter;
    /**
     * 底部联系人数量
     */
    private TextView tvFriendCount;
    /**
     * 申请好友新请求提示
     */
    private View tvApplyRedPoint;
    /**
     * 搜索列表
     */
    private ContactAdapter searchAdapter;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    protected View onCreateView() {
        EventBus.getDefault().register(this);
        // The binding is inflated with no parent. contactBinding must be set before initView,
        // since initHeader and initFooter read rvList's parent from it.
        contactBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_contact, null));
        initView();
        return contactBinding.getRoot();
    }

    @Override
    protected ContactPresenter initPresenter() {
        return new ContactPresenter(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        contactBinding.topbar.setBottomDividerAlpha(0);
        contactBinding.topbar.setTitle(R.string.contact_book);
        contactBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        contactAdapter = new ContactAdapter(this, presenter.getAdapterList());
        contactAdapter.addHeaderView(initHeader());
        contactAdapter.addFooterView(initFooter());
        // Keeps the header visible when the contact list is empty, so new friends and my groups
        // stay reachable.
        contactAdapter.setHeaderWithEmptyEnable(true);
        contactBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        contactBinding.rvList.setAdapter(contactAdapter);
        initListener();
        initSearchListener();
    }

    private void initListener() {
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAdapterItemClicked((ItemAdapterEntity) contactAdapter.getData().get(position));
        });

        contactBinding.qibRightIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                contactBinding.tvCenterIndex.setVisibility(View.VISIBLE);
                contactBinding.tvCenterIndex.setText(letter);
                // 根据字母获得对应的位置
                if ("\u2191".equals(letter)) {
                    contactBinding.rvList.scrollToPosition(0);
                    ((LinearLayoutManager) contactBinding.rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);// 滑动到该位置，距离顶部0px
                } else {
                    // Letters with no entry in the section map leave the list where it is.
                    Integer pos = presenter.getSectionPosMap().get(letter);
                    if (pos != null) {
                        // 条目单独处理
                        contactBinding.rvList.scrollToPosition(pos);// 滑动到该位置，可能在屏幕显示的最底部或者最顶部
                        ((LinearLayoutManager) contactBinding.rvList.getLayoutManager()).scrollToPositionWithOffset(pos + 1, 0);// 滑动到该位置，让该位置显示在顶部
                    }
                }
            }

            @Override
            public void onLetterCancel() {
                // Hides the centre letter bubble once the finger leaves the index bar.
                contactBinding.tvCenterIndex.setVisibility(View.GONE);
                contactBinding.tvCenterIndex.setText(null);
            }
        });
    }

    /**
     * 处理列表条目点击：用户、设备、群组
     */
    private void onAdapterItemClicked(ItemAdapterEntity itemBean) {
        // Users open their info page directly and groups open the talk screen. A device first
        // needs a presenter lookup, which continues in lookDeviceUserSuccess. Any other data type
        // is ignored.
        if (itemBean.getData() instanceof User) {
            UserInfoActivity.start(getContext(), (User) itemBean.getData(), 2);
        } else if (itemBean.getData() instanceof DeviceModel) {
            DeviceModel deviceModel = (DeviceModel) itemBean.getData();
            presenter.queryDeviceUserInfo(deviceModel);
        } else if (itemBean.getData() instanceof Group) {
            Group group = (Group) itemBean.getData();
            TalkActivity.start(getContext(), group);
        }
    }

    @Override
    protected FixedEditText getSearchEtView() {
        // These getters return null until onCreateView has bound the layout.
        return contactBinding != null ? contactBinding.etSearch : null;
    }

    @Override
    protected RecyclerView getSearchListView() {
        return contactBinding != null ? contactBinding.rvSearchList : null;
    }

    @Override
    protected View getRequestFocusView() {
        return contactBinding != null ? contactBinding.rvList : null;
    }

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {
        // The search adapter is built over the presenter's search list, so handleSearchKey results
        // show up once onHandleSearchKeyComplete notifies it.
        searchAdapter = new ContactAdapter(this, presenter.getSearchList());
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 搜索后打开会话后收起键盘
            onAdapterItemClicked((ItemAdapterEntity) searchAdapter.getData().get(position));
            // Search mode is cancelled after the click is handled, so the keyboard closes behind
            // the opened screen.
            cancelSearchStatus();
        });
    }

    /**
     * 搜索关键词变化
     */
    @Override
    protected void onSearchKeyChanged(String searchKey) {
        ((ContactPresenter) presenter).handleSearchKey(searchKey);
    }

    @Override
    protected void initData() {
        presenter.refreshData();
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
        contactAdapter.notifyDataSetChanged();
        // The footer shows the presenter count minus one, and only when the count is above 1. For
        // example, a count of 5 shows 4, while 1 or 0 clears the text.
        tvFriendCount.setText(presenter.getContactCount() > 1 ? UIUtils.getString(R.string.count_of_contacts, presenter.getContactCount() - 1) : null);
        // 设置索引
        if (contactBinding.qibRightIndexBar != null) {
            contactBinding.qibRightIndexBar.setRightBar(presenter.getSectionPosMap());
            contactBinding.qibRightIndexBar.invalidate();
        }
    }

    @Override
    public void lookDeviceUserFail() {

    }

    @Override
    public void lookDeviceUserSuccess(User user) {
        // Completes the device click path started in onAdapterItemClicked with the user the
        // presenter resolved.
        UserInfoActivity.start(getContext(), user, 2);
    }

    /**
     * 搜索完成
     */
    @Override
    public void onHandleSearchKeyComplete(boolean searchStatus, String searchKey) {
        // The empty prompt is formatted with the key only when nothing matched. The list is
        // notified in both cases.
        if (!searchStatus) {
            setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_contact_s, searchKey));
        }

        // Null until createSearchAdapter has run.
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 事件处理：更新新好友申请提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        // Codes 20 and 21 show the red point, 22 hides it, and other codes are ignored. The null
        // checks cover events that arrive before initHeader has set the view.
        switch (event.getEvent()) {
            case 20:
            case 21:
                if (tvApplyRedPoint != null) {
                    tvApplyRedPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 22:
                if (tvApplyRedPoint != null) {
                    tvApplyRedPoint.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 初始化头部
     */
    public View initHeader() {
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // while the adapter attaches the view as its header.
        View headerView = getLayoutInflater().inflate(R.layout.item_contact_list_header, (ViewGroup) contactBinding.rvList.getParent(), false);
        tvApplyRedPoint = headerView.findViewById(R.id.tv_apply_red_point);
        // The initial red-point state comes from the account helper; later changes arrive through
        // onEvent.
        tvApplyRedPoint.setVisibility(SlTalkClient.instance().getAccountHelper().isHasNewInvite() ? View.VISIBLE : View.GONE);

        // 新的朋友
        headerView.findViewById(R.id.ll_new_friend).setOnClickListener(v -> {
            // All SDK invitations are deleted before the new-apply page opens.
            SlTalkClient.instance().getAccountHelper().deleteAllSdkInvitations();
            startFragment(NewApplyFragment.newInstance());
        });

        // 我的群聊
        headerView.findViewById(R.id.ll_my_groups).setOnClickListener(v -> startFragment(MyGroupFragment.newInstance()));

        return headerView;
    }

    /**
     * 初始化底部
     */
    public View initFooter() {
        // Keeps a reference to the count text, which dataRefreshed fills, so this must run before
        // the first refresh.
        View headerView = getLayoutInflater().inflate(R.layout.item_contact_list_footer, (ViewGroup) contactBinding.rvList.getParent(), false);
        tvFriendCount = (TextView) headerView.findViewById(R.id.tv_friend_number);
        return headerView;
    }

}
