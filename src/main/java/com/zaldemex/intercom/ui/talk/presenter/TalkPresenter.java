/*
 * Presenter for a group talk screen. It merges message history from the local database and the
 * network with live speech events into one sorted list for the view, tracks which group members
 * are online, and handles downloading and playing recorded speech. The attached TalkView is driven
 * through callbacks from five client helpers that attachView registers and detachView removes.
 * Paging is shared through lastQueriedMsgId and everyTimeRealAddList: a database page is loaded
 * first, then the same page is requested from the network. The current group is held in static
 * fields, so every instance reads and writes the same group.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.view.TalkView;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.EncoderUtil;
import com.zaldemex.library.utils.FileUtils;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.MemberComparator;
import com.zaldemex.talk.database.TalkDatabase;
import com.zaldemex.talk.http.TalkServiceClient;
import com.zaldemex.talk.http.entity.SpeechMsg;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.listener.OnAccountListener;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.listener.OnGroupListener;
import com.zaldemex.talk.listener.OnMediaListener;
import com.zaldemex.talk.listener.OnResultListener;
import com.zaldemex.talk.message.msgBody.SpeechInfoBody;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.manager.PocHistoryManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;
import com.ixlanex.et.notice.event.SpeakEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class TalkPresenter extends BasePresenter<TalkView> implements OnAccountListener,
        OnGroupListener, OnMediaListener, OnExternalMsgListener, OnResultListener {
    private static final String TAG = TalkPresenter.class.getSimpleName();
    private final Context context;

    /**
     * Overwrites the static group and tempGroup shared by all instances. It seeds the online list
     * with members whose inGroup() is true, left unsorted until a member list event arrives; with
     * a null group the list stays empty.
     */
    public TalkPresenter(Context context, Group group, TempGroup tempGroup) {
        this.context = context;
        TalkPresenter.group = group;
        TalkPresenter.tempGroup = tempGroup;
        onlineMembers.clear();
        if (group != null) {
            for (Member member : group.getMemberList().getAllMembers()) {
                if (member.inGroup()) {
                    onlineMembers.add(member);
                }
            }
        }
    }

    /**
     * Registers this presenter with the account, group, media, external message and result
     * helpers, so their events reach the view from here on. It must be balanced by detachView, or
     * the helpers keep calling a detached presenter.
     */
    @Override
    public void attachView(TalkView view) {
        super.attachView(view);
        SlTalkClient.instance().getAccountHelper().addListener(this);
        SlTalkClient.instance().getGroupHelper().addListener(this);
        SlTalkClient.instance().getMediaHelper().addListener(this);
        SlTalkClient.instance().getExternalMsgHelper().addListener(this);
        SlTalkClient.instance().getResultHelper().addListener(this);
    }

    /**
     * Unregisters from the same five helpers and cancels any speech download still in progress, so
     * its taskEnd callback cannot start playback after the view is gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        SlTalkClient.instance().getAccountHelper().removeListener(this);
        SlTalkClient.instance().getGroupHelper().removeListener(this);
        SlTalkClient.instance().getMediaHelper().removeListener(this);
        SlTalkClient.instance().getExternalMsgHelper().removeListener(this);
        SlTalkClient.instance().getResultHelper().removeListener(this);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Static, so constructing a new presenter replaces the group for any older instance. Several
     * event handlers also replace it with a fresher Group object.
     */
    private static Group group;
    private static TempGroup tempGroup;

    /**
     * The group id comes from group, else tempGroup, else 0. The Group object used for joining is
     * looked up again from the group helper, and the static field is not updated with it. Each
     * failure path (no helper, no group for that id, join() returning false) reports
     * onJoinGroupFail to the view.
     */
    public void joinGroup() {
        LogUtils.d("TalkPresenter joinGroup ");
        long groupId = 0;
        if (group != null) {
            groupId = group.getGid();
        } else if (tempGroup != null) {
            groupId = tempGroup.getGid();
        }
        LogUtils.d("joinGroup groupId " + groupId);
        if (SlTalkClient.instance().getGroupHelper() != null) {
            Group group1 = SlTalkClient.instance().getGroupHelper().getGroupByGid(groupId);
            LogUtils.d("TalkPresenter group1 " + (group1 != null));
            if (group1 != null) {
                if (group1.join()) {
                    LogUtils.d("joinGroup success ");
                    if (getView() != null) {
                        getView().onJoinGroupSuccess(group1);
                    }
                    // Fed straight to the member list handler so the online list fills right after
                    // joining. That handler only acts when the member list's group is the current
                    // one with the same gid.
                    onMemberListEvent(group1.getMemberList());
                } else {
                    LogUtils.d("joinGroup fail  group1 is null ");
                    if (getView() != null) {
                        getView().onJoinGroupFail();
                    }
                }
            } else {
                if (getView() != null) {
                    getView().onJoinGroupFail();
                }
            }
        } else {
            LogUtils.d("joinGroup fail");
            if (getView() != null) {
                getView().onJoinGroupFail();
            }
        }
    }

    /**
     * loadFirstData and loadMoreData run the same query. Whether it returns the first or a later
     * page depends only on lastQueriedMsgId, which refreshLoadMoreState advances and resetCatch
     * resets.
     */
    public void loadFirstData() {
        //从数据库中取消息
        loadMsgHistoryFromDB();
    }

    public void loadMoreData() {
        //从数据库中查询消息
        loadMsgHistoryFromDB();
    }

    /**
     * Page size for both the database and the network query. refreshLoadMoreState also compares
     * the batch size against it.
     */
    private final int LIMIT = 50;
    /**
     * Paging cursor. Long.MAX_VALUE means no page has been loaded yet, and callbacks use it to
     * choose onFirstDataLoaded over onMoreDataLoaded. Otherwise it holds the id of the history
     * entry at the front of the sorted list.
     */
    private long lastQueriedMsgId = Long.MAX_VALUE;

    /**
     * Requests up to LIMIT messages before lastQueriedMsgId for the current group id (0 when there
     * is no group). Results are stored in the database, merged into the adapter list, and then
     * reported to the view. The subscription is disposed on ON_DESTROY.
     */
    @SuppressLint("CheckResult")
    public void loadMsgHistoryFromNet() {
        long groupId = 0;
        if (group != null) {
            groupId = group.getGid();
        } else if (tempGroup != null) {
            groupId = tempGroup.getGid();
        }
        AppServiceClient.getAppApiService()
                .queryHistoryMsgByLastId(groupId, lastQueriedMsgId, LIMIT)
                .map(response -> {
                    ArrayList<HistoryMsgModel> list = response.getData();
                    //项目数据库
                    TalkDatabase.getInstance()
                            .getHistoryMsgDao()
                            .insertBatch(list);
                    return list;
                })
                .compose(Transformer.subIoObMain())
                .map(list -> {
                    putDataToAdapter(list);
                    return list;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<HistoryMsgModel>>() {
                    @Override
                    public void accept(List<HistoryMsgModel> historyMsgModels) throws Exception {
                        LogUtils.d("queryHistoryMessage success");
                        // lastQueriedMsgId has not yet been advanced for this page, so MAX_VALUE
                        // still marks the first page.
                        if (lastQueriedMsgId == Long.MAX_VALUE) {
                            if (getView() != null) {
                                getView().onFirstDataLoaded();
                            }
                        } else {
                            if (getView() != null) {
                                getView().onMoreDataLoaded(everyTimeRealAddList);
                            }
                        }
                        // Runs on success and on failure alike, so the view always gets a
                        // load-more state and the cursor moves past whatever is now at the front
                        // of the list.
                        refreshLoadMoreState();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException throwable) {
                        LogUtils.d("queryHistoryMessage fail " + throwable);
                        refreshLoadMoreState();
                    }
                });
    }

    /**
     * Picks the load-more state from the size of the latest batch. For example, with LIMIT 50, a
     * first page of 30 gives onMsgLessThanOnePage, a later page of 30 gives onMsgNoMore, and a
     * page of 50 gives onMsgHaveMore. On a failed request the batch list still holds the previous
     * batch, so its size decides.
     */
    private void refreshLoadMoreState() {
        if (everyTimeRealAddList.size() < LIMIT) {
            if (lastQueriedMsgId == Long.MAX_VALUE) {
                if (getView() != null) {
                    getView().onMsgLessThanOnePage();
                }
            } else {
                if (getView() != null) {
                    getView().onMsgNoMore();
                }
            }
        } else {
            if (getView() != null) {
                getView().onMsgHaveMore();
            }
        }
        // The cursor only advances when the front entry carries a history entity. A live speaking
        // entry sorted to the front leaves the cursor unchanged.
        if (!msgAdapterList.isEmpty() && msgAdapterList.get(0).getHistoryEntity() != null) {
            lastQueriedMsgId = msgAdapterList.get(0).getHistoryEntity().getId();
        }
    }


    //从数据库中加载数据
    @SuppressLint("CheckResult")
    public void loadMsgHistoryFromDB() {
        // Loads a page from the database using the same group id rule as the network query, then
        // always follows with loadMsgHistoryFromNet. That request uses the same cursor, because
        // this path never calls refreshLoadMoreState.
        long groupId = 0;
        if (group != null) {
            groupId = group.getGid();
        } else if (tempGroup != null) {
            groupId = tempGroup.getGid();
        }
        final long finalGroupId = groupId;
        // defer postpones the DAO call until subscription, so the query reads lastQueriedMsgId at
        // that moment rather than when the chain was built.
        Observable.defer(new Callable<ObservableSource<List<HistoryMsgModel>>>() {
            @Override
            public ObservableSource<List<HistoryMsgModel>> call() throws Exception {
                return Observable.just(TalkDatabase.getInstance()
                        .getHistoryMsgDao()
                        .findByGidAndLastId(finalGroupId, lastQueriedMsgId, LIMIT));
            }
        }).compose(Transformer.subIoObMain())
                .map(new Function<List<HistoryMsgModel>, List<HistoryMsgModel>>() {
                    @Override
                    public List<HistoryMsgModel> apply(List<HistoryMsgModel> list) throws Exception {
                        putDataToAdapter(list);
                        return list;
                    }
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<List<HistoryMsgModel>>() {
                    @Override
                    public void accept(List<HistoryMsgModel> historyMsgModels) throws Exception {
                        //刷新界面
                        if (historyMsgModels.size() > 0) {
                            // The view is only told about a database page that is not empty. An
                            // empty result is left for the network request that follows to report.
                            if (lastQueriedMsgId == Long.MAX_VALUE) {
                                if (getView() != null) {
                                    getView().onFirstDataLoaded();
                                }
                            } else {
                                if (getView() != null) {
                                    getView().onMoreDataLoaded(everyTimeRealAddList);
                                }
                            }
                        }
                        // Runs even when the database returned rows, so the network copy of the
                        // same page is fetched and merged. The contains check in putDataToAdapter
                        // decides whether those entries are treated as duplicates.
                        loadMsgHistoryFromNet();
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Members of the current group whose inGroup() is true, sorted by MemberComparator once a
     * member list event arrives. getOnlineMembers hands out this same instance.
     */
    private final ArrayList<Member> onlineMembers = new ArrayList<>();
    /**
     * The full list shown by the view: history entries plus live speaking entries. It is shared
     * with the view by reference, so it is mutated in place.
     */
    private final ArrayList<TalkMessagesAdapterMultipleEntity> msgAdapterList = new ArrayList<>();
    /**
     * Entities converted from the most recent batch only, including ones already present in
     * msgAdapterList. Its size drives the load-more state.
     */
    private final ArrayList<TalkMessagesAdapterMultipleEntity> everyTimeRealAddList = new ArrayList<>();

    /**
     * Converts each model, drops those that convert to null, and records every converted entity in
     * the batch list. An entity is appended to the full list only when contains() finds no equal
     * entry, which relies on the entity's equals. The full list is then re-sorted by the entity's
     * natural order.
     */
    private void putDataToAdapter(List<HistoryMsgModel> historyMsgModels) {
        everyTimeRealAddList.clear();
        for (HistoryMsgModel msgModel : historyMsgModels) {
            TalkMessagesAdapterMultipleEntity entity = msgConvertToAdapterItem(msgModel);
            if (entity != null) {
                everyTimeRealAddList.add(entity);
                if (!msgAdapterList.contains(entity)) {
                    msgAdapterList.add(entity);
                }
            }
        }
        Collections.sort(msgAdapterList);
    }

    /**
     * Message type 3 is parsed from JSON as a SpeechInfoBody and becomes a speech item. Every
     * other type becomes item type 103 after the client fills in its body and text. The parsed
     * body is stored on the model, which later playback code reads back with a cast.
     */
    private TalkMessagesAdapterMultipleEntity msgConvertToAdapterItem(HistoryMsgModel msgModel) {
        TalkMessagesAdapterMultipleEntity entity = new TalkMessagesAdapterMultipleEntity();
        if (msgModel.getMsgType() == 3) {
            SpeechInfoBody speechInfoBody = new Gson().fromJson(msgModel.getBody(), SpeechInfoBody.class);
            // Speech bodies that fail to parse or carry gid 0 return null, and putDataToAdapter
            // skips them.
            if (speechInfoBody == null || speechInfoBody.getGid() == 0) {
                return null;
            }
            msgModel.setBodyParse(speechInfoBody);
            entity.setMsgTime(msgModel.getMsgTime());
            entity.setAudioUid(speechInfoBody.getUid());
            entity.setAudioState(1);
            entity.setAudioDuration(speechInfoBody.getDuration());
            entity.setAudioSid(speechInfoBody.getSid());
            // Type 102 marks speech by the signed-in user, matched either by the account helper's
            // uid or by the cached account string. All other speakers get 101.
            if (speechInfoBody.getUid() == SlTalkClient.instance().getAccountHelper().getUid()) {
                entity.setType(102);
            } else if (String.valueOf(speechInfoBody.getUid()).equals(UserCache.getAccount())) {
                entity.setType(102);
            } else {
                entity.setType(101);
            }
        } else {
            SlTalkClient.setHistoryMsgModelBodyAndWord(msgModel);
            entity.setMsgTime(msgModel.getMsgTime());
            entity.setType(103);
        }
        entity.setHistoryEntity(msgModel);
        return entity;
    }

    /**
     * Member cache keyed by uid. Values are either a Member from the group or the user from a
     * search result, so callers receive Object.
     */
    private final HashMap<Long, Object> memberMap = new HashMap<>();

    /**
     * Resolution order is the cache, then the current group's member list, then an asynchronous
     * query. When the query is sent, null is returned now, and onSearchResultEvent later caches
     * the user and asks the view to redraw, so a repeated call for the same uid then hits the
     * cache.
     */
    public Object getMemberInfo(long uid) {
        Object cached = memberMap.get(uid);
        if (cached != null) {
            return cached;
        }
        if (group != null) {
            Member member = group.getMemberList().getMember(uid);
            if (member != null) {
                memberMap.put(uid, member);
                return member;
            }
        }
        // Unknown member: query by account, the result arrives asynchronously
        SlTalkClient.instance().getAccountHelper().queryUserByAccount(String.valueOf(uid));
        return null;
    }

    /**
     * Returns the live list rather than a copy, so a caller sees later changes made by
     * onMemberListEvent.
     */
    public ArrayList<Member> getOnlineMembers() {
        return onlineMembers;
    }

    public ArrayList<TalkMessagesAdapterMultipleEntity> getMsgAdapterList() {
        return msgAdapterList;
    }

    @Override
    public void onContactListEvent(ContactList contacts) {
    }

    /**
     * Acts only when the reported current group is a normal group with the same gid as ours. The
     * static group is replaced only when isGroupInfoUpdated reports a change, which avoids view
     * refreshes for identical info.
     */
    @Override
    public void onGroupListEvent(GroupList groups) {
        Group group1 = groups.getCurrentGroup();
        if (group1 != null && group1.getType() == Group.GROUP_NORMAL &&
                group != null && group1.getGid() == group.getGid()) {
            if (SlTalkClient.isGroupInfoUpdated(group, group1)) {
                group = group1;
                if (getView() != null) {
                    getView().onGroupInfoUpdated(group1);
                }
            }
        }
    }

    /**
     * When the event targets our gid and reports it as current, the event's current group replaces
     * the static group and the view is told the join succeeded.
     */
    @Override
    public void onCurrentGroupEvent(GroupEvent groupEvent) {
        LogUtils.d("onCurrentGroupEvent " + groupEvent);
        if (groupEvent.isCurrentGroup() && group != null &&
                groupEvent.getTargetGroup().getGid() == group.getGid()) {
            group = groupEvent.getCurrentGroup();
            if (getView() != null) {
                getView().onJoinGroupSuccess(group);
            }
        }
    }

    /**
     * The id compared here falls back to tempGroup when group is null. A matching event therefore
     * loads the real Group from the helper into the static field and then joins it.
     */
    @Override
    public void onAddGroupEvent(GroupEvent groupEvent) {
        LogUtils.d("onAddGroupEvent " + groupEvent);
        long groupId = 0;
        if (group != null) {
            groupId = group.getGid();
        } else if (tempGroup != null) {
            groupId = tempGroup.getGid();
        }
        if (groupEvent.getTargetGroup() != null
                && groupEvent.getTargetGroup().getGid() == groupId) {
            group = SlTalkClient.instance().getGroupHelper().getGroupByGid(groupEvent.getTargetGroup().getGid());
            joinGroup();
        }
    }

    /**
     * Only a leave event for our current gid is forwarded to the view. A null target or another
     * gid is ignored.
     */
    @Override
    public void onLeaveGroupEvent(GroupEvent groupEvent) {
        LogUtils.d("onLeaveGroupEvent " + groupEvent);
        if (group != null && groupEvent.getTargetGroup() != null
                && groupEvent.getTargetGroup().getGid() == group.getGid()) {
            if (getView() != null) {
                getView().onLeaveGroup();
            }
        }
    }

    /**
     * Accepts only a member list for our gid whose group is current. An empty list returns early,
     * keeping the previous online list. Otherwise every member is cached and those inGroup() are
     * collected again, so a member who left drops out.
     */
    @Override
    public void onMemberListEvent(MemberList members) {
        LogUtils.d("onMemberListEvent " + members);
        if (group != null && members.getGroup() != null &&
                members.getGroup().getGid() == group.getGid() &&
                members.getGroup().isCurrentGroup()) {
            ArrayList<Member> members1 = members.getAllMembers();
            if (members1.isEmpty()) {
                return;
            }
            onlineMembers.clear();
            for (Member member : members1) {
                if (member.inGroup()) {
                    onlineMembers.add(member);
                }
                memberMap.put(member.getUid(), member);
            }
            // Sorting uses the group creator as the comparator's reference. The view gets the
            // sorted list, then a message list redraw so cached member info is shown.
            Collections.sort(onlineMembers, new MemberComparator(group.getCreator()));
            if (getView() != null) {
                getView().onOnlineMembersChanged(onlineMembers);
                getView().onJustRefreshMessageAdapter();
            }
        }
    }

    @Override
    public void onSelfSpeakStarted(SpeakEvent speakEvent) {
        LogUtils.d("onSelfSpeakStarted : ");
    }

    /**
     * Notifies the view only for events of our group. onMemberSpeakStopped may also notify when
     * the speaker matches the cached account.
     */
    @Override
    public void onSelfSpeakStopped(SpeakEvent speakEvent) {
        LogUtils.d("onSelfSpeakStopped : ");
        if (!isValidSpeakEvent(speakEvent)) return;
        if (getView() != null) {
            getView().onSelfStopTalkSuccess();
        }
    }

    /**
     * True only when a group is set and the event's gid equals it. Every speak callback that
     * changes the list checks this first.
     */
    private boolean isValidSpeakEvent(SpeakEvent event) {
        if (group == null) {
            LogUtils.d("onMemberSpeakStarted : group is null");
            return false;
        }
        if (event.getGID() != group.getGid()) {
            LogUtils.d("onMemberSpeakStarted : 群组ID不匹配");
            return false;
        }
        return true;
    }
    private boolean isValidMe(SpeakEvent event) {
        if (group == null) {
            LogUtils.d("onMemberSpeakStarted : group is null");
            return false;
        }
        if (event.getGID() != group.getGid()) {
            LogUtils.d("onMemberSpeakStarted : 群组ID不匹配");
            return false;
        }
        return true;
    }
    /**
     * A sid already present in speakingMap means a start for this talk has already been handled.
     */
    private boolean isDuplicateCallback(SpeakEvent event) {
        return speakingMap.get(event.getSid()) != null;
    }
    /**
     * Entries still in state 3, which createSpeakingEntity gives a new live talk, are settled
     * before a new talk starts. An entry with zero duration is removed from the list; otherwise it
     * is set to state 1. These entries remain in speakingMap, so a later history message can still
     * match them.
     */
    private void cleanupPreviousSpeakingStates() {
        for (TalkMessagesAdapterMultipleEntity entity : speakingMap.values()) {
            if (entity.getAudioState() == 3) {
                if (entity.getAudioDuration() == 0) {
                    msgAdapterList.remove(entity);
                } else {
                    entity.setAudioState(1);
                }
            }
        }
    }

    /**
     * 判断消息类型
     */
    private int determineMessageType(SpeakEvent event) {
        // Also notifies onSelfStartTalkSuccess when the speaker is the signed-in user, so building
        // a speaking entity has that view side effect. A member on the event decides via isMe();
        // without one, the uid is compared with the cached account string.
        if (event.getMember() != null) {
            if (event.getMember().isMe()) {
                notifySelfStartTalkSuccess();
                return 102;
            }
            return 101;
        } else {
            if (TextUtils.equals(UserCache.getAccount(), String.valueOf(event.getUID()))) {
                notifySelfStartTalkSuccess();
                return 102;
            }
            return 101;
        }
    }

    /**
     * 通知界面自己开始对讲成功
     */
    private void notifySelfStartTalkSuccess() {
        if (getView() != null) {
            getView().onSelfStartTalkSuccess();
        }
    }

    /**
     * 通知界面更新消息列表
     */
    private void notifyViewMessageListChanged() {
        if (getView() != null) {
            getView().onMessageListWillChange(msgAdapterList);
        }
    }

    /**
     * 创建对讲条目对象
     */
    private TalkMessagesAdapterMultipleEntity createSpeakingEntity(SpeakEvent speakEvent) {
        TalkMessagesAdapterMultipleEntity entity = new TalkMessagesAdapterMultipleEntity();
        entity.setType(determineMessageType(speakEvent));
        entity.setMsgTime(speakEvent.getEvenTime());
        // State 3 marks a live talk. onMemberSpeakStopped, cleanupPreviousSpeakingStates or a
        // matching history message later set it to 1.
        entity.setAudioState(3);
        entity.setAudioUid(speakEvent.getUID());
        entity.setAudioSid(speakEvent.getSid());
        return entity;
    }

    /**
     * Live talk entries keyed by talk sid. An entry is added on speak start and removed by a
     * zero-duration stop or when the matching speech history message arrives.
     */
    private final HashMap<Long, TalkMessagesAdapterMultipleEntity> speakingMap = new HashMap<>();

    /**
     * Steps must run in this order. Validate the gid, ignore a repeated start for the same sid,
     * settle older live entries, then append the new entry and record it by sid. The entry is
     * appended without sorting.
     */
    @Override
    public void onMemberSpeakStarted(SpeakEvent speakEvent) {
        LogUtils.d("onMemberSpeakStarted : " + speakEvent.toString());

        if (!isValidSpeakEvent(speakEvent)) return;
        if (isDuplicateCallback(speakEvent)) {
            LogUtils.d("onMemberSpeakStarted : 可能出现同样的对讲动作回调两次");
            return;
        }

        cleanupPreviousSpeakingStates();
        TalkMessagesAdapterMultipleEntity entity = createSpeakingEntity(speakEvent);
        speakingMap.put(speakEvent.getSid(), entity);
        msgAdapterList.add(entity);
        notifyViewMessageListChanged();
    }

    /**
     * 处理自己停止说话
     */
    private void handleSelfStopIfMe(SpeakEvent speakEvent) {
        // A null cached user skips the check. Otherwise the event uid, as a string, is compared
        // with the cached account, and a match tells the view its own talk stopped.
        if (UserCache.getUserInfo() == null) return;
        boolean isEqual = TextUtils.equals("" + speakEvent.getUID(), UserCache.getUserInfo().account);
        LogUtils.d("speak event uid equals account: " + isEqual);
        if (isEqual && getView() != null) {
            getView().onSelfStopTalkSuccess();
        }
    }

    /**
     * Zero-duration talks are removed from both the map and the list. The view is notified even
     * when no entry existed for that sid.
     */
    private void handleShortPress(SpeakEvent speakEvent){
        TalkMessagesAdapterMultipleEntity entity = speakingMap.remove(speakEvent.getSid());
        if (entity != null) {
            msgAdapterList.remove(entity);
        }
        if (getView() != null) {
            getView().onMessageListWillChange(msgAdapterList);
        }
    }
    /**
     * A non-zero duration sets the entry to state 1 and stores the duration. The entry stays in
     * speakingMap until handleAudioSpeechMessage matches it. A stop for an unknown sid changes
     * nothing and notifies no one.
     */
    @Override
    public void onMemberSpeakStopped(SpeakEvent speakEvent) {
        if (!isValidSpeakEvent(speakEvent)) return;
        handleSelfStopIfMe(speakEvent);
        if (speakEvent.getDuration() == 0) {
            handleShortPress(speakEvent);
        } else {
            // Example: a talk with sid 7 stopped after 4 units keeps its map entry with duration 4
            // and state 1, ready for history message sid 7 to attach its history entity.
            TalkMessagesAdapterMultipleEntity entity = speakingMap.get(speakEvent.getSid());
            if (entity != null) {
                entity.setAudioState(1);
                entity.setAudioDuration(speakEvent.getDuration());
                if (getView() != null) {
                    getView().onMessageListWillChange(msgAdapterList);
                }
            }
        }
    }

    @Override
    public void onSelfSpeakError(SpeakEvent speakEvent) {

    }

    @Override
    public void onPlayingStart(SpeakEvent speakEvent) {
        LogUtils.i("TalkPresenter onPlayingStart not implement ");
    }

    @Override
    public void onPlayingSop(SpeakEvent speakEvent) {
        LogUtils.i("TalkPresenter onPlayingSop not implement");
    }

    /**
     * Does nothing when no entity is playing. It then casts the playing entity's parsed body to
     * SpeechInfoBody, and only a matching sid sets state 2 and reports status 2 to the view.
     */
    @Override
    public void onPlayingHistoryStart(long sid) {
        LogUtils.d("TalkPresenter onPlayingHistoryStart : sid = " + sid);
        // The helper returns true for a null entity, so this line returns early when nothing is
        // playing.
        if (isValidCurPlayingAdapterEntity(curPlayingAdapterEntity))
            return;
        //如果是新的播放
        if (((SpeechInfoBody) curPlayingAdapterEntity.getHistoryEntity().getBodyParse()).getSid() == sid) {
            curPlayingAdapterEntity.setAudioState(2);
            if (getView() != null) {
                getView().onPlayHistoryStatus(sid, 2);
            }
        }
    }

    /**
     * True means there is no entity; callers return when it reports true.
     */
    private boolean isValidCurPlayingAdapterEntity(TalkMessagesAdapterMultipleEntity msgObject) {
        if (msgObject == null)
            return true;
        return false;
    }

    /**
     * Compares the sid from the playing entity's parsed body with the reported one. On a match it
     * resets state to 1, reports status 1, and clears the playing entity, allowing the next
     * playHistoryAudio call to start playback.
     */
    @Override
    public void onPlayingHistoryStop(long sid) {
        LogUtils.d("TalkPresenter onPlayingHistoryStop : sid = " + sid);
        if (isValidCurPlayingAdapterEntity(curPlayingAdapterEntity))
            return;
        LogUtils.d("TalkPresenter onPlayingHistoryStop : sid = " + ((SpeechInfoBody) curPlayingAdapterEntity.getHistoryEntity().getBodyParse()).getSid());
        SpeechInfoBody speechInfo = (SpeechInfoBody) curPlayingAdapterEntity.getHistoryEntity().getBodyParse();
        if (speechInfo.getSid() == sid) {
            curPlayingAdapterEntity.setAudioState(1);
            if (getView() != null) {
                getView().onPlayHistoryStatus(sid, 1);
            }
            // Clearing here is what lets playHistoryAudio fall through to starting playback after
            // it stops a different recording.
            curPlayingAdapterEntity = null;
        }
    }

    @Override
    public void onServiceExternalMsgEvent(ServiceMsgModel serviceMsg) {

    }

    @Override
    public void onOperatorExternalMsgEvent(OperatorMsgModel operatorMsg) {
        LogUtils.i("TalkPresenter onOperatorExternalMsgEvent not implement");
    }

    /**
     * 校验历史消息
     */
    private boolean isValidHistoryMessage(HistoryMsgModel historyMsg) {
        // Requires a parsed body, a current group, and a receiver equal to our gid. Any failure
        // logs each condition and rejects the message. After this returns true, callers can use
        // group without a null check.
        if (historyMsg.getBodyParse() == null || group == null || historyMsg.getReceiver() != group.getGid()) {
            // Log interruption details
            String LOG_TAG = TAG;
            Logger.d(LOG_TAG, "onGroupHistoryExternalMsgEvent interrupt");
            Logger.d(LOG_TAG, "onGroupHistoryExternalMsgEvent interrupt (historyMsg.getBodyParse() == null)" + (historyMsg.getBodyParse() == null));
            Logger.d(LOG_TAG, "onGroupHistoryExternalMsgEvent interrupt (group == null)" + (group == null));
            Logger.d(LOG_TAG, "onGroupHistoryExternalMsgEvent interrupt (historyMsg.getReceiver() != group.getGid())" + (group == null || historyMsg.getReceiver() != group.getGid()));
            return false;
        }
        return true;
    }

    /**
     * 处理语音消息
     */
    private void handleAudioSpeechMessage(HistoryMsgModel historyMsg) {
        // Looks for a live entry first under the message's sid and then under key 0. The first hit
        // gets the history data and is removed from speakingMap. When neither key matches, nothing
        // is added and the view is not notified.
        SpeechInfoBody speechBody = (SpeechInfoBody) historyMsg.getBodyParse();
        TalkMessagesAdapterMultipleEntity adapterEntity = null;

        // Key 0 lets an entry recorded with sid 0 still match the first speech history message
        // that arrives. The loop stops at the first match.
        for (Long key : new Long[]{speechBody.getSid(), 0L}) {
            TalkMessagesAdapterMultipleEntity entity = speakingMap.get(key);
            if (entity != null) {
                updateAdapterEntityWithSpeechInfo(entity, historyMsg, speechBody);
                adapterEntity = entity;
                speakingMap.remove(key);
                break;
            }
        }

        if (adapterEntity == null) {
            Logger.d(TAG, "onGroupHistoryExternalMsgEvent: No adapter entity found for speech message");
            return;
        }

        notifyViewIfNeeded();
    }

    /**
     * 更新 Adapter 实体的值
     */
    private void updateAdapterEntityWithSpeechInfo(TalkMessagesAdapterMultipleEntity entity, HistoryMsgModel historyMsg, SpeechInfoBody speechBody) {
        // Attaches the history model and its sid, and keeps the longer duration. For example, a
        // body duration of 4 with an entry duration of 5 stores 5, and a body of 6 with 5 stores
        // 6.
        entity.setHistoryEntity(historyMsg);
        int msgTime = Math.max(speechBody.getDuration(), (int) entity.getAudioDuration());

        entity.setAudioSid(speechBody.getSid());
        entity.setAudioDuration(msgTime);

        // An entry not yet in state 1, such as one still live at state 3, also takes the history
        // message time and is moved to state 1. An already stopped entry keeps its original time.
        if (entity.getAudioState() != 1) {
            entity.setMsgTime(historyMsg.getMsgTime());
            entity.setAudioDuration(msgTime);
            entity.setAudioState(1);
            Logger.d(TAG, "onGroupHistoryExternalMsgEvent check (getView() != null) is " +  (getView() != null));
        }
    }

    /**
     * 处理非语音消息
     */
    private void handleNonAudioMessage(HistoryMsgModel historyMsg) {
        Logger.d("onGroupHistoryExternalMsgEvent", "add message");

        // The entry is added only when the current group contains the signed-in user. It is
        // appended without sorting, and the view is notified either way.
        if (group != null && group.isContainsMe()) {
            TalkMessagesAdapterMultipleEntity entity = createAdapterEntity(historyMsg);
            msgAdapterList.add(entity);
            Logger.d("onGroupHistoryExternalMsgEvent", "group.isContainsMe() = " + group.isContainsMe());
        }

        Logger.d(TAG, "onGroupHistoryExternalMsgEvent check (getView() != null) is " + (getView() != null));

        notifyViewIfNeeded();
    }

    /**
     * 通知界面更新消息列表
     */
    private void notifyViewIfNeeded() {
        if (getView() != null) {
            getView().onMessageListWillChange(msgAdapterList);
        }
    }

    /**
     * 创建 Adapter 实体
     */
    private TalkMessagesAdapterMultipleEntity createAdapterEntity(HistoryMsgModel historyMsg) {
        // Builds a type 103 item for a non-speech history message, carrying its time and model.
        TalkMessagesAdapterMultipleEntity entity = new TalkMessagesAdapterMultipleEntity();
        entity.setMsgTime(historyMsg.getMsgTime());
        entity.setType(103);
        entity.setHistoryEntity(historyMsg);
        return entity;
    }

    /**
     * Entry point for history messages pushed while the screen is open. After validation, type 3
     * messages settle a live talk entry and all other types append a text item.
     */
    @Override
    public void onGroupHistoryExternalMsgEvent(HistoryMsgModel historyMsg) {
        Logger.d(TAG, "TalkPresenter onGroupHistoryExternalMsgEvent = " + historyMsg.toString());

        if (!isValidHistoryMessage(historyMsg)) return;

        Logger.d(TAG, "onGroupHistoryExternalMsgEvent group.isContainsMe() = " + group.isContainsMe());

        if (historyMsg.getMsgType() == 3) {
            handleAudioSpeechMessage(historyMsg);
        } else {
            handleNonAudioMessage(historyMsg);
        }
    }


    /**
     * The history item whose recording is playing, or null. playHistoryAudio and the download
     * paths set it; onPlayingHistoryStop clears it when the sid matches.
     */
    private TalkMessagesAdapterMultipleEntity curPlayingAdapterEntity;

    /**
     * 播放历史音频消息
     */
    public void playHistoryAudio(TalkMessagesAdapterMultipleEntity msgObject) {
        // Every call first mutes the live player and stops any history playback, then decides
        // whether to play a local file, toggle off, switch recordings, or download. The file path
        // is SPEECH_MAJOR_PATH plus the sid.
        LogUtils.d("TalkMessagesAdapterMultipleEntity = " + GsonUtils.toJson(msgObject));
        //开启静音
        Account.account().setPlayerMuted(true);
        PocHistoryManager.instance().stopPlay();
        HistoryMsgModel historyEntity = msgObject.getHistoryEntity();
        // An item without history data, such as a live entry, can only be fetched by its audio
        // sid, so it goes to downLoadSpeechFileWithSid.
        if (historyEntity == null) {
            LogUtils.d("historyEntity is null ");
            downLoadSpeechFileWithSid(msgObject);
            return;
        }
        SpeechInfoBody speechInfo = (SpeechInfoBody) historyEntity.getBodyParse();
        if (speechInfo == null) {
            LogUtils.d("speechInfo is null ");
            downLoadSpeechFileWithSid(msgObject);
            return;
        }
        LogUtils.d("speechInfo = " + new Gson().toJson(speechInfo));
        String audioPath = SlTalkClient.SPEECH_MAJOR_PATH + File.separator + speechInfo.getSid();
        if (new File(audioPath).exists()) {
            // A recording is already marked as playing. stopPlay above has stopped the audio, so
            // onPlayingHistoryStop is called directly to reset that item's state and view status.
            if (curPlayingAdapterEntity != null) {
                LogUtils.d("表示当前正在播放其他历史记录");
                // Tapping the playing item again only stops it, so a second tap acts as a toggle.
                if (curPlayingAdapterEntity.getAudioSid() == speechInfo.getSid()) {
                    onPlayingHistoryStop(curPlayingAdapterEntity.getAudioSid());
                } else {
                    // Switching to another item clears the old one first. The recursive call then
                    // finds curPlayingAdapterEntity cleared by the sid match and starts the new
                    // file.
                    onPlayingHistoryStop(curPlayingAdapterEntity.getAudioSid());
                    playHistoryAudio(msgObject);
                }
            } else {
                // Marked before startPlay so the start and stop callbacks can match this entity's
                // sid.
                curPlayingAdapterEntity = msgObject;
                LogUtils.d("curPlayingAdapterEntity is null 直接播放！" + GsonUtils.toJson(curPlayingAdapterEntity));
                PocHistoryManager.instance().startPlay(audioPath, speechInfo.getSid(), speechInfo.getPayload());
            }
        } else {
            //若没有下载，则先下载
            if (getView() != null) {
                getView().onPlayHistoryAudioDownloading();
            }

            // Without a speech URL, the audio is fetched through the talk API as base64. With a
            // URL, it is fetched as a file download.
            if (speechInfo.getSpeechUrl() == null) {
                downLoadSpeechFile(msgObject, speechInfo);
            } else {
                downloadBySpeechUrl(msgObject, speechInfo);
            }
        }
    }

    /**
     * 下载音频记录
     */
    @SuppressLint("CheckResult")
    private void downLoadSpeechFile(TalkMessagesAdapterMultipleEntity msgObject, SpeechInfoBody speechInfo) {
        // Decodes the base64 body, writes it under SPEECH_MAJOR_PATH named by the sid, reports
        // success, and calls playHistoryAudio again. That call finds the file and plays it. A
        // request error reports onPlayHistoryAudioDownloadFail.
        long soundRecordId = speechInfo.getSid();
        TalkServiceClient.getTalkApiService()
                .getSpeechMsg(soundRecordId)
                .compose(Transformer.subIoObMain())
                .subscribe(new Consumer<SpeechMsg>() {
                    @Override
                    public void accept(SpeechMsg speechMsgMsgListEntity) throws Exception {
                        LogUtils.d("downLoadSpeechFile getSpeechMsg success" +
                                GsonUtils.toJson(speechMsgMsgListEntity));
                        String body = speechMsgMsgListEntity.getBody();
                        byte[] bytes = EncoderUtil.decodeBase64ToBytes(body);
                        FileUtils.writeBytes(bytes, SlTalkClient.SPEECH_MAJOR_PATH + File.separator, String.valueOf(soundRecordId));
                        if (getView() != null) {
                            getView().onPlayHistoryAudioDownloadSuccess();
                        }
                        LogUtils.d("downLoadSpeechFile getSpeechMsg success " + GsonUtils.toJson(msgObject));
                        // Re-entering playHistoryAudio repeats the mute and stopPlay steps before
                        // playing the now-present file.
                        playHistoryAudio(msgObject);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException throwable) {

                        LogUtils.d("downLoadSpeechFile getSpeechMsg fail");
                        throwable.printStackTrace();
                        if (getView() != null) {
                            getView().onPlayHistoryAudioDownloadFail();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void downLoadSpeechFileWithSid(TalkMessagesAdapterMultipleEntity msgObject) {
        // Any existing file for this sid is deleted first, so the recording is always fetched
        // again. Playback starts here directly instead of going through playHistoryAudio.
        long soundRecordId = msgObject.getAudioSid();
        String audioPath = SlTalkClient.SPEECH_MAJOR_PATH + File.separator + soundRecordId;
        if (new File(audioPath).exists()) {
            FileUtils.deleteFile(audioPath);
        }
        TalkServiceClient.getTalkApiService()
                .getSpeechMsg(soundRecordId)
                .compose(Transformer.subIoObMain())
                .subscribe(new Consumer<SpeechMsg>() {
                    @Override
                    public void accept(SpeechMsg speechMsgMsgListEntity) throws Exception {
                        LogUtils.d("downLoadSpeechFileWithSid getSpeechMsg success " + GsonUtils.toJson(speechMsgMsgListEntity));
                        String body = speechMsgMsgListEntity.getBody();
                        byte[] bytes = EncoderUtil.decodeBase64ToBytes(body);
                        File file = FileUtils.writeBytes(bytes, SlTalkClient.SPEECH_MAJOR_PATH + File.separator, String.valueOf(soundRecordId));
                        if (getView() != null) {
                            getView().onPlayHistoryAudioDownloadSuccess();
                        }
                        // Playback starts only when writeBytes returned a file. Download success
                        // is reported to the view before this check.
                        if (file != null) {
                            HistoryMsgModel historyMsgModel = new HistoryMsgModel();
                            SpeechInfoBody speechInfo = new SpeechInfoBody();
                            speechInfo.setSid(soundRecordId);
                            speechInfo.setPayload(speechMsgMsgListEntity.getPayload());
                            // A minimal history model holding just the sid and payload is
                            // attached. The start and stop callbacks cast getBodyParse() and
                            // compare its sid, so they can recognise this item.
                            historyMsgModel.setBodyParse(speechInfo);
                            msgObject.setHistoryEntity(historyMsgModel);
                            curPlayingAdapterEntity = msgObject;
                            PocHistoryManager.instance().startPlay(audioPath, speechInfo.getSid(), speechInfo.getPayload());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException throwable) {
                        LogUtils.d("downLoadSpeechFileWithSid getSpeechMsg fail " + throwable);
                        if (getView() != null) {
                            getView().onPlayHistoryAudioDownloadFail();
                        }
                    }
                });
    }

    /**
     * Downloads the URL into SPEECH_MAJOR_PATH with the sid as file name. Callbacks are delivered
     * on the UI thread, and a completed download re-enters playHistoryAudio, which then finds the
     * file.
     */
    private void downloadBySpeechUrl(TalkMessagesAdapterMultipleEntity msgObject, SpeechInfoBody speechInfo) {
        long soundRecordId = speechInfo.getSid();
        String downloadUrl = speechInfo.getSpeechUrl();
        String dirPath = SlTalkClient.SPEECH_MAJOR_PATH + File.separator;

        // Only an earlier task for the same sid is cancelled. The field is then pointed at the new
        // task, which detachView cancels.
        if (this.task != null && this.task.getTag().equals(String.valueOf(soundRecordId))) {
            this.task.cancel();
        }

        // setPassIfAlreadyCompleted(true) lets the download library end the task as completed when
        // it considers the file already fully downloaded.
        this.task = new DownloadTask.Builder(downloadUrl, dirPath,
                String.valueOf(soundRecordId))
                .setAutoCallbackToUIThread(true)
                .setPassIfAlreadyCompleted(true)
                .build();

        // The tag holds the sid as a string, and the same-sid check above compares it on the next
        // call.
        this.task.setTag(String.valueOf(soundRecordId));
        this.task.enqueue(new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Logger.d(TAG, "taskStart->task: " + task);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                Logger.d(TAG, "taskEnd->task: " + task + ", cause: " + cause);
                // Playback is retried only for a completed task that has a file. Every other end
                // cause, including cancellation, reports download failure.
                if (cause == EndCause.COMPLETED && task.getFile() != null) {
                    if (getView() != null) {
                        getView().onPlayHistoryAudioDownloadSuccess();
                    }
                    playHistoryAudio(msgObject);
                } else {
                    if (getView() != null) {
                        getView().onPlayHistoryAudioDownloadFail();
                    }
                }
            }
        });
    }

    /**
     * Any status other than online reports a join failure. Coming online schedules a rejoin after
     * 300 ms, clears the message caches at once, and reloads the first page after 500 ms.
     */
    @Override
    public void onOnlineStatusChange(OnlineStatusEvent event) {
        if (event.getOnlinestatus() != User.ONLINE_STATUS_ONLINE) {
            if (getView() != null) {
                getView().onJoinGroupFail();
            }
        } else {
            UIUtils.postTaskDelayed(() -> joinGroup(), 300);
            // Clearing before the delayed reload puts the cursor back at Long.MAX_VALUE, so that
            // load is reported as a first page. memberMap and onlineMembers are left as they are.
            resetCatch();
            UIUtils.postTaskDelayed(() -> loadFirstData(), 500);
        }
    }

    /**
     * 重置缓存
     */
    private void resetCatch() {
        // Empties the displayed list, the batch list and live talk entries, and restores the
        // paging cursor to its first-page value.
        msgAdapterList.clear();
        everyTimeRealAddList.clear();
        speakingMap.clear();
        lastQueriedMsgId = Long.MAX_VALUE;
    }


    /**
     * The one URL download this presenter keeps a reference to. It is replaced by each
     * downloadBySpeechUrl call and cancelled in detachView.
     */
    private DownloadTask task;


    @Override
    public void onTalkBusying() {
        if (getView() != null) {
            getView().onTalkBusying();
        }
    }

    /**
     * Completes getMemberInfo's asynchronous lookup. The found user is cached under its uid and
     * the message list is redrawn so the name can show. A result with no user is ignored.
     */
    @Override
    public void onSearchResultEvent(SearchResultEvent searchResultEvent) {
        if (searchResultEvent.getUser() != null) {
            //只是加载出来了人
            memberMap.put(searchResultEvent.getUser().getUid(), searchResultEvent.getUser());
            if (getView() != null) {
                getView().onJustRefreshMessageAdapter();
            }
        }
    }

    @Override
    public void onResultEvent(ResultEvent resultEvent) {

    }

    /**
     * Only a failed join-group acknowledgement is handled. It reports onJoinGroupFail, the same
     * callback joinGroup uses for a local failure.
     */
    @Override
    public void onRequestResultEvent(RequestResultEvent requestResultEvent) {
        LogUtils.d("onRequestResultEvent " + GsonUtils.toJson(requestResultEvent));
        if (requestResultEvent.getRequest() == ETStatusCode.Request.ET_RR_JoinGroupAck &&
                requestResultEvent.getRequestResultCode() != ETStatusCode.RequestResultCode.SUCCESS) {
            if (getView() != null) {
                getView().onJoinGroupFail();
            }
        }
    }

    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent inviteGroupAckEvent) {

    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent createGroupLimitAccountsEvent) {

    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent transferGroupEvent) {

    }
}
