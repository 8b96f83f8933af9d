/*
 * Creates a new group from contacts and devices chosen on the shared member-add screen. Tapping
 * complete shows a loading dialog and asks the presenter to create the group. The presenter
 * answers through createGroupSuccess or one of three failure callbacks. On success the chat for
 * the group opens, either after a success dialog or straight away after restoring a hidden
 * recent-conversation entry. A list header offers creating a group by code and joining one by
 * code.
 */
package com.zaldemex.intercom.ui.talk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.presenter.MemberAddPresenter;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.database.TalkDatabase;
import com.zaldemex.talk.models.RecentTalkModel;
import com.ixlanex.et.model.Group;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建群组
 */
public class GroupCreateFragment extends MemberAddBaseFragment {

    public static GroupCreateFragment newInstance() {
        return new GroupCreateFragment();
    }

    @Override
    protected MemberAddPresenter initPresenter() {
        // Uses the create-new-group mode, which takes no existing group, unlike the add-member
        // fragment.
        return new MemberAddPresenter(MemberAddPresenter.FOR_APP_CREATE_NEW_GROUP);
    }

    @Override
    protected int getTitle() {
        return R.string.create_group;
    }


    @Override
    protected void initData() {
        presenter.initContactAndDeviceData();
    }

    @Override
    protected void onCompleteClicked() {
        showLoadingTipsDialog();
        presenter.createGroup();
    }

    @Override
    public void createGroupSuccess(Group group, boolean showToast) {
        // With showToast the chat opens from the success dialog's callback. Otherwise the loading
        // dialog is closed and the chat opens at once.
        if (showToast) {
            showSuccessTipsDialog(UIUtils.getString(R.string.group_create_success), () -> TalkActivity.start(getContext(), group));
        } else {
            hideTipsDialog();
            RecentTalkModel talkModel = TalkDatabase.getInstance().getRecentTalkDao().findGroupById(group.getGid());
            // Only an existing recent-conversation row flagged as deleted is restored and saved.
            // The group is then posted on EventBus so subscribers can show it again. If no row
            // exists, nothing is written or posted.
            if (talkModel != null && talkModel.isDelete()) {
                talkModel.setDelete(false);
                TalkDatabase.getInstance().getRecentTalkDao().update(talkModel);
                EventBus.getDefault().post(group);
            }
            TalkActivity.start(getContext(), group);
        }
    }

    @Override
    public void createGroupFail() {
        showFailTipsDialog(R.string.group_create_fail);
    }

    @Override
    public void createGroupFailWhenCountLimit() {
        showFailTipsDialog(R.string.group_count_upper_limit);
    }

    @Override
    public void createGroupFailUserAccounts(String[] accounts) {

        // Builds the same "、"-separated name list as the add-member screen. For example, accounts
        // for A and B give "A、B", and an empty array gives "".
        StringBuilder builder = new StringBuilder();
        for (String account : accounts) {
            builder.append(presenter.getUserOrDeviceNameByAccount(account)).append("、");
        }

        String failNames = builder.toString();
        if (!TextUtils.isEmpty(failNames)) {
            failNames = failNames.substring(0, failNames.length() - 1);
        }

        // Reuses the member-group-count limit message, naming the accounts that could not join the
        // new group.
        ToastUtils.showShort(UIUtils.getString(R.string.group_member_group_count_upper_limit, failNames));
    }

    @Override
    public View initHeader() {
        // Inflated against the list's parent with attachToRoot false, so the caller decides where
        // the header is placed.
        View headerView = getLayoutInflater().inflate(R.layout.item_create_group_list_header, (ViewGroup) memberAddBinding.rvList.getParent(), false);
        headerView.findViewById(R.id.ll_create_group_by_code).setOnClickListener(v -> {
            startFragment(CreateCodeToCreateGroupFragment.newInstance());
        });

        headerView.findViewById(R.id.ll_join_group_by_code).setOnClickListener(v -> {
            startFragment(JoinGroupByCodeFragment.newInstance());
        });
        return headerView;
    }

}
