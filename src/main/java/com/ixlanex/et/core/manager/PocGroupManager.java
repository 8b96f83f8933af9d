/*
 * Singleton front end to the native CoreEngine for group work. Commands for groups, members,
 * invitations and sessions go to the engine, and each returned status code becomes a boolean,
 * mostly by treating codes at or above ETStatusCode.SUCCESS as success. The onNotify and ack
 * methods take engine callbacks, refresh CacheManager and post EventBus events, many of them
 * sticky so that late subscribers get the latest state. The two sides share the current gid and
 * group, a per-session map of each user's last response code with a timestamp, a per-session
 * status cache that controls auto-joining in onNotifyGroup, and a lazily read locked gid. Group
 * lists are read from CacheManager, while member lists, single groups and session lists are read
 * from the engine.
 */
package com.ixlanex.et.core.manager;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.api.PocSDKListener;
import com.ixlanex.et.api.PocSDKRunner;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupInvitation;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.GroupSession;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.model.session.SessionGroupList;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupAudioStateEvent;
import com.ixlanex.et.notice.event.GroupDNDStateEvent;
import com.ixlanex.et.notice.event.GroupDndAckEvent;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.GroupLockAckEvent;
import com.ixlanex.et.notice.event.GroupRemovedEvent;
import com.ixlanex.et.notice.event.GroupSessionEvent;
import com.ixlanex.et.notice.event.GroupSortChangedEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.ListenGroupListEvent;
import com.ixlanex.et.notice.event.MembersChangedEvent;
import com.ixlanex.et.notice.event.PushResponseSessionEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.SessionPushStopEvent;
import com.ixlanex.et.notice.event.SessionStatusChangeEvent;
import com.ixlanex.et.notice.event.SessionStopEvent;
import com.ixlanex.et.notice.event.SetConfirmJoinGroupAckEvent;
import com.ixlanex.et.notice.event.StartSessionAckEvent;
import com.ixlanex.et.notice.event.TokenEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;
import com.ixlanex.et.utils.ModelUtils;
import com.ixlanex.et.utils.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through instance(). The private constructor leaves the eagerly built instance in me as
 * the only one, so every caller shares the caches below.
 */
public class PocGroupManager {
    private static final String TAG = PocGroupManager.class.getSimpleName();
    /**
     * Keyed by session gid, then by user uid. Each Reason holds the last response code and the
     * elapsedRealtime when it was stored. Our own UID gets -1 on stop, 0 when our own session
     * reaches status 1, and the refusal code when declining. cleanRefuseReasonAfter trims it and
     * getRefuseReason reads it.
     */
    private HashMap<Long, HashMap<Long, Reason>> refuseReasonCache = new HashMap<>();
    /**
     * Last session status seen per gid by handleSession. An entry survives only while that status
     * is neither 0 nor 3. Stops, stop notifications and logout remove it, and onNotifyGroup needs
     * an entry before it auto-joins our own session at status 2.
     */
    private HashMap<Long, Integer> sessionStatusCache = new HashMap<>();
    /**
     * Set by onNotifyStartedSession when a failed start names a group the engine does not yet
     * return; here it is only logged.
     */
    private long breakEventSessionGid = 0L;
    /**
     * -1 means not yet read. getLockedGroup then asks the engine and keeps the answer until
     * setLockedGroup succeeds or logout status 3 resets it.
     */
    private long lockedGid = -1L;
    /**
     * Static and volatile, so the callback thread that writes it and readers on other threads see
     * the same value; 0 means no current group. onNotifyCurrentGroup and onNotifyOnlineStatus
     * change it together with currentGroup.
     */
    private static volatile long currentGid;
    /**
     * Replaced by onNotifyGroup whenever a newer object with the same gid arrives, so
     * getCurrentGroup returns the latest copy.
     */
    private static volatile Group currentGroup;
    private static PocGroupManager me = new PocGroupManager();
    /**
     * Created on first use by addOnceNeedGroupListener or onNotifyCreateGroup. It holds one-shot
     * handlers that wait for a group to be handed over through onGroupCacheAdded.
     */
    private PocGroupRunner groupRunner;

    /**
     * 从lib中获取成员列表
     *
     * @return 成员列表
     */
    private MemberList getMemberListFromLib(long gid) {
        // Builds a list tagged with gid and fills it from the engine with offset 0, count -1 and
        // the last flag false. queryMemberList makes the same engine call with the flag true.
        MemberList members = new MemberList(gid);
        MyLog.e("PocGroupManager", "20260114getMemberList---getMemberListFromLib-gid--" + gid);
        // The engine is called once for this log line and again below, so the logged array and the
        // stored one come from separate calls.
        MyLog.e("PocGroupManager", "--getMemberListFromLib--" + Arrays.toString(CoreEngine.getMemberList(gid, 0, -1, false)));
        members.addAll(CoreEngine.getMemberList(gid, 0, -1, false));
        //更新缓存
        CacheManager.instance().updateMemberList(members);
        return members;
    }


    /**
     * Our own response code is stored before the engine call, so getRefuseReason shows the choice
     * even when the engine call fails.
     */
    private boolean responseSession(long gid, boolean accept, int reason){
        logDebug("responseSession:" + gid + "/" + accept + "/" + reason);
        putRefuseReason(gid, CacheManager.instance().getUID(),reason);
        int result = CoreEngine.responseSession(gid, accept, reason);
        // Any code at or above ETStatusCode.SUCCESS counts as success.
        return result >= ETStatusCode.SUCCESS ? true : false;
    }
    /**
     * Stops by gid with reason 0. responseSession(Group, ...) uses this to end another current
     * session before accepting a new one.
     */
    private boolean stopSession(long sid) {
        return this.stopSession(sid,0);
    }

    /**
     * 创建群组
     *
     * @param name          name
     * @param desc          desc
     * @param type          type
     * @param is_temp       is_temp
     * @param open_internal open_internal
     * @param isCallDispatcher isCallDispatcher
     * @param members       members
     * @return success
     */
    public boolean createGroup(String name, String desc, int type, boolean is_temp, boolean open_internal, boolean isCallDispatcher, String... members) {
        MyLog.d(TAG, "createGroup() called with: gName = [" + name + "], desc = [" + desc + "], type = [" + type + "], isTemp = [" + is_temp + "], startSession = [" + open_internal + "], isCallDispatcher = [" + isCallDispatcher + "], accounts = [" + Arrays.toString(members) + "]");
        // The engine takes members before type and open_internal before is_temp, so the arguments
        // are passed in a different order than this method receives them. The log below allows
        // members to be null.
        int result = CoreEngine.createGroup(name, members, type, open_internal, is_temp, desc);
        boolean success = result >= ETStatusCode.SUCCESS ? true : false;
        ModelUtils.log(TAG + ".createGroup." + name + ".result = " + success, members);
        MyLog.d(TAG, String.format("createGroup: gName=[%s] accounts.size=[%s] result=[%s]", name, members != null ? members.length : "null", success));
        return success;
    }

