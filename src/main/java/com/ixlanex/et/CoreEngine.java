/*
 * Loads the native core library once, when the class is first initialized, and exposes its
 * functions as static native methods for login, groups, contacts, sessions, location reporting,
 * audio and configuration. The static block prefers an external libettoc.so copy in the app's
 * private storage and otherwise uses the "ettoc" library packaged with the app. The stored
 * flag_bad_so entry acts as a guard: it is set before the load and cleared after it, so a start
 * that dies while loading leaves it set, and the next start deletes the external copy. Every
 * native method needs this block to have loaded a library first.
 */
package com.ixlanex.et;

import app.AppContextHolder;

import android.content.Context;
import android.util.Log;

import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.hal.Hal;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;
import com.ixlanex.et.model.UserConfigure;
import com.ixlanex.et.utils.LibUtil;
import com.ixlanex.et.utils.MyLog;

import java.io.File;

public final class CoreEngine {

    static {
        // Holds only the log message that records which library was loaded.
        String path;
        // The first candidate is libs/libettoc.so under the app files directory, and its path is
        // logged before the existence check.
        File file = new File(AppContextHolder.getContext().getFilesDir() + "/libs/libettoc.so");
        MyLog.d("SL-LIBS-1", file.getAbsolutePath());
        // When that copy is missing, the second candidate is libettoc.so inside the private "libs"
        // app directory returned by getDir, which Android creates if it is absent.
        if (!file.exists())
            file = new File(AppContextHolder.getContext().getDir("libs", Context.MODE_PRIVATE), "libettoc.so");

        // CoreStore is initialized here because the flag read and write that follow go through it.
        CoreStore.instance().init(AppContextHolder.getContext());
        // the flag is still set from a previous start that did not finish loading this library
        if (file.exists()) {
            // A set flag means an earlier start stored it before loading and never reached the
            // removal after loading, so that external copy is deleted and an error is logged.
            if (CoreStore.instance().getBoolean("flag_bad_so", false)) {
                file.delete();
                Log.e("SL-LIBS-ERROR", "外置的库存在异常");
            }
        }
        // Records whether an external copy is about to be tried and commits it before the load.
        // For example, it stores true when the file exists, and false after the deletion above or
        // when neither candidate exists.
        CoreStore.instance().putBoolean("flag_bad_so", file.exists()).commit();
        MyLog.d("SL-LIBS-2", file.getAbsolutePath());
        // Tries to load the chosen file through LibUtil with the Hal context. A false result falls
        // through to System.loadLibrary("ettoc"), which loads the library packaged with the app.
        if (LibUtil.loadLibFromSDCard(Hal.getContext(), file)) {
            path = "initialize: 加载了:" + file.getAbsolutePath();
        } else {
            System.loadLibrary("ettoc");
            path = "static initializer: 加载了默认的,因为sdcard没有备用";
        }
        MyLog.d("SL-LIBS", path);
        // The flag is cleared only after a load has returned, which marks the external copy as
        // usable. If the file exists, this also runs when the packaged library was the one loaded.
        if (file.exists()) {
            CoreStore.instance().remove("flag_bad_so").commit();
        }
        // version() is native, so this log has to come after the load. The appended literals equal
        // BuildConfig.VERSION_CODE and BUILD_SHA, followed by the build time.
        Log.i("核心库版本", CoreEngine.version() + ".644.718aa88>>>2026-04-21 16:18:20");
    }

    /**
     * Like every native method here, this hands its arguments directly to the loaded library, and
     * the library defines what the int result means.
     */
    public native static int login(String account, String password, int seq, int version);

    public native static int logout();

    /**
     * 群组相关功能
     */
    public native static int destroyGroup(long gid);

    public native static int destroyGroups(long[] gids);

    public native static int transferGroup(long gid, long uid);

    public native static int readGroup(long gid);

    public native static int queryGroups();

    public native static int changeGroupDesc(long gid, String desc);

    public native static int changeGroupName(long gid, String name);

    public native static int changeGroupAvatar(long gid, String avatarUrl);

    public native static int SetGroupDnd(long gid, boolean dnd);

    public native static int SetConfirmJoinGroup(long gid, boolean need);

    public native static int quitGroup(long gid);

    public native static int quitGroups(long[] gids);

    public native static int removeMembers(long gid, String[] accounts);

    public native static boolean listenGroup(long gid, boolean isListened);

    public native static int queryListenGroups();

    public native static int listenGroupEx(long[] gids);

    public native static boolean isListeningGroup(long gid);

    public native static int queryGroupInvition(long iid);

    public native static int responseGroup(long gid, boolean isAgree, boolean isAutoReset);

    public native static int deleteGroupInvition(long[] iids);

    public native static int setMemberTop(long gid, long[] uids, boolean isTop);

    public native static int setSelfNameInGroup(long gid, String nameInGroup);

    public native static int setGroupPriority(long gid, int priority);

    public native static int setMemberPriority(long gid, long uid, int priority);

    public native static int setMemberMaxSpeechTime(long gid, long uid, int nTime);

    public native static int setGroupMaxSpeechTime(long gid, int nTime);

    public native static long getDefaultGroupId();

    public native static boolean isJoinDefaultGroup();

    public native static int setUserDefaultGroup(long uid, long gid);

    public native static boolean setJoinDefaultGroup(boolean isJoin);

    public native static int searchAccount(String account);

    public native static int makeContacts(String[] accounts, String greeting);

    public native static int readContact(long cuid);

    public native static int queryContacts();

    public native static int deleteContactInvition(long[] iids);

