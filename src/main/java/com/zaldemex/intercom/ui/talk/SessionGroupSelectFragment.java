/*
 * Lets the user pick online members of a group, other than themselves, and start a group session
 * with them. initBundle reads the Group, onCreateView registers this fragment as a session
 * listener and builds the views, and initData loads the members. Loading retries while the group's
 * member list is empty, then asks the server for each member's device model before filling the
 * list. Clicks move entities in and out of selectMembers, and the bottom button hands their
 * accounts to createSessionGroup. The OnSessionListener callbacks then open SessionTalkActivity or
 * show a failure. adapterList, selectMembers and searchList are shared by the list, search and
 * selection code.
 */
package com.zaldemex.intercom.ui.talk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentSessionGroupSelectBinding;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.BaseSearchFragment;
import com.zaldemex.intercom.ui.talk.adapter.DialogGroupSelectAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempMember;
import com.zaldemex.talk.listener.OnSessionListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.notice.event.GroupRemovedEvent;
import com.ixlanex.et.notice.event.GroupSessionEvent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Session outcomes arrive through the OnSessionListener callbacks further down, while this
 * fragment is registered from onCreateView until onDestroy.
 */
public class SessionGroupSelectFragment extends BaseSearchFragment implements OnSessionListener {

    /**
     * Backs memberAdapter by reference, so changing it and then calling notifyDataSetChanged
     * redraws the list. Search filters over it as well.
     */
    private final ArrayList<ItemSelectAdapterEntity<Member>> adapterList = new ArrayList<>();
    /**
     * Holds the checked entities, which are the same objects found in adapterList. Its order is
     * the order of the accounts sent in onStartDialogCLicked.
     */
    private final ArrayList<ItemSelectAdapterEntity<Member>> selectMembers = new ArrayList<>();
    /**
     * Backs searchAdapter and is refilled on each search key.
     */
    private final ArrayList<ItemSelectAdapterEntity<Member>> searchList = new ArrayList<>();
    private DialogGroupSelectAdapter memberAdapter;
    private DialogGroupSelectAdapter searchAdapter;
    private Group group;
    private FragmentSessionGroupSelectBinding sessionGroupSelectBinding;

    /**
     * The "no online member" view, built once in initView and shown whenever a load finishes or
     * fails with nothing to list.
     */
    private View mEmptyView;

