/*
 * Turns incoming core notifications into calls on the SDK's manager singletons or into EventBus
 * events, with one static handler per notification kind. Each handler logs its inputs and then
 * does one of three things: it calls a manager directly, it wraps the manager call in a lambda
 * handed to SDKHandler.thread, or it posts an event on the default EventBus. Several handlers only
 * log. Some handlers first read a boolean flag from CoreStore and, when it is false, log and skip
 * forwarding. No handler calls another; the only shared state they touch is the Account, CoreStore
 * and manager singletons, read at call time.
 */
package com.ixlanex.et.notice;

import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocExternalMsgManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocHistoryManager;
import com.ixlanex.et.core.manager.PocLocationManager;
import com.ixlanex.et.core.manager.PocRRManager;
import com.ixlanex.et.core.manager.PocRecorderManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.ContactInvitation;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupInvitation;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.Notes;
import com.ixlanex.et.model.SLocation;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.BlockListMsgEvent;
import com.ixlanex.et.notice.event.ContactInvitationChangedEvent;
import com.ixlanex.et.notice.event.DestroyGroupsEvent;
import com.ixlanex.et.notice.event.GroupInvitationChangedEvent;
import com.ixlanex.et.notice.event.QuitGroupsEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.utils.ModelUtils;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.SDKHandler;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives core notifications and forwards them to the managers and the event bus.
 */
class EchatNoticeSender {

    /**
     * Log tag passed to MyLog by log() and to ModelUtils.log when whole model arrays are dumped.
     */
    private static final String TAG = "NoticeSender";

    /**
     * Every handler is static, so this constructor sets up no state and an instance changes
     * nothing about how the handlers behave.
     */
    public EchatNoticeSender() {}

