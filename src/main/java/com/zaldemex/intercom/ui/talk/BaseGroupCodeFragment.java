/*
 * The shared base of the code pages. onCreateView binds the layout, limits the field to at most
 * four digits, hides the initiator views, registers as a group listener and then calls the
 * subclass's initView. A subclass reads the field with code() and, after sending a join, calls
 * awaitJoin with whether it was sent. awaitJoin sets joining and posts joinTimeout. Whichever runs
 * first, onAddGroupEvent or the timeout, clears joining, so only that one acts. onDestroy removes
 * both the listener and any pending timeout.
 */
package com.zaldemex.intercom.ui.talk;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentJoinGroupByCodeBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnGroupListener;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

/**
 * The pages around a group's four-digit code: the code field and the bottom button. Joining by a
 * code ends when the group arrives (it opens) or, if none arrives within a few seconds, with a
 * failure tip.
 */
public abstract class BaseGroupCodeFragment extends BaseFragment implements OnGroupListener {
    /**
     * Eight seconds pass between sending a join and showing the failure tip.
     */
    private static final long JOIN_TIMEOUT_MS = 8000;

    protected FragmentJoinGroupByCodeBinding codeBinding;
    /**
     * True only between a sent join and its outcome; the timeout and onAddGroupEvent both check it
     * and clear it.
     */
    private boolean joining;
    /**
     * Posted on the app handler, and it does nothing if the group has already arrived.
     */
    private final Runnable joinTimeout = () -> {
        if (joining) {
            joining = false;
            showFailTipsDialog(R.string.join_group_by_code_fail);
        }
    };

    @Override
    protected View onCreateView() {
        codeBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_join_group_by_code, null));
        codeBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        codeBinding.topEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at four characters; fewer are still possible, and code() rejects
        // them.
        codeBinding.topEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        codeBinding.llInitiatorInfo.setVisibility(View.GONE);
        codeBinding.ivInitiatorAvatar.setVisibility(View.GONE);
        codeBinding.tvInitiatorName.setVisibility(View.GONE);
        // Registered before initView, so a join started from the subclass's first click can still
        // hear its group event.
        SlTalkClient.instance().getGroupHelper().addListener(this);
        initView();
        return codeBinding.getRoot();
    }

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        SlTalkClient.instance().getGroupHelper().removeListener(this);
        // Removes a pending timeout so it cannot show a tip on a destroyed page.
        MiTalkiApp.getAppHandler().removeCallbacks(joinTimeout);
    }

    /**
     * The code typed in, or null when it isn't four digits.
     */
    protected String code() {
        String code = codeBinding.topEt.getText().toString().trim();
        // For example, " 12 " trims to "12" and gives null, while "1234" is returned as it is.
        return code.length() == 4 ? code : null;
    }

    /**
     * Waits for the group a code join brings.
     */
    protected void awaitJoin(boolean sent) {
        // A join that was not sent fails at once, with no loading tip and no timer.
        if (!sent) {
            showFailTipsDialog(R.string.join_group_by_code_fail);
            return;
        }
        joining = true;
        showLoadingTipsDialog();
        MiTalkiApp.getAppHandler().postDelayed(joinTimeout, JOIN_TIMEOUT_MS);
    }

    @Override
    public void onAddGroupEvent(GroupEvent event) {
        // Group events that come outside a join, or without a target group, are ignored.
        if (joining && event.getTargetGroup() != null) {
            joining = false;
            // Cancelling the timer here keeps a late timeout from showing the failure tip over the
            // group that just opened.
            MiTalkiApp.getAppHandler().removeCallbacks(joinTimeout);
            hideTipsDialog();
            TalkActivity.start(getContext(), event.getTargetGroup());
            popBackStack();
        }
    }

    @Override
    public void onGroupListEvent(GroupList groupList) {
    }

    @Override
    public void onLeaveGroupEvent(GroupEvent event) {
    }

    @Override
    public void onCurrentGroupEvent(GroupEvent event) {
    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent event) {
    }

    @Override
    public void onMemberListEvent(MemberList memberList) {
    }
}
