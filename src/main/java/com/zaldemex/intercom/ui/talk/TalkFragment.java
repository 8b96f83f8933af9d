/*
 * Runs a group's push-to-talk screen as the view of TalkPresenter. initBundle reads the Group or
 * TempGroup that TalkActivity packed, and initPresenter hands both to the presenter. onCreateView
 * builds the lists over the presenter's own member and message lists, so the callbacks below only
 * notify adapters and restyle views. initData joins the group before loading history, and the talk
 * button stays disabled until onJoinGroupSuccess. The holding flag links touch down, touch up and
 * onPause, so each press releases the mic once, on touch up or on pause.
 */
package com.zaldemex.intercom.ui.talk;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentTalkBinding;
import com.zaldemex.intercom.ui.activity.UserInfoActivity;
import com.zaldemex.intercom.ui.base.BaseMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.TalkMessagesAdapter;
import com.zaldemex.intercom.ui.talk.adapter.TalkTopOnlineAdapter;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.presenter.TalkPresenter;
import com.zaldemex.intercom.ui.talk.view.TalkView;
import com.zaldemex.intercom.utils.EarphoneManager;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's talk screen: who is in the group now, the group's history (talks to play back and
 * group events, older pages on demand), and the button to hold while talking. Opening it makes
 * the group the current one. The top bar leads to the group's details and to a temporary talk
 * with some of its members.
 */
public class TalkFragment extends BaseMvpFragment<TalkView, TalkPresenter> implements TalkView {

