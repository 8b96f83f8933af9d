/*
 * Sends dispatcher actions for groups and users to CoreEngine and turns each integer result into a
 * boolean, success being any value at least SUCCESS. Group calls use the group's gid and user
 * calls the user's uid, and most calls log their arguments and result through CommonManager's
 * logDebug. One lazily created instance is shared through get().
 */
package com.ixlanex.et.core.manager;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import java.util.Arrays;

public final class PocDispatchManager extends CommonManager {
    private static final String TAG = PocDispatchManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in get() publishes a fully constructed instance to
     * other threads.
     */
    private static volatile PocDispatchManager me;

    public boolean setGroupMemberPriority(Group group, long uid, int priority) {
        // logDebug receives a one-element array holding the whole message.
        Object[] objArr = new Object[1];
        int setMemberPriority = CoreEngine.setMemberPriority(group.getGid(), uid, priority);
        objArr[0] = "setMemberPriority:" + group + " uid = " + uid + " priority = " + priority + " result = " + setMemberPriority;
        logDebug(objArr);
        return setMemberPriority >= ETStatusCode.SUCCESS;
    }

    public boolean disableUser(String msg, int reason, int time, User user) {
        int disableUser = CoreEngine.disableUser(user.getUid(), reason, time, msg);
        logDebug("disableUser>>>", "result = ", disableUser, " reason = ", reason, " time = ", time, " msg = ", msg, user);
        return disableUser >= ETStatusCode.SUCCESS;
    }

    public boolean disableUserAudio(User user) {
        // Same engine call as disableUser, with reason 0, time 0 and a null message.
        int disableUser = CoreEngine.disableUser(user.getUid(), 0, 0, null);
        logDebug("disableUser>>>", "result = ", disableUser);
        return disableUser >= ETStatusCode.SUCCESS;
    }

    public boolean enableUser(User user) {
        int enableUser = CoreEngine.enableUser(user.getUid());
        logDebug("enableUser>>>", "result = ", enableUser);
        return enableUser >= ETStatusCode.SUCCESS;
    }

    /**
     * Reads the role of the user passed in, not the logged-in user; role values 3 and 4 both count
     * as dispatcher.
     */
    public boolean isDispatcher(User user) {
        int role = user.getRole();
        return (role == 3 || role == 4);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void setGroup(Group group, int mode) {
    }

    public boolean setGroupMaxSpeechTime(Group group, int maxTime) {
        int setGroupMaxSpeechTime = CoreEngine.setGroupMaxSpeechTime(group.getGid(), maxTime);
        logDebug("setGroupMaxSpeechTime:" + group + " maxTime = " + maxTime + " result = " + setGroupMaxSpeechTime);
        return setGroupMaxSpeechTime >= ETStatusCode.SUCCESS;
    }

    public boolean setGroupPriority(Group group, int priority) {
        int setGroupPriority = CoreEngine.setGroupPriority(group.getGid(), priority);
        logDebug("setGroupPriority:" + group + " priority = " + priority + " result = " + setGroupPriority);
        return setGroupPriority >= ETStatusCode.SUCCESS;
    }

    public boolean setUsersChatEnabled(long[] uids, boolean enabled) {
        int setUsersChatEnabled = CoreEngine.setUsersChatEnabled(uids, enabled);
        logDebug("setUsersChatEnabled>>>", "result = ", setUsersChatEnabled, " uids = ", Arrays.toString(uids), " enabled = ", enabled);
        return setUsersChatEnabled >= ETStatusCode.SUCCESS;
    }

    public boolean setGroupMemberPriority(Group group, Member member, int priority) {
        // Delegates with the member's uid, so both overloads reach the same engine call.
        return setGroupMemberPriority(group, member.getUid(), priority);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void switchGroupAudio(boolean enabled, String send, Group... groups) {

    }

    @Override
    public String tag() {
        return TAG;
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void tmpJoinGroup(Group group, User... users) {
    }

    public boolean updateUserConfigure(ETStatusCode.USER_CONFIGURE_TYPE type, int value, User... users) {
        boolean result = true;
        // A null or empty users array returns true without any engine call.
        if (users != null) {
            for (User user : users) {
                // once a call fails, the remaining users are no longer updated
                if (type == ETStatusCode.USER_CONFIGURE_TYPE.LOW_POWER) {
                    // LOW_POWER goes to setUserLowpower with value != 0, so value 2 turns it on
                    // and 0 turns it off; other types go to updateUserConfigure.
                    result = result
                            && CoreEngine.setUserLowpower(user.getUid(), value != 0)
                                    >= ETStatusCode.SUCCESS;
                } else {
                    result = result
                            && CoreEngine.updateUserConfigure(user.getUid(), type.value(), value)
                                    >= ETStatusCode.SUCCESS;
                }
            }
        }
        return result;
    }

    private PocDispatchManager() {
    }

    /**
     * The lock is taken only while the instance is still null; the second check stops two threads
     * from both creating one.
     */
    public static PocDispatchManager get() {
        if (me == null) {
            synchronized (PocDispatchManager.class) {
                if (me == null) {
                    me = new PocDispatchManager();
                }
            }
        }
        return me;
    }
}
