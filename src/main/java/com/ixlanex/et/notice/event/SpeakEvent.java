/*
 * Carries one push-to-talk speaking notification: who started or stopped speaking, in which group,
 * with a session id, a size, a duration and a reason code. The constructors end in one of two
 * field-setting forms. One takes the duration directly, and the other derives it from the event
 * times of a matching start event. Equality and hashing use only the session id, so two events
 * with the same sid are equal whatever their type. The group, the member, the playing user and the
 * current-group check are not stored; each is looked up live through the group and speak managers
 * on every call.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;
import com.ixlanex.et.utils.MyLog;

public class SpeakEvent extends BaseEvent {
    private static Group soundGroup;
    private static User soundUser;
    long _gid;
    String _groupName;
    private SpeakType _speakType;
    long _uid;
    String _userName;
    /**
     * Set either directly or as the gap between this event's time and a start event's time; stays
     * 0 when neither is given.
     */
    long duration;
    long reason;
    long sid;
    int size;

    /**
     * Kind of speaking notification; getValue exposes its numeric code, -1 for ERROR and 1 to 6
     * for the rest in declaration order.
     */
    public static enum SpeakType {
        ERROR(-1),
        STARTED(1),
        STOPED(2),
        MEMBER_STARTED(3),
        MEMBER_STOPED(4),
        STOP_PLAYING(5),
        START_PLAYING(6);
        
        private int value;

        private SpeakType(int v) {
            this.value = v;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * The null argument selects the start-event constructor, because the int-duration one cannot
     * take null. So sid, size and duration stay 0, and the int reason is widened and stored
     * through setReason.
     */
    public SpeakEvent(SpeakType speakType, long uid, String userName, long gid, String groupName, int reason) {
        this(speakType, uid, userName, gid, groupName, 0, null, 0);
        setReason((long) reason);
    }

    /**
     * Passes a null start event, so duration stays 0, and reason is left at 0.
     */
    public SpeakEvent(SpeakType speakType, long uid, String userName, long gid, String groupName, long sid, int size) {
        this(speakType, uid, userName, gid, groupName, sid, null, size);
    }

    /**
     * Stores the given duration as-is after widening it to long; reason is left at 0.
     */
    public SpeakEvent(SpeakType speakType, long uid, String userName, long gid, String groupName, long sid, int duration, int size) {
        this._speakType = speakType;
        this._uid = uid;
        this._userName = userName;
        this._gid = gid;
        this._groupName = groupName;
        this.sid = sid;
        this.duration = (long) duration;
        this.size = size;
    }

    /**
     * Duration is this event's time minus the start event's time. For example, a start stamped
     * 5000 and this event stamped 8200 give 3200. With a null start it stays 0.
     */
    public SpeakEvent(SpeakType speakType, long uid, String userName, long gid, String groupName, long sid, SpeakEvent start, int size) {
        this._speakType = speakType;
        this._uid = uid;
        this._userName = userName;
        this._gid = gid;
        this._groupName = groupName;
        this.sid = sid;
        this.size = size;
        if (start != null) {
            this.duration = getEvenTime() - start.getEvenTime();
        }
    }

    /**
     * Takes ids and names from the group and user objects, so both must be non-null or the call
     * throws NullPointerException.
     */
    public SpeakEvent(SpeakType speakType, Group group, User users, int reason) {
        this(speakType, users.getUid(), users.getName(), group.getGid(), group.getName(), reason);
    }

    /**
     * Anything that is not a SpeakEvent, including null, goes to the inherited equals. Two
     * SpeakEvents match whenever their sid values match, regardless of type, user or group.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SpeakEvent)) {
            return super.equals(o);
        }
        return ((SpeakEvent) o).sid == this.sid;
    }

    /**
     * Folds the 64-bit sid into an int by XOR of its high and low halves, consistent with equals
     * comparing sid alone. For example, sid 0x100000002 gives 1 XOR 2 = 3.
     */
    public int hashCode() {
        return (int) (this.sid ^ (this.sid >>> 32));
    }

    public long getDuration() {
        return this.duration;
    }

    public long getGID() {
        return this._gid;
    }

    /**
     * Non-positive group ids return null without asking the manager. Otherwise the group is
     * fetched from the server lookup on every call and logged, and a missing group also yields
     * null.
     */
    public Group getGroup() {
        if (this._gid <= 0) {
            MyLog.e("SpeakEvent", "getGroup()_gid <= 0");
            return null;
        }
        Group tempgroup = PocGroupManager.instance().getGroupFromServer(this._gid);
        if (tempgroup != null) {
            MyLog.e("SpeakEvent", "PocGroupManager.instance().getGroupFromServer--" + tempgroup.toString());
            return tempgroup;
        }
        MyLog.e("SpeakEvent", "PocGroupManager.instance().getGroupFromServer is null");
        return null;
    }

    public String getGroupName() {
        return this._groupName;
    }

    /**
     * Each getGroup call here is a separate lookup. The method then finds this event's user id in
     * the group's member list. It returns null when the group is missing, when its list is null or
     * empty, or when the user is not a member.
     */
    public Member getMember() {
        if (getGroup() == null) {
            MyLog.e("SpeakEvent", "getGroup()FromLib is null");
            return null;
        } else if (getGroup().getMemberList() == null || getGroup().getMemberList().size() == 0) {
            MyLog.e("SpeakEvent", "getGroup()FromLib is null_getGroup().getMemberList()");
            return null;
        } else {
            Member memberData = getGroup().getMemberList().getMember(this._uid);
            if (memberData == null) {
                MyLog.e("SpeakEvent", "getMember() memberData is null");
            } else {
                MyLog.e("SpeakEvent", "getMember()--" + memberData.toString());
            }
            return memberData;
        }
    }

    public long getReason() {
        return this.reason;
    }

    public long getSid() {
        return this.sid;
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Ignores this event's own fields and returns whichever user the speak manager reports as
     * playing now, so the answer reflects call time, not event time.
     */
    public User getSoundUser() {
        return PocSpeakManager.instance().getPlayingSoundUser();
    }

    public SpeakType getSpeakType() {
        return this._speakType;
    }

    public long getUID() {
        return this._uid;
    }

    public String getUserName() {
        return this._userName;
    }

    /**
     * Asks the group manager at call time, so the same event can answer differently after the
     * current group changes.
     */
    public boolean isCurrentGroupEvent() {
        return PocGroupManager.instance().isCurrentGroup(this._gid);
    }

    /**
     * Returns this so a reason can be chained onto a freshly built event.
     */
    public SpeakEvent setReason(long reason) {
        this.reason = reason;
        return this;
    }

    public String toString() {
        return "SpeakEvent{_uid=" + this._uid + ", _userName='" + this._userName + '\'' + ", _gid=" + this._gid + ", _groupName='" + this._groupName + '\'' + ", duration=" + this.duration + ", size=" + this.size + ", sid=" + this.sid + ", reason=" + this.reason + ", _speakType=" + this._speakType + '}';
    }
}
