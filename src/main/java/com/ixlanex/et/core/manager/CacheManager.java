/*
 * Holds the in-memory state of one signed-in session: groups, per-group member lists, users and
 * contacts, user notes, per-group message history, and group and contact invitations. Update and
 * change callbacks fill this state, and getters read it back. Most update methods write into a map
 * and then post an EventBus event, often a sticky GroupList or InvitationEvent, so listeners pick
 * up the new state. Invitation callbacks rebuild their derived maps from the full stored set on
 * every change, while a separate map of unread entries drives the badge counts. onStatus drives
 * the lifecycle: status 3 loads account data and triggers contact and group loads, and status 1
 * clears the caches through release().
 */
package com.ixlanex.et.core.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.api.PocSDKRunner;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.core.sl.ManagerInterface;
import com.ixlanex.et.core.sl.model.IContactApplication;
import com.ixlanex.et.core.sl.model.IContactInvitation;
import com.ixlanex.et.core.sl.model.IGroupApplication;
import com.ixlanex.et.core.sl.model.IGroupInvitation;
import com.ixlanex.et.core.sl.model.ILinkMan;
import com.ixlanex.et.hal.Hal;
import com.ixlanex.et.model.ContactInvitation;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupInvitation;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.History;
import com.ixlanex.et.model.HistoryAudio;
import com.ixlanex.et.model.HistoryList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.Notes;
import com.ixlanex.et.model.PwdExpireInfo;
import com.ixlanex.et.model.SLocation;
import com.ixlanex.et.model.User;
import com.ixlanex.et.model.UserConfigure;
import com.ixlanex.et.notice.event.InvitationEvent;
import com.ixlanex.et.notice.event.ListEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.SpeakEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.TimeInernetNow;
import com.ixlanex.et.web.tob.api.HttpResult;
import com.ixlanex.et.web.tob.api.RespWrapper;
import com.ixlanex.et.web.tob.api.model.AccountInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Single shared cache reached through instance(). All state lives on the instance except
 * onlineStatus, which is static.
 */
class CacheManager implements ManagerInterface {
    private static final String TAG = "CacheManager";
    /**
     * Declared volatile so the double-checked locking in instance() never hands out a reference
     * before construction has finished.
     */
    private static volatile CacheManager mInstance;
    /**
     * Written by the constructor and by onStatus, and read by isOnline, which treats 3 as online.
     * It stays 0 until one of them runs.
     */
    private static volatile int onlineStatus;
    /**
     * Maps gid to Group. Reads and writes lock on this map, apart from the size check in
     * getGroupList.
     */
    private final HashMap<Long, Group> groups = new HashMap<>();
    /**
     * Maps gid to the latest MemberList. updateMemberList replaces the whole entry, and onStatus
     * clears the map for any status other than 3 and 1.
     */
    private HashMap<Long, MemberList> memberListCaches = new HashMap<>();
    /**
     * Maps uid to User. Even though the map is concurrent, updateUser, getUserCache and getAllUser
     * still lock on it around their access.
     */
    private Map<Long, User> users = new ConcurrentHashMap<>();
    /**
     * Only updateContactList adds keys here; updateUser refreshes an entry only when its uid is
     * already a key.
     */
    private HashMap<Long, User> contacts = new HashMap<>();
    /**
     * Holds confirmed notes per uid, which getUserNotes returns.
     */
    private HashMap<Long, String> userNotesHashMap = new HashMap<>();
    /**
     * Holds notes submitted but not yet confirmed; onSetUserNotesResult or updateUserNotes moves
     * them into userNotesHashMap.
     */
    private Map<Long, String> prepUserNotes = new HashMap<>();
    /**
     * Holds own display name per gid, filled from member lists and from updateSelfNameInGroup, and
     * read by getSelfNameInGroup.
     */
    private Map<Long, String> prepSelfNameInGroup = new HashMap<>();
    /**
     * Holds one HistoryList per gid; all writes lock on this array.
     */
    private LongSparseArray<HistoryList> speakHistory = new LongSparseArray<>();
    private HashMap<String, ILinkMan> linkManHashMap = new HashMap<>();

    private User mySelf;
    /**
     * updateMyself copies account, name, email and phone from mySelf, so they reflect the most
     * recent self user seen.
     */
    private String mAccount, mPwd, mName, email, phone;
    private long uid;
    private int mRole = 0;
    private PwdExpireInfo pwdExpireInfo;
    /**
     * Both service times are in milliseconds. onStatus converts configured seconds by multiplying
     * by 1000 and falls back to 0 when the value is missing or not all digits.
     */
    private long serviceEndTime;
    private long serviceStartTime;
    /**
     * Filled asynchronously by the account query in updateMyself. It keeps its previous value when
     * a query fails.
     */
    private AccountInfo accountInfo;

    /**
     * onlineStatus is taken from CoreEngine only once Hal has a context; otherwise the static
     * keeps its current value.
     */
    private CacheManager() {
        if (Hal.getContext() != null) {
            onlineStatus = CoreEngine.getOnlineStatus();
        }
    }

    /**
     * Lazy singleton using double-checked locking. The second null check inside the lock stops two
     * racing threads from each creating an instance.
     */
    public static CacheManager instance() {
        if (mInstance == null) {
            synchronized (CacheManager.class) {
                if (mInstance == null) {
                    mInstance = new CacheManager();
                }
            }
        }
        return mInstance;
    }

    private static void log(String s) {
        MyLog.i(TAG, "log: " + s);
    }

    /**
     * Wraps a request/response pair in a HistoryAudio item, stamps it with the internet time
     * source rather than the device clock, and stores it through addHistory(History, long), which
     * also posts it. Returns without storing anything if either event is null.
     */
    public void addHistory(long gid, SpeakEvent request, SpeakEvent response) {
        if (request == null || response == null) {
            return;
        }
        HistoryAudio audio = new HistoryAudio(request, response);
        History message = History.creatCommonMessage(gid, History.MsgType.AUDIO, audio, audio.getUid(), gid);
        message.setTime(TimeInernetNow.getInstance().getNowInternetTime());
        addHistory(message, gid);
    }

