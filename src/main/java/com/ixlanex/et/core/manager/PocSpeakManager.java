/*
 * Tracks talk state for this client and for other group members. Engine callbacks update static
 * flags, the active group id and a group-to-speaker map, then announce each change on the default
 * EventBus. This client's own mic and listening changes are posted sticky. Member start and stop
 * events are posted normally and also kept per group as the latest begin or end event. Readers
 * copy the speaker map under its lock and resolve ids through CacheManager or CoreEngine
 * afterwards, while requestMic and releaseMic only ask CoreEngine.
 */
package com.ixlanex.et.core.manager;

import android.util.LongSparseArray;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.hal.Hal;
import com.ixlanex.et.hal.Tts;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.SpeakEvent;
import com.ixlanex.et.utils.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PocSpeakManager {
    private static final String TAG = PocSpeakManager.class.getSimpleName();

    /**
     * One current speaker per group: a new start for the same gid replaces the uid, and a stop
     * removes the gid whatever uid it carries. Every read or write of the contents locks on this
     * map.
     */
    private static volatile HashMap<Long/* gid */, Long/* uid */> speakingUIDs = new HashMap<>();

    /**
     * 找出最近说话的事件
     */
    private LongSparseArray<SpeakEvent> speakBeginEvents = new LongSparseArray<>();
    /**
     * Latest member-stop event per group; with the begin events above it backs getLastSpeakEvent,
     * and neither array is cleared in this class.
     */
    private LongSparseArray<SpeakEvent> speakEndEvents = new LongSparseArray<>();

    /**
     * speaking is this client's own mic state, listening whether it is playing someone else's
     * speech; both are static, so all callers see the same values.
     */
    public static volatile boolean speaking = false, listening = false;
    /**
     * 正在听人说话的组
     */
    public static volatile long activeGid = 0;

    public boolean iSpeaking() {
        return speaking;
    }

    public boolean iSpeaking(long uid) {
        // The size check outside the lock is a shortcut; values are copied under the lock and
        // scanned afterwards, so the answer is true if uid is speaking in any group.
        if (speakingUIDs.size() > 0) {
            ArrayList<Long> vs;
            synchronized (speakingUIDs) {
                vs = new ArrayList<>(speakingUIDs.values());
            }
            for (long v : vs) {
                if (v == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PocSpeakManager instance;

    private PocSpeakManager() {
        // Seeds both flags from the engine only when the HAL already has a context; otherwise they
        // keep their current static values.
        if (Hal.getContext() != null) {
            speaking = CoreEngine.isSpeaking();
            listening = CoreEngine.isListening();
        }
    }

    public static PocSpeakManager instance() {
        if (instance == null) {
            synchronized (PocSpeakManager.class) {
                if (instance == null) {
                    instance = new PocSpeakManager();
                }
            }
        }
        return instance;
    }

    private void log(String text) {
        MyLog.i(TAG, text);
    }

    /**
     * 清空组内正在说话的用户id集合
     */
    public void clear() {
        // Resets only the speaker map; the flags, activeGid and stored events are untouched.
        if (speakingUIDs == null) {
            speakingUIDs = new HashMap<>();
        }
        synchronized (speakingUIDs) {
            speakingUIDs.clear();
            MyLog.i("SL-", "clear: " + speakingUIDs.size());
        }
    }

    public SpeakEvent getLastSpeakEvent(Group g) {
        // An end event takes precedence whenever the group has one, so the begin event is returned
        // only for a group with no stop recorded; a group with neither yields null.
        SpeakEvent e = speakEndEvents.get(g.getGid());
        return e == null ? speakBeginEvents.get(g.getGid()) : e;
    }

    public Group getListeningGroup() {
        // activeGid is meaningful only while listening is true, since onStopListen sets it back to
        // 0.
        if (isListening()) {
            MyLog.e(TAG,"20260114getGroupByGid-getListeningGroup");
            return CacheManager.instance().getGroup(activeGid);
        }
        return null;
    }

    public List<Group> getListeningGroups() {
        ArrayList<Group> gs = new ArrayList<>();
        // Lists groups that currently have another member speaking; gids the cache cannot resolve
        // to a group are skipped.
        if (speakingUIDs.size() > 0) {
            Set<Long> set;
            synchronized (speakingUIDs) {
                set = new HashSet<>(speakingUIDs.keySet());
            }
            if (set.size() > 0) {
                Long gid;
                for (long key : set) {
                    gid = key;
                    MyLog.e(TAG,"20260114getGroupByGid-getListeningGroups");
                    Group group = CacheManager.instance().getGroup(gid);
                    if (group != null) {
                        gs.add(group);
                    }
                }
            }
        }
        return gs;
    }

    public User getPlayingSoundUser() {
        return CoreEngine.getPlayingSoundUser();
    }

    public User getSpeakingUser(long gid) {
        // hasSpeakingUser filters out groups with no entry or a 0 uid before the uid is read under
        // the lock and resolved through the cache.
        if (hasSpeakingUser(gid)) {
            synchronized (speakingUIDs) {
                MyLog.e(TAG,"20260114getGroupByGid-getSpeakingUser");
                return CacheManager.instance().getUser(speakingUIDs.get(gid));
            }
        }
        return null;
    }

    public List<User> getSpeakingUsers() {
        ArrayList<User> us = new ArrayList<>();
        if (speakingUIDs.size() > 0) {
            ArrayList<Long> uids;
            synchronized (speakingUIDs) {
                uids = new ArrayList<>(speakingUIDs.values());
            }
            if (uids.size() > 0) {
                int count = uids.size();
                // Ids are copied into a primitive array for one batch lookup through
                // CoreEngine.getUsers; a null or empty result leaves the list empty.
                long ids[] = new long[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = uids.get(i);
                }
                User[] users = CoreEngine.getUsers(ids);
                if (users != null && users.length > 0) {
                    us.addAll(Arrays.asList(users));
                }
            }
        }
        return us;
    }

    public boolean hasSpeakingUser(long gid) {
        if (speakingUIDs.size() > 0) {
            synchronized (speakingUIDs) {
                // A gid mapped to uid 0 counts as having no speaker.
                return speakingUIDs.containsKey(gid) && speakingUIDs.get(gid) != 0;
            }
        }
        return false;
    }

    public boolean isListening() {
        return listening;
    }

    //抢到麦权
    public void onGetMic(long gid, String gName) {
        MyLog.e(TAG,"onGetMic抢到麦权了1--"+gid+"--gName--"+gName);
        // Any TTS prompt is stopped as soon as the mic is granted.
        Tts.stopTts();
        speaking = true;
        MyLog.e(TAG,"onGetMic抢到麦权了2--"+gid+"--gName--"+gName);
        // Sticky, so a subscriber that registers later still receives the current mic state; it
        // carries this client's uid and name, with speech id and error code 0.
        EventBus.getDefault().postSticky(new SpeakEvent(SpeakEvent.SpeakType.STARTED, CacheManager.instance().getUID(), CacheManager.instance().getName(), gid, gName, 0, 0));
    }

    //失去麦权
    public void onLastMic(long gid, int errCode, String gName) {
        MyLog.e(TAG,"onLastMic失去麦权了1--"+gid+"--gName--"+gName);
        // Loss callbacks while not speaking are ignored, so at most one STOPED event follows each
        // time speaking became true.
        if (speaking == false) {
            return;
        }
        speaking = false;
        MyLog.e(TAG,"onLastMic失去麦权了2--"+gid+"--gName--"+gName);
        EventBus.getDefault().postSticky(new SpeakEvent(SpeakEvent.SpeakType.STOPED, CacheManager.instance().getUID(), CacheManager.instance().getName(), gid, gName, 0, errCode));
    }

    //开始听别人讲话
    public void onStartListen(long gid, String gName, long uid, String uName) {
        MyLog.e(TAG,"onStartListen开始听别人讲话1--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName);
        //停止TTS播报
        Tts.stopTts();
        listening = true;
        // activeGid records the group being played, which getListeningGroup reads.
        activeGid = gid;
        MyLog.e(TAG,"onStartListen开始听别人讲话2--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName);
        EventBus.getDefault().postSticky(new SpeakEvent(SpeakEvent.SpeakType.START_PLAYING, uid, uName, gid, gName, 0, 0));
    }

    //结束听别人讲话
    public void onStopListen(long gid, String gName, long uid, String uName) {
        MyLog.e(TAG,"onStopListen结束听别人讲话1--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName);
        // Same guard as onLastMic: a stop while not listening posts nothing and leaves activeGid
        // unchanged.
        if (listening == false) {
            return;
        }
        listening = false;
        activeGid = 0;
        MyLog.e(TAG,"onStopListen结束听别人讲话2--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName);
        EventBus.getDefault().postSticky(new SpeakEvent(SpeakEvent.SpeakType.STOP_PLAYING, uid, uName, gid, gName, 0, 0));
    }

    //其他用户开始讲话
    public void onUserStartSpeak(long gid, String gName, long uid, String uName, long speechId) {
        MyLog.e(TAG,"onUserStartSpeak其他用户开始讲话1--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName+"--sid--"+speechId);
        synchronized (speakingUIDs) {
            speakingUIDs.put(gid, uid);
        }
        MyLog.e(TAG,"onUserStartSpeak其他用户开始讲话2--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName+"--sid--"+speechId);
        SpeakEvent e = new SpeakEvent(SpeakEvent.SpeakType.MEMBER_STARTED, uid, uName, gid, gName, speechId, 0);
        // Kept per group for getLastSpeakEvent and posted non-sticky, so only subscribers
        // registered at that moment receive it.
        speakBeginEvents.put(gid, e);
        EventBus.getDefault().post(e);
    }

    //其他用户结束讲话
    public void onUserStopSpeak(long gid, String gName, long uid, String uName, long speechId, int errCode, int subErrCode) {
        MyLog.e(TAG,"onUserStopSpeak其他用户结束讲话1--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName+"--sid--"+speechId);
        synchronized (speakingUIDs) {
            speakingUIDs.remove(gid);
        }
        MyLog.e(TAG,"onUserStopSpeak其他用户结束讲话2--"+gid+"--gName--"+gName+"--uid--"+uid+"--uName--"+uName+"--sid--"+speechId);
        // Unlike the start event, this one also carries errCode and subErrCode from the engine.
        SpeakEvent e = new SpeakEvent(SpeakEvent.SpeakType.MEMBER_STOPED, uid, uName, gid, gName, speechId, errCode, subErrCode);
        speakEndEvents.put(gid, e);
        EventBus.getDefault().post(e);
    }

    public boolean releaseMic(Group group) {
        MyLog.d(TAG, "releaseMic: " + group + " speaking=" + speaking + " listening=" + listening);
        // group is used only for logging; any status at or above SUCCESS returns true, and the
        // speaking flag is left for onLastMic to clear.
        return CoreEngine.stopSpeak() >= ETStatusCode.SUCCESS;
    }

    public boolean requestMic(Group group) {
        MyLog.d(TAG, "requestMic: " + group + " speaking=" + speaking + " listening=" + listening);
        // A successful request does not set speaking here; that happens only when onGetMic is
        // called.
        return CoreEngine.startSpeak() >= ETStatusCode.SUCCESS;
    }

}
