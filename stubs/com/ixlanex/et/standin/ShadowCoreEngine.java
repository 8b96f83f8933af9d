// Stands in for the native library libettoc where the app would load it: a Robolectric shadow
// of com.ixlanex.et.CoreEngine (registered in src/test/resources/robolectric.properties, so the
// tests and the start command run with it). The static initializer, which would load the .so,
// only prepares CoreStore (and lets the SDK's service be bound, see CoreServiceHost);
// every native method goes to PocEngine.
package com.ixlanex.et.standin;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CoreEngine.class)
public class ShadowCoreEngine {

    @Implementation
    protected static void __staticInitializer__() {
        com.ixlanex.et.core.CoreStore.instance().init(app.AppContextHolder.getContext());
        CoreServiceHost.bind(app.AppContextHolder.getApplication());
    }

    @Implementation
    protected static int login(String account, String password, int seq, int version) {
        return PocEngine.get().login(account, password, seq, version);
    }

    @Implementation
    protected static int logout() {
        return PocEngine.get().logout();
    }

    @Implementation
    protected static int destroyGroup(long gid) {
        return PocEngine.get().destroyGroup(gid);
    }

    @Implementation
    protected static int transferGroup(long gid, long uid) {
        return PocEngine.get().transferGroup(gid, uid);
    }

    @Implementation
    protected static int readGroup(long gid) {
        return PocEngine.get().readGroup(gid);
    }

    @Implementation
    protected static int queryGroups() {
        return PocEngine.get().queryGroups();
    }

    @Implementation
    protected static int changeGroupDesc(long gid, String desc) {
        return PocEngine.get().changeGroupDesc(gid, desc);
    }

    @Implementation
    protected static int changeGroupName(long gid, String name) {
        return PocEngine.get().changeGroupName(gid, name);
    }

    @Implementation
    protected static int changeGroupAvatar(long gid, String avatarUrl) {
        return PocEngine.get().changeGroupAvatar(gid, avatarUrl);
    }

    @Implementation
    protected static int SetConfirmJoinGroup(long gid, boolean need) {
        return PocEngine.get().SetConfirmJoinGroup(gid, need);
    }

    @Implementation
    protected static int quitGroup(long gid) {
        return PocEngine.get().quitGroup(gid);
    }

    @Implementation
    protected static int removeMembers(long gid, String[] accounts) {
        return PocEngine.get().removeMembers(gid, accounts);
    }

    @Implementation
    protected static boolean listenGroup(long gid, boolean isListened) {
        return PocEngine.get().listenGroup(gid, isListened);
    }

    @Implementation
    protected static int listenGroupEx(long[] gids) {
        return PocEngine.get().listenGroupEx(gids);
    }

    @Implementation
    protected static boolean isListeningGroup(long gid) {
        return PocEngine.get().isListeningGroup(gid);
    }

    @Implementation
    protected static int queryGroupInvition(long iid) {
        return PocEngine.get().queryGroupInvition(iid);
    }

    @Implementation
    protected static int responseGroup(long gid, boolean isAgree, boolean isAutoReset) {
        return PocEngine.get().responseGroup(gid, isAgree, isAutoReset);
    }

    @Implementation
    protected static int deleteGroupInvition(long[] iids) {
        return PocEngine.get().deleteGroupInvition(iids);
    }

    @Implementation
    protected static int setMemberTop(long gid, long[] uids, boolean isTop) {
        return PocEngine.get().setMemberTop(gid, uids, isTop);
    }

    @Implementation
    protected static int setSelfNameInGroup(long gid, String nameInGroup) {
        return PocEngine.get().setSelfNameInGroup(gid, nameInGroup);
    }

    @Implementation
    protected static int setGroupPriority(long gid, int priority) {
        return PocEngine.get().setGroupPriority(gid, priority);
    }

    @Implementation
    protected static int setMemberPriority(long gid, long uid, int priority) {
        return PocEngine.get().setMemberPriority(gid, uid, priority);
    }

    @Implementation
    protected static int setMemberMaxSpeechTime(long gid, long uid, int nTime) {
        return PocEngine.get().setMemberMaxSpeechTime(gid, uid, nTime);
    }

    @Implementation
    protected static int setGroupMaxSpeechTime(long gid, int nTime) {
        return PocEngine.get().setGroupMaxSpeechTime(gid, nTime);
    }

    @Implementation
    protected static long getDefaultGroupId() {
        return PocEngine.get().getDefaultGroupId();
    }

    @Implementation
    protected static boolean isJoinDefaultGroup() {
        return PocEngine.get().isJoinDefaultGroup();
    }

    @Implementation
    protected static int setUserDefaultGroup(long uid, long gid) {
        return PocEngine.get().setUserDefaultGroup(uid, gid);
    }

    @Implementation
    protected static boolean setJoinDefaultGroup(boolean isJoin) {
        return PocEngine.get().setJoinDefaultGroup(isJoin);
    }

    @Implementation
    protected static int searchAccount(String account) {
        return PocEngine.get().searchAccount(account);
    }