    /**
     * Keyed lookup in contacts. The String overload has to scan the whole contact list instead.
     */
    public boolean isContact(long uid) {
        return contacts.containsKey(uid);
    }

    public boolean isContact(User user) {
        if (user == null) {
            return false;
        }
        return contacts.containsKey(user.getUid());
    }

    /**
     * Linear scan over a fresh ContactList copy, comparing accounts with equals. An empty or null
     * account returns false without scanning.
     */
    public boolean isContact(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        java.util.List<User> list = getContactList();
        if (list != null && list.size() > 0) {
            for (User item : list) {
                if (item.getAccount().equals(account)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Merges the given groups into the cache by gid, overwriting entries with the same gid. A null
     * array or null elements are skipped.
     */
    public void updateGroups(Group... groups) {
        synchronized (this.groups) {
            if (groups != null) {
                for (Group group : groups) {
                    if (group != null)
                        this.groups.put(group.getGid(), group);
                }
            }
        }
    }

    /**
     * With clear set, the cache ends up holding exactly the list's groups; without it they are
     * merged in. Passing clear with a null list empties the cache.
     */
    public void updateGroups(boolean clear, GroupList groupList) {
        synchronized (this.groups) {
            if (clear) {
                this.groups.clear();
            }
            if (groupList != null) {
                for (Group group : groupList) {
                    this.groups.put(group.getGid(), group);
                }
            }
        }
    }

    @Override
    public void unInit() {
        release();
    }

    /**
     * Returns false and changes nothing when gid is 0 or negative. An empty or null name removes
     * the entry, so getSelfNameInGroup then returns null. For example, (12, "") removes gid 12 and
     * returns true.
     */
    public boolean updateSelfNameInGroup(long gid, String nameInGroup) {
        boolean done = gid > 0;
        if (done) {
            if (TextUtils.isEmpty(nameInGroup)) {
                prepSelfNameInGroup.remove(gid);
            } else {
                prepSelfNameInGroup.put(gid, nameInGroup);
            }
        }
        return done;
    }

    /**
     * A null group returns false without touching the map.
     */
    public boolean updateSelfNameInGroup(Group group, String nameInGroup) {
        return group != null && updateSelfNameInGroup(group.getGid(), nameInGroup);
    }

    /**
     * Ignores null or empty lists. Otherwise it stores the list and its self name, then refreshes
     * every member's user from the engine and posts one USER list event.
     */
    public void updateMemberList(MemberList list) {
        MyLog.e(TAG, "--updateMemberList--");
        if (list != null && list.size() > 0) {
            synchronized (memberListCaches) {
                memberListCaches.put(list.getGid(), list);
                // The list's own name is stored as given, with none of the empty-name handling
                // that updateSelfNameInGroup applies.
                prepSelfNameInGroup.put(list.getGid(), list.getMyNameInGroup());
            }
            MyLog.e(TAG, "--load_all_user_from_groups--true");
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Member member = list.get(i);
                    if (member == null) {
                        continue;
                    }

                    // Members with uid 0 are skipped, matching the rule elsewhere that uid 0 is
                    // never cached.
                    if (member.getUid() == 0) {
                        continue;
                    }
                    // Asks the engine for this single uid and takes the first element of the
                    // returned array.
                    User user = this.getUsers(member.getUid())[0];

                    // Writes straight into users instead of going through updateUser, so no
                    // per-user events or member-list refreshes fire here.
                    users.put(member.getUid(), user);
                    MyLog.e(TAG, "--load_all_user_from_groups--true--" + member.getUser().getAvatar() + "--uid--" + member.getUser().getUid() + "--getUser(member.getUid())--" + user.getAvatar());

                }
                // The event carries the whole cache size, not the number of members handled. For
                // example, 5 members with 40 cached users posts 40.
                ListEvent.postEvent(ListEvent.ListType.USER, users.size());
            }
        }
    }

    /**
     * Appends a location item to the group's history and then posts the sticky group list. A null
     * location is ignored.
     */
    public void addLocateHistory(SLocation sLocation) {
        if (sLocation == null) return;

        synchronized (speakHistory) {
            // The default list is built on every call, and the put that follows stores it when the
            // gid had no history yet.
            HistoryList historyList = speakHistory.get(sLocation.getGid(), HistoryList.create(sLocation.getGid()));
            historyList.add(History.creatCommonMessage(sLocation.getGid(), History.MsgType.LOC, sLocation, sLocation.getUid(), sLocation.getGid()));
            speakHistory.put(sLocation.getGid(), historyList);
            MyLog.i(TAG, "生成新的历史消息----" + speakHistory.get(sLocation.getGid()).size());
        }
        EventBus.getDefault().postSticky(getGroupList());
    }

    /**
     * Appends the item to the gid's history under the history lock. The item itself is posted only
     * after the lock is released.
     */
    public void addHistory(History message, long gid) {
        synchronized (speakHistory) {
            HistoryList historyList = speakHistory.get(gid, HistoryList.create(gid));
            historyList.add(message);
            speakHistory.put(gid, historyList);
        }
        EventBus.getDefault().post(message);
    }

    /**
     * The note stays pending until onSetUserNotesResult confirms the uid or updateUserNotes
     * overwrites it.
     */
    public void addPrepUserNotes(User user, String notes) {
        prepUserNotes.put(user.getUid(), notes);
    }

    /**
     * A note the engine accepted at once is confirmed straight away and no longer pending.
     */
    public void updateUserNotes(long uid, String notes) {
        userNotesHashMap.put(uid, notes);
        prepUserNotes.remove(uid);
    }

    /**
     * On a result at or above SUCCESS, each listed uid with a pending note has that note moved
     * into the confirmed map. Uids without a pending note are ignored, and a failing result leaves
     * all pending notes in place.
     */
    public void onSetUserNotesResult(int sucess, long[] keys) {
        MyLog.i(TAG, String.format("onSetUserNotesResult: result=[%s] ids.size=[%s]", sucess, keys != null ? keys.length : "null"));
        if (sucess >= ETStatusCode.SUCCESS && keys != null && keys.length > 0) {
            for (long uid : keys) {
                if (prepUserNotes.containsKey(uid)) {
                    userNotesHashMap.put(uid, prepUserNotes.get(uid));
                    prepUserNotes.remove(uid);
                }
            }
        }
    }

    /**
     * Overwrites confirmed notes from the notification, keyed by each note's uid, then posts the
     * sticky group list. Nothing happens for a null or empty array.
     */
    public void onUserNotesUpdate(Notes... notes) {
        if (notes != null && notes.length > 0) {
            for (Notes note : notes) {
                userNotesHashMap.put(note.uid, note.getName());
            }
            if (contacts != null) {
                EventBus.getDefault().postSticky(getGroupList());
                MyLog.d(TAG, "onUserNotesUpdate: 通知contactlist...");
            } else {
                MyLog.w(TAG, "onUserNotesUpdate: break by <contactlist> is null...");
            }
        } else {
            MyLog.w(TAG, "onUserNotesUpdate: break by <notes> is null...");
        }
    }

    /**
     * Replaces any earlier expiry info with a new object built from these values.
     */
    public void updatePswExpireInfo(long accountId, long passwordId, int expiretime, int expire_days) {
        pwdExpireInfo = new PwdExpireInfo(accountId, passwordId, expiretime, expire_days);
    }

    /**
     * The result depends only on the incoming invitation: it counts as new when it is non-null and
     * its unread flag is non-zero.
     */
    private boolean isNewGroupInvitation(GroupInvitation older, GroupInvitation u) {
        return u != null && (u.unread != 0);
    }

    /**
     * Replaces the gid's whole history with the given list, then posts that list.
     */
    public void updateHistory(long gid, HistoryList list) {
        synchronized (speakHistory)//Multithreaded use may have exceptions
        {
            speakHistory.put(gid, list);
        }
        EventBus.getDefault().post(list);
    }

    /**
     * Caches each usable user, then propagates the change: for self, to own fields and settings
     * events; for contacts, to the contact map; and to every cached member list. Aggregate events
     * go out after the loop.
     */
    public void updateUser(User... users) {
        if (users != null && users.length > 0) {
            boolean memberChanged = false;
            boolean contactChanged = false;
            for (User user : users) {
                // Users with uid 0 or an empty account are skipped entirely and produce no events.
                if (user != null && user.getUid() != 0 && !TextUtils.isEmpty(user.getAccount())) {
                    User orign;
                    synchronized (this.users) {
                        // put returns the previous entry, which is null the first time a uid is
                        // seen. That null turns off the self comparison and the member-list
                        // refresh below.
                        orign = this.users.put(user.getUid(), user);
                    }
                    // Own fields and the account query are refreshed for self on every update,
                    // even when nothing changed.
                    if (user.isMe()) {
                        updateMyself(user);
                        if (orign != null) {
                            if (!user.getName().equals(orign.getName())) {
                                ResultEvent event = new ResultEvent(ResultEvent.TYPE.NAME, true);
                                event.setIsFromUserChange(true);//从用户配置变更回调过来的
                                EventBus.getDefault().post(event);
                            }
                            UserConfigure config = orign.getUserconfigure();
                            UserConfigure config1 = user.getUserconfigure();
                            // Each setting is compared separately, and one event is posted per
                            // setting whose value differs. For example, if only the location
                            // period changed, only LOCATION_PERIOD is posted.
                            if (config.getLocation_period() != config1.getLocation_period()) {
                                config1.post(UserConfigure.Type.LOCATION_PERIOD, user.getUid());
                            }
                            if (config.getLocation() != config1.getLocation()) {
                                config1.post(UserConfigure.Type.LOCATION_ENABLE, user.getUid());
                            }
                            if (config.getDefault_group() != config1.getDefault_group()) {
                                config1.post(UserConfigure.Type.DEFAULT_GROUP, user.getUid());
                            }
                            if (config.getAllow_view_video() != config1.getAllow_view_video()) {
                                config1.post(UserConfigure.Type.VIDEO_ENABLE, user.getUid());
                            }
                            if (config.getAllow_invite() != config1.getAllow_invite()) {
                                config1.post(UserConfigure.Type.INVITE_ENABLE, user.getUid());
                            }
                            if (config.getAllow_invited() != config1.getAllow_invited()) {
                                config1.post(UserConfigure.Type.INVITED_ENABLE, user.getUid());
                            }
                            if (config.getAllow_send_broadcast() != config1.getAllow_send_broadcast()) {
                                config1.post(UserConfigure.Type.BROADCAST_SEND_ENABLE, user.getUid());
                            }
                            if (config.getAudio_enabled() != config1.getAudio_enabled()) {
                                config1.post(UserConfigure.Type.AUDIO_ENABLE, user.getUid());
                            }
                            if (config.getAuto_answer() != config1.getAuto_answer()) {
                                config1.post(UserConfigure.Type.AUTO_ANSWER, user.getUid());
                            }
                            if (config.getDevinfo_enabled() != config1.getDevinfo_enabled()) {
                                config1.post(UserConfigure.Type.DEVICE_REPORT, user.getUid());
                            }
                        }
                    }
                    // Only uids that are already contacts are replaced here, so this method never
                    // adds a new contact.
                    if (contacts.containsKey(user.getUid())) {
                        contacts.put(user.getUid(), user);
                        contactChanged = true;
                    }

                    EventBus.getDefault().post(user);
                    // Member lists are refreshed only for users that were cached before this call.
                    // A first-seen user leaves every list untouched.
                    if (orign != null) {
                        synchronized (memberListCaches) {
                            Collection<MemberList> lists = memberListCaches.values();
                            for (MemberList list : lists) {
                                if (list.hasUser(user.getUid())) {
                                    list.updateUser(user);
                                    memberListCaches.put(list.getGid(), list);
                                    Group group = getGroup(list.getGid());
                                    // A refreshed list is posted only when its group is the
                                    // current group. Other groups are covered by the sticky group
                                    // list after the loop.
                                    if (group != null && group.isCurrentGroup()) {
                                        EventBus.getDefault().post(list);
                                    }
                                    memberChanged = true;
                                }
                            }
                        }
                    }
                }
            }
            log("更新了" + users.length + "个User信息");
            MyLog.d(TAG, "User更新：" + memberChanged + "/" + contactChanged);
            // The sticky group list goes out only when at least one member list was refreshed. The
            // USER list event below always goes out.
            if (memberChanged) {
                EventBus.getDefault().postSticky(getGroupList());
            }
            ListEvent.postEvent(ListEvent.ListType.USER, this.users.size());
            if (contactChanged) {
                EventBus.getDefault().post(getContactList());
            }
        }
    }

    /**
     * Returns true when either array is non-empty. New users go into both contacts and users,
     * while removed ids leave contacts only, so their User stays cached.
     */
    public boolean updateContactList(User[] users, long[] ids) {
        boolean update = false;
        if (users != null && users.length > 0) {
            update = true;
            MyLog.d(TAG, "updateContactList: contactlist.update.size=" + users.length);
            for (User user : users) {
                this.contacts.put(user.getUid(), user);
                this.users.put(user.getUid(), user);
            }
        }
        if (ids != null && ids.length > 0) {
            update = true;
            MyLog.d(TAG, "updateContactList: contactlist.remove.size=" + ids.length);
            for (long id : ids) {
                this.contacts.remove(id);
            }
        }
        MyLog.d(TAG, "updateContactList: contactlist.size=" + contacts.size());
        return update;
    }

    /**
     * Copies the self user's fields into the cache, then starts an asynchronous account query
     * whose callback may fill accountInfo later.
     */
    private void updateMyself(User user) {
        mySelf = user;
        mAccount = mySelf.getAccount();
        mName = mySelf.getName();
        uid = mySelf.getUid();
        email = mySelf.getEmail();
        phone = mySelf.getPhone();

        MyLog.d(TAG, "当前用户：" + mySelf.toString());

        //获取用户信息
        user.queryAccountInfo(new HttpResult<AccountInfo>() {
            @Override
            public void onFailure(Throwable e) {
                MyLog.e(TAG, "updateMyself--onFailure: " + e);
            }

            @Override
            public void onResponse(int httpCode, String httpMsg, RespWrapper<AccountInfo> body) {
                MyLog.d(TAG, "onResponse() called with: httpCode = [" + httpCode + "], httpMsg = [" + httpMsg + "], body = [" + body + "]");
                // accountInfo is replaced only on HTTP 200 with a successful body that has data.
                // Any other response leaves the previous value in place.
                if (httpCode == 200 && body.isSuccess() && body.getData() != null) {
                    accountInfo = body.getData();
                }
            }
        });

    }

    /**
     * Clears cached groups, contacts, users, member lists, notes and invitation maps, and resets
     * both first-run flags. It then removes every sticky event on the default EventBus, including
     * ones posted by other code.
     */
    public void release() {
        MyLog.d(TAG, "释放资源");
        synchronized (groups) {
            groups.clear();
        }
        if (contacts != null) contacts.clear();
        if (prepSelfNameInGroup != null) prepSelfNameInGroup.clear();
        if (users != null) users.clear();
        synchronized (memberListCaches) {
            memberListCaches.clear();
        }
        if (userNotesHashMap != null) userNotesHashMap.clear();
        if (linkManHashMap != null) linkManHashMap.clear();
        if (groupInvitationHashMap != null) groupInvitationHashMap.clear();
        if (contactInvitationHashMap != null) contactInvitationHashMap.clear();

        if (inGroupInvitations != null) inGroupInvitations.clear();
        if (outGroupInvitations != null) outGroupInvitations.clear();
        if (inContactInvitations != null) inContactInvitations.clear();
        if (outContactInvitations != null) outContactInvitations.clear();

        if (newGroupInvitationList != null) newGroupInvitationList.clear();
        if (newContactInvitationList != null) newContactInvitationList.clear();

        // Resetting these flags makes the next invitation batch count as a first load again.
        onFristContactInviations = true;
        onFristGroupInviations = true;
        // This drops stale sticky GroupList and InvitationEvent values, so new subscribers do not
        // receive data from before the reset.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * A repeated status returns at once, so the load or clear steps run only on a change. The
     * value is narrowed to int when stored.
     */
    public void onStatus(long status) {
        if (onlineStatus == status) return;
        onlineStatus = (int) status;
        // Status 3, the value isOnline treats as online, triggers loading: session and playback
        // managers are updated, own user and account info are refreshed, and contact and group
        // loads start.
        if (status == 3) {
            PocSessionManager.get().onStatus(true);
            PocHistoryManager.instance().stopPlay();
            onFristContactInviations = true;
            onFristGroupInviations = true;
            // Runs before the contact and group loads, so account and name are set by the time
            // those managers run.
            updateMyself(CoreEngine.getCurrentUser());

            ContactManager.instance().loadAll();
            PocGroupManager.instance().loadAll();
            String service_start = CoreEngine.readConfig("account", "service_start");
            // Digits-only configured seconds become milliseconds. For example, "120" becomes
            // 120000, while an empty or non-numeric value gives 0.
            if (!TextUtils.isEmpty(service_start) && TextUtils.isDigitsOnly(service_start)) {
                serviceStartTime = Long.parseLong(service_start) * 1000;
            } else {
                serviceStartTime = 0;
            }
            String service_end = CoreEngine.readConfig("account", "service_end");
            if (!TextUtils.isEmpty(service_end) && TextUtils.isDigitsOnly(service_end)) {
                serviceEndTime = Long.parseLong(service_end) * 1000;
            } else {
                serviceEndTime = 0;
            }
        } else if (status == 1) {
            // Status 1 stops playback and clears all caches through release().
            PocSessionManager.get().onStatus(false);
            PocHistoryManager.instance().stopPlay();
            this.release();
        } else {
            // Any other status only drops the member lists and keeps groups, users and
            // invitations.
            if (memberListCaches != null) {
                synchronized (memberListCaches) {
                    memberListCaches.clear();
                }
            }
        }
        // Both managers are told the new status in every branch, including after release().
        PocGroupManager.instance().onNotifyOnlineStatus(onlineStatus);
        PocAccountManager.instance().onNotifyOnlineStatus(onlineStatus);
    }

    //////////////////////////////////// 邀请数据相关start ///////////////////////////////////////////////////////
    private HashMap<Long, GroupInvitation> groupInvitationHashMap = new HashMap<>();
    /**
     * Incoming and outgoing group invitations are keyed by getKey() and rebuilt on every change
     * from groupInvitationHashMap, which is keyed by invite id.
     */
    private HashMap<String, GroupInvitation> inGroupInvitations = new HashMap<>();
    private HashMap<String, GroupInvitation> outGroupInvitations = new HashMap<>();
    /**
     * Set false after each group invitation change and reset by release() and by going online.
     */
    boolean onFristGroupInviations = true;

    /**
     * Holds one aggregate per key, with only entries that have a chatgroup. The list getters read
     * the in and out subsets instead.
     */
    private HashMap<String, GroupInvitation> fixedGroupInvitationHashMap = new HashMap<>(); //按照【群&&用户】分组的集合

    /**
     * Holds unread group invitations keyed by getKey(); its size is the group invitation count.
     * Removed invite ids are pruned from it in onGroupInvitationChangedFix3.
     */
    private HashMap<String, GroupInvitation> newGroupInvitationList = new HashMap<>(); //最新

    /**
     * Raw contact invitations keyed by invite id; every derived contact map is rebuilt from it.
     */
    private HashMap<Long, ContactInvitation> contactInvitationHashMap = new HashMap<>();
    private HashMap<String, ContactInvitation> inContactInvitations = new HashMap<>();
    private HashMap<String, ContactInvitation> outContactInvitations = new HashMap<>();

    /**
     * Holds one aggregate per getKey(); getContactInvitations returns a snapshot of its values.
     */
    private HashMap<String, ContactInvitation> fixedContactInvitationHashMap = new HashMap<>(); //按照key分组的集合
    /**
     * Holds unread contact invitations keyed by getKey(); its size is the contact invitation count
     * until readContactInvitations clears it.
     */
    private HashMap<String, ContactInvitation> newContactInvitationList = new HashMap<>(); //最新
    /**
     * Read and logged by the contact invitation paths, set false after each contact change, and
     * reset by release() and by going online.
     */
    boolean onFristContactInviations = true;

    /**
     * Always returns true, whatever the batch contains.
     */
    public boolean onGroupInvitationChangedFix(GroupInvitation[] invitations, long[] remove_ids) {
        onGroupInvitationChangedFix3(invitations, remove_ids);
        return true;
    }

    /**
     * Applies added and removed invitations under the invitation lock and rebuilds the grouped and
     * in/out maps. After the lock, it posts the unread count as a sticky GROUP_INVITATION event.
     */
    public boolean onGroupInvitationChangedFix3(GroupInvitation[] invitations, long[] remove_ids) {
        synchronized (groupInvitationHashMap) {
            // Collects invitations without a chatgroup. They are never stored, and are handed to
            // PocGroupManager for removal once processing is done.
            HashMap<Long, GroupInvitation> nullInvite = new HashMap<>();
            if (invitations != null && invitations.length > 0) {
                for (GroupInvitation invitation : invitations) {
                    if (invitation.chatgroup == null) {
                        nullInvite.put(invitation.invite_id, invitation);
                        continue;
                    }
                    // An invitation with an existing id replaces the old one. It is added to the
                    // unread map when its unread flag is non-zero, replacing any unread entry with
                    // the same key.
                    GroupInvitation f = groupInvitationHashMap.put(invitation.getInviteId(), invitation);
                    if (isNewGroupInvitation(f, invitation)) {
                        Log.i("check_invite_id", "is new: " + invitation.invite_id);
                        //只取unread != 0的
                        newGroupInvitationList.put(invitation.getKey(), invitation);
                    }
                }
            }
            // Removed ids are also gathered into a set so the unread map can be pruned by invite
            // id in one pass.
            int remove_len = remove_ids != null ? remove_ids.length : 0;
            if (remove_len > 0) {
                HashSet<Long> idSet = new HashSet<>();
                for (long remove_id : remove_ids) {
                    groupInvitationHashMap.remove(remove_id);
                    idSet.add(remove_id);
                }

                //移除通知中已删除的邀请
                Iterator<Map.Entry<String, GroupInvitation>> newGroupInvitationListIterator = newGroupInvitationList.entrySet().iterator();
                // Unread entries that are null or whose invite id was just removed are dropped,
                // which lowers the badge count to match.
                while (newGroupInvitationListIterator.hasNext()) {
                    Map.Entry<String, GroupInvitation> newEntry = newGroupInvitationListIterator.next();
                    GroupInvitation newItem = newEntry.getValue();
                    if (newItem == null || idSet.contains(newItem.getInviteId())) {
                        newGroupInvitationListIterator.remove();
                    }
                }
            }

            // Rebuilt from scratch on every change. Invitations are grouped by getKey(), and only
            // groups that still have a chatgroup are kept, also split by toMe() into invitations
            // to me and my own applications.
            fixedGroupInvitationHashMap.clear();
            // The in and out maps are cleared together with the grouped map so that all three are
            // rebuilt from the same stored set.
            inGroupInvitations.clear();
            outGroupInvitations.clear();
            if (groupInvitationHashMap.size() > 0) {
                //按照 【群&&用户】分组
                Collection<GroupInvitation> list = groupInvitationHashMap.values();
                // Iterates a HashMap, so which invitation of a key becomes the base aggregate
                // follows its iteration order. For example, ids 5 and 7 sharing a key give one
                // aggregate, and the other id is merged into it through update.
                for (GroupInvitation node : list) {
                    String key = node.getKey();
                    GroupInvitation fixed = fixedGroupInvitationHashMap.get(key);
                    // The first invitation seen for a key becomes the aggregate itself, not a
                    // copy, so later updates change that stored invitation.
                    if (fixed == null) {
                        fixed = node;
                    }
                    fixed.update(node);
                    // Keys whose aggregate lacks a chatgroup are left out of all three maps, so
                    // they never reach the list getters.
                    if (fixed.chatgroup != null) {
                        fixedGroupInvitationHashMap.put(key, fixed);
                        (node.toMe() ? inGroupInvitations : outGroupInvitations).put(key, fixed);
                    }
                }
            }
            MyLog.i(TAG, "onGroupInvitationChangedFix3: " + "all.size=" + groupInvitationHashMap.size() + " null.size=" + nullInvite.size() + " invitations.size=" + (invitations != null ? invitations.length : "null") + " remove_ids.size=" + (remove_ids != null ? remove_ids.length : "null") + " fix2.size=" + fixedGroupInvitationHashMap.size() + " updatecount=" + getGroupInvitationCount());

            // The hand-off happens while the invitation lock is still held.
            if (nullInvite.size() > 0) {
                PocGroupManager.instance().removeInvitationSet(nullInvite.values());
            }
        }

        // The count is the number of distinct keys with unread entries. For example, three unread
        // invitations sharing two keys post 2.
        EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.GROUP_INVITATION, getGroupInvitationCount()));
        onFristGroupInviations = false;
        return true;
    }

    /**
     * Logs the raw batch, then delegates to onGroupInvitationChangedFix, which always returns
     * true.
     */
    public boolean onGroupInvitationChanged(GroupInvitation[] invitations, long[] remove_ids) {
        Log.i(TAG, "onGroupInvitationChanged: invi:" + Arrays.toString(invitations));
        Log.i(TAG, "onGroupInvitationChanged: remove:" + Arrays.toString(remove_ids));

        return onGroupInvitationChangedFix(invitations, remove_ids);
    }

    /**
     * Returns a copy made under the invitation lock, so later rebuilds do not change the returned
     * list.
     */
    public ArrayList<IContactInvitation> getContactInvitations() {
        synchronized (contactInvitationHashMap) {
            return new ArrayList<>(fixedContactInvitationHashMap.values());
        }
    }

    public boolean onContactInvitationChangedFix(ContactInvitation[] invitations, long[] remove_ids) {
        // onContactInvitationChangedFix2 always returns true, so this method returns right after
        // onContactInvitationChangedFix3 has run.
        if (onContactInvitationChangedFix2(invitations, remove_ids)) {
            return true;
        }
        synchronized (contactInvitationHashMap) {
            MyLog.i(TAG, "onContactInvitationChangedFix: invitations.size=" + (invitations != null ? invitations.length : "null") + " remove_ids.size=" + (remove_ids != null ? remove_ids.length : "null"));
            int applicationCount = 0;
            int invitationCount;
            if (invitations != null) {
                HashMap<String, Long> tmps = new HashMap<>();
                for (ContactInvitation invitation : invitations) {
                    contactInvitationHashMap.put(invitation.invite_id, invitation);
                    if (!onFristContactInviations && invitation.toMe()) {
                        tmps.put(invitation.invite_account, invitation.invite_id);
                    }
                }
                MyLog.i(TAG, "onContactInvitationChangedFix: tmps.size=" + tmps.size());
                invitationCount = tmps.size();
                tmps.clear();
            } else {
                invitationCount = 0;
            }
            onFristContactInviations = false;
            if (remove_ids != null) {
                for (long remove_id : remove_ids) {
                    contactInvitationHashMap.remove(remove_id);
                }
            }
            MyLog.i(TAG, "onContactInvitationChangedFix: contactInvitationHashMap.size=" + contactInvitationHashMap.size());
            inContactInvitations.clear();
            outContactInvitations.clear();
            for (ContactInvitation node : contactInvitationHashMap.values()) {
                ContactInvitation fixed;
                if (node.toMe()) {
                    //按邀请人分组
                    fixed = inContactInvitations.get(node.invite_account);
                    if (fixed == null) {
                        fixed = new ContactInvitation();
                    }
                    fixed.update(node);
                    inContactInvitations.put(node.invite_account, fixed);
                } else {
                    //按被邀请人分组
                    applicationCount++;
                    fixed = outContactInvitations.get(node.invited_account);
                    if (fixed == null) {
                        fixed = new ContactInvitation();
                    }
                    fixed.update(node);
                    outContactInvitations.put(node.invited_account, fixed);
                }
            }
            MyLog.i(TAG, "onContactInvitationChangedFix: in.size=" + inContactInvitations.size() + " out.size=" + outContactInvitations.size());
            EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_APPLICATION, applicationCount));
            EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_INVITATION, invitationCount));
            return true;
        }
    }

    /**
     * Always returns true after onContactInvitationChangedFix3 has run.
     */
    public boolean onContactInvitationChangedFix2(ContactInvitation[] invitations, long[] remove_ids) {
        onContactInvitationChangedFix3(invitations, remove_ids);
        return true;
    }

    /**
     * Applies added and removed contact invitations, then rebuilds the grouped map and the in and
     * out maps from every stored invitation. It posts the unread count as a sticky
     * CONTACT_APPLICATION event.
     */
    public boolean onContactInvitationChangedFix3(ContactInvitation[] invitations, long[] remove_ids) {
        synchronized (contactInvitationHashMap) {
            // A null array counts as zero additions, so a pure removal batch still triggers a full
            // rebuild.
            int add_len = invitations != null ? invitations.length : 0;

            if (add_len > 0) {
                for (ContactInvitation invitation : invitations) {
                    contactInvitationHashMap.put(invitation.getInviteId(), invitation);
                    if (invitation.unread != 0) {
                        //只取unread != 0的
                        newContactInvitationList.put(invitation.getKey(), invitation);
                    }
                }
            }
            int remove_len = remove_ids != null ? remove_ids.length : 0;
            if (remove_len > 0) {
                for (long remove_id : remove_ids) {
                    contactInvitationHashMap.remove(remove_id);
                }
            }

            // All three derived maps are cleared first, so keys whose invitations were removed
            // disappear from them.
            fixedContactInvitationHashMap.clear();
            inContactInvitations.clear();
            outContactInvitations.clear();
            if (contactInvitationHashMap.size() > 0) {
                Collection<ContactInvitation> list = contactInvitationHashMap.values();
                // Each invitation feeds two groupings. The grouped map reuses the first invitation
                // of a key as its aggregate, while the in and out maps always start from a fresh
                // ContactInvitation.
                for (ContactInvitation node : list) {
                    String key = node.getKey();
                    ContactInvitation fixed = fixedContactInvitationHashMap.get(key);
                    if (fixed == null) {
                        fixed = node;
                    }
                    fixed.update(node);
                    fixedContactInvitationHashMap.put(key, fixed);
                    //按邀请人/被邀请人分组
                    String account = node.toMe() ? node.invite_account : node.invited_account;
                    // Incoming invitations are grouped by the inviter's account and outgoing ones
                    // by the invited account. For example, two invitations from account a to me
                    // merge into one incoming entry under a.
                    HashMap<String, ContactInvitation> side = node.toMe() ? inContactInvitations : outContactInvitations;
                    ContactInvitation grouped = side.get(account);
                    if (grouped == null) {
                        grouped = new ContactInvitation();
                    }
                    grouped.update(node);
                    side.put(account, grouped);
                }
            }
            MyLog.i(TAG, "onContactInvitationChangedFix3: frist=" + onFristContactInviations + " all.size=" + contactInvitationHashMap.size() + " invitations.size=" + (invitations != null ? invitations.length : "null") + " remove_ids.size=" + (remove_ids != null ? remove_ids.length : "null") + " fix2.size=" + fixedContactInvitationHashMap.size() + " updatecount=" + getContactInvitationCount());
            // Posted inside the lock. The value is the unread count, even though the event type is
            // CONTACT_APPLICATION.
            EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_APPLICATION, getContactInvitationCount()));
            onFristContactInviations = false;
        }
        return true;
    }

    public boolean onContactInvitationChanged(ContactInvitation[] invitations, long[] remove_ids) {
        // onContactInvitationChangedFix always returns true, so this method returns once that call
        // has finished.
        if (onContactInvitationChangedFix(invitations, remove_ids)) {
            return true;
        }
        int ia_count = 0;
        int a_count = 0;
        if (invitations != null && invitations.length > 0) {
            for (ContactInvitation invitation : invitations) {
                MyLog.d(TAG, "onContactInvitationChanged: " + invitation);
                contactInvitationHashMap.put(invitation.invite_id, invitation);
                if (TextUtils.equals(invitation.invite_account, mAccount)) {
                    ia_count++;
                    if (invitation.inNotifyTime()) {
                        EventBus.getDefault().postSticky(invitation);
                    }
                } else {
                    a_count++;//自己是被邀请人
                    if (invitation.inNotifyTime()) {
                        EventBus.getDefault().postSticky(invitation);
                    }
                }
            }
            if (ia_count > 0) {

                EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_APPLICATION, getContactApplicationList().size()));
            }
            if (a_count > 0) {

                EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_INVITATION, getContactInvitationList().size()));
            }
        }
        if (remove_ids != null && remove_ids.length > 0) {
            a_count = 0;
            ia_count = 0;
            for (long remove_id : remove_ids) {
                ContactInvitation item = contactInvitationHashMap.get(remove_id);
                if (item != null) {
                    if (TextUtils.equals(item.invite_account, mAccount)) {
                        ia_count--;
                    } else {
                        a_count--;
                    }
                }
                contactInvitationHashMap.remove(remove_id);
            }
            if (ia_count < 0) {
                EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_APPLICATION, ia_count));
            }
            if (a_count < 0) {
                EventBus.getDefault().postSticky(new InvitationEvent(InvitationEvent.Type.CONTACT_INVITATION, a_count));
            }
        }
        return true;
    }

    /**
     * Counts distinct unread keys, not individual unread invitations.
     */
    public int getContactInvitationCount() {
        return newContactInvitationList.size();
    }

    /**
     * Counts distinct unread keys, after removed invite ids have been pruned.
     */
    public int getGroupInvitationCount() {
        return newGroupInvitationList.size();
    }

    /**
     * Returns a new list of the incoming group aggregates. It is empty until the first group
     * invitation change has run.
     */
    public List<IGroupInvitation> getGroupInvitationList() {
        MyLog.i(TAG, "getGroupInvitationList: mAccount=" + mAccount + "/allSize=" + groupInvitationHashMap.size());
        java.util.List<IGroupInvitation> li = new ArrayList<>();
        if (inGroupInvitations.size() > 0) {
            li.addAll(inGroupInvitations.values());
        }
        return li;
    }

    /**
     * Returns a new list of incoming contact aggregates, one per inviter account.
     */
    public List<IContactInvitation> getContactInvitationList() {
        java.util.List<IContactInvitation> li = new ArrayList<>();
        if (inContactInvitations.size() > 0) {
            li.addAll(inContactInvitations.values());
        }
        return li;
    }

    /**
     * Returns a new list of outgoing contact aggregates, one per invited account.
     */
    public List<IContactApplication> getContactApplicationList() {
        java.util.List<IContactApplication> li = new ArrayList<>();
        if (outContactInvitations.size() > 0) {
            li.addAll(outContactInvitations.values());
        }
        return li;
    }

    /**
     * Marks every unread contact invitation read and empties the unread map, so
     * getContactInvitationCount drops to 0. No event is posted here.
     */
    public void readContactInvitations() {
        if (newContactInvitationList.size() > 0) {
            for (ContactInvitation item : newContactInvitationList.values()) {
                if (item != null) {
                    item.markRead();
                }
            }
        }
        newContactInvitationList.clear();
    }

    /**
     * Returns a new list of the outgoing group aggregates, which only include entries that have a
     * chatgroup.
     */
    public List<IGroupApplication> getGroupApplicationList() {
        MyLog.i(TAG, "getGroupInvitationList: mAccount=" + mAccount + "/allSize=" + groupInvitationHashMap.size());
        java.util.List<IGroupApplication> li = new ArrayList<>();
        if (outGroupInvitations.size() > 0) {
            li.addAll(outGroupInvitations.values());
        }
        return li;
    }

    //////////////////////////////////// 邀请数据相关end ///////////////////////////////////////////////////////

    ////////////////////////////////////    保存getter  setter相关property ///////////////////////////////

    public String getSelfNameInGroup(long gid) {
        // Returns null when nothing is stored for the gid, including after an empty name was set.
        return prepSelfNameInGroup.get(gid);
    }

    /**
     * Reads only confirmed notes. A note still pending from addPrepUserNotes is not returned.
     */
    public String getUserNotes(User user) {
        return userNotesHashMap.get(user.getUid());
    }

    /**
     * Returns null for uid 0. On a cache miss it asks the engine, and accepts the result only if
     * the engine returns exactly one user with a non-zero uid.
     */
    public User getUser(long userid) {
        if (userid == 0) {
            return null;
        }
        User user = getUserCache(userid);
        if (user == null) {
            User[] result = getUsers(userid);
            if (result != null && result.length == 1 && result[0].getUid() != 0) {
                user = result[0];
                // Going through updateUser caches the user and posts its events. A fetched user
                // with an empty account is not cached, but is still returned.
                updateUser(user);
            }
        }
        return user;
    }

    /**
     * Cache-only lookup that never calls the engine. It returns null for uid 0 or for an unknown
     * uid.
     */
    public User getUserCache(long userid) {
        if (userid == 0) {
            return null;
        }
        Map<Long, User> tmps = users;
        synchronized (tmps) {
            return tmps.get(userid);
        }
    }

    /**
     * On a cache miss it falls back to the engine, but does not store the engine's group in the
     * cache.
     */
    public Group getGroup(long gid) {
        MyLog.d(TAG, "getGroup() called with: gid = [" + gid + "]");
        Group group;
        synchronized (groups) {
            group = groups.get(gid);
        }
        if (group == null) {
            group = CoreEngine.getGroupByGid(gid);
        }
        return group;
    }

    public java.util.List<User> getAllUser() {
        // When this stored flag is set, every visible group is asked for its member list before
        // the users are read.
        boolean isAll_user_from_group = CoreStore.instance().getBoolean("load_all_user_from_groups", false);
        if (isAll_user_from_group) {
            GroupList groupList = getGroupList();
            for (Group group : groupList) {
                //触发各群组成员列表的加载
                MemberList memberList = group.getMemberList();
            }
        }
        java.util.List<User> result;
        // Returns a new list copied under the users lock and sorted with the SDK user comparator
        // when one is set; otherwise it keeps map order.
        if (users.size() > 0) {
            synchronized (users) {
                result = new ArrayList<User>(users.values());
            }
            if (PocSDKRunner.getUserComparator() != null)
                Collections.sort(result, PocSDKRunner.getUserComparator());
        } else {
            result = new ArrayList<User>();
        }
        return result;
    }

    /**
     * Wraps the current contact values in a new ContactList on every call.
     */
    public ContactList getContactList() {
        return new ContactList(contacts.values());
    }

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAccount() {
        return mAccount;
    }

    public long getServiceStartTime() {
        return serviceStartTime;
    }

    public long getServiceEndTime() {
        return serviceEndTime;
    }

    public long getUID() {
        return uid;
    }


    /**
     * Builds a new list of cached groups with session groups left out, sorted with the SDK group
     * comparator when one is set.
     */
    public GroupList getGroupList() {
        GroupList result = new GroupList();
        if (groups.size() > 0) {
            synchronized (groups) {
                for (Group group : groups.values()) {
                    if (group != null)
                        MyLog.e(TAG, "getGroupList--" + group.getGid() + "--getName--" + group.getName() + "--isSessionGroup--" + group.isSessionGroup());
                    // Session groups are kept in the cache but are never returned here.
                    if (!group.isSessionGroup()) {
                        result.add(group);
                    }
                }
            }
        }
        if (PocSDKRunner.getGroupComparator() != null)
            Collections.sort(result, PocSDKRunner.getGroupComparator());
        return result;
    }

    /**
     * Returns null for a gid with no cached list, for example after onStatus has cleared the map.
     */
    public MemberList getMemberList(long gid) {
        synchronized (this.memberListCaches) {
            if (memberListCaches != null) {
                return memberListCaches.get(gid);
            }
        }
        return null;
    }

    /**
     * Returns null when the gid has no history yet; there is no default list here, unlike in the
     * write paths.
     */
    public HistoryList getSpeakHistory(long gid) {
        return speakHistory.get(gid);
    }

    public PwdExpireInfo getPwdExpireInfo() {
        return pwdExpireInfo;
    }

    public long getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * Only status 3 counts as online.
     */
    public boolean isOnline() {
        return onlineStatus == 3;
    }

    public User getMySelf() {
        return mySelf;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /**
     * Passes the ids straight to the engine without reading or updating the cache.
     */
    public User[] getUsers(long... ids) {
        return CoreEngine.getUsers(ids);
    }
}