    public native static int queryContactInvition(long iid);

    public native static int responseContact(long cuid, boolean isAgree);

    public native static int removeContacts(String[] accounts);

    public native static int setDND(boolean enable);

    public native static boolean getDND();

    public native static int setLockedGroup(long gid);

    public native static int setUserLowpower(long uid, boolean bLowpower);

    public native static int enableUser(long uid);

    public native static int disableUser(long uid, int dtype, int delay, String greeting);

    public native static int setUsersChatEnabled(long[] uids, boolean bchat);

    public native static int setUserNotes(long[] uids, String[] notes);

    public native static int queryUserNotes();

    public native static int queryUsers();

    public native static int changeName(String nickName);

    public native static int changePassword(String opwd, String npwd);

    public native static int setSex(int sex);

    public native static int changeEmail(String email);

    public native static int changePhone(String phone);

    public native static int setAvatar(String checksum);

    public native static int deliverLocationInfo(String account, double lng, double lat, double coorAcl, int coorType, double speed, double heading, String text, long time, boolean isCoded);

    public native static int deliverMsg(String account, byte[] data);

    public native static int deliverTerminalInfo(String account, int power, int RSRP, String others);

    public native static int reportLocation(double lng, double lat, double alt, int coor);

    public native static int reportPositionToGroup(boolean isOn, long gid, double lng, double lat, double precision, int coorType, String extAlt);

    public native static int reportPositionToUsers(boolean isOn, long[] uids, double lng, double lat, double precision, int coorType, String extAlt);

    public native static int reportMsgToGroup(long gid, String msg);

    public native static int realtimeReportToGroup(boolean isOn, long gid);

    public native static int realtimeReportToUsers(boolean isOn, long[] uids);

    public native static int externalMsgToUsers(long[] uids, String msg);

    public native static User[] getUsers(long[] uids);

    public native static User getCurrentUser();

    public native static int getOnlineStatus();

    public native static Group[] getGroupList(boolean isValidated);

    public native static Group[] getListenGroupList(boolean isValidated);

    public native static Group[] getGroupListBySession(boolean isValidated);

    public native static Group getCurrentGroup();

    public native static Group getGroupByGid(long gid);

    public native static User getPlayingSoundUser();

    public native static Member[] getMemberList(long gid, int index, int num, boolean isValidated);

    /**
     * 操作控制相关功能
     */
    public native static int createGroup(String name, String[] accounts, int expiry, boolean isPublic, boolean isLocked, String greeting);

    public native static int joinGroup(long gid, int expiry, String pwd, int priority, String greeting);

    public native static int leaveGroup();

    public native static int startSpeak();

    public native static int stopSpeak();

    public native static int createInviteSession(long entity, String[] accounts, String greeting);

    public native static int sendPing(int durationSec);

    public native static int invite(long gid, String[] accounts, String greeting);

    public native static int responseJoinSession(long sid, long entity, boolean isAgree);

    public native static int startSession(long gid);

    public native static int responseSession(long sid, boolean bAgree, int nTime);

    public native static int stopSession(long sid, int throwErrorType);

    public native static int runExcept();

    public native static int reportExcept(int watchLevel);

    public native static int ttsGetLanguage();

    public native static boolean ttsIsEnabled();

    public native static boolean ttsEnable(boolean bEnable);

    public native static int ttsSetLanguage(int lang);

    public native static int notifyTTS(int ttsID);

    public native static int deleteSession(long sessionId);

    /**
     * 媒体相关功能
     */
    public native static int playAudioFile(int type, String path, long msgId, int priority, int alarm, int loop);

    /**
     * Convenience overload that plays with type 0, message id 0 and alarm 0, passing nPriority as
     * the priority and nWay as the loop argument. For example, playAudioFile(p, 2, 1) calls
     * playAudioFile(0, p, 0L, 2, 0, 1).
     */
    public static int playAudioFile(String path, int nPriority, int nWay) {
        return playAudioFile(0, path, 0L, nPriority, 0, nWay);
    }

    public native static int recorderStart(String path);

    public native static int recorderStop();

    public native static int getIngroupStatus();

    public native static int setLogFile(boolean isOn, String path, String listenHost, int listenPort);

    public native static boolean setRecorderMuted(boolean isMuted);

    public native static boolean setPlayerMuted(boolean isMuted);

    public native static int setLogLevel(int level, boolean forceCommit);

    public native static boolean isLogOpened();

    public native static int SetLockingGroup(long gid, boolean bLocked);

    public native static boolean isAudioEnabled();

    public native static boolean isLocateOn();

    public native static boolean isListening();

    public native static long getLockedGroup();

    public native static long[] getWatchGroups();

    public native static UserConfigure getUserCfgByUid(long uid);

    public native static int updateUserConfigure(long uid, int groupID, int status);

    /**
     * Keeps type, path and message id, and fixes priority 0, alarm 0 and loop 1. For example,
     * playAudioFile(3, p, 42L) becomes playAudioFile(3, p, 42L, 0, 0, 1).
     */
    public static int playAudioFile(int type, String path, long msgId) {
        return playAudioFile(type, path, msgId, 0, 0, 1);
    }

    /**
     * Configuration values are addressed by a section and id pair, and writeConfig takes the new
     * value as a string.
     */
    public static native String readConfig(String section, String id);

    public static native int writeConfig(String section, String id, String value);

    public static native String version();

    public static native boolean isSpeaking();

    public static native boolean mute(boolean isMute);

    public static native boolean isMuted();

    public native static int updateToken(long idleSec);

    public native static int updatePassword(String passwd);
}
