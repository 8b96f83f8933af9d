package com.zaldemex.talk.helper;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.talk.event.NewSessionInviteEvent;
import com.zaldemex.talk.event.NewSessionTimeoutEvent;
import com.zaldemex.talk.listener.OnResultListener;
import com.zaldemex.talk.listener.OnSessionListener;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupSession;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.GroupRemovedEvent;
import com.ixlanex.et.notice.event.GroupSessionEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.StartSessionAckEvent;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionHelper extends LoginStatus implements OnResultListener {
    private static final String TAG = "SessionHelper";

    public static final int REFUSE_SEASON = 100;
    private static SessionHelper instance;

    public static SessionHelper getInstance() {
        if (instance == null) {
            instance = new SessionHelper();
        }
        return instance;
    }

    private Account account;
    private final Set<OnSessionListener> listeners = new HashSet<>();
    private GroupSessionEvent preSessionEvent;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    private boolean isSessionGroupTimeout;

    private SessionHelper() {
        EventBus.getDefault().register(this);
    }

    public void setCurrentAccount(Account account) {
        this.account = account;
    }

    public void addListener(OnSessionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnSessionListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 当前手持台对某一个或多个对象发起临时会话
     */
    public boolean createSessionGroup(String... accounts) {
        Logger.i(TAG, "createSessionGroup");
        return account.createSessionGroup(null, true, accounts);
    }

    @Override
    public void onResultEvent(ResultEvent event) {

    }

    /**
     * 发起临时会话的结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGroupSessionEvent(GroupSessionEvent sessionEvent) {
        Logger.i(TAG, "receive session  onGroupSessionEvent:" + sessionEvent.toString());
        if (sessionEvent.isError()) {
            Logger.i(TAG, "receive session  sessionEvent isError and return ");
            //发起临时会话失败的返回
            return;
        }
        if (preSessionEvent != null) {
            Logger.i(TAG, "receive session  preSessionEvent:" + preSessionEvent.toString());
            if (preSessionEvent.getGroup().getGid() == sessionEvent.getGroup().getGid() && preSessionEvent.getStatus() == sessionEvent.getStatus()) {
                Logger.i(TAG, "same event and return ");
                return;
            }
            if (preSessionEvent.getGroup().getGid() != sessionEvent.getGroup().getGid()) {
                Logger.i(TAG, "receive session  preSessionEvent:" + preSessionEvent.getGroup().getGid());
                Logger.i(TAG, "receive session  sessionEvent:" + sessionEvent.getGroup().getGid());
                // 已有呼叫中或已连接的会话
                if (preSessionEvent.getStatus() == GroupSession.STATUS_CALLING || preSessionEvent.getStatus() == GroupSession.STATUS_CONNECTED) {
                    Logger.i(TAG, "receive session ，but has a sesssion");
                    sessionEvent.refuse(REFUSE_SEASON);//挂断
                    return;
                }
            }
        }

        preSessionEvent = sessionEvent;

        Logger.i(TAG, "receive session  sessionEvent.getStatus():" + sessionEvent.getStatus());
        switch (sessionEvent.getStatus()) {
            case GroupSession.STATUS_IDLE:
                Logger.i(TAG, "onGroupSessionEvent Session State Change: STATUS_IDLE");
                //临时会话空闲
                break;
            case GroupSession.STATUS_CALLING:
                Logger.i(TAG, "onGroupSessionEvent Session State Change: STATUS_CALLING");
                disposeTimeoutTask();//再次发起临时会话 把还没有处理完的倒计时取消
                isSessionGroupTimeout = false;
                handleNewSessionCalling(sessionEvent);
                break;
            case GroupSession.STATUS_CONNECTED:
                //临时会话已连接
                Logger.i(TAG, "onGroupSessionEvent Session State Change: STATUS_CONNECTED");
                if (sessionEvent.isMySession()) {
                    disposeTimeoutTask();//加入对讲时把倒计时去除
                }
                isSessionGroupTimeout = false;

                break;
            case GroupSession.STATUS_DISCONNECTED:
                //临时会话已终止
                Logger.i(TAG, "onGroupSessionEvent Session State Change: STATUS_DISCONNECTED");
                Logger.i(TAG, "onGroupSessionEvent myResponse:" + sessionEvent.getMyResponse());
                disposeTimeoutTask();//会话终止时把倒计时去除
                if (sessionEvent.isMySession()) {
                    for (OnSessionListener listener : listeners) {
                        if (isLoginStatus()) {
                            if (isSessionGroupTimeout) {
                                listener.onSessionGroupTimeout();
                            } else {
                                listener.onSessionGroupFinish(sessionEvent);
                            }
                        } else {
                            Logger.i(TAG, "OnlineStatusEvent: 登录不在线");
                        }
                    }
                } else {
                    for (OnSessionListener listener : listeners) {
                        if (isLoginStatus()) {
                            listener.onSessionGroupFinish(sessionEvent);
                        } else {
                            Logger.i(TAG, "OnlineStatusEvent: 登录不在线");
                        }
                    }

                }
                preSessionEvent = null;//只要是结束调他 就置空这个对象
                Logger.i(TAG, "preSessionEvent reset null");
                break;

        }

        for (OnSessionListener listener : listeners) {
            if (isLoginStatus()) {
                listener.onGroupSessionEvent(sessionEvent);
            } else {
                Logger.i(TAG, "OnlineStatusEvent: 登录不在线");
            }
        }
    }

    /**
     * 处理临时对讲
     */
    private void handleNewSessionCalling(GroupSessionEvent sessionEvent) {

        Integer myResponse = sessionEvent.getMyResponse();
        Logger.i(TAG, "handle new session calling MyResponse:" + myResponse);
        if (myResponse != null && myResponse != 0) {
            return;
        }
        if (sessionEvent.isMySession()) {
            Logger.i(TAG, "是自己发起的临时对讲 ");
            for (OnSessionListener listener : listeners) {
                if (isLoginStatus()) {
                    listener.onStartSessionSuccess(sessionEvent);
                } else {
                    Logger.i(TAG, "OnlineStatusEvent: 登录不在线");
                }
            }
        } else {
            Logger.i(TAG, "不是自己发起的，而是收到的 ");
            NewSessionInviteEvent event = new NewSessionInviteEvent();
            EventBus.getDefault().post(event);
        }

        int time = 60000;
        mHandler.postDelayed(() -> cancelSessionDialog(sessionEvent), time);

    }

    public void closeSession() {
        Logger.i(TAG, "closeSession");
        if (getPreSessionEvent() != null) {
            getPreSessionEvent().cancel();
            Logger.i(TAG, "preSessionEvent cancel");
        }

        deletePreSessionEvent();
    }

    private void cancelSessionDialog(GroupSessionEvent sessionEvent) {

        if (preSessionEvent != null && preSessionEvent.getStatus() == GroupSession.STATUS_CONNECTED && preSessionEvent.getMyResponse() != null) {
            return;
        }
        if (preSessionEvent != null) {
            Logger.i(TAG, "cancelSessionDialog#preSessionEvent");
            if (preSessionEvent.isMySession()) {
                Logger.i(TAG, "cancelSessionDialog#preSessionEvent isMySession");
                //我主动发起的 取消
                if (preSessionEvent.getStatus() != GroupSession.STATUS_CONNECTED) {//不是处理对讲中状态

                    //如果正在呼叫  说话时  回传onSessionGroupTimeout  结束会话
                    preSessionEvent.stop();
                    Logger.i(TAG, "cancelSessionDialog#preSessionEvent stop");
                    isSessionGroupTimeout = true;
                    NewSessionTimeoutEvent event = new NewSessionTimeoutEvent();
                    EventBus.getDefault().post(event);
                }
            } else {
                //被动的 呼叫一端
                if (sessionEvent.getMyResponse() == null) {
                    //拒绝对讲 自己终止
                    Logger.i(TAG, "cancelSessionDialog#sessionEvent#getMyResponse()");
                    preSessionEvent.refuse(REFUSE_SEASON);
                    Logger.i(TAG, "cancelSessionDialog#preSessionEvent#refuse()");
                    NewSessionTimeoutEvent event = new NewSessionTimeoutEvent();
                    EventBus.getDefault().post(event);
                }

                for (OnSessionListener listener : listeners) {
                    listener.onGroupSessionEvent(sessionEvent);
                }
            }

        }

        Logger.i(TAG, "增加一次取消机制");
        NewSessionTimeoutEvent event = new NewSessionTimeoutEvent();
        EventBus.getDefault().post(event);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        preSessionEvent = null;
        Logger.i(TAG, "cancelSessionDialog#preSessionEvent reset null");
    }

    /**
     * 侦听加入会话组结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGroupEvent(GroupEvent groupEvent) {

        if (groupEvent.getTargetGroup() == null) {
            return;
        }

        Logger.i("EventListener", "GroupEvent:" + groupEvent);
        Logger.i("EventListener", "GroupEvent:" + groupEvent.getTargetGroup());
        if (groupEvent.getTargetGroup().getType() == Group.GROUP_SESSION) {
            if (groupEvent.getType() == GroupEvent.EventType.ADD) {
                Logger.i(TAG, "GroupEvent: 临时对讲 进入群组:" + groupEvent.getTargetGroup().getGid());
                inSessionGroup = true;
            }
            if (groupEvent.getType() == GroupEvent.EventType.LEAVE) {
                inSessionGroup = false;
                Logger.i(TAG, "onGroupEvent---离开群组" + groupEvent);
            }

        }
    }

    boolean inSessionGroup = false;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGroupRemovedEvent(GroupRemovedEvent removedEvent) {

        if (inSessionGroup) return;
        Logger.i(TAG, "SessionTalkFragment: removedEvent---" + GsonUtils.toJson(removedEvent));
        if (removedEvent.getGroup() != null && removedEvent.getGroup().getType() == Group.GROUP_SESSION) {
            Logger.i(TAG, "SessionTalkFragment: 如果移除的是当前临时对讲，则删除临时对讲，当前临时对讲为null");
            if (preSessionEvent != null && preSessionEvent.getGroup() != null && removedEvent.getGroup().getGid() == preSessionEvent.getGroup().getGid()) {
                preSessionEvent.stop();
                Logger.i(TAG, "SessionTalkFragment: preSessionEvent#stop()");
            }
            Logger.i(TAG, "SessionTalkFragment: removedEvent--- 临时对讲还在呼叫中就已经被移除");


            if (!isSessionGroupTimeout) {
                for (OnSessionListener listener : listeners) {
                    if (isLoginStatus()) {
                        listener.onSessionGroupBeRemoved(removedEvent);
                    } else {
                        Logger.i(TAG, "OnlineStatusEvent: 登录不在线");
                    }

                }


            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStartSessionAckEvent(StartSessionAckEvent ackEvent) {

        Logger.i(TAG, "onStartSessionAckEvent: ackEvent.getReason() = " + ackEvent.getReason() +
                " / ackEvent.getGid() = " + ackEvent.getGid());

        //发起临时会话结果返回  gid 为 0 代表发起失败
        if (ackEvent.getGid() == 0) {
            for (OnSessionListener listener : listeners) {
                if (isLoginStatus()) {
                    listener.onStartSessionError(ackEvent.getReason());
                } else {
                    Logger.i(TAG, "OnlineStatusEvent: 登录不在线");
                }

            }
        }

    }

    @Override
    public void onRequestResultEvent(RequestResultEvent event) {

        LogUtils.i("onRequestResultEvent");
        LogUtils.i("onRequestResultEvent#event.getRequest()" + event.getRequest());
        if (event.getRequest() == ETStatusCode.Request.ET_RR_StopSessionAck) {
            if (preSessionEvent != null) {
                LogUtils.i("onRequestResultEvent#preSessionEvent is not null");
                if (preSessionEvent.getGroup() != null) {

                    preSessionEvent.getGroup().deleteSession();
                    Logger.i(TAG, "preSessionEvent#getGroup()#deleteSession()");
                }

            }
            preSessionEvent = null;

            Logger.i(TAG, "preSessionEvent set null");
        }


    }


    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent event) {

    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent event) {

    }


    public void disposeTimeoutTask() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public GroupSessionEvent getPreSessionEvent() {
        return preSessionEvent;
    }

    public void deletePreSessionEvent() {
        preSessionEvent = null;
        Logger.i(TAG, "deletePreSessionEvent#preSessionEvent reset to null");
    }
}