    /**
     * 获取群成员列表
     *
     * @return 成员列表
     */
    public MemberList getMemberList(long gid) {
        // Zero or negative gids return null without touching the engine or the cache.
        if (gid <= 0) {
            MyLog.e(TAG, "getMemberList: break by <group is null>...");
            return null;
        }

        MyLog.e(TAG, "20260114getMemberList-getMemberList-gid-" + gid);
        MemberList members = getMemberListFromLib(gid);
        CacheManager.instance().updateMemberList(members);
        return members;
    }
    public boolean joinGroup(long gid){
        log("joinGroup:" + gid);
        // Joining the group that is already current counts as success, with no engine call.
        if (this.isCurrentGroup(gid)) {
            return true;
        }
        Group current = this.getCurrentGroup();
        // A current session group is stopped first with reason 101. This goes through
        // stopSession(Group, int), so its status entry is dropped and -1 is stored as our
        // response.
        if (current != null && current.isSessionGroup()) {
            this.stopSession(current, 101);
        }
        // Clears the flag that joinGroup(String, int, String) sets, so the stored value tells
        // whether the latest join was made with a token.
        CoreStore.instance().putBoolean("sdk.function.lockjoingroup.bytoken", false).commit();
        // Join by gid: second argument 0, no token and no gag settings.
        int i = CoreEngine.joinGroup(gid, 0,null,0,null);

        log("joinGroup  gid = " + gid + " result = " + i);

        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 监听群
     *
     * @param group  group
     * @param listen listen
     * @return success
     */
    public boolean listenGroup(Group group, boolean listen) {
        // group must not be null. The engine's boolean is returned unchanged.
        return CoreEngine.listenGroup(group.getGid(), listen);
    }

    /**
     * 删除群邀请
     *
     * @param invitations invitations
     * @return success
     */
    public boolean removeInvitationSet(Set<Long> invitations) {
        if (invitations == null) {
            MyLog.w(TAG, "removeInvitation: break by <invitation> is null...");
            return false;
        }

        // Converts the ids with ModelUtils. Unlike the other invitation removers, this one
        // succeeds only when the engine returns exactly SUCCESS, not any higher code.
        int size = CoreEngine.deleteGroupInvition(ModelUtils.SetToIDArray(invitations));

        boolean result = size == ETStatusCode.SUCCESS;
        MyLog.w(TAG, "removeInvitation: remove.size=" + invitations.size() + " remove.result=" + result);

        return result;
    }

    private boolean stopSession(long gid, int reason){
        // Lowest-level stop: it passes the reason to the engine and updates neither cache. Callers
        // that need the status cache and the refuse reason updated go through stopSession(Group,
        // int).
        logDebug("stopSession>>" + gid);
        int result = CoreEngine.stopSession(gid, reason);
        return result >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * create group
     *
     * @param name          name
     * @param desc          desc
     * @param type          type
     * @param is_temp       is_temp
     * @param open_internal open_internal
     * @param members       members
     * @return success
     */
    public boolean createGroup(String name, String desc, int type, boolean is_temp, boolean open_internal, String... members) {
        // Delegates with isCallDispatcher false.
        return createGroup(name, desc, type, is_temp, open_internal, false, members);
    }
    /**
     * 获取群成员列表
     *
     * @param group 群组
     * @return 群成员列表
     */
    public MemberList getMemberList(Group group) {
        if (group == null) {
            MyLog.e(TAG, "getMemberList: break by <group is null>...");
            return null;
        }
        MemberList members = getMemberListFromLib(group);
        CacheManager.instance().updateMemberList(members);
        return members;
    }

    public  MemberList getMemberListFromLib(Group currentGroup) {
        // currentGroup must not be null, because its gid is read before anything else.
        MyLog.e("PocGroupManager", "20260114getMemberList---getMemberListFromLib-Group--" + currentGroup.getGid());
        long gid = currentGroup.getGid();
        return getMemberListFromLib(gid);
    }
    public boolean joinGroup(long defaultGid, String password,  int gag_ingroup, String gag_name){
        // Join by gid with a password and gag settings. Unlike joinGroup(long), it does not return
        // early for the current group, does not stop a current session and does not reset the
        // token flag.
        return CoreEngine.joinGroup(defaultGid, 0,password,gag_ingroup,gag_name) >= ETStatusCode.SUCCESS ? true : false;
    }
    /**
     * 监听多个群
     *
     * @param groups groups
     * @return success
     */
    public boolean listenGroup(long... groups) {
        // Sends all gids in one engine call, where listenGroup(Group, boolean) handles one group
        // at a time.
        int size = CoreEngine.listenGroupEx(groups);
        return size >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 删除群邀请
     *
     * @param invitations invitations
     * @return success
     */
    public boolean removeInvitationSet(Collection<GroupInvitation> invitations) {
        if (invitations == null) {
            MyLog.w(TAG, "removeInvitation: break by <invitation> is null...");
            return false;
        }

        // Success uses the >= SUCCESS rule, and CacheManager is not told.
        // removeInvitation(GroupInvitation) is the variant that also updates the cache.
        long[] ids = ModelUtils.GroupInvitationToIDArray(invitations);
        int size = CoreEngine.deleteGroupInvition(ids);

        boolean result = size >= ETStatusCode.SUCCESS ? true : false;
        MyLog.w(TAG, "removeInvitation: remove.size=" + invitations.size() + " remove.result=" + result);

        return result;
    }
    /**
     * 响应session
     *
     * @param session session
     * @param accept  accept
     * @param reason  reason
     * @return success
     */
    public boolean responseSession(Group session, boolean accept, int reason) {
        logDebug("responseSession:" + session + "/" + accept + "/" + reason);
        Group group = getCurrentGroup();
        // Accepting while a different session group is current stops that session first with
        // reason 0. Declining, or accepting the session that is already current, leaves it alone.
        // Example: session 7 is current and session 9 is accepted, so 7 is stopped and then 9 is
        // answered.
        if (accept && group != null && group.isSessionGroup() && group.getGid() != session.getGid()) {
            stopSession(group.getGid());
        }
        return responseSession(session.getGid(), accept, reason);
    }
    /**
     * 加入组
     *
     * @param group group
     * @return success
     */
    public boolean joinGroup(final Group group) {
        if (group == null) {
            MyLog.e(TAG, "joinGroup=null");
            return false;
        }
        return joinGroup(group.getGid());
    }

    public boolean responseSession(GroupSessionEvent event, boolean accept, int reason) {
        // The event must carry a group, because its gid is read in the called overload.
        return responseSession(event.getGroup(), accept, reason);
    }

    /**
     * 停止会话
     *
     * @param session session
     * @param reason  reason
     */
    public boolean stopSession(Group session, int reason) {
        logDebug("stopSession() called with: session = [" + session + "], reason = [" + reason + "]");
        // Only session groups can be stopped. Any other type throws, which points callers to
        // leaving the group instead.
        if (!session.isSessionGroup()) {
            throw new RuntimeException("group type is " + session.getType() + " group.leave() is better way...\"");
        }
        // When the session is not the current group, ownership decides the path. Our own session
        // is stopped outright after -1 is stored as our response. Someone else's session is
        // declined through responseSession, which stores the reason code instead.
        if (!isCurrentGroup(session.getGid())) {
            logDebug("leaveSession.running " + "<not in>");
            if (session.getGroupSession().isMySession()) {
                putRefuseReason(session.getGid(), CacheManager.instance().getUID(),-1);
                sessionStatusCache.remove(session.getGid());
                return stopSession(session.getGid(), reason);
            } else {
                sessionStatusCache.remove(session.getGid());
                return responseSession(session.getGid(), false, reason);
            }
        }
        logDebug("leaveSession.running " + session);
        // For the current session, the status entry is dropped and -1 is stored before the engine
        // stop, as in the own-session branch above.
        sessionStatusCache.remove(session.getGid());
        putRefuseReason(session.getGid(), CacheManager.instance().getUID(),-1);
        return stopSession(session.getGid(), reason);
    }

    public boolean joinGroup(String password){
        // The string is passed on as the token argument, with gag_ingroup 1 and no gag name.
        return joinGroup(password,1,null);
    }
    /**
     * 通过token加入群
     *
     * @param token        token
     * @param gag_ingroup  gag_ingroup
     * @param gag_name     gag_name
     * @return success
     */

    public boolean joinGroup(String token, int gag_ingroup, String gag_name) {
        // The by-token flag is set before joining, and gid 0 is sent with the token in place of a
        // gid.
        CoreStore.instance().putBoolean("sdk.function.lockjoingroup.bytoken", true).commit();
        return CoreEngine.joinGroup(0L, 0, token, gag_ingroup, gag_name) >= ETStatusCode.SUCCESS ? true : false;
    }


    private PocGroupManager() {
    }

    /**
     * 清理缓存
     */
    private void cleanRefuseReason(long sid) {
        // Drops every user's reason for this session at once.
        refuseReasonCache.remove(sid);
        logDebug("cleanRefuseReason() called with: sid = [" + sid + "]");
    }

    /**
     * 清理一定时间之前的缓存
     */
    private void cleanRefuseReasonAfter(long sid, long interval) {
        HashMap<Long, Reason> reason = refuseReasonCache.get(sid);
        if (reason == null) return;
        Collection<Reason> reasons = reason.values();
        Iterator<Reason> iterator = reasons.iterator();
        while (iterator.hasNext()) {
            Reason next = iterator.next();
            // Entries older than interval milliseconds of elapsedRealtime are removed through the
            // values iterator, which also removes them from the per-user map. Example: stored at
            // 5000 with interval 1000. At 6500, 6000 < 6500, so the entry is removed; at 5800 it
            // stays.
            if (next.time + interval < SystemClock.elapsedRealtime())
                iterator.remove();
        }
        // An emptied per-user map is dropped as a whole, so getRefuseReason finds no entry for
        // that session.
        if (reasons.size() == 0)
            cleanRefuseReason(sid);
    }

    /**
     * 修改群组化身
     *
     * @param group  group
     * @param avatar avatar
     * @return success
     */
    public boolean changeGroupAvatar(Group group, String avatar) {

        if (group == null) {
            logError("changeGroupAvatar break by Group is null...");
            return false;
        }
        // Unlike modifyGroupDesc, no creator check is made before calling the engine.
        int i = CoreEngine.changeGroupAvatar(group.getGid(), avatar);
        logDebug("changeGroupAvatar:" + group + " avatar:" + avatar + " result:" + i);
        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 创建邀请会话
     *
     * @param gid  gid
     * @param text text
     * @return success
     */
    public boolean createInviteSession(long gid, String... text) {
        logDebug("createInviteSession() called with: gid = [" + gid + "], accounts = [" + text + "]");
        // The account strings go to the engine with an empty string as the third argument.
        return CoreEngine.createInviteSession(gid, text, "") >= ETStatusCode.SUCCESS ? true : false;
    }

    private long getDefaultGid(String account) {
        // Returns the engine's default group id whatever account is passed.
        return CoreEngine.getDefaultGroupId();
    }

    private void handleSession(Group group, boolean notify) {
        // canceledPre is the status stored before this call. Null means the gid had no entry,
        // because it was never seen or was last removed at status 0 or 3.
        Integer canceledPre = sessionStatusCache.get(group.getGid());
        // The new status is stored first and then removed again for 0 and 3, so afterwards an
        // entry remains only for other statuses.
        sessionStatusCache.put(group.getGid(), group.getGroupSession().getStatus());
        switch (group.getGroupSession().getStatus()) {
            case 0:
                sessionStatusCache.remove(group.getGid());
                break;
            case 1:
                // The stale-reason trim runs only when status 1 arrives with no prior entry, so
                // repeated status 1 notices do not keep trimming reasons gathered in the same
                // period.
                if (canceledPre == null) {
                    //清理前1秒之前的数据
                    cleanRefuseReasonAfter(group.getGid(), 1000);
                }
                // At status 1, our own session stores 0 as our response code.
                if (group.getGroupSession().isMySession()) {
                    putRefuseReason(group.getGid(), CacheManager.instance().getUID(), 0);
                }
                break;
            case 3:
                sessionStatusCache.remove(group.getGid());
                break;
        }
        // Sticky posting lets subscribers that register later still receive the latest session
        // state.
        if (notify)
            GroupSessionEvent.postSticky(group);
    }

    public static PocGroupManager instance() {
        return me;
    }

    private void log(String log) {
        MyLog.i(TAG, log);
    }

    private void logDebug(String log) {
        MyLog.d(TAG, log);
    }

    private void logError(String log) {
        MyLog.e(TAG, log);
    }

    /**
     * 通知监听群组列表变化
     *
     * @param groups groups
     */
    private void notifyGroupListChanged(GroupList groups) {
        // A null list is ignored. Otherwise the list is posted sticky.
        if (groups == null) {
            return;
        }

        EventBus.getDefault().postSticky(groups);
    }

    private void putRefuseReason(long sid, long uid, int code) {
        // Creates the per-session map on first use. A newer code from the same uid overwrites the
        // older one, stamped with elapsedRealtime for cleanRefuseReasonAfter.
        HashMap<Long, Reason> reason = refuseReasonCache.get(sid);
        if (reason == null)
            reason = new HashMap<>();
        reason.put(uid, new Reason(code, SystemClock.elapsedRealtime()));
        logDebug("putRefuseReason: sid = " + sid + " uid = " + uid + " reason = " + code);
        // Putting the map back is needed for a newly created one; an existing map is simply stored
        // again.
        refuseReasonCache.put(sid, reason);
    }

    /**
     * group change listener
     *
     * @param onceListener onceListener
     */
    public void addOnceNeedGroupListener(PocSDKListener.OnOnceNeedGroupListener onceListener) {
        // A null listener is ignored and does not create the runner.
        if (onceListener == null) {
            return;
        }
        if (groupRunner == null) {
            groupRunner = new PocGroupRunner();
        }
        groupRunner.addOnceNeedGroupHandler(onceListener);
    }

    /**
     * 删除会话
     *
     * @param group group
     * @return success
     */
    public boolean deleteSession(Group group) {
        log("deleteSession:" + group);
        // Only session groups can be deleted. Other types throw.
        if (!group.isSessionGroup()) {
            throw new RuntimeException("group type is \"" + group.getType() + "\" no way...\"");
        }
        GroupSession session = group.getGroupSession();
        // An active session is stopped with reason 100 before the engine delete, so the status
        // cache and our -1 response are updated first.
        if (session != null && session.isActive()) {
            log("先stopSession");
            stopSession(group, 100);
        }
        log("后deleteSession");
        return CoreEngine.deleteSession(group.getGid()) >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 删除组
     *
     * @param group group
     * @return success
     */
    public boolean destroyGroup(Group group) {

        if (group == null) {
            logError("destoryGroup break by Group is null...");
            return false;
        }
        int i = CoreEngine.destroyGroup(group.getGid());
        logDebug("destoryGroup:" + group + " result:" + i);
        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 获取当前群组
     *
     * @return group
     */
    public Group getCurrentGroup() {
        // Reads the static field the callbacks set. It is null while no group is current.
        return this.currentGroup;
    }

    /**
     * 获取默认的群组
     *
     * @return group group
     */
    public Group getDefaultGroup() {
        // Goes to the engine twice, once for the default gid and once for the group. A default gid
        // of 0 yields null.
        return instance().getGroup(getDefaultGid(CacheManager.instance().getAccount()));
    }

    /**
     * 依据gid获取group
     *
     * @param gid gid
     * @return group
     */
    public Group getGroup(long gid) {
        // Gid 0 returns null without an engine call. Every other id reads from the engine, not
        // from CacheManager.
        if (gid == 0L) return null;
        return getGroupFromServer(gid);
    }

    public Group getGroupFromServer(long gid) {
        return CoreEngine.getGroupByGid(gid);
    }

    /**
     * 获取群组列表
     *
     * @return groupList
     */
    public GroupList getGroupList() {
        MyLog.e(TAG, "CacheManager.insgetGroupList");
        return CacheManager.instance().getGroupList();
    }

    /**
     * 获取uid用户所在的组
     *
     * @param user user
     * @return groups
     */
    public GroupList getGroups(final User user) {
        // Scans the cached group list and keeps the groups whose attached member list contains the
        // user's uid. Groups with no member list attached are skipped, so the result depends on
        // which member lists are loaded.
        final GroupList groups = new GroupList(user.getUid());
        for (Group group : getGroupList()) {
            if (group != null && group.getMemberList() != null && group.getMemberList().hasUser(user.getUid())) {
                groups.add(group);
            }
        }

        return groups;
    }

    public long getLockedGroup() {
        // A negative value is the not-yet-read marker, and only then is the engine asked.
        if (lockedGid < 0L) {
            lockedGid = CoreEngine.getLockedGroup();
        }
        logDebug("getLockedGroup = " + lockedGid);
        return lockedGid;
    }

    /**
     * 获取自己在群中的名片
     */
    public String getNameInGroup(long gid) {
        return CacheManager.instance().getSelfNameInGroup(gid);
    }

    public Integer getRefuseReason(long sid, long uid) {
        HashMap<Long, Reason> reason = refuseReasonCache.get(sid);
        Integer response = null;
        // Returns null when the session or the user has no entry, so callers can tell "nothing
        // recorded" apart from code 0.
        if (reason != null && reason.containsKey(uid)) {
            Reason value = reason.get(uid);
            response = value != null ? value.code : null;
        }
        logDebug("getRefuseReason() called with: sid = [" + sid + "], uid = [" + uid + "], response = [" + response + "]");
        return response;
    }

    /**
     * 获取群组的会话列表
     *
     * @return sessions
     */
    public SessionGroupList getSessionList() {
        // Session groups come straight from the engine, not from CacheManager. They are sorted
        // only when the list is non-empty and a comparator is registered with PocSDKRunner.
        SessionGroupList sessions = new SessionGroupList(CoreEngine.getGroupListBySession(false));

        if (sessions.size() > 0 && PocSDKRunner.getGroupComparator() != null) {
            Collections.sort(sessions, PocSDKRunner.getGroupComparator());
        }

        return sessions;
    }

    /**
     * 监听的组列表
     *
     * @return 列表
     */
    public List<Group> getWatchGroups() {
        // A fresh engine read, wrapped in a GroupList.
        Group[] groups = CoreEngine.getListenGroupList(false);
        return new GroupList(groups);
    }

    public boolean inGroup(Group group) {
        if (group == null) {
            return false;
        }

        // Compares against the current gid, not the stored currentGroup object.
        return currentGid == group.getGid();
    }

    /**
     * 邀请用户加入群
     *
     * @param group group
     * @param text  text
     * @param users users
     * @return success
     */
    public boolean inviteUser(Group group, String text, String... users) {
        if (group == null) {
            MyLog.e(TAG, "inviteUser: break by <group is null>...");
            return false;
        }

        // An empty account array is rejected as well as a null one.
        if (users == null || users.length <= 0) {
            MyLog.e(TAG, "inviteUser: break by <users is null>...");
            return false;
        }

        MyLog.d(TAG, "inviteUser: group[" + group + "]\n user size=" + users.length);
        int result = CoreEngine.invite(group.getGid(), users, text);

        return result >= ETStatusCode.SUCCESS ? true : false;
    }

    public boolean isCurrentGroup(long gid) {
        MyLog.d(TAG, String.format("isCurrentGroup: current.getGid()=[%s] check.getGid()=[%s] result=[%s]", currentGid, gid, gid == currentGid));
        return gid == currentGid;
    }

    /**
     * 判断群组是否是默认的群组
     *
     * @param group group
     * @return boolean success
     */
    public boolean isDefaultGroup(Group group) {
        // group must not be null.
        return getDefaultGid(CacheManager.instance().getAccount()) == group.getGid();
    }

    public boolean isJoinDefaultGroup() {
        return CoreEngine.isJoinDefaultGroup();
    }

    /**
     * 是否正在监听一个组
     *
     * @param group group
     * @return success
     */
    public boolean isListeningGroup(Group group) {
        if (group == null) {
            return false;
        }

        boolean is = CoreEngine.isListeningGroup(group.getGid());
        logDebug("isListeningGroup = " + group + " \n result = " + is);
        return is;
    }

    /**
     * group是否是我自己创建的组
     *
     * @param group group
     * @return success
     */
    public boolean isMyGroup(Group group) {
        // Compares the creator uid with the logged-in UID that CacheManager holds.
        return group.getCreator() == CacheManager.instance().getUID();
    }

    /**
     * 同意加入会话
     *
     * @param group group
     * @return boolean
     */
    public boolean joinSession(Group group) {
        // Always re-reads the group from the engine and writes it to the cache, so the branches
        // below act on the engine's state rather than on the caller's copy.
        Group fromServer = CoreEngine.getGroupByGid(group.getGid());
        String error = null;
        if (fromServer != null) {
            CacheManager.instance().updateGroups(fromServer);
            if (!fromServer.isSessionGroup()) {
                // Non-session groups throw, and a session that is already current returns true.
                throw new RuntimeException("group type is \"" + fromServer.getType() + "\" group.join() is better way...\"");
            } else if (isCurrentGroup(fromServer.getGid())) {
                logDebug("joinSession.abort<is current session>");
                return true;
            } else {
                int status = fromServer.getGroupSession().getStatus();
                logDebug("joinSession.status = " + status);
                // Branches on the engine's session status. Status 0 and status 3 leave the current
                // group and start the session; status 1 accepts; status 2 depends on ownership and
                // on our member response. Any other value falls to the error log and returns
                // false.
                switch (status) {
                    default:
                        error = "joinSession.abort<session.status is error> :" + status;
                        break;
                    case 0:
                        // leaveGroup acts only when this group is current. Otherwise it returns
                        // false, and the start goes ahead anyway.
                        leaveGroup(fromServer);
                        int result = CoreEngine.startSession(fromServer.getGid());
                        return result >= ETStatusCode.SUCCESS ? true : false;
                    case 1:
                        return responseSession(fromServer.getGid(), true, 0);
                    case 2:
                        // At status 2, our own session is entered by a plain group join.
                        if (fromServer.getGroupSession().isMySession()) {
                            logDebug("joinSession.group.session.isMy");
                            return joinGroup(fromServer);
                        } else {
                            // The member list is reloaded from the engine, and the cache updated,
                            // before me() is read.
                            Member me = getMemberList(fromServer).me();
                            if (me == null) {
                                logDebug("joinSession.group.member.me is null");
                                // When me() is null, the session is accepted and then joined. &&
                                // skips the join when the accept fails.
                                return responseSession(fromServer.getGid(), true, 0) && joinGroup(fromServer);
                            } else {
                                int response = me.getMemberSession().getResponse();
                                logDebug("joinSession.member_session:" + me.getMemberSession());
                                // Member response 1 goes straight to a join. Responses 0, 2 and 3
                                // send an accept, and any other value leaves error set.
                                switch (response) {
                                    default:
                                        error = "joinSession.member_session.response = " + response;
                                        break;
                                    case 0:
                                        return responseSession(fromServer.getGid(), true, 0);
                                    case 1:
                                        return joinGroup(fromServer);
                                    case 2:
                                    case 3:
                                        return responseSession(fromServer.getGid(), true, 0);
                                }
                            }
                        }
                        // Reached only from the inner default branch, with error already set for
                        // the log below.
                        break;
                    case 3:
                        leaveGroup(fromServer);
                        int result2 = CoreEngine.startSession(fromServer.getGid());
                        return result2 >= ETStatusCode.SUCCESS ? true : false;
                }
            }
        } else {
            error = "joinSession.abort<group is null>";
        }
        // Every path that reaches this line has set error: unknown status, unknown member
        // response, or no group from the engine.
        logError(error);
        return false;
    }

    public boolean leaveCurrentGroup() {
        // Leaves whatever group the engine holds as current; no gid is passed.
        return CoreEngine.leaveGroup() >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * leave a group
     *
     * @param group group
     * @return success
     */
    public boolean leaveGroup(Group group) {
        // Only the current group can be left. For any other group, false is returned with no
        // engine call.
        if (group.isCurrentGroup()){
            MyLog.e(TAG,"group.isCurrentGroup是当前群组");
            return leaveCurrentGroup();
        }else {
            MyLog.e(TAG,"!group.isCurrentGroup不是当前群组");
            return false;
        }
    }

    /**
     * 查询群邀请
     */
    public void loadAll() {
        queryGroupInvite(0L);
    }

    /**
     * 更新群描述
     *
     * @param group group
     * @param desc  desc
     * @return success
     */
    public boolean modifyGroupDesc(Group group, String desc) {
        if (group == null) {
            logError("modifyGroupDesc break by Group is null...");
            return false;
        }

        // Only the creator may change the description. Other users fail here, before any engine
        // call.
        if (!isMyGroup(group)) {
            logError("modifyGroupDesc break by Group'creater is other...");
            return false;
        }
        int i = CoreEngine.changeGroupDesc(group.getGid(), desc);
        logDebug("modifyGroupDesc:" + group + " name:" + desc + " result:" + i);
        return i >= ETStatusCode.SUCCESS ? true : false;
    }
    public boolean modifyGroupMemberSpeechTime(Group group, Member member, int time) {
        if (group == null) {
            logError("modifyGroupMemberSpeechTime break by group is null...");
            return false;
        }
        if (member == null) {
            logError("modifyGroupMemberSpeechTime break by member is null...");
            return false;
        }
        // Negative times are refused, and 0 is passed on to the engine.
        if(time < 0){
            logError("modifyGroupMemberSpeechTime break by time < 0 ...");
            return false;
        }
        // Membership is checked against CacheManager's list, not a fresh engine read, so a member
        // missing from the cache is refused.
        MemberList memberList = CacheManager.instance().getMemberList(group.getGid());
        if(!memberList.hasUser(member.getUid())){
            logError("modifyGroupMemberSpeechTime break by member error...");
            return false;
        }

        int i = CoreEngine.setMemberMaxSpeechTime(group.getGid(),member.getUid(),time);
        logDebug(String.format("modifyGroupMemberSpeechTime %s %s time = %s result = %s",group,member,time,i));
        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 更新群名称
     *
     * @param group   group
     * @param newName newName
     * @return success
     */
    public boolean modifyGroupName(Group group, String newName) {
        if (group == null) {
            MyLog.w(TAG, "modifyGroupName: break by <group> is null...");
            return false;
        }

        // An unchanged name returns true with no engine call.
        if (newName.equals(group.getName())) {
            MyLog.w(TAG, "modifyName: break by <newName = oldName>...");
            return true;
        }

        boolean result = CoreEngine.changeGroupName(group.getGid(), newName) >= ETStatusCode.SUCCESS;
        MyLog.d(TAG, String.format("modifyGroupName: group.getGid()=[%s] group.name[%s]->[%s] result=[%s]", group.getGid(), group.getName(), newName, result));
        return result;
    }

    public void onCreateGroupLimitAccounts(long gid, int reason, String[] users) {
        // Wraps the callback values in an event; nothing is cached.
        EventBus.getDefault().post(new CreateGroupLimitAccountsEvent(gid, reason, users));
    }

    public void onGroupDndAck(long gid, int deny) {
        EventBus.getDefault().post(new GroupDndAckEvent(gid, deny));
    }

    public boolean onGroupInvitationChanged(GroupInvitation[] groupInvitations, long[] ids) {
        return CacheManager.instance().onGroupInvitationChanged(groupInvitations, ids);
    }

    public void onGroupJoinConfirmAck(long gid, int reason) {
        EventBus.getDefault().post(new SetConfirmJoinGroupAckEvent(gid, reason));
    }

    public void onGroupLockAck(long gid, int reason) {
        log("onGroupLockAck: gid=" + gid + " result=" + reason);
        EventBus.getDefault().post(new GroupLockAckEvent(gid, reason));
    }

    public void onGroupTransfered(Group group, int role, int result) {
    }

    public void onInviteGroupAck(int gid, FailUser[] ids) {
        EventBus.getDefault().post(new InviteGroupAckEvent(gid, ids));
    }

    public void onNotifyCreateGroup(long gid, int reason) {
        // The whole notify branch runs only when the stored notify_create_group flag is true.
        if (CoreStore.instance().getBoolean("notify_create_group", false)) {
            // For gid 0, getGroup returns null without an engine call, which is why this log line
            // can run before the zero check.
            MyLog.d(TAG, "onNotifyCreateGroup() called with: group = [" + getGroup(gid) + "], reason = [" + reason + "]");
            if(gid == 0){
                    return;
            }
            logDebug("onNotifyCreateGroup() called with: gid = [" + gid + "], reason = [" + reason + "] breakEventSessionGid = [" + breakEventSessionGid + "]");

            // If the engine does not yet return the group, a one-shot listener posts the session
            // event once a group with this gid reaches the runner. The lambda returns true only
            // for the matching gid.
            Group group = CoreEngine.getGroupByGid(gid);
                if (group == null) {
                    addOnceNeedGroupListener(session -> {
                        if (session.getGid() == gid) {
                            GroupSessionEvent.post(session,true);
                            return true;
                        }
                        return false;
                    });
                } else {
                    // A known group triggers the event only if it is a session group we created
                    // and its session status is 0.
                    if (group.isSessionGroup() && group.isMyGroup() && group.getGroupSession().getStatus() == 0) {
                        GroupSessionEvent.post(group,true);
                    }
                }
            }

        // Whatever the flag says, every non-zero gid is fetched and handed to the runner, where
        // the listeners registered above are held.
        if(gid !=0 ){
            if (groupRunner == null) {
                groupRunner = new PocGroupRunner();
            }
            groupRunner.onGroupCacheAdded(this.getGroup(gid));
        }
    }

    public boolean onNotifyCurrentGroup(long gid, String name) {
        MyLog.e(TAG, "onNotifyCurrentGroup 执行-->gid"+gid+"gName"+name);
        MyLog.e(TAG, "onNotifyCurrentGroup 执行-->currentGid"+currentGid);

        // A repeated notice for the same gid returns early, so no event is posted and the location
        // and history managers are left untouched.
        if (gid == currentGid) {
            return true;
        } else {
            currentGid = gid;
            // A positive gid reads the current group from the engine; 0 or a negative gid clears
            // it.
            if (gid > 0) {
                MyLog.e(TAG, "onNotifyCurrentGroup 执行-->gid > 0");
                currentGroup = CoreEngine.getCurrentGroup();
            } else {
                MyLog.e(TAG, "onNotifyCurrentGroup 执行-->currentGroup = null");
                currentGroup = null;
            }
        }

        GroupEvent.postCurrent(currentGroup);
        MyLog.w(TAG, currentGroup == null ? "null" : currentGroup);

        // On every change of current group, the location manager is released and history playback
        // is stopped.
        PocLocationManager.instance().release();
        PocHistoryManager.instance().stopPlay();

        // Always returns true.
        return true;
    }

    public void onNotifyGroup(Group group) {
        if (group == null)
            return;
        MyLog.e(TAG, "20260114getGroupByGid-onNotifyGroup");
        // groupByGid is read from the cache before updateGroups below, and the comparisons treat
        // it as the previous state.
        Group groupByGid = CacheManager.instance().getGroup(group.getGid());
        // If the gids match, currentGroup is swapped for the new object, so getCurrentGroup
        // returns the fresh copy.
        if (currentGroup != null && currentGroup.getGid() == group.getGid()) {
            currentGroup = group;
        }

        boolean groupInfoChanged = false;
        // Only groups already in the cache are updated here. A group not yet cached skips both the
        // update and the change events.
        if (groupByGid != null) {
            CacheManager.instance().updateGroups(group);
            postGroupListEvent();

            // Each field that differs (creator, name, audio flag, DND flag) posts its own event
            // and sets groupInfoChanged.
            if (groupByGid.getCreator() != group.getCreator()) {
                MyLog.d(TAG, "onNotifyGroup: 权限变更了");
                groupInfoChanged = true;
                EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.GROUP_OWNER, true).setGid(group.getGid()));
            }

            if (!groupByGid.getName().equals(group.getName())) {
                MyLog.d(TAG, "onNotifyGroup: 名称变更了");
                groupInfoChanged = true;
                EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.GROUP_INFO, true).setGid(group.getGid()));
            }

            if (groupByGid.getAudio_enabled() != group.getAudio_enabled()) {
                MyLog.d(TAG, "onNotifyGroup: 群组禁言了状态变更了");
                groupInfoChanged = true;
                EventBus.getDefault().post(new GroupAudioStateEvent(group));
            }

            if (groupByGid.getDnd_enabled() != group.getDnd_enabled()) {
                MyLog.d(TAG, "onNotifyGroup: 群组DND状态变更了");
                groupInfoChanged = true;
                EventBus.getDefault().post(new GroupDNDStateEvent(group));
            }
        }

        // 会话刚进入状态1时即使群信息变化也继续处理
        if (groupByGid == null || groupByGid.getGroupSession().getStatus() != 1 && group.getGroupSession().getStatus() == 1 || !groupInfoChanged || !CoreStore.instance().getBoolean("i", true)) {
            logDebug("onNotifyGroup.isSessionGroup = " + group);
            if (group.isSessionGroup()) {
                if (!group.isCurrentGroup()) {
                    // Our own session that reached status 2 while not current is joined
                    // automatically, but only if handleSession has already recorded it in
                    // sessionStatusCache.
                    if (group.getGroupSession().isMySession() && group.getGroupSession().getStatus() == 2 && sessionStatusCache.containsKey(group.getGid())) {
                        group.join();
                    }
                }
                // handleSession runs after the auto-join check, because it rewrites the status
                // entry that the check reads.
                handleSession(group, true);
            }
            // The group itself is posted as a plain, non-sticky event on every pass through this
            // branch.
            EventBus.getDefault().post(group);
        } else {
            logDebug("break_by_groupInfoChanged groupInfoChanged = " + groupInfoChanged);
        }

    }

    public boolean onNotifyGroupList() {
        // Ordinary and session groups are read separately and merged; either array may be null.
        Group[] groups = CoreEngine.getGroupList(false);
        Group[] sessions = CoreEngine.getGroupListBySession(false);

        List<Group> temp = new ArrayList<>();

        if (groups != null) temp.addAll(Arrays.asList(groups));
        if (sessions != null) temp.addAll(Arrays.asList(sessions));

        GroupList result = new GroupList(temp);

        ModelUtils.log(TAG + ".onNotifyGroupList", result);
        CacheManager.instance().updateGroups(true, result);

        // The sticky lists are posted after the cache update, because postGroupListEvent reads the
        // group list from the cache.
        postGroupListEvent();

        return true;
    }


    public void onNotifyGroupMsg(long group, long sid, String text) {

    }

    public void onNotifyGroupSortChanged(long[] ids, long[] sorted) {
        EventBus.getDefault().post(new GroupSortChangedEvent(ids, sorted));
    }

    public boolean onNotifyGroupsChanged(Group[] addGroups, long[] removeIds) {

        ModelUtils.log(TAG + ".onNotifyGroupsChanged.addGroups", addGroups);
        ModelUtils.log(TAG + ".onNotifyGroupsChanged.removeGids", removeIds);

        // Each added group gets an add event before the cache is rebuilt below.
        if (addGroups != null && addGroups.length > 0) {
            for (Group one : addGroups) {
                GroupEvent.postAdd(one);
            }
        }

        if (removeIds != null) {
            for (long id : removeIds) {
                MyLog.i(TAG, "20260114getGroupByGid-onNotifyGroupsChanged.remove = ");
                // Removed ids are looked up in the cache before onNotifyGroupList rebuilds it, so
                // the removed groups can still be found.
                Group remove = CacheManager.instance().getGroup(id);
                MyLog.i(TAG, "onNotifyGroupsChanged.remove = " + remove);
                // Only session groups produce events here. Their status is set to 0, then a sticky
                // session event and a removed event with code 2 are posted.
                if (remove != null && remove.isSessionGroup()) {
                    remove.getGroupSession().setStatus(0);
                    GroupSessionEvent.postSticky(remove);
                    GroupRemovedEvent.post(remove, 2);
                }
            }
        }
        // Rebuilds the cache from the engine and posts the sticky lists; its result is returned.
        return onNotifyGroupList();
    }

    public boolean onNotifyListenGroupList() {
        // Reads the listened groups from the engine and posts them non-sticky, without updating
        // CacheManager.
        Group[] groups = CoreEngine.getListenGroupList(false);
        MyLog.d(TAG, "notifyListenGrouplist = " + Arrays.toString(groups));
        ListenGroupListEvent event = new ListenGroupListEvent(groups);
        EventBus.getDefault().post(event);
        return true;
    }

    public void onNotifyMemberList(long gid) {
        MyLog.d(TAG, "20260114getMemberList-onNotifyMemberList-gid: " + gid);
        // A full reload from the engine, which is posted whole so subscribers get the complete
        // list.
        MemberList members = getMemberListFromLib(gid);
        CacheManager.instance().updateMemberList(members);
        ModelUtils.log(members, "log.members");
        EventBus.getDefault().post(members);
        // If the list carries its group, the in-group and total counts are copied from the list
        // onto it and the group is written back to the cache. Example: 12 members with 5 in the
        // group gives member_count 12 and member_ingroup 5.
        Group group = members.getGroup();
        if (group != null) {
            group.setMember_ingroup(members.getInGroupCount());
            group.setMember_count(members.size());
            CacheManager.instance().updateGroups(group);
        }
    }

    public void onNotifyMembersChanged(long gid, Member[] update_members, long[] removeIds, long[] join, long[] left, int member_count, int member_ingroup) {
        MyLog.d(TAG, "20260114getMemberList-成员列表变更回调onNotifyMembersChanged-gid："+gid);
        // The delta arguments are not applied to the cache. A full reload through
        // onNotifyMemberList runs first, and the delta is then posted as MembersChangedEvent.
        onNotifyMemberList(gid);
        MyLog.e(TAG, String.format("onNotifyMembersChanged[%s]: update_members.count=[%s] remove.count=[%s] join.count=[%s] left.count=[%s] member_count=[%s] member_ingroup=[%s]",
                gid,
                update_members != null ? update_members.length : "null",
                removeIds != null ? removeIds.length : "null",
                join != null ? join.length : "null",
                left != null ? left.length : "null",
                "" + member_count, "" + member_ingroup));
        EventBus.getDefault().post(new MembersChangedEvent(gid, update_members, removeIds, join, left, member_count, member_ingroup));
        ModelUtils.log("onNotifyMembersChanged:", update_members);
    }

    public void onNotifyOnlineStatus(int status) {
        switch (status) {
            // Status 1 first runs onNotifyCurrentGroup(0) to post the cleared current group. It
            // then falls through into the reset shared with statuses 0 and 2.
            case 1:
                MyLog.e(TAG, "onNotifyOnlineStatus ONLINE_STATUS_OFFLINE--执行-->gid--" + 0 + "--gName--" + null);
                onNotifyCurrentGroup(0L, null);
            case 0:
            case 2:
                // Statuses 0 and 2 only clear the fields, without posting an event.
                currentGid = 0L;
                currentGroup = null;
                break;
            case 3:
                //登出
                this.sessionStatusCache.clear();
                lockedGid = -1L;
                break;
        }
    }


    public void onNotifyPushQuitGroup(int reason, long[] groups, int count, int[] types, int gag, int gag2, int quit_count) {
        if (groups != null && groups.length > 0) {
            // Each gid is fetched from the engine, and groups it does not return are skipped. The
            // others get removed and leave events that carry quit_count.
            for (long gid : groups) {
                Group group = getGroup(gid);
                if (group != null) {
                    GroupRemovedEvent.post(group, quit_count);
                    GroupEvent.postLeave(group, quit_count);
                }
            }
        }
    }

    public void onNotifyPushResponseSession(long gid, long uid, int result, int reason) {

        logDebug(String.format("onNotifyPushResponseSession : gid = %s , uid = %s , accept = %s , reason = %s",
                gid, uid, result, reason));
        PushResponseSessionEvent event = new PushResponseSessionEvent(gid, uid, result, reason);
        EventBus.getDefault().post(event);
        // Only result 0 stores the user's reason in the refuse cache. Other results just post the
        // event.
        if (result == 0) {
            putRefuseReason(gid, uid, reason);
        }
    }

    public boolean onNotifyPushStopSession(long gid, long uid, int reason) {
        // Posts the stop event and always reports success.
        logDebug(String.format("onNotifyPushStopSession : gid = %s , uid = %s , reason = %s", gid, uid, reason));
        boolean success = true;
        SessionPushStopEvent event = new SessionPushStopEvent(gid, uid, reason);
        EventBus.getDefault().post(event);
        return success;
    }

    public boolean onNotifySessionChange(long gid, int status) {
        SessionStatusChangeEvent event = new SessionStatusChangeEvent(gid, status);
        // The raw status event is posted before the group is fetched, so it goes out even when the
        // engine returns no group.
        EventBus.getDefault().post(event);
        MyLog.i(TAG, "20260114getGroupByGid-onNotifySessionChange: status--" + status);
        Group group = instance().getGroupFromServer(gid);
        if (group == null) return true;
        boolean notify = false;
        switch (status) {
            case 1:
                MyLog.i(TAG, "onNotifySessionChange: group--" + group + "--getGroupSession--" + group.getGroupSession());
                GroupSessionEvent groupSessionEvent = new GroupSessionEvent(group);
                // curStatus is the engine's status before it is overwritten with the notified one.
                int curStatus = groupSessionEvent.getGroup().getGroupSession().getStatus();
                groupSessionEvent.getGroup().getGroupSession().setStatus(status);
                // handleSession is told not to post, because whether to post is decided just
                // below.
                handleSession(groupSessionEvent.getGroup(), notify);
                Integer response = groupSessionEvent.getMyResponse();
                MyLog.i(TAG, "onGroupSessionEvent: curStatus--" + curStatus + "--MyResponse--" + response);
                // The sticky event is posted only when the previous status was not 0 and our
                // response is null or 0. Example: previous status 2 with no response is posted;
                // previous status 0 is not; a response of 2 is not.
                if (curStatus == 0 || (response != null && 0 != response)) {
                    notify = false;
                } else {
                    notify = true;
                }
                if (notify)
                    GroupSessionEvent.postSticky(groupSessionEvent);
                break;
            case 0:
                GroupSessionEvent groupSessionEvent1 = new GroupSessionEvent(group);
                int curStatus1 = groupSessionEvent1.getGroup().getGroupSession().getStatus();
                // For status 0, the event's group is set to 0, and handleSession is called with
                // the fetched group and posting turned on.
                groupSessionEvent1.getGroup().getGroupSession().setStatus(status);
                handleSession(group, true);
                break;
            default:
                // Other statuses update the status cache without posting.
                handleSession(group, false);
                break;
        }
        // Returns true on every path, including when no group was found.
        return true;
    }

    public boolean onNotifyStartedSession(long gid, int reason) {

        Log.d(TAG, "onNotifyStartedSession() called with: sid = [" + gid + "], reason = [" + reason + "] group = [" + getGroup(gid) + "]");
        // The ack event is posted for every reason, and reasons 0 and 1 need nothing more.
        EventBus.getDefault().post(new StartSessionAckEvent(gid,reason));
        switch (reason) {
            case 0:
            case 1:
                break;
            default:
                MyLog.w(TAG, String.format("onNotifyStartedSession:sid = %s  reason = %s", gid, reason));
                // Gid 0 posts a sticky session event with no group, carrying the current user and
                // the reason.
                if (gid == 0) {
                    GroupSessionEvent.postSticky(null, PocAccountManager.instance().getCurrentUser(),reason);
                } else {
                    Group group = getGroup(gid);
                    if (group != null) {
                        GroupSessionEvent.postSticky(group, PocAccountManager.instance().getCurrentUser(),reason);
                    } else {
                        // When the engine does not yet return the group, the gid is recorded and a
                        // one-shot listener posts the failure once a group with that gid reaches
                        // the runner.
                        this.breakEventSessionGid = gid;
                        logDebug("记录了 breakEventSessionGid = " + breakEventSessionGid);
                        addOnceNeedGroupListener(session -> {
                            if (session.getGid() == gid) {
                                GroupSessionEvent.postSticky(session, PocAccountManager.instance().getCurrentUser(), reason);
                                return true;
                            }
                            return false;
                        });
                    }
                }
                break;
        }
        return true;
    }

    public void onNotifyStopSession(long gid) {
        // Dropping the status entry means a later onNotifyGroup will not auto-join this session.
        sessionStatusCache.remove(gid);
        SessionStopEvent event = new SessionStopEvent(gid);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUpdateToken(long gid, long uid, String token) {
        TokenEvent event = new TokenEvent(gid, uid, token);
        EventBus.getDefault().post(event);
    }

    public void onResponseSessionAck(long gid, int result, int reason) {
        logDebug("onResponseSessionAck:" + gid + "/" + result + "/" + reason);
        // Gid 0 is ignored.
        if (gid == 0) {
            return;
        }
        // On result 1 the group is joined. Any other result stores our reason code in the refuse
        // cache.
        if (result == 1) {
            joinGroup(gid);
        } else {
            putRefuseReason(gid, CacheManager.instance().getUID(), reason);
        }
    }

    public void onTransferGroup(int uid, long extra) {
        EventBus.getDefault().post(new TransferGroupEvent(uid, extra));
    }

    public void onWatchGroupListChanged() {
        log("监听群组发生变化");
        log("监听群组发生变化,缓存更新完成,开始通知");
        // Posts the cached group list as a sticky event.
        notifyGroupListChanged(getGroupList());
        log("监听群组发生变化 over");
    }

    public void postGroupListEvent() {
        // The group list comes from the cache and the session list comes fresh from the engine.
        // Both are posted sticky.
        GroupList groups = getGroupList();
        SessionGroupList sessions = getSessionList();
        EventBus.getDefault().postSticky(groups);
        EventBus.getDefault().postSticky(sessions);
    }

    /**
     * 查询群邀请
     *
     * @param since since
     * @return success
     */
    public boolean queryGroupInvite(long since) {
        int size = CoreEngine.queryGroupInvition(since);
        return size >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 查询群列表
     *
     * @return success
     */
    public boolean queryGroups() {
        int size = CoreEngine.queryGroups();
        boolean result = size >= ETStatusCode.SUCCESS ? true : false;
        MyLog.d(TAG, "queryGroups: result=" + result);
        return result;
    }

    /**
     * 获取群成员列表
     *
     * @param group group
     * @return success
     */
    public boolean queryMemberList(Group group) {
        if (group == null) {
            MyLog.w(TAG, "queryMemberList: break by <group> is null...");
            return false;
        }
        MyLog.w(TAG, "20260114getMemberList-查询成员列表queryMemberList--gid--" + group.getGid());
        // The engine is asked with the last flag true, and its return value is not used.
        CoreEngine.getMemberList(group.getGid(), 0, -1, true);
        return false;
    }

    public boolean quiteGroup(Group group) {
        if (group == null) {
            logError("quiteGroup break by Group is null...");
            return false;
        }
        int i = CoreEngine.quitGroup(group.getGid());
        logDebug("quiteGroup:" + group + " result:" + i);
        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    public boolean removeGroup(Group group) {
        logError("welcome to hell... hey hey hey ...");
        return false;
    }

    /**
     * 删除群邀请
     *
     * @param invitation invitation
     * @return success
     */
    public boolean removeInvitation(GroupInvitation invitation) {
        if (invitation == null) {
            MyLog.w(TAG, "removeInvitation: break by <invitation> is null...");
            return false;
        }

        // A single id is wrapped in a one-element array. On success, CacheManager is told the id
        // was removed, which the other invitation removers do not do.
        long[] ids = new long[1];
        ids[0] = invitation.invite_id;
        int size = CoreEngine.deleteGroupInvition(ids);

        boolean result = size >= ETStatusCode.SUCCESS ? true : false;
        if (result) {
            CacheManager.instance().onGroupInvitationChanged(null, ids);
        }

        return result;
    }

    /**
     * 删除群邀请
     *
     * @param ids ids
     * @return success
     */
    public boolean removeInvitationByIDS(long... ids) {
        // Null is refused, and an empty array is passed on to the engine.
        if (ids == null) {
            MyLog.w(TAG, "removeInvitation: break by <invitation> is null...");
            return false;
        }

        int size = CoreEngine.deleteGroupInvition(ids);

        boolean result = size >= ETStatusCode.SUCCESS ? true : false;

        return result;
    }

    /**
     * 删除群邀请
     *
     * @param invitation invitation
     * @return success
     */
    public boolean removeInvitations(GroupInvitation... invitation) {
        if (invitation == null) {
            MyLog.w(TAG, "removeInvitation: break by <invitation> is null...");
            return false;
        }

        int size = CoreEngine.deleteGroupInvition(ModelUtils.GroupInvitationToIDArray(invitation));

        boolean result = size >= ETStatusCode.SUCCESS ? true : false;

        return result;
    }

    /**
     * 删除群成员
     *
     * @param group    group
     * @param accounts accounts
     * @return success
     */
    public boolean removeMembers(Group group, String... accounts) {
        if (group == null) {
            MyLog.e(TAG, "removeMembers: break by <group is null>...");
            return false;
        }

        // A null array is refused; an empty one still goes to the engine.
        if (accounts == null) {
            MyLog.e(TAG, "removeMembers: break by <accounts is null>...");
            return false;
        }

        boolean result = false;
        int size = CoreEngine.removeMembers(group.getGid(), accounts);
        if (size >= ETStatusCode.SUCCESS) {
            result = true;
        }

        MyLog.d(TAG, "removeMembers: group[" + group + "]\n accounts size=" + accounts.length + " result=" + result);
        return result;
    }

    /**
     * 响应群邀请
     *
     * @param invitation invitation
     * @param accept     accept
     * @param isAutoReset isAutoReset
     * @return success
     */
    public boolean responseGroup(GroupInvitation invitation, boolean accept, boolean isAutoReset) {
        if (invitation == null) {
            MyLog.w(TAG, "responseGroup: break by <invitation> is null...");
            return false;
        }

        // Succeeds only when the engine returns exactly SUCCESS.
        boolean result = CoreEngine.responseGroup(invitation.invite_id, accept, isAutoReset) == ETStatusCode.SUCCESS;

        MyLog.d(TAG, String.format("responseGroup: invitation=[%s] accept=[%s] result=[%s]", invitation, accept, result));
        return result;
    }

    public boolean responseJoinSession(long gid, int reason, boolean accept) {
        return CoreEngine.responseJoinSession(gid, reason, accept) >= ETStatusCode.SUCCESS ? true : false;
    }

    public boolean setConfirmJoinGroup(Group group, boolean enable) {

        if (group == null) {
            MyLog.e(TAG, "setConfirmJoinGroup: break by <group is null>...");
            return false;
        }

        MyLog.d(TAG, "setConfirmJoinGroup: group[" + group + "]\n enable=" + enable);
        int i = CoreEngine.SetConfirmJoinGroup(group.getGid(), enable);

        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    /**
     * 设置群默认
     *
     * @param group group
     * @param uid   uid
     * @return success
     */
    public boolean setDefaultGroup(Group group, long uid) {
        // Refused when no account is cached. group must not be null.
        if (TextUtils.isEmpty(CacheManager.instance().getAccount())) return false;
        boolean result = CoreEngine.setUserDefaultGroup(uid, group.getGid()) >= ETStatusCode.SUCCESS ? true : false;
        ModelUtils.log(TAG, new String[]{"setDefaultGroup group = " + group + " uid = " + uid + " result = " + result});
        return result;
    }

    /**
     * 设置加入默认
     *
     * @param account account
     * @return success
     */
    public boolean setJoinDefault(String account) {
        // Turns on joining the default group, then stores the default gid as last_group, or an
        // empty string when it is 0. Example: default gid 42 is written as "42". The config
        // write's result is returned.
        setJoinDefaultGroup(true);
        return getDefaultGid(account) != 0 ? PocAccountManager.instance().writeConfig("account", "last_group", String.valueOf(getDefaultGid(account))) :
                PocAccountManager.instance().writeConfig("account", "last_group", "");
    }

    public boolean setJoinDefaultGroup(boolean join) {
        CoreEngine.setJoinDefaultGroup(join);
        // Returns the setting read back from the engine, not the requested value.
        return isJoinDefaultGroup();
    }

    /**
     * 设置锁定组
     */
    public boolean setLockedGroup(Group group) {
        // A null group unlocks by sending 0. After success, the locked gid is re-read from the
        // engine rather than set to the requested one.
        long gid = group == null ? 0 : group.getGid();
        int i = CoreEngine.setLockedGroup(gid);
        if (i >= ETStatusCode.SUCCESS) {
            lockedGid = CoreEngine.getLockedGroup();
        }
        logDebug("setLockedGroup:" + gid + " result:" + i);
        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    public boolean setLockingGroup(Group group, boolean enable) {

        if (group == null) {
            MyLog.e(TAG, "SetLockingGroup: break by <group is null>...");
            return false;
        }

        MyLog.d(TAG, "SetLockingGroup: group[" + group + "]\n enable=" + enable);
        int i = CoreEngine.SetLockingGroup(group.getGid(), enable);

        return i >= ETStatusCode.SUCCESS ? true : false;
    }

    public boolean setSelfNameInGroup(Group group, String name) {
        if (group == null) {
            MyLog.w(TAG, "setSelfNameInGroup: break by <group> is null...");
            return false;
        }

        boolean result = false;
        int i = CoreEngine.setSelfNameInGroup(group.getGid(), name);
        if (i >= ETStatusCode.SUCCESS) {
            result = true;
        }

        // On success, the cached name is updated and the cached member list is posted. The result
        // event below is posted whether or not the change worked.
        if (result) {
            CacheManager.instance().updateSelfNameInGroup(group, name);
            EventBus.getDefault().post(CacheManager.instance().getMemberList(group.getGid()));
        }

        MyLog.d(TAG, String.format("setSelfNameInGroup: modify name inGroup[%s]->[%s] result=[%s]", group, name, result));
        EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.NAME_INGROUP, result));
        return result;
    }

    public boolean transferGroup(Group group, Member newCreator) {
        boolean result = false;

        if (group == null) {
            MyLog.w(TAG, "transferGroup: break by <group> is null...");
            return false;
        }

        // newCreator must not be null, and its user must be set for the log below.
        int i = CoreEngine.transferGroup(group.getGid(), newCreator.getUid());
        if (i >= ETStatusCode.SUCCESS) {
            result = true;
        }

        MyLog.d(TAG, String.format("transferGroup: group.getGid()=[%s] group.creator[%s]->[%s] result=[%s]",
                group.getGid(), group.getCreator(), newCreator.getUser().getName(), result));
        return result;
    }

    public boolean updateToken(Group group) {
        MyLog.w(TAG, "updateToken: break by <group> is null...");
        return false;
    }

    /**
     * 记录拒绝的原因
     */
    public static class Reason {
        /**
         * code is the response or refusal code, and time is the elapsedRealtime in milliseconds
         * when it was stored, which cleanRefuseReasonAfter compares against.
         */
        public Reason(int code, long time) {
            this.code = code;
            this.time = time;
        }

        public int code;
        public long time;
    }
}