    /**
     * Passes the group id and speaker name straight to PocSpeakManager.onGetMic on the calling
     * thread, unlike the member and group-list handlers that go through SDKHandler.thread.
     */
    private static void notifyStartSpeak(long groupId, String userName) {
        // A null account or a uid of 0 skips only this current-user log line, never the forwarding
        // that follows; the same guard recurs in several handlers below.
        if(Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log("开始讲话，在群组："+groupId+"/"+userName);
        PocSpeakManager.instance().onGetMic(groupId, userName);
        log("开始讲话通知 over");
    }

    /**
     * Only groupId, stopReason and userName reach PocSpeakManager.onLastMic; timelong and size are
     * not passed on.
     */
    private static void notifyStopSpeak(long groupId, int stopReason, int timelong, int size, String userName) {
        if(Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log(String.format("结束讲话，在群组: gid = %s,name = %s,size = %s,time = %s",groupId,userName,stopReason,size));
        PocSpeakManager.instance().onLastMic(groupId, stopReason, userName);
        log("结束讲话，在群组 over");
    }

    /**
     * Forwards all four values unchanged and synchronously to PocSpeakManager.onStartListen.
     */
    private static void notifyStartPlayingSound(long gid, String gname,long uid, String uname) {
        log("开始播放他人讲话：" + uid +"/"+uname+"|"+gid+"/"+gname);
        PocSpeakManager.instance().onStartListen(gid, gname, uid, uname);
        log("开始播放他人讲话 通知 over");
    }

    /**
     * Mirror of notifyStartPlayingSound, ending playback of another user's speech through
     * onStopListen.
     */
    private static void notifyStopPlayingSound(long gid, String gname,long uid, String uname) {
        log("停止播放他人讲话：" + uid +"/"+uname+"|"+gid+"/"+gname);
        PocSpeakManager.instance().onStopListen(gid, gname, uid, uname);
        log("停止播放他人讲话 通知 over");
    }

    /**
     * Hands the incremental member delta to PocGroupManager through SDKHandler.thread. The lambda
     * captures the array references themselves, not copies, so the manager sees whatever they hold
     * when the task runs. The two counts are passed as given, and nothing here checks them against
     * the array lengths.
     */
    private static void notifyMembersChanged(long gid, Member[] members, long[] remUids,long[] joindUids,long[] leftUids, int totalIngroup, int totoleOnline) {
        log("成员列表发生变化（增量），群组id："+gid+ "\n" +
                "update_members = "+ Arrays.toString(members)+ "\n" +
                "member_count = "+ totalIngroup+ "\n" +
                "member_ingroup = " + totoleOnline + "\n" +
                "remove_uids="+ Arrays.toString(remUids) + "\n" +
                "joind_uids="+ Arrays.toString(joindUids) + "\n" +
                "left_uids="+ Arrays.toString(leftUids) + "");
        log("20260114getMemberList-成员列表发生变化（增量）");
        SDKHandler.thread(() -> {
            PocGroupManager.instance().onNotifyMembersChanged(gid, members, remUids, joindUids, leftUids, totalIngroup, totoleOnline);
        });
        log("成员列表发生变化（增量） over");
    }

    /**
     * Carries only the group id, with no member delta, to PocGroupManager.onNotifyMemberList
     * through SDKHandler.thread.
     */
    private static void notifyMemberlist(long gid) {
        log("成员列表发生变化，群组id："+gid);
        log("20260114getMemberList-成员列表发生变化，群组id："+gid);
        SDKHandler.thread(() -> {
            PocGroupManager.instance().onNotifyMemberList(gid);
        });
        log("成员列表发生变化 over");
    }

    /**
     * Current-group id and name are queued through SDKHandler.thread, like the other group-list
     * updates.
     */
    private static void notifyCurrentGroupChanged(long gid, String gname) {
        log("当前群组变化通知："+gid+"/"+gname);
        SDKHandler.thread(() -> {
            PocGroupManager.instance().onNotifyCurrentGroup(gid, gname);
        });
        log("当前群组变化通知 over");
    }

    /**
     * Playback status of a history audio item is forwarded synchronously to PocHistoryManager,
     * with sid and status unchanged.
     */
    private static void notifyAudioFileStatus(long sid, long status) {
        log(String.format("播放状态通知 "+sid+"/"+status));
        PocHistoryManager.instance().onNotifyAudioFileStatus(sid,status);
        log(String.format("播放状态通知 over"));
    }

    /**
     * Recorder status and playback progress go through PocRecorderManager.get(), a different
     * accessor from the instance() used by the other managers.
     */
    private static void notifyRecordStatus(long sid, int status, long devCheckoutTime, long devCheckinTime, String path) {
        log("notifyRecordStatus: path = " + path + " status = " + status);
        PocRecorderManager.get().onRecordStatus(sid, status, devCheckoutTime, devCheckinTime, path);
        log("notifyRecordStatus: over");
    }

    /**
     * Index and percentage are passed as given; no range check is made here.
     */
    private static void notifyPlayProgress(int index, int percentage) {
        log("notifyPlayProgress ["+index+"], ["+percentage+"]");
        PocRecorderManager.get().onPlayProgress(index,percentage);
        log("notifyPlayProgress: over");
    }

    /**
     * Per-user speech start is forwarded only while the sdk.history.enable flag in CoreStore reads
     * true, with true passed as the second argument to getBoolean. The argument order changes on
     * the way: the manager receives sessionId first and gid last.
     */
    private static void notifyUserStartSpeak(long gid, long uid, String uNamer, long sessionId, String gname) {
        if (Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        if(CoreStore.instance().getBoolean("sdk.history.enable", true)) {
            log("用户开始讲话："+gid+"/"+sessionId+"/"+gname+"|"+uid+"/"+uNamer);
            PocSpeakManager.instance().onUserStartSpeak(sessionId, gname, uid, uNamer, gid);
            log("用户开始讲话 通知 over");
        } else {
            log("用户开始讲话 未开启");
        }
    }

    /**
     * Same sdk.history.enable gate as notifyUserStartSpeak. When the flag is false, no stop event
     * reaches PocSpeakManager, even if the matching start was delivered earlier while the flag was
     * on.
     */
    private static void notifyUserStopSpeak(long gid, long uid, String uName, long sessionId, String gName, int timeLong, int bySelf) {
        if (Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        if(CoreStore.instance().getBoolean("sdk.history.enable", true)) {
            log("用户停止讲话："+gid+"/"+sessionId+"/"+gName+"|"+uid+"/"+uName + "/ time>" + timeLong +"/ size>"+bySelf);
            PocSpeakManager.instance().onUserStopSpeak(sessionId, gName, uid, uName, gid, timeLong, bySelf);
            log("用户停止讲话 通知 over");
        } else {
            log("用户停止讲话 未开启");
        }
    }

    /**
     * A group text message goes synchronously to PocGroupManager.onNotifyGroupMsg, with sender,
     * group and body unchanged.
     */
    private static void notifyDeliverGroupMsg(long userId, long groupId, String groupMsg) {
        log("notifyDeliverGroupMsg sender = [" + userId + "], gid = [" + groupId + "], msg = [" + groupMsg + "]");
        log("20260114getGroupByGid-notifyDeliverGroupMsg sender = [" + userId + "], gid = [" + groupId + "], msg = [" + groupMsg + "]");
        PocGroupManager.instance().onNotifyGroupMsg(userId, groupId, groupMsg);
        log("notifyDeliverGroupMsg over");
    }

    /**
     * Only the result code drives the outcome. Result 0 posts a REPORT_LOC ResultEvent with
     * success true, and any other value, for example -1, posts it with false; the target arrays
     * are only logged.
     */
    private static void notifyDeliverResult(int result, int dep_target, long group_target, long[] user_target, long[] delivered, String msg_name) {
        log("透传结果回调通知 result = "+result+" dep_target = "+dep_target+" group_target = "+group_target+" user_target = "+user_target+" delivered = "+delivered+" msg_name ="+msg_name);
        EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.REPORT_LOC, result == 0));
        log("透传结果回调通知 over");
    }

    /**
     * Location updates are gated by sdk.location.enable. When the flag is on,
     * PocLocationManager.onNotifyChanged is queued through SDKHandler.thread, with the arguments
     * reordered to userId, isRealtime, loc, isGPS.
     */
    private static void notifyDeliver(boolean isRealtime, boolean isGPS, long userId, SLocation loc) {
        if (CoreStore.instance().getBoolean("sdk.location.enable", true)) {
            log(String.format("位置消息通知,是否实时=[%s] 我有没有开启共享=[%s] location=[%s]", isRealtime, isGPS, loc));
            SDKHandler.thread(() -> PocLocationManager.instance().onNotifyChanged(userId, isRealtime, loc, isGPS));
            log("位置消息通知 over");
        } else {
            log("位置消息通知 未开启");
        }
    }

    /**
     * msg must be non-null, because it is decoded with the platform default charset for the log
     * line before PocExternalMsgManager.onDeliverExMsg receives the raw bytes, length and type.
     */
    private static void notifyDeliverEx(long sender, int length, String type, byte[] msg) {
        if(Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log("notifyDeliverEx type = "+type + " len = "+length+" msg = "+ new String(msg)+"---"+msg.toString());
        PocExternalMsgManager.instance().onDeliverExMsg(sender, length, type, msg);
    }

    /**
     * One of four public handlers; it forwards the push-session stop synchronously to
     * PocGroupManager.
     */
    public static void notifyPushStopSession(long nId, long uid, int reason) {
        log("notifyPushStopSession :"+nId+"/"+uid+"/"+reason);
        PocGroupManager.instance().onNotifyPushStopSession(nId, uid, reason);
        log("notifyPushStopSession over");
    }

    /**
     * The push-session response, with both result and reason, goes synchronously to
     * PocGroupManager.
     */
    private static void notifyPushResponseSession(long nId, long uid, int result, int reason) {
        log("notifyPushResponseSession :"+nId+"/"+uid+"/"+result+"/"+reason);
        PocGroupManager.instance().onNotifyPushResponseSession(nId, uid, result, reason);
        log("notifyPushResponseSession over");
    }

    /**
     * The session acknowledgement passes n_id, result and reason unchanged to
     * onResponseSessionAck.
     */
    private static void notifyResponseSession(long n_id, int result, int reason) {
        log("notifyResponseSession sid = [" + n_id + "],accept = [" + result + "],reason = [" + reason + "]");
        PocGroupManager.instance().onResponseSessionAck(n_id, result,reason);
        log("notifyResponseSession over");
    }

    /**
     * Public like notifyPushStopSession; status is passed through as a raw int, with no mapping
     * here.
     */
    public static void notifySessionChange(long groupId, int status) {
        log(String.format("notifySessionChange:gid = %s , status = %s", groupId, status));
        PocGroupManager.instance().onNotifySessionChange(groupId, status);
        log("notifySessionChange over");
    }

    /**
     * update_count is not passed on; PocGroupManager.onNotifyGroupsChanged receives just the
     * updated groups and the removed ids.
     */
    private static void notifyGroupsChanged(int update_count, Group[] update_groups, long[] removeIds) {

        if (Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log(String.format("群组列表增量通知 update_groups = " + Arrays.toString(update_groups) +  " rm_gids = " + Arrays.toString(removeIds)));
        log(String.format("20260114getGroupByGid-群组列表增量通知 update_groups = "));
        PocGroupManager.instance().onNotifyGroupsChanged(update_groups, removeIds);
        log(String.format("群组列表增量通知 over"));
    }

    /**
     * rm_gid_count is logged but not forwarded; rm_gids and sort_idx go to the manager as given.
     */
    private static void notifyGroupSortChanged(int rm_gid_count, long[] rm_gids, long[] sort_idx) {

        log("notifyGroupSortChanged start >>> count = " + rm_gid_count + " gid = " + rm_gids + " sort_idx = " + sort_idx);
        PocGroupManager.instance().onNotifyGroupSortChanged(rm_gids, sort_idx);
        log("notifyGroupSortChanged over");
    }

    /**
     * The transferred group, result and user id go synchronously to
     * PocGroupManager.onGroupTransfered.
     */
    private static void notifyGroupTransfered(Group group, int result, int userId) {
        log("notifyGroupTransfered() called with: group = [" + group + "], arg1 = [" + result + "], arg2 = [" + userId + "]");
        PocGroupManager.instance().onGroupTransfered(group, result, userId);
    }

    /**
     * The invitation result and the per-user failures are forwarded without inspection.
     */
    private static void notifyInviteGroupAck(int result, FailUser[] failUsers) {
        log("notifyInviteGroupAck");
        PocGroupManager.instance().onInviteGroupAck(result, failUsers);
    }

    /**
     * The batch destroy result skips the managers. A DestroyGroupsEvent carrying all five values
     * is posted on the default EventBus, so subscribers there see both the destroyed and the
     * failed group ids.
     */
    private static void notifyDestroyGroups(int result, int destroy_count, long[] destroy_gids, int error_count, long[] error_gids) {

        log("批量删除群组结果通知 > result = " + result + " destroy_count = " + destroy_count + " destroy_gids = " + Arrays.toString(destroy_gids) + " error_count = "+error_count + " error_gids = "+ Arrays.toString(error_gids));
        EventBus.getDefault().post(new DestroyGroupsEvent(result, destroy_count, destroy_gids, error_count, error_gids));
        log("批量删除群组结果通知 over");
    }

    /**
     * Same pattern as notifyDestroyGroups for leaving groups, posting a QuitGroupsEvent.
     */
    private static void notifyQuitGroups(int result, int quit_count, long[] quit_gids, int error_count, long[] error_gids) {

        log("批量离开群组结果通知 > result = " + result + " quit_count = " + quit_count + " quit_gids = " + Arrays.toString(quit_gids) + " error_count = "+ error_count+ " error_gids = "+ Arrays.toString(error_gids));
        EventBus.getDefault().post(new QuitGroupsEvent(result, quit_count, quit_gids, error_count, error_gids));
        log("批量离开群组结果通知 over");
    }

    /**
     * A group-name change is recorded in the log only; neither exists nor groupId is forwarded.
     */
    private static void notifyChangeGroupName(boolean exists, long groupId) {
        log("群组[名称]变化 " + exists+"/"+groupId);
        log("群组[名称]变化 over");
    }

    /**
     * The changed Group object is handed to PocGroupManager.onNotifyGroup through
     * SDKHandler.thread.
     */
    private static void notifyGroup(Group group) {
        log("群组[权限/名称]变化 " + group);
        log("20260114getGroupByGid-群组[权限/名称]变化 ");
        SDKHandler.thread(() -> {
            PocGroupManager.instance().onNotifyGroup(group);
        });
        log("群组[权限/名称]变化 over");
    }

    /**
     * A full group-list change carries no data, so PocGroupManager.onNotifyGroupList is queued
     * through SDKHandler.thread with no arguments.
     */
    private static void notifyGrouplist() {
        if (Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log("群组列表发生变化");
        SDKHandler.thread(() -> {
            PocGroupManager.instance().onNotifyGroupList();
        });
        log("群组列表发生变化 over");
    }

    /**
     * Recorded in the log only; nothing is forwarded.
     */
    private static void notifyWatchGrouplist() {
        log("监听群组列表发生变化");
        log("监听群组列表发生变化 over");
    }

    /**
     * arg1 and listSize are not passed on, since onNotifyListenGroupList takes no arguments.
     */
    private static void notifyListenGrouplist(long[] arg1, int listSize) {

        log("notifyListenGrouplist");
        PocGroupManager.instance().onNotifyListenGroupList();
        log("notifyListenGrouplist over");
    }

    /**
     * The started session and its reason go synchronously to
     * PocGroupManager.onNotifyStartedSession.
     */
    private static void notifyStarteSession(long session, int reason) {
        log("notifyStarteSession sid = [" + session + "],reason = [" + reason + "]");
        PocGroupManager.instance().onNotifyStartedSession(session, reason);
        log("notifyStarteSession over");
    }

    /**
     * Only the session id is forwarded to onNotifyStopSession.
     */
    private static void notifyStopSession(long session) {
        log("notifyStopSession() called with: sid = [" + session + "]");
        PocGroupManager.instance().onNotifyStopSession(session);
        log("notifyStopSession() sid = [" + session + "]");
    }

    /**
     * This handler and the next four record their values in the log and forward nothing.
     */
    private static void notifyPushReauestJoinSession(long gid, long user_id) {
        log("notifyPushReauestJoinSession sid = [" + gid + "], uid = [" + user_id + "]");
        log("notifyPushReauestJoinSession over");
    }

    private static void notifyResponseJoinSession(long groupd, int reason) {
        log("notifyResponseJoinSession() sid = [" + groupd + "],accept = [" + reason + "]");
    }

    private static void notifyDeleteSession(long gid) {

        log("notifyDeleteSession() sid = [" + gid + "]");
    }

    private static void notifyEnableUser(long uid) {

        log("notifyEnableUser :" + uid);
    }

    private static void notifyDisableUser(long uid) {

        log("notifyDisableUser :" + uid);
    }

    /**
     * Name, avatar, password, email and phone results all share
     * PocAccountManager.onNotifyAccountInfoChanged and are told apart by the ResultEvent.TYPE
     * constant.
     */
    private static void notifyChangeName(boolean result) {
        log("修改名称结果：" + result);
        PocAccountManager.instance().onNotifyAccountInfoChanged(ResultEvent.TYPE.NAME, result);
        log("修改名称结果通知 over");
    }

    private static void notifyChangeAvatar(boolean result) {
        log("修改头像结果：" + result);
        PocAccountManager.instance().onNotifyAccountInfoChanged(ResultEvent.TYPE.AVATAR, result);
        log("修改头像结果通知 over");
    }

    /**
     * Only the user id is queued for PocAccountManager.onStatus through SDKHandler.thread.
     */
    private static void notifyOnlineStatus(long userId) {
        if (Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log("在线状态变化：" + userId);
        SDKHandler.thread(() -> {
            PocAccountManager.instance().onStatus(userId);
        });
        log("在线状态变化 over");
    }

    /**
     * Uids and type are logged and not forwarded.
     */
    private static void notifyUpdateUserChatEnabled(long[] uids, int type) {

        log("notifyUpdateUserChatEnabled() called with: uid = [" + Arrays.toString(uids) + "],  enable = [" + type + "]");
        log("notifyUpdateUserChatEnabled() over");
    }

    /**
     * The search result goes synchronously to ContactManager; a null user is passed as is.
     */
    private static void notifySearchAccountResult(User user) {
        log(String.format("搜索好友结果返回通知："+user));
        ContactManager.instance().onNotifySearchAccountResult(user);
        log(String.format("搜索好友结果返回通知 over"));
    }

    /**
     * The users array is dumped through ModelUtils.log on the calling thread. A single
     * SDKHandler.thread task then updates ContactManager before PocLocationManager, so contact
     * data is refreshed first within that task. A null array logs a count of 0 and is still passed
     * on.
     */
    private static void notifyUserStatusChanged(User[] users) {
        if(Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log("人员状态发生变化[在线]，start" + (users == null ? 0 : users.length));
        ModelUtils.log(TAG, users);
        SDKHandler.thread(() -> {
            log("20260114getGroupByGid-人员状态发生变化[在线]，start");
            ContactManager.instance().updateUser(users);
            PocLocationManager.instance().updateStatus(users);
        });
        log("人员状态发生变化[在线] over");
    }

    /**
     * Profile changes update ContactManager only; unlike notifyUserStatusChanged,
     * PocLocationManager is not told.
     */
    private static void notifyUserChanged(User[] users) {
        if(Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log("人员状态发生变化[个人信息]，start" + (users == null ? 0 : users.length));
        SDKHandler.thread(() -> {
            ContactManager.instance().updateUser(users);
        });
        log("人员状态发生变化[个人信息] over");
    }

    /**
     * The sex result bypasses PocAccountManager and posts a SEX ResultEvent directly on the
     * default EventBus.
     */
    private static void notifyChangeSex(boolean result) {
        log( String.format("修改性别通知 " +result));
        EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.SEX, result));
        log(String.format("修改性别通知 over"));
    }

    private static void notifyChangePassword(boolean result) {
        log("修改密码结果："+result);
        PocAccountManager.instance().onNotifyAccountInfoChanged(ResultEvent.TYPE.PWD, result);
        log("修改密码结果通知 over");
    }

    private static void notifyChangeEmail(boolean result) {
        log("修改邮箱是否修改成功："+result);
        PocAccountManager.instance().onNotifyAccountInfoChanged(ResultEvent.TYPE.EMAIL, result);
        log("修改邮箱是否修改成功 over");
    }

    private static void notifyChangePhone(boolean result) {
        log("修改手机号是否修改成功："+result);
        PocAccountManager.instance().onNotifyAccountInfoChanged(ResultEvent.TYPE.PHONE, result);
        log("修改手机号是否修改成功 over");
    }

    /**
     * The notes array is dumped to the log and then queued for ContactManager.onUserNotesUpdate
     * through SDKHandler.thread.
     */
    private static void notifyUserNotesChanged(Notes[] current) {

        log("好友昵称通知 start");
        ModelUtils.log(TAG, current);
        SDKHandler.thread(() -> {
            ContactManager.instance().onUserNotesUpdate(current);
        });
        log("好友昵称通知 over");
    }

    /**
     * errno and remark go synchronously to ContactManager.onSetUserNotesResult; errno is not
     * interpreted here.
     */
    private static void notifySetUserNotes(int errno , long[] remark) {
        log("修改用户备注结果通知 >"+errno);
        ContactManager.instance().onSetUserNotesResult(errno,remark);
        log("修改用户备注结果通知 over");
    }

    /**
     * Gated by sdk.contact.enable. A missing array shows in the log as the text null rather than
     * 0, and ContactManager.onNotifyContactChanged still receives the arrays when one of them is
     * null.
     */
    private static void notifyContactChanged(User[] list, long[] remark) {
        if (CoreStore.instance().getBoolean("sdk.contact.enable", true)) {
            log("好友/常用联系人列表发生变化 start new.size=" + (list != null ? list.length : null) + "/ rm.size=" + (remark != null ? remark.length : null));
            ContactManager.instance().onNotifyContactChanged(list, remark);
            log("好友/常用联系人列表发生变化 over");
        } else {
            log("好友/常用联系人列表发生变化 未开启");
        }
    }

    /**
     * Recorded in the log only.
     */
    private static void notifySetGroupMaxSpeechTimeAck(long gid, int status) {
        log("notifySetGroupMaxSpeechTimeAck: gid = " + gid + " status = " + status);
        log("notifySetGroupMaxSpeechTimeAck: over");
    }

    /**
     * Code 0 is treated as no error: it is logged, but PocAccountManager.onError is not called.
     * Any other code, positive or negative, is forwarded with msg and subCode through
     * SDKHandler.thread.
     */
    private static void notifyError(String msg, int code, int subCode) {
        log("错误消息通知："+code+"/"+msg+"/"+subCode);
        if (code != 0) {
            SDKHandler.thread(() -> {
                PocAccountManager.instance().onError(code, msg, subCode);
            });
        }
        log("错误消息通知 over");
    }

    /**
     * expired is multiplied by 1000 before the BlockListMsgEvent is built, so 60 becomes 60000.
     * postSticky makes EventBus keep the latest event of this type for subscribers that register
     * afterwards.
     */
    private static void notifyUserBlackListMsg(long uid, long expired, long reason, String desc, long applyUid) {
        log("notifyUserBlackListMsg uid = [" + uid + "], expired = [" + expired + "], reason = [" + reason + "], msg = [" + desc + "], operator = [" + applyUid + "]");
        EventBus.getDefault().postSticky(new BlockListMsgEvent(uid, expired * 1000, reason, desc, applyUid));
    }

    /**
     * The join-confirmation setting acknowledgement passes gid and need_confirm through unchanged.
     */
    private static void notifySetConfirmJoinGroupAck(long gid, int need_confirm) {
        log("notifySetConfirmJoinGroupAck gid = [" + gid + "], need_confirm = [" + need_confirm + "]");
        PocGroupManager.instance().onGroupJoinConfirmAck(gid, need_confirm);
    }

    /**
     * The do-not-disturb acknowledgement passes gid and result through unchanged.
     */
    private static void notifySetGroupDndAck(long gid, int result) {
        log("notifySetGroupDndAck() called with: gid = [" + gid + "], result = [" + result + "]");
        PocGroupManager.instance().onGroupDndAck(gid, result);
    }

    /**
     * The lock acknowledgement passes gid and the locking value through unchanged.
     */
    private static void notifySetLockingGroupAck(long gid, int locking) {

        log("notifySetLockingGroupAckgid = [" + gid + "], locking = [" + locking + "]");
        PocGroupManager.instance().onGroupLockAck(gid, locking);
    }

    /**
     * Public, but it records the values in the log only, as does notifyPing.
     */
    public static void notifySessionGroupPingTimeout(int gid, int count) {
        log("notifySessionGroupPingTimeout: "+gid +"/"+count);
    }

    public static void notifyPing(int gid, int count) {
        log("notifyPing: "+gid +"/"+count);
    }

    /**
     * Every argument, counts and arrays alike, is passed unchanged to
     * PocGroupManager.onNotifyPushQuitGroup.
     */
    private static void notifyPushQuitGroup(int n_gids, long[] jgid, int n_uid, int[] juid, int byself, int group_size, int reason) {
        log("notifyPushQuitGroup() n_gids = [" + n_gids + "], jgid = [" + Arrays.toString(jgid) + "], n_left_uids = [" + n_uid + "], jleft_uid = [" + Arrays.toString(juid) + "], by_self = [" + byself + "], operator_ = [" + group_size + "] , type = [" + reason + "]");
        PocGroupManager.instance().onNotifyPushQuitGroup(n_gids, jgid, n_uid, juid, byself, group_size, reason);
        log("notifyPushQuitGroup over");
    }

    /**
     * The external message string is queued for PocExternalMsgManager.onNotifyMsg through
     * SDKHandler.thread.
     */
    private static void notifyDeliverExternalMsg(long sender, String message) {
        if(Account.account() != null && Account.account().getUid() > 0l) {
            log("currentUser--" + Account.account().getUid() + "----" + Account.account().getAccount());
        }
        log(String.format("扩展消息通知,sender=[%s] 消息=[%s]", sender, message));
        SDKHandler.thread(() -> {
            PocExternalMsgManager.instance().onNotifyMsg(sender, message);
        });
        log("扩展消息通知 over");
    }

    /**
     * The ContactInvitationChangedEvent is posted through SDKHandler.thread before the flag is
     * read, so EventBus subscribers receive it even when sdk.contact.invitation.enable is false;
     * only the ContactManager update is gated. info holds the closing log line for whichever
     * branch ran.
     */
    private static void notifyContactInvitationChanged(ContactInvitation[] list, long[] remove) {
        SDKHandler.thread(() -> {
            EventBus.getDefault().post(new ContactInvitationChangedEvent(list, remove));
        });
        String info;
        if (CoreStore.instance().getBoolean("sdk.contact.invitation.enable",true)) {
            log(String.format("notifyContactInvitationChanged start"));
            ModelUtils.log(TAG, list);
            SDKHandler.thread(() -> {
                ContactManager.instance().onContactInvitationChanged(list, remove);
            });
            info = String.format("notifyContactInvitationChanged over");
        }else {
            info = ("notifyContactInvitationChanged 未开启");
        }
        log(info);
    }

    /**
     * Same pattern as notifyContactInvitationChanged. The event is always posted, and only the
     * PocGroupManager update depends on sdk.group.invitation.enable.
     */
    private static void notifyGroupInvitationChanged(GroupInvitation[] list, long[] remove) {
        SDKHandler.thread(() -> {
            EventBus.getDefault().post(new GroupInvitationChangedEvent(list, remove));
        });
        String info;
        if (CoreStore.instance().getBoolean("sdk.group.invitation.enable",true)) {
            log(String.format("群组邀请变化通知 start"));
            SDKHandler.thread(() -> {
                PocGroupManager.instance().onGroupInvitationChanged(list, remove);
            });
            info = String.format("群组邀请变化通知 over");
        }else {
            info = ("群组邀请变化通知 未开启");
        }
        log(info);
    }

    /**
     * cmd indexes ETStatusCode.Request by ordinal, and err is negated before indexing
     * RequestResultCode, so err 0 maps to the first constant and err -3 to the fourth. A cmd or
     * negated err outside either enum's range, such as any positive err, throws
     * ArrayIndexOutOfBoundsException here, before PocRRManager.onNotifyRR is reached. The enum
     * values feed only the log; the manager gets the raw ints.
     */
    private static void notifyRequestResult(int cmd, int err) {

        ETStatusCode.Request cmdType = ETStatusCode.Request.values()[cmd];
        ETStatusCode.RequestResultCode result = ETStatusCode.RequestResultCode.values()[err * -1];
        log(String.format("接口调用通知 " + cmdType + "/"+result));
        PocRRManager.get().onNotifyRR(cmd, err);
        log(String.format("接口调用通知 over"));
    }

    /**
     * gid, start and the account names are forwarded unchanged to onCreateGroupLimitAccounts.
     */
    private static void notifyCreateGroupLimitAccounts(long gid, int start, String[] accounts) {
        log("notifyCreateGroupLimitAccounts");
        PocGroupManager.instance().onCreateGroupLimitAccounts(gid, start, accounts);
    }

    /**
     * groupId holds the same value as gid; the manager receives it together with the raw result.
     */
    private static void notifyCreateGroup(long gid, int result) {

        log("notifyCreateGroup() called with: gid = [" + gid + "], reason = [" + result + "]");
        long groupId = gid;
        log("20260114getGroupByGid-notifyCreateGroup() called with: gid = [" + gid + "], reason = [" + result + "]");
        PocGroupManager.instance().onNotifyCreateGroup(groupId,result);
        log("");
    }

    /**
     * The transfer result and group id go synchronously to PocGroupManager.onTransferGroup.
     */
    private static void notifyTransferGroup(int n_result, long p_group) {

        log("notifyTransferGrouperror:" + n_result + " gid:" + p_group);
        PocGroupManager.instance().onTransferGroup(n_result,p_group);
    }

    /**
     * This acknowledgement and the next two priority acknowledgements record their values in the
     * log and forward nothing.
     */
    private static void UpdateMemberTopAck(long gid, long[] uid, int size, int top) {
        log("UpdateMemberTopAck() called with: gid = [" + gid + "], uid = [" + Arrays.toString(uid) + "], size = [" + size + "], top = [" + top + "]");
        log("UpdateMemberTopAck() over");
    }

    private static void SetMemberPriorityAck(long gid, long uid, int priority) {
        log("SetMemberPriorityAck start >>> gid = "+gid+" uid = "+uid+" priority = "+priority);
        log("SetMemberPriorityAck over");
    }

    private static void SetGroupPriorityAck(long gid, int priority) {

        log("SetGroupPriorityAck start >>> gid = "+gid+" priority = "+priority);
        log("SetGroupPriorityAck over");
    }

    /**
     * A uid of 0 returns at once, with no log line and no call to onNotifyUpdateToken. Any other
     * uid, negative ones included, is forwarded with operator and the json string unchanged.
     */
    private static void notifyUpdateToken(long uid, long operator, String json) {
        if(uid == 0){
            return;
        }
        log(String.format("Token变更通知，gid[%s],time[%s],token[%s]", uid, operator, json));
        PocGroupManager.instance().onNotifyUpdateToken(uid, operator,json);
        log(String.format("Token变更通知 over"));
    }

    /**
     * Single logging path for the handlers: every message goes to MyLog.i under TAG.
     */
    private static void log(String msg) {
        MyLog.i(TAG, msg);
    }

}