    private FragmentTalkBinding talkBinding;
    private Group group;
    /**
     * Used for the title while group is null, that is, when the screen was opened for a group
     * known only by id and name.
     */
    private TempGroup tempGroup;
    private TalkMessagesAdapter msgAdapter;
    private TalkTopOnlineAdapter onlineAdapter;
    private View loadMoreHeader;
    /**
     * True from a permitted ACTION_DOWN until the mic is released; it keeps a release from
     * happening without a matching press.
     */
    private boolean holding;

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable(TalkActivity.KEY_GROUP);
            tempGroup = (TempGroup) bundle.getSerializable(TalkActivity.KEY_TEMP_GROUP);
        }
    }

    @Override
    protected TalkPresenter initPresenter() {
        // Relies on initBundle having already set the group fields.
        return new TalkPresenter(getContext(), group, tempGroup);
    }

    @Override
    protected View onCreateView() {
        talkBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_talk, null));
        initView();
        return talkBinding.getRoot();
    }

    private void initView() {
        talkBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        talkBinding.topbar.addRightImageButton(R.drawable.group_icon_details_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> {
                    // The details and temporary-talk buttons need a real Group; with only a
                    // TempGroup they do nothing.
                    if (group != null) {
                        startFragment(GroupDetailFragment.newInstance(group));
                    }
                });
        talkBinding.topbar.addRightImageButton(R.drawable.intercom_btn_temporary, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> {
                    if (group != null) {
                        startFragment(SessionGroupSelectFragment.newInstance(group));
                    }
                });
        refreshTitle();

        // The adapter is given the list that presenter.getOnlineMembers returns, and
        // onOnlineMembersChanged later only notifies it.
        onlineAdapter = new TalkTopOnlineAdapter(this, R.layout.item_talk_top_online_list, presenter.getOnlineMembers());
        talkBinding.rvTopMemberList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        talkBinding.rvTopMemberList.setAdapter(onlineAdapter);

        msgAdapter = new TalkMessagesAdapter(this, presenter, presenter.getMsgAdapterList());
        talkBinding.rvMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
        talkBinding.rvMsgList.setAdapter(msgAdapter);
        loadMoreHeader = getLayoutInflater().inflate(R.layout.item_talk_msg_load_more_header,
                (ViewGroup) talkBinding.rvMsgList.getParent(), false);
        // Tapping the header asks the presenter for an older page; onMsgHaveMore, onMsgNoMore and
        // onMsgLessThanOnePage then choose what the header shows.
        loadMoreHeader.findViewById(R.id.tv_load_more_msg).setOnClickListener(v -> presenter.loadMoreData());
        ((TextView) loadMoreHeader.findViewById(R.id.tv_load_more_msg)).setText(R.string.device_talk_msg_load_more_msg);
        ((TextView) loadMoreHeader.findViewById(R.id.tv_nothing_msg_can_load)).setText(R.string.device_talk_msg_load_nothing);
        // The header starts with both texts hidden until the presenter reports whether more pages
        // exist.
        showHeader(false, false);
        msgAdapter.addHeaderView(loadMoreHeader);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TalkMessagesAdapterMultipleEntity entity = (TalkMessagesAdapterMultipleEntity) adapter.getData().get(position);
            if (view.getId() == R.id.iv_member_avatar) {
                Object member = presenter.getMemberInfo(entity.getAudioUid());
                // getMemberInfo gives either a Member, which is reduced to its User, or a value
                // that is cast to User; a null user opens nothing.
                User user = member instanceof Member ? ((Member) member).getUser() : (User) member;
                if (user != null) {
                    UserInfoActivity.start(getContext(), user, 3);
                }
            } else {
                // Any other clicked child of the row plays that talk back.
                presenter.playHistoryAudio(entity);
            }
        });

        // The button stays disabled until onJoinGroupSuccess; a disabled view does not pass
        // touches to its touch listener.
        talkBinding.llHoldOnToSpeak.setEnabled(false);
        talkBinding.llHoldOnToSpeak.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press counts only when there is a group and RECORD_AUDIO is granted;
                    // otherwise holding stays false and the later ACTION_UP does nothing.
                    if (group != null && requestPermission(Manifest.permission.RECORD_AUDIO)) {
                        holding = true;
                        talkBinding.llHoldOnToSpeak.setSelected(true);
                        // holding is set before the mic is requested, so a refused request,
                        // reported through onTalkBusying, is still released on ACTION_UP.
                        if (group.requestMic()) {
                            // SCO is started only with wired earphones, but stopSCO runs on every
                            // release.
                            if (EarphoneManager.getInstance().checkIsWired()) {
                                EarphoneManager.getInstance().startSCO();
                            }
                        } else {
                            onTalkBusying();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (holding) {
                        holding = false;
                        talkBinding.llHoldOnToSpeak.setSelected(false);
                        group.releaseMic();
                        EarphoneManager.getInstance().stopSCO();
                    }
                    break;
                default:
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what lets this listener receive the
            // matching ACTION_UP or ACTION_CANCEL.
            return true;
        });
    }

    @Override
    protected void initData() {
        // The join is started first, so talking can begin once onJoinGroupSuccess arrives; the
        // history load is started right after it.
        presenter.joinGroup();
        presenter.loadFirstData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A press still held when the screen goes away frees the floor.
        if (holding && group != null) {
            // This is the same release as on ACTION_UP; clearing holding keeps a later ACTION_UP
            // from releasing a second time.
            holding = false;
            talkBinding.llHoldOnToSpeak.setSelected(false);
            group.releaseMic();
            EarphoneManager.getInstance().stopSCO();
        }
    }

    private void refreshTitle() {
        // Falls back to the TempGroup's name when no Group is known. The subtitle counts the
        // online members, for example 4 online members fill talk_online_count with 4.
        String name = group != null ? SlTalkClient.getGroupDisplayName(group) : SlTalkClient.getGroupDisplayName(tempGroup);
        talkBinding.topbar.setTitle(name);
        talkBinding.topbar.setSubTitle(UIUtils.getString(R.string.talk_online_count, presenter.getOnlineMembers().size()));
    }

    private void showHeader(boolean more, boolean nothing) {
        // The spinner is always hidden here, and for the flag pairs passed above at most one of
        // the two texts is visible.
        loadMoreHeader.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        loadMoreHeader.findViewById(R.id.tv_load_more_msg).setVisibility(more ? View.VISIBLE : View.GONE);
        loadMoreHeader.findViewById(R.id.tv_nothing_msg_can_load).setVisibility(nothing ? View.VISIBLE : View.GONE);
    }

    private void scrollToLast() {
        // Guards the empty case, where itemCount - 1 would be -1.
        if (msgAdapter.getItemCount() > 0) {
            talkBinding.rvMsgList.scrollToPosition(msgAdapter.getItemCount() - 1);
        }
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
    public void onMsgHaveMore() {
        showHeader(true, false);
    }

    @Override
    public void onMsgNoMore() {
        showHeader(false, true);
    }

    @Override
    public void onMsgLessThanOnePage() {
        showHeader(false, false);
    }

    @Override
    public void onFirstDataLoaded() {
        msgAdapter.notifyDataSetChanged();
        scrollToLast();
    }

    @Override
    public void onMoreDataLoaded(List<TalkMessagesAdapterMultipleEntity> list) {
        // The older page is already in the presenter's list; unlike onFirstDataLoaded, no scroll
        // follows.
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJustRefreshMessageAdapter() {
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOnlineMembersChanged(ArrayList<Member> memberInfos) {
        onlineAdapter.notifyDataSetChanged();
        refreshTitle();
    }

    @Override
    public void onJoinGroupSuccess(Group group) {
        // A null group keeps the group already held, but the button is enabled and the title
        // refreshed either way.
        if (group != null) {
            this.group = group;
        }
        talkBinding.llHoldOnToSpeak.setEnabled(true);
        talkBinding.tvTalkStatus.setText(null);
        refreshTitle();
    }

    @Override
    public void onJoinGroupFail() {
        talkBinding.llHoldOnToSpeak.setEnabled(false);
        // A failed join disables talking and shows the connecting prompt, which a later success
        // clears.
        talkBinding.tvTalkStatus.setText(R.string.talk_service_connecting_prompt);
    }

    @Override
    public void onLeaveGroup() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onGroupInfoUpdated(Group group) {
        this.group = group;
        refreshTitle();
    }

    @Override
    public void onMessageListWillChange(ArrayList<TalkMessagesAdapterMultipleEntity> list) {
        // The status line is cleared and then set for each row of type 101 in state 3, so the last
        // such row in the list decides whose speaking is shown.
        msgAdapter.notifyDataSetChanged();
        scrollToLast();
        talkBinding.tvTalkStatus.setText(null);
        for (TalkMessagesAdapterMultipleEntity entity : list) {
            if (entity.getAudioState() == 3 && entity.getType() == 101) {
                Object member = presenter.getMemberInfo(entity.getAudioUid());
                // The name is the member's nickname in the group, else the User's name, else the
                // bare uid.
                String name = member instanceof Member ? SlTalkClient.getMemberNickNameIn((Member) member)
                        : member instanceof User ? ((User) member).getName() : String.valueOf(entity.getAudioUid());
                talkBinding.tvTalkStatus.setText(UIUtils.getString(com.zaldemex.talk.R.string.message_type_is_speaking, name));
            }
        }
    }

    @Override
    public void onTalkBusying() {
        ToastUtils.showShort(R.string.talk_busying_pls_retry);
    }

    @Override
    public void onSelfStartTalkSuccess() {
        talkBinding.tvHoldTip.setText(R.string.talk_release_to_close_talk);
        talkBinding.ivTalk.setImageResource(R.drawable.intercom_icon_talking_blue_3);
    }

    @Override
    public void onSelfStopTalkSuccess() {
        talkBinding.tvHoldTip.setText(R.string.talk_hold_to_talk);
        talkBinding.ivTalk.setImageResource(R.drawable.intercom_icon_talk_blue);
    }

    @Override
    public void onPlayHistoryAudioDownloading() {
        showLoadingTipsDialog();
    }

    @Override
    public void onPlayHistoryAudioDownloadSuccess() {
        hideTipsDialog();
    }

    @Override
    public void onPlayHistoryAudioDownloadFail() {
        showFailTipsDialog(R.string.talk_audio_download_fail);
    }

    @Override
    public void onPlayHistoryStatus(long localAudioId, int mark) {
        // Neither the id nor the mark is used here; the whole list is redrawn from the rows' own
        // state.
        msgAdapter.notifyDataSetChanged();
    }
}