    @Implementation
    protected static int makeContacts(String[] accounts, String greeting) {
        return PocEngine.get().makeContacts(accounts, greeting);
    }

    @Implementation
    protected static int readContact(long cuid) {
        return PocEngine.get().readContact(cuid);
    }

    @Implementation
    protected static int queryContacts() {
        return PocEngine.get().queryContacts();
    }

    @Implementation
    protected static int deleteContactInvition(long[] iids) {
        return PocEngine.get().deleteContactInvition(iids);
    }

    @Implementation
    protected static int queryContactInvition(long iid) {
        return PocEngine.get().queryContactInvition(iid);
    }

    @Implementation
    protected static int responseContact(long cuid, boolean isAgree) {
        return PocEngine.get().responseContact(cuid, isAgree);
    }

    @Implementation
    protected static int removeContacts(String[] accounts) {
        return PocEngine.get().removeContacts(accounts);
    }

    @Implementation
    protected static int setLockedGroup(long gid) {
        return PocEngine.get().setLockedGroup(gid);
    }

    @Implementation
    protected static int setUserLowpower(long uid, boolean bLowpower) {
        return PocEngine.get().setUserLowpower(uid, bLowpower);
    }

    @Implementation
    protected static int enableUser(long uid) {
        return PocEngine.get().enableUser(uid);
    }

    @Implementation
    protected static int disableUser(long uid, int dtype, int delay, String greeting) {
        return PocEngine.get().disableUser(uid, dtype, delay, greeting);
    }

    @Implementation
    protected static int setUsersChatEnabled(long[] uids, boolean bchat) {
        return PocEngine.get().setUsersChatEnabled(uids, bchat);
    }

    @Implementation
    protected static int setUserNotes(long[] uids, String[] notes) {
        return PocEngine.get().setUserNotes(uids, notes);
    }

    @Implementation
    protected static int queryUserNotes() {
        return PocEngine.get().queryUserNotes();
    }

    @Implementation
    protected static int queryUsers() {
        return PocEngine.get().queryUsers();
    }

    @Implementation
    protected static int changeName(String nickName) {
        return PocEngine.get().changeName(nickName);
    }

    @Implementation
    protected static int changePassword(String opwd, String npwd) {
        return PocEngine.get().changePassword(opwd, npwd);
    }

    @Implementation
    protected static int setSex(int sex) {
        return PocEngine.get().setSex(sex);
    }

    @Implementation
    protected static int changeEmail(String email) {
        return PocEngine.get().changeEmail(email);
    }

    @Implementation
    protected static int deliverLocationInfo(String account, double lng, double lat, double coorAcl, int coorType, double speed, double heading, String text, long time, boolean isCoded) {
        return PocEngine.get().deliverLocationInfo(account, lng, lat, coorAcl, coorType, speed, heading, text, time, isCoded);
    }

    @Implementation
    protected static int deliverMsg(String account, byte[] data) {
        return PocEngine.get().deliverMsg(account, data);
    }

    @Implementation
    protected static int deliverTerminalInfo(String account, int power, int RSRP, String others) {
        return PocEngine.get().deliverTerminalInfo(account, power, RSRP, others);
    }

    @Implementation
    protected static int reportPositionToGroup(boolean isOn, long gid, double lng, double lat, double precision, int coorType, String extAlt) {
        return PocEngine.get().reportPositionToGroup(isOn, gid, lng, lat, precision, coorType, extAlt);
    }

    @Implementation
    protected static int realtimeReportToGroup(boolean isOn, long gid) {
        return PocEngine.get().realtimeReportToGroup(isOn, gid);
    }

    @Implementation
    protected static int realtimeReportToUsers(boolean isOn, long[] uids) {
        return PocEngine.get().realtimeReportToUsers(isOn, uids);
    }

    @Implementation
    protected static int externalMsgToUsers(long[] uids, String msg) {
        return PocEngine.get().externalMsgToUsers(uids, msg);
    }

    @Implementation
    protected static User[] getUsers(long[] uids) {
        return PocEngine.get().getUsers(uids);
    }

    @Implementation
    protected static User getCurrentUser() {
        return PocEngine.get().getCurrentUser();
    }

    @Implementation
    protected static int getOnlineStatus() {
        return PocEngine.get().getOnlineStatus();
    }

    @Implementation
    protected static Group[] getGroupList(boolean isValidated) {
        return PocEngine.get().getGroupList(isValidated);
    }

    @Implementation
    protected static Group[] getListenGroupList(boolean isValidated) {
        return PocEngine.get().getListenGroupList(isValidated);
    }

    @Implementation
    protected static Group[] getGroupListBySession(boolean isValidated) {
        return PocEngine.get().getGroupListBySession(isValidated);
    }

    @Implementation
    protected static Group getCurrentGroup() {
        return PocEngine.get().getCurrentGroup();
    }

    @Implementation
    protected static Group getGroupByGid(long gid) {
        return PocEngine.get().getGroupByGid(gid);
    }

    @Implementation
    protected static User getPlayingSoundUser() {
        return PocEngine.get().getPlayingSoundUser();
    }