    public static SessionGroupSelectFragment newInstance(Group group) {
        SessionGroupSelectFragment sessionGroupSelectFragment = new SessionGroupSelectFragment();
        Bundle args = new Bundle();
        // Stored under "key_group", the key initBundle reads back.
        args.putSerializable("key_group", group);
        sessionGroupSelectFragment.setArguments(args);
        return sessionGroupSelectFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            // If the argument is missing, group stays null and initData does nothing.
            group = (Group) bundle.getSerializable("key_group");
        }
    }

    @Override
    protected View onCreateView() {
        SlTalkClient.instance().getSessionHelper().addListener(this);

        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_session_group_select, null);
        sessionGroupSelectBinding = DataBindingUtil.bind(rootView);
        initView();
        return sessionGroupSelectBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the dark status bar set in initView.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        SlTalkClient.instance().getSessionHelper().removeListener(this);
    }

    private void initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        sessionGroupSelectBinding.topbar.setBottomDividerAlpha(0);
        sessionGroupSelectBinding.topbar.setTitle(UIUtils.getString(R.string.device_dialog_talk_title));
        sessionGroupSelectBinding.topbar.addLeftImageButton(R.drawable.common_icon_cannel_white, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        sessionGroupSelectBinding.topbar.addRightImageButton(R.drawable.icon_shuoming, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> GlobalDialogUtil.getInstance().showMsgActionDialog(R.string.session_support_tip, R.string.btn_back, null));


        // Passing this fragment lets the adapter reach it. The list is shared, not copied, so
        // adapterList stays the source of truth.
        memberAdapter = new DialogGroupSelectAdapter(this, R.layout.item_member_select_list_black, adapterList);

        // getEmptyView inflates against rvList's parent, so it must run after the binding is set.
        mEmptyView = getEmptyView();

        sessionGroupSelectBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        sessionGroupSelectBinding.rvList.setAdapter(memberAdapter);
        sessionGroupSelectBinding.btnBottom.setChangeAlphaWhenPress(true);
        sessionGroupSelectBinding.btnBottom.setChangeAlphaWhenDisable(true);
        // Stays disabled until onAdapterItemClicked finds at least one selected member.
        sessionGroupSelectBinding.btnBottom.setEnabled(false);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter wraps adapterList directly, so the click position indexes it as is.
            ItemSelectAdapterEntity<Member> member = adapterList.get(position);
            onAdapterItemClicked(member);
        });

        sessionGroupSelectBinding.btnBottom.setOnClickListener(v -> {
            onStartDialogCLicked();
        });

        initSearchListener();
    }


    /**
     * Toggles a member's selection, but only when the entity is enabled. Either way it refreshes
     * the button and title from selectMembers.
     */
    private void onAdapterItemClicked(ItemSelectAdapterEntity<Member> member) {

        // The device check below uses the models delivered by getGroupMemberList. If a member has
        // no model entry, or an empty model string, the check lets them through.
        if (member.isEnable()) {
            Member data = member.getData();
            List<TempMember> userModels = memberAdapter.getUserModels();
            for (TempMember model : userModels) {
                if (model.getUserId() == data.getUser().getUid()) {
                    if (!TextUtils.isEmpty(model.getModel())) {
                        int deviceType = DeviceConstants.deviceModelStrToTypeInt(model.getModel().toLowerCase());
                        // 仅类型 13 的设备支持会话
                        if (deviceType != DeviceConstants.DEVICE_TYPE_MI3_GW) {
                            // Refuses the click with a toast and leaves the selection as it was.
                            ToastUtils.make().setGravity(Gravity.BOTTOM, 0, 350).show(getString(R.string.current_device_not_support));
                            return;
                        }
                    }
                }
            }

            // Rebuilds the whole list so the checkbox redraws. selectMembers is then kept in step
            // with the new flag.
            member.setCheck(!member.isCheck());
            memberAdapter.notifyDataSetChanged();
            if (member.isCheck()) {
                selectMembers.add(member);
            } else {
                selectMembers.remove(member);
            }
        }

        // For example, with two members checked the button is enabled and the title is formatted
        // with 2. At zero it falls back to the plain title.
        sessionGroupSelectBinding.btnBottom.setEnabled(selectMembers.size() > 0);
        if (selectMembers.size() > 0) {
            sessionGroupSelectBinding.topbar.setTitle(UIUtils.getString(R.string.device_dialog_talk_count, selectMembers.size()));
        } else {
          sessionGroupSelectBinding.topbar.setTitle(UIUtils.getString(R.string.device_dialog_talk_title));
        }
    }

    @Override
    protected void initData() {
        if (group == null) {
            return;
        }

        // With 3, the member list is checked at most three times, waiting 1 s and then 2 s between
        // checks.
        initDataWithRetry(3); // 默认重试3次
    }

    /**
     * 带重试机制的数据初始化方法
     *
     * @param retryCount 重试次数
     */
    private void initDataWithRetry(int retryCount) {
        if (group == null) {
            return;
        }

        performAsyncOperationWithRetry(retryCount);
    }

    /**
     * 执行同步操作 - 不能包含异步操作
     */
    private void performSyncOperation() {
        // 同步操作：重建适配器列表
        LogUtils.i("SessionGroupSelectFragment", "执行同步操作（原方法中非异步部分）");

        // Fills adapterList with online members other than self, without models and without
        // notifying the adapter. It runs only before a scheduled retry, and a successful
        // getGroupMemberList later replaces the list.
        adapterList.clear();
        selectMembers.clear();


        for (Member member : group.getMemberList().getAllMembers()) {
            if (member.isMe()) continue;
            if (!member.getUser().online()) {
                continue;
            }
            ItemSelectAdapterEntity<Member> e = new ItemSelectAdapterEntity<>(3, member);
            adapterList.add(e);
        }
    }

    /**
     * 执行异步操作 - 带重试机制
     */
    private void performAsyncOperationWithRetry(int retryCount) {
        LogUtils.i("SessionGroupSelectFragment", "执行异步操作带重试机制,重试"+retryCount+"次数");

        // The loading dialog is hidden only by handleOperationFailure or by the delayed handlers
        // in getGroupMemberList.
        showLoadingTipsDialog();

        if (getContext() != null) {
            // A blank placeholder while loading, so the "no online member" view only appears once
            // a result is in.
            memberAdapter.setEmptyView(new View(getContext()));
        }

        adapterList.clear();
        selectMembers.clear();
        memberAdapter.notifyDataSetChanged();

        // The emptiness check sees every member, including self and offline users. A group with
        // only offline members therefore still goes on to query with an empty id list.
        retryAsyncOperation(group.getMemberList().getAllMembers(), retryCount, 0);

    }

    /**
     * Keeps online members other than the current user, using the same filter as
     * performSyncOperation.
     */
    private ArrayList<Member> inviteUser(ArrayList<Member> members) {
        ArrayList<Member> list = new ArrayList<>();
        for (Member member : members) {
            if (member.isMe()) continue;
            if (!member.getUser().online()) {
                continue;
            }
            list.add(member);
        }
        return list;
    }

    /**
     * 执行带重试的异步操作
     *
     * @param currentRetryCount 当前已重试次数
     */
    private void retryAsyncOperation(ArrayList<Member> members, int totalRetries, int currentRetryCount) {
        // Only exceptions thrown while building the request land here. Network errors reach the
        // ErrorConsumer in getGroupMemberList instead.
        try {
            // 检查成员列表是否有效
            if (isMemberListEmpty(members)) {
                LogUtils.i("SessionGroupSelectFragment", "成员列表为空，判断是否需要重试");
                // Trace with totalRetries 3: count 0 waits 1000 ms, count 1 waits 2000 ms, and
                // count 2 fails with 3 reported attempts.
                if (currentRetryCount < totalRetries - 1) {
                    // 使用指数退避策略计算重试延迟
                    long delay = calculateRetryDelay(currentRetryCount);
                    LogUtils.w("SessionGroupSelectFragment",
                            "成员列表为空，将进行重试，当前重试次数: " + (currentRetryCount + 1) + "/" + totalRetries);
                    // scheduleRetry adds one to the count when it fires.
                    scheduleRetry(totalRetries, currentRetryCount, delay);
                } else {
                    LogUtils.e("SessionGroupSelectFragment",
                            "成员列表始终为空，已重试 " + (currentRetryCount + 1) + " 次");
                    handleOperationFailure("成员列表为空", currentRetryCount + 1);
                }
                return;
            }

            // 查询在线成员的设备型号
            getGroupMemberList(inviteUser(members));

        } catch (Exception e) {
            LogUtils.e("SessionGroupSelectFragment", "异步操作发生异常，不进行重试", e);
            handleOperationFailure(e.getMessage(), currentRetryCount + 1);
        }
    }

    /**
     * 检查成员列表是否为空
     */
    private boolean isMemberListEmpty(ArrayList<Member> members) {
        // A null list counts as empty, so it takes the retry path rather than throwing.
        return members == null || members.isEmpty();
    }


    /**
     * 安排重试任务
     */
    private void scheduleRetry(int totalRetries, int currentRetryCount, long delayMillis) {
        // The posted task runs on the main thread. It rereads the group's member list when it
        // fires, so members that arrive during the wait are seen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ArrayList<Member> allMembers = group.getMemberList().getAllMembers();
            performSyncOperation();
            retryAsyncOperation(allMembers, totalRetries, currentRetryCount + 1);
        }, delayMillis);
    }

    /**
     * 计算重试延迟时间（指数退避）
     */
    private long calculateRetryDelay(int currentRetryCount) {
        // 基础延迟1秒，最大延迟3秒
        long baseDelay = 1000;
        long maxDelay = 3000;

        // 指数退避：1s, 2s, 4s, 8s... 但不超过最大延迟
        long delay = baseDelay * (1L << Math.min(currentRetryCount, 5)); // 最多移位5次，避免溢出
        // The shift gives 1000, 2000, 4000 ms and so on, capped at 3000 ms. A count of 2 gives
        // 4000, which becomes 3000, and the shift stops at 5 so the product stays small.
        return Math.min(delay, maxDelay);
    }

    /**
     * 处理操作失败情况
     */
    private void handleOperationFailure(String errorMessage, int retryCount) {
        // retryCount here is the number of attempts made, not the number of retries.
        LogUtils.e("SessionGroupSelectFragment",
                "异步操作失败: " + errorMessage + "，已重试 " + retryCount + " 次");

        hideTipsDialog();
        // Replaces the loading placeholder with the real empty view, since the list is cleared
        // just below.
        memberAdapter.setEmptyView(mEmptyView);
        adapterList.clear();
        selectMembers.clear();
        memberAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the list entities up front and sends the members' user ids to queryBatchUserModels.
     * On success it shows those entities together with the returned models. On error it shows an
     * empty list. Both outcomes apply 500 ms later on the main thread.
     */
    private void getGroupMemberList(ArrayList<Member> members) {

        ArrayList<ItemSelectAdapterEntity<Member>> list = new ArrayList<>();
        ArrayList<String> userIdList = new ArrayList<>();

        for (Member member : members) {
            // Ids are sent as strings, so the body looks like {"userIdList":["12","34"]}.
            userIdList.add(member.getUser().getUid() + "");
            ItemSelectAdapterEntity<Member> e = new ItemSelectAdapterEntity<>(3, member);
            list.add(e);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userIdList", userIdList);
        String bodyStr = new JSONObject(params).toString();

        // The okhttp3 overload that takes the media type first and a String body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);

        // AutoDispose ends the subscription on the matching lifecycle event of this fragment, so
        // results arriving after that are dropped.
        AppServiceClient.getAppApiService().queryBatchUserModels(body)
                .subscribeOn(Schedulers.io())
                .map(res -> res.getData())
                .compose(Transformer.subIoObMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(models -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // No context means the fragment is detached, so the views are left alone.
                    if (getContext() == null) {
                        return;
                    }

                    adapterList.clear();
                    adapterList.addAll(list);
                    // These models are what onAdapterItemClicked reads back through getUserModels
                    // to check device types.
                    memberAdapter.setUserModelsFromApi(models);
                    memberAdapter.setEmptyView(mEmptyView);
                    memberAdapter.notifyDataSetChanged();
                    hideTipsDialog();
                }, 500), new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException error) {
                        // No retry on a network error: the list is cleared and the empty view
                        // shown.
                        LogUtils.d("SessionGroupSelectFragment", "查询群成员 error: " + error);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (getContext() == null) {
                                return;
                            }
                            adapterList.clear();
                            selectMembers.clear();
                            memberAdapter.setEmptyView(mEmptyView);
                            memberAdapter.notifyDataSetChanged();
                            hideTipsDialog();
                        }, 500);
                    }
                });
    }

    /**
     * This and the next three overrides give the base search class its input, result list, focus
     * target and adapter.
     */
    @Override
    protected FixedEditText getSearchEtView() {
        return sessionGroupSelectBinding.etSearch;
    }

    @Override
    protected RecyclerView getSearchListView() {
        return sessionGroupSelectBinding.rvSearchList;
    }

    @Override
    protected View getRequestFocusView() {
        return sessionGroupSelectBinding.rvList;
    }

    @Override
    protected BaseQuickAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    protected void createSearchAdapter() {

        // Shares searchList by reference, like memberAdapter does with adapterList.
        searchAdapter = new DialogGroupSelectAdapter(this, R.layout.item_member_select_list_black, searchList);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Search results are the same entity objects as in adapterList, so toggling here also
            // updates the main list. Search mode is closed afterwards.
            onAdapterItemClicked(searchList.get(position));
            cancelSearchStatus();
        });
    }

    @Override
    protected void onSearchKeyChanged(String key) {

        // key arrives uppercased from handleAfterTextChanged. The nickname and its pinyin are
        // uppercased too, so those matches ignore case. For example, "张三" becomes "ZHANGSAN", so
        // the key "SAN" matches.
        Observable.just(key)
                .compose(Transformer.subIoObMain())
                .map(k -> {
                    searchList.clear();
                    for (ItemSelectAdapterEntity<Member> entity : adapterList) {
                        Member member = entity.getData();
                        if (member.getUser().getAccount().contains(key)
                                || SlTalkClient.getMemberNickNameIn(member).toUpperCase().contains(key)
                                || Pinyin.toPinyin(SlTalkClient.getMemberNickNameIn(member), "").toUpperCase().contains(k)) {
                            searchList.add(entity);
                        }
                    }
                    // Tells the subscriber whether any entity matched, to decide on the empty
                    // prompt.
                    return searchList.size() > 0;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))// 绑定生命周期，避免内存泄露
                .subscribe(has -> {
                    if (!has) {
                        // The prompt names the key, in its uppercased form.
                        setSearchedEmptyPrompt(UIUtils.getString(R.string.search_can_not_matching_contact_s, key));
                    }
                    searchAdapter.notifyDataSetChanged();
                }, error -> Logger.e(TAG, "handleSearchKey", error));
    }

    @Override
    protected void handleAfterTextChanged(String searchContent) {
        // An empty key clears the search adapter's backing list and shows the shade view over the
        // main list.
        if (TextUtils.isEmpty(searchContent)) {
            getSearchListView().setBackgroundColor(UIUtils.getColor(R.color.transparent));
            getSearchAdapter().setEmptyView(shadeSearchEmptyView);
            getSearchAdapter().getData().clear();
            getSearchAdapter().notifyDataSetChanged();

        } else {
            getSearchListView().setBackgroundColor(UIUtils.getColor(R.color.black));
            getSearchAdapter().setEmptyView(searchedEmptyView);
            // Uppercasing here is what makes the nickname and pinyin matching ignore case.
            searchContent = searchContent.toUpperCase();
            onSearchKeyChanged(searchContent);
        }
    }

    @Override
    protected void initSearchedEmptyView() {
        super.initSearchedEmptyView();
        // White text to read against the black search background.
        searchedEmptyView.setTextColor(UIUtils.getColor(R.color.white));
    }


    @Override
    public void onGroupSessionEvent(GroupSessionEvent groupSessionEvent) {

    }


    /**
     * Closes the loading dialog left open by onStartDialogCLicked, opens the talk screen with the
     * event, and removes this fragment.
     */
    @Override
    public void onStartSessionSuccess(GroupSessionEvent groupSessionEvent) {
        hideTipsDialog();
        SessionTalkActivity.start(getContext(), groupSessionEvent);
        popBackStack();
    }

    @Override
    public void onStartSessionError(int errorCode) {

        // Code 2 selects the offline failure text, and any other code the generic one.
        if (errorCode == 2) {
            onStartSessionGroupError(R.string.device_start_dialog_talk_fail_because_offline);
        } else
            onStartSessionGroupError(R.string.device_start_dialog_talk_fail);
    }

    @Override
    public void onSessionGroupBeRemoved(GroupRemovedEvent groupBeRemovedEvent) {

    }

    @Override
    public void onSessionGroupFinish(GroupSessionEvent groupEvent) {

    }

    @Override
    public void onSessionGroupTimeout() {

    }


    /**
     * The loading dialog stays up until a session callback or the immediate failure below replaces
     * it.
     */
    private void onStartDialogCLicked() {

        showLoadingTipsDialog();

        String[] membersAccount = new String[selectMembers.size()];
        for (int i = 0; i < selectMembers.size(); i++) {
            Member data = selectMembers.get(i).getData();
            // Accounts follow the order in which members were selected.
            membersAccount[i] = data.getUser().getAccount();
        }

        // A false return fails at once. Otherwise the outcome arrives later through
        // onStartSessionSuccess or onStartSessionError.
        if (!SlTalkClient.instance().getSessionHelper().createSessionGroup(membersAccount)) {
            onStartSessionGroupError(R.string.device_start_dialog_talk_fail);
        }
    }

    private void onStartSessionGroupError(int reasonRStringId) {
        showFailTipsDialog(reasonRStringId);
    }


    public View getEmptyView() {
        // Inflated with rvList's parent for layout parameters, but not attached; the adapter shows
        // it when its list is empty.
        View contentView = getLayoutInflater().inflate(R.layout.empty_list_layout, (ViewGroup) sessionGroupSelectBinding.rvList.getParent(), false);
        ImageView empty_image = contentView.findViewById(R.id.empty_image);
        TextView empty_word = contentView.findViewById(R.id.empty_word);
        empty_image.setImageResource(R.drawable.intercom_icon_group_none);
        empty_word.setText(R.string.not_any_online_member);
        empty_word.setTextColor(UIUtils.getColor(R.color.white));
        return contentView;
    }

}
