/*
 * Runs a temporary talk session screen around one GroupSessionEvent. The user can accept or stop
 * the session, and SDK callbacks become view calls: speaking state, member responses, the group
 * becoming current, and session end, removal, timeout or busy. attachView registers with six
 * helpers and detachView removes the same six. onGroupSessionEvent replaces the tracked event for
 * the same group. After the group becomes current, its member list is requested and turned into
 * adapterMembers.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.DialogGroupAdapterEntity;
import com.zaldemex.intercom.ui.talk.view.SessionTalkView;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.R;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.helper.SessionHelper;
import com.zaldemex.talk.listener.OnAccountListener;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.listener.OnGroupListener;
import com.zaldemex.talk.listener.OnMediaListener;
import com.zaldemex.talk.listener.OnResultListener;
import com.zaldemex.talk.listener.OnSessionListener;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.MemberSession;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.GroupRemovedEvent;
import com.ixlanex.et.notice.event.GroupSessionEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;
import com.ixlanex.et.notice.event.SpeakEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import java.util.ArrayList;

public class SessionTalkPresenter extends BasePresenter<SessionTalkView> implements OnAccountListener, OnMediaListener, OnGroupListener,
        OnSessionListener, OnExternalMsgListener, OnResultListener {

    private static final String TAG = "SessionTalkPresenter";

    /**
     * Rebuilt on each member list for the session's group and read by the view through
     * getAdapterMembers.
     */
    private final ArrayList<DialogGroupAdapterEntity> adapterMembers = new ArrayList<>();

    private final Context context;
    /**
     * Not final because onGroupSessionEvent swaps in newer events for the same group.
     */
    private GroupSessionEvent sessionEvent;

    public SessionTalkPresenter(Context context, GroupSessionEvent sessionEvent) {
        this.context = context;
        this.sessionEvent = sessionEvent;
    }

    @Override
    public void attachView(SessionTalkView view) {
        super.attachView(view);
        SlTalkClient.instance().getAccountHelper().addListener(this);
        SlTalkClient.instance().getMediaHelper().addListener(this);
        SlTalkClient.instance().getGroupHelper().addListener(this);
        SlTalkClient.instance().getSessionHelper().addListener(this);
        SlTalkClient.instance().getExternalMsgHelper().addListener(this);
        SlTalkClient.instance().getResultHelper().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        SlTalkClient.instance().getAccountHelper().removeListener(this);
        SlTalkClient.instance().getMediaHelper().removeListener(this);
        SlTalkClient.instance().getGroupHelper().removeListener(this);
        SlTalkClient.instance().getSessionHelper().removeListener(this);
        SlTalkClient.instance().getExternalMsgHelper().removeListener(this);
        SlTalkClient.instance().getResultHelper().removeListener(this);
    }

    /**
     * For the user's own session the group is joined directly. Otherwise accept() is called and
     * only a false return is reported here. Success is signalled later by onCurrentGroupEvent.
     */
    public void acceptSession() {
        if (sessionEvent.isMySession()) {
            sessionEvent.getGroup().join();
        } else if (!sessionEvent.accept()) {
            if (getView() != null)
                getView().onAcceptSessionFail();
        }
    }

    public void stopSession() {
        // Nothing is sent unless the session's group is the current group. The stop ack is then
        // handled in onRequestResultEvent.
        if (sessionEvent.getGroup().isCurrentGroup()) {
            sessionEvent.stop();
        }
    }

    @Override
    public void onOnlineStatusChange(OnlineStatusEvent onlineStatusEvent) {
        // Any status other than online is shown as the user's own talking having stopped.
        if (onlineStatusEvent.getOnlinestatus() != User.ONLINE_STATUS_ONLINE) {
            if (getView() != null)
                getView().onSelfStopTalkSuccess();
        }
    }

    @Override
    public void onSelfSpeakStarted(SpeakEvent speakEvent) {

    }

    @Override
    public void onSelfSpeakStopped(SpeakEvent speakEvent) {

    }

    @Override
    public void onSelfSpeakError(SpeakEvent speakEvent) {

    }

    @Override
    public void onMemberSpeakStarted(SpeakEvent speakEvent) {
        // Events for other groups are ignored by comparing gids. A null member takes the else
        // branch and is shown by user name.
        if (sessionEvent.getGroup() == null) {
            return;
        }
        if (speakEvent.getGID() != sessionEvent.getGroup().getGid()) {
            return;
        }
        // When the user speaks, the view marks the user's own talk as started, and the "speaking"
        // text uses the "me" string in place of a name.
        if (speakEvent.getMember() != null && speakEvent.getMember().isMe()) {
            if (getView() != null) {
                getView().onSelfStartTalkSuccess();
                getView().onSpeakContentChange(true,
                        UIUtils.getString(R.string.message_type_is_speaking, UIUtils.getString(R.string.is_me)));
            }
        } else {
            if (getView() != null) {
                getView().onSpeakContentChange(true,
                        UIUtils.getString(R.string.message_type_is_speaking, speakEvent.getUserName()));
            }
        }
    }

    @Override
    public void onMemberSpeakStopped(SpeakEvent speakEvent) {
        if (sessionEvent.getGroup() == null) {
            return;
        }
        // Same gid filter as onMemberSpeakStarted. The view gets false with the message_type_talk
        // text instead of the speaking text.
        if (speakEvent.getGID() != sessionEvent.getGroup().getGid()) {
            return;
        }

        if (speakEvent.getMember() != null && speakEvent.getMember().isMe()) {
            if (getView() != null) {
                getView().onSelfStopTalkSuccess();
                getView().onSpeakContentChange(false,
                        UIUtils.getString(R.string.message_type_talk, UIUtils.getString(R.string.is_me)));
            }
        } else {
            if (getView() != null) {
                getView().onSpeakContentChange(false,
                        UIUtils.getString(R.string.message_type_talk, speakEvent.getUserName()));
            }
        }
    }

    @Override
    public void onPlayingStart(SpeakEvent speakEvent) {

    }

    @Override
    public void onPlayingSop(SpeakEvent speakEvent) {

    }

    @Override
    public void onPlayingHistoryStart(long sid) {

    }

    @Override
    public void onPlayingHistoryStop(long sid) {

    }

    @Override
    public void onContactListEvent(ContactList contactList) {

    }

    @Override
    public void onCurrentGroupEvent(GroupEvent groupEvent) {

        // Reacts only when the target group became current and is the session's group.
        if (!groupEvent.isCurrentGroup()) {
            return;
        }

        if (sessionEvent.getGroup().getGid() != groupEvent.getTargetGroup().getGid()) {
            return;
        }

        // Requesting the list here leads to onMemberListEvent filling adapterMembers.
        sessionEvent.getGroup().requestMemberList();

        if (getView() != null) {
            getView().onAcceptSessionSuccess();
        }
    }

    @Override
    public void onAddGroupEvent(GroupEvent groupEvent) {

    }

    @Override
    public void onLeaveGroupEvent(GroupEvent groupEvent) {

    }

    @Override
    public void onGroupListEvent(GroupList groupList) {

    }

    @Override
    public void onMemberListEvent(MemberList memberList) {
        Logger.d("SessionTalkFragment", "Presenter onMemberListEvent 临时对讲成员变更");
        if (sessionEvent.getGroup() == null) {
            return;
        }
        if (memberList.getGroup() == null) {
            return;
        }
        if (memberList.getGroup().getGid() != sessionEvent.getGroup().getGid()) {
            return;
        }

        // Accepted members get entity type 1, unanswered ones type 2, and any other response value
        // leaves the member out. Members answering ACCEPT, NONE and a third value give two
        // entries.
        adapterMembers.clear();
        Logger.d("SessionTalkFragment", "Presenter onMemberListEvent 临时对讲成员变更处理");
        ArrayList<Member> members = memberList.getAllMembers();
        for (Member member : members) {
            // 1: member responded to the session, 0: no response yet
            int response = member.getMemberSession().getResponse();
            switch (response) {
                case MemberSession.STATUS_RESPONSE_ACCEPT:
                    DialogGroupAdapterEntity responseAdapter = new DialogGroupAdapterEntity(1, member);
                    adapterMembers.add(responseAdapter);
                    break;
                case MemberSession.STATUS_RESPONSE_NONE:
                    DialogGroupAdapterEntity loseAdapter = new DialogGroupAdapterEntity(2, member);
                    adapterMembers.add(loseAdapter);
                    break;
            }
        }
        if (getView() != null)
            getView().onMemberListChanged();
    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent transferGroupEvent) {

    }

    @Override
    public void onGroupSessionEvent(GroupSessionEvent groupSessionEvent) {
        // While the tracked event has no group, any session event is taken. Otherwise only one for
        // the same gid is taken.
        if (sessionEvent.getGroup() != null
                && groupSessionEvent.getGroup().getGid() != sessionEvent.getGroup().getGid()) {
            return;
        }
        sessionEvent = groupSessionEvent;
    }

    @Override
    public void onSessionGroupFinish(GroupSessionEvent groupSessionEvent) {
        LogUtils.i("SessionTalkFragment Presenter onSessionGroupFinish 临时对讲已结束");
        if (getView() != null) {
            getView().onSessionGroupFinish();
        }
    }

    @Override
    public void onSessionGroupTimeout() {
        if (getView() != null) {
            getView().onSessionGroupTimeout();
        }
    }

    @Override
    public void onSessionGroupBeRemoved(GroupRemovedEvent groupRemovedEvent) {
        // Removal of the session's own group is shown to the view the same way as a finished
        // session.
        if (sessionEvent.getGroup() == null) {
            return;
        }
        if (groupRemovedEvent.getGroup().getGid() != sessionEvent.getGroup().getGid()) {
            return;
        }
        LogUtils.i("SessionTalkFragment Presenter onSessionGroupBeRemoved 临时对讲已结束");
        if (getView() != null) {
            getView().onSessionGroupFinish();
        }
    }

    @Override
    public void onServiceExternalMsgEvent(ServiceMsgModel serviceMsgModel) {

    }

    @Override
    public void onOperatorExternalMsgEvent(OperatorMsgModel operatorMsgModel) {

    }

    @Override
    public void onGroupHistoryExternalMsgEvent(HistoryMsgModel historyMsgModel) {

    }

    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent inviteGroupAckEvent) {

    }

    @Override
    public void onTalkBusying() {
        if (getView() != null) {
            getView().onTalkBusying();
        }
    }

    @Override
    public void onSearchResultEvent(SearchResultEvent searchResultEvent) {

    }

    @Override
    public void onStartSessionSuccess(GroupSessionEvent groupSessionEvent) {

    }

    @Override
    public void onStartSessionError(int failReason) {

    }

    public ArrayList<DialogGroupAdapterEntity> getAdapterMembers() {
        return adapterMembers;
    }

    @Override
    public void onRequestResultEvent(RequestResultEvent resultEvent) {
        LogUtils.i("SessionTalkFragment onRequestResultEvent");
        LogUtils.i("SessionTalkFragment onRequestResultEvent#event.getRequest()" + resultEvent.getRequest());
        // On the stop-session ack, the group's session is deleted and the session helper's stored
        // previous session is cleared. Acks for other requests are ignored.
        if (resultEvent.getRequest() == ETStatusCode.Request.ET_RR_StopSessionAck) {
            LogUtils.i("SessionTalkFragment sessionEvent#getGroup()#isCurrentGroup()" + sessionEvent.getGroup().isCurrentGroup());
            LogUtils.i("SessionTalkFragment onRequestResultEvent");
            sessionEvent.getGroup().deleteSession();
            SessionHelper.getInstance().deletePreSessionEvent();
            LogUtils.i(TAG, "SessionTalkFragment preSessionEvent set null");
        }
    }

    @Override
    public void onResultEvent(ResultEvent resultEvent) {

    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent createGroupLimitAccountsEvent) {

    }
}