    @Implementation
    protected static Member[] getMemberList(long gid, int index, int num, boolean isValidated) {
        return PocEngine.get().getMemberList(gid, index, num, isValidated);
    }

    @Implementation
    protected static int createGroup(String name, String[] accounts, int expiry, boolean isPublic, boolean isLocked, String greeting) {
        return PocEngine.get().createGroup(name, accounts, expiry, isPublic, isLocked, greeting);
    }

    @Implementation
    protected static int joinGroup(long gid, int expiry, String pwd, int priority, String greeting) {
        return PocEngine.get().joinGroup(gid, expiry, pwd, priority, greeting);
    }

    @Implementation
    protected static int leaveGroup() {
        return PocEngine.get().leaveGroup();
    }

    @Implementation
    protected static int startSpeak() {
        return PocEngine.get().startSpeak();
    }

    @Implementation
    protected static int stopSpeak() {
        return PocEngine.get().stopSpeak();
    }

    @Implementation
    protected static int createInviteSession(long entity, String[] accounts, String greeting) {
        return PocEngine.get().createInviteSession(entity, accounts, greeting);
    }

    @Implementation
    protected static int sendPing(int durationSec) {
        return PocEngine.get().sendPing(durationSec);
    }

    @Implementation
    protected static int invite(long gid, String[] accounts, String greeting) {
        return PocEngine.get().invite(gid, accounts, greeting);
    }

    @Implementation
    protected static int responseJoinSession(long sid, long entity, boolean isAgree) {
        return PocEngine.get().responseJoinSession(sid, entity, isAgree);
    }

    @Implementation
    protected static int startSession(long gid) {
        return PocEngine.get().startSession(gid);
    }

    @Implementation
    protected static int responseSession(long sid, boolean bAgree, int nTime) {
        return PocEngine.get().responseSession(sid, bAgree, nTime);
    }

    @Implementation
    protected static int stopSession(long sid, int throwErrorType) {
        return PocEngine.get().stopSession(sid, throwErrorType);
    }

    @Implementation
    protected static int runExcept() {
        return PocEngine.get().runExcept();
    }

    @Implementation
    protected static boolean ttsIsEnabled() {
        return PocEngine.get().ttsIsEnabled();
    }

    @Implementation
    protected static boolean ttsEnable(boolean bEnable) {
        return PocEngine.get().ttsEnable(bEnable);
    }

    @Implementation
    protected static int deleteSession(long sessionId) {
        return PocEngine.get().deleteSession(sessionId);
    }

    @Implementation
    protected static int playAudioFile(int type, String path, long msgId, int priority, int alarm, int loop) {
        return PocEngine.get().playAudioFile(type, path, msgId, priority, alarm, loop);
    }

    @Implementation
    protected static int recorderStart(String path) {
        return PocEngine.get().recorderStart(path);
    }

    @Implementation
    protected static int recorderStop() {
        return PocEngine.get().recorderStop();
    }

    @Implementation
    protected static int setLogFile(boolean isOn, String path, String listenHost, int listenPort) {
        return PocEngine.get().setLogFile(isOn, path, listenHost, listenPort);
    }

    @Implementation
    protected static boolean setRecorderMuted(boolean isMuted) {
        return PocEngine.get().setRecorderMuted(isMuted);
    }

    @Implementation
    protected static boolean setPlayerMuted(boolean isMuted) {
        return PocEngine.get().setPlayerMuted(isMuted);
    }

    @Implementation
    protected static int setLogLevel(int level, boolean forceCommit) {
        return PocEngine.get().setLogLevel(level, forceCommit);
    }

    @Implementation
    protected static boolean isLogOpened() {
        return PocEngine.get().isLogOpened();
    }

    @Implementation
    protected static int SetLockingGroup(long gid, boolean bLocked) {
        return PocEngine.get().SetLockingGroup(gid, bLocked);
    }

    @Implementation
    protected static boolean isAudioEnabled() {
        return PocEngine.get().isAudioEnabled();
    }

    @Implementation
    protected static boolean isListening() {
        return PocEngine.get().isListening();
    }

    @Implementation
    protected static long getLockedGroup() {
        return PocEngine.get().getLockedGroup();
    }

    @Implementation
    protected static int updateUserConfigure(long uid, int groupID, int status) {
        return PocEngine.get().updateUserConfigure(uid, groupID, status);
    }

    @Implementation
    protected static String readConfig(String section, String id) {
        return PocEngine.get().readConfig(section, id);
    }

    @Implementation
    protected static int writeConfig(String section, String id, String value) {
        return PocEngine.get().writeConfig(section, id, value);
    }

    @Implementation
    protected static String version() {
        return PocEngine.get().version();
    }

    @Implementation
    protected static boolean isSpeaking() {
        return PocEngine.get().isSpeaking();
    }

    @Implementation
    protected static boolean mute(boolean isMute) {
        return PocEngine.get().mute(isMute);
    }

    @Implementation
    protected static boolean isMuted() {
        return PocEngine.get().isMuted();
    }

    @Implementation
    protected static int updatePassword(String passwd) {
        return PocEngine.get().updatePassword(passwd);
    }
}
