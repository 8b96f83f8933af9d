/*
 * Lets the user choose contacts and devices to add to an existing group, using the shared
 * member-add screen. The group comes from the "key_group" argument or, if that is absent, is
 * looked up by the "cid" entry of an "actionParams" map, and is then handed to the presenter.
 * Tapping complete shows a loading dialog and asks the presenter to add the selection. The
 * presenter answers through the success, failure and two limit callbacks. The limit callbacks name
 * the rejected accounts in a delayed toast, and a list header opens the invite-by-code screen for
 * the same group.
 */
package com.zaldemex.intercom.ui.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.presenter.MemberAddPresenter;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;

/**
 * 向组内添加成员
 */
public class GroupAddMemberFragment extends MemberAddBaseFragment {

    private Group group;


    /**
     * Stores the group as a serializable under "key_group", the key initBundle reads back.
     */
    public static GroupAddMemberFragment newInstance(Group group) {
        GroupAddMemberFragment fragment = new GroupAddMemberFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable("key_group");
            // This fallback runs only when arguments exist and no group was passed directly. The
            // "cid" value is parsed as a long group id, so a non-numeric cid throws
            // NumberFormatException. If cid is empty or the lookup finds nothing, group stays
            // null.
            if (getArguments() != null && group == null) {
                FySerializableMap map = (FySerializableMap) getArguments().getSerializable("actionParams");
                if (map != null) {
                    String cid = (String) (map.getMap().get("cid"));
                    if (!TextUtils.isEmpty(cid)) {
                        group = SlTalkClient.instance().getGroupHelper().getGroupByGid(Long.parseLong(cid));
                    }
                }
            }
        }
    }

    @Override
    protected MemberAddPresenter initPresenter() {
        // Passes whatever initBundle resolved, which may be null.
        return new MemberAddPresenter(MemberAddPresenter.FOR_APP_GROUP_ADD_MEMBER, group);
    }

    @Override
    protected int getTitle() {
        return R.string.device_invite_new_member;
    }

    @Override
    protected void initData() {
        presenter.initContactAndDeviceData();
    }

    @Override
    protected void onCompleteClicked() {
        // The loading dialog stays up until one of the presenter callbacks below replaces it.
        showLoadingTipsDialog();
        presenter.addMemberToGroup();
    }

    @Override
    public void addMemberToGroupSuccess() {
        // The success dialog runs popBackStack as its callback, so the screen closes after the
        // dialog finishes.
        showSuccessTipsDialog(UIUtils.getString(R.string.add_member_success), () -> popBackStack());
    }

    @Override
    public void addMemberToGroupFail() {
        showFailTipsDialog(R.string.add_member_fail);
    }

    @Override
    public void addMemberToGroupFailWhenGroupMemberCountUpperLimit(FailUser[] failUsers) {
        final String msg = UIUtils.getString(R.string.group_member_count_upper_limit_s, getFailContent(failUsers));
        // The toast is posted 1500 ms later on the app handler. The message is built now, so the
        // names reflect the presenter's state at failure time.
        MiTalkiApp.getAppHandler().postDelayed(() -> ToastUtils.showShort(msg), 1500);
    }



    @Override
    public void addMemberToGroupFailWhenMemberGroupCountUpperLimit(FailUser[] failUsers) {
        String msg = UIUtils.getString(R.string.group_member_group_count_upper_limit, getFailContent(failUsers));
        MiTalkiApp.getAppHandler().postDelayed(()-> {
            ToastUtils.showShort(msg);
        }, 1500);
    }

    /**
     * Joins each failed account's display name with "、" and drops the trailing separator. For
     * example, two accounts named A and B give "A、B", and an empty array gives "".
     */
    private String getFailContent(FailUser[] failUsers) {
        StringBuilder builder = new StringBuilder();
        for (FailUser failUser : failUsers) {
            builder.append(presenter.getUserOrDeviceNameByAccount(failUser.getAccount())).append("、");
        }

        String failNames = builder.toString();
        if (!TextUtils.isEmpty(failNames)) {
            failNames = failNames.substring(0, failNames.length() - 1);
        }
        return failNames;
    }

    @Override
    public View initHeader() {
        // Inflated against the list's parent with attachToRoot false, so the view gets layout
        // params but is placed by the caller.
        View headerView = getLayoutInflater().inflate(R.layout.item_add_member_to_group_list_header, (ViewGroup) memberAddBinding.rvList.getParent(), false);
        headerView.findViewById(R.id.ll_add_member_to_group_by_code).setOnClickListener(v -> {
            startFragment(CreateCodeToAddMemberFragment.newInstance(group));
        });
        return headerView;
    }

}
