// Stands in for the native library libettoc where the app would load it: a Robolectric shadow
// of com.ixlanex.et.CoreEngine (registered in src/test/resources/robolectric.properties, so the
// tests and the start command run with it). The static initializer, which would load the .so,
// only prepares CoreStore (and lets the SDK's service be bound, see CoreServiceHost);
// every native method the app's code reaches goes to PocEngine.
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
    protected static int transferGroup(long gid, long uid) {
        return PocEngine.get().transferGroup(gid, uid);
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
    protected static int quitGroup(long gid) {
        return PocEngine.get().quitGroup(gid);
    }

    @Implementation
    protected static int removeMembers(long gid, String[] accounts) {
        return PocEngine.get().removeMembers(gid, accounts);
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
    protected static int setSelfNameInGroup(long gid, String nameInGroup) {
        return PocEngine.get().setSelfNameInGroup(gid, nameInGroup);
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
    protected static int queryUserNotes() {
        return PocEngine.get().queryUserNotes();
    }

    @Implementation
    protected static int queryUsers() {
        return PocEngine.get().queryUsers();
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
    protected static int sendPing(int durationSec) {
        return PocEngine.get().sendPing(durationSec);
    }

    @Implementation
    protected static int invite(long gid, String[] accounts, String greeting) {
        return PocEngine.get().invite(gid, accounts, greeting);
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
    protected static int deleteSession(long sessionId) {
        return PocEngine.get().deleteSession(sessionId);
    }

    @Implementation
    protected static int playAudioFile(int type, String path, long msgId, int priority, int alarm, int loop) {
        return PocEngine.get().playAudioFile(type, path, msgId, priority, alarm, loop);
    }

    @Implementation
    protected static int setLogFile(boolean isOn, String path, String listenHost, int listenPort) {
        return PocEngine.get().setLogFile(isOn, path, listenHost, listenPort);
    }

    @Implementation
    protected static boolean setPlayerMuted(boolean isMuted) {
        return PocEngine.get().setPlayerMuted(isMuted);
    }

    @Implementation
    protected static boolean isListening() {
        return PocEngine.get().isListening();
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
    protected static int updatePassword(String passwd) {
        return PocEngine.get().updatePassword(passwd);
    }
}
