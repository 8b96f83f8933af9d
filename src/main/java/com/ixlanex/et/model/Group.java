/*
 * Models one group as a set of server-side attributes (id, type, name, token, quotas, mute window,
 * counts) plus action methods. Each action method passes this instance to the singleton
 * PocGroupManager, PocSpeakManager or PocDispatchManager and returns that manager's boolean.
 * Identity is the gid alone, used by both equals and hashCode. Member-based queries fetch the
 * member list from the library through getMemberList on every call, while member_count and
 * member_ingroup are plain stored numbers. Many fields have both a camelCase and a snake_case
 * accessor over the same field.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.api.method.GroupMethod;
import com.ixlanex.et.core.manager.PocDispatchManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.core.sl.model.IGroup;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.TimeInernetNow;

import java.io.Serializable;
import java.util.Objects;

public class Group extends GroupMethod implements Serializable, IGroup, Comparable<Group> {
    /**
     * Shares the value 6 with GROUP_FULL_DUPLEX, so comparing type against either constant matches
     * the same groups.
     */
    @Deprecated
    public static int GROUP_BroadCast = 6;

    /**
     * 普通组
     */
    public static int GROUP_NORMAL = 1;
    /**
     * These type constants are static but not final, so reassigning one at runtime changes what
     * isFullDuplex, isSessionGroup and isBroadCast match; GROUP_UNUSED has no initializer and
     * holds 0.
     */
    public static int GROUP_TEMP = 2;
    /**
     * 未开放
     */
    public static int GROUP_UNUSED;

    /**
     * 点名组
     */
    public static int GROUP_CHECK_IN = 4;

    /**
     * 会话组
     */
    public static int GROUP_SESSION = 5;

    /**
     * 全双工 --会话组的一种类型
     */
    public static int GROUP_FULL_DUPLEX = 6;

    /**
     * Fixed so that serialized Group instances stay readable across builds of this class while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Log tag passed to every MyLog call in this class.
     */
    private final static String TAG = Group.class.getSimpleName();

    /**
     * Names the superior by numeric id; the Member overload further down calls the same dispatch
     * manager method, and both return whatever that method returns.
     */
    public boolean setGroupMemberPriority(long superior, int priority) {
        return PocDispatchManager.get().setGroupMemberPriority(this, superior, priority);
    }

    /**
     * Leaves the fields at their declared defaults: locking 0, creator_type 4, audio_enabled 1,
     * need_confirm 0, an empty groupSearchShowName, and gid 0 until setGid is called.
     */
    public Group() {
    }

    /**
     * Copies each argument into the field of the same name and so overwrites the declared
     * defaults; session is not a parameter and keeps its default of null.
     */
    public Group(int locking, int creator_type, long gid, int type, String name, long creator,
                 int priority, String token, long token_expired, long expired, int status,
                 int max_members, int create_time, boolean isNew, long lateTime, long leaveCurrentTime,
                 int member_count, int member_ingroup, String groupSearchShowName,
                 int audio_disabled_begin, int audio_disabled_end, int dnd_enabled, int audio_enabled,
                 int need_confirm, String desc, int nameflag, int max_speech_second, int sort_index,
                 String avatar) {
        this.locking = locking;
        this.creator_type = creator_type;
        this.gid = gid;
        this.type = type;
        this.name = name;
        this.creator = creator;
        this.priority = priority;
        this.token = token;
        this.token_expired = token_expired;
        this.expired = expired;
        this.status = status;
        this.max_members = max_members;
        this.create_time = create_time;
        this.isNew = isNew;
        this.lateTime = lateTime;
        this.leaveCurrentTime = leaveCurrentTime;
        this.member_count = member_count;
        this.member_ingroup = member_ingroup;
        this.groupSearchShowName = groupSearchShowName;
        this.audio_disabled_begin = audio_disabled_begin;
        this.audio_disabled_end = audio_disabled_end;
        this.dnd_enabled = dnd_enabled;
        this.audio_enabled = audio_enabled;
        this.need_confirm = need_confirm;
        this.desc = desc;
        this.nameflag = nameflag;
        this.max_speech_second = max_speech_second;
        this.sort_index = sort_index;
        this.avatar = avatar;
    }


    /**
     * ID
     */
    private long gid;

    /**
     * 组类型
     */
    private int type;

    /**
     * 组名称
     */
    private String name;

    /**
     * 创建者ID
     */
    private long creator;

    private int priority;

    /**
     * 鉴权token
     */
    private String token;

    /**
     * 鉴权token过期时间
     */
    private long token_expired;

    private long expired;
    private int status;

    /**
     * 最大人数
     */
    private int max_members;

    /**
     * Plain stored number; isLocked does not read it and asks PocGroupManager for the locked gid
     * instead.
     */
    private int locking = 0;

    /**
     * 创建时间
     */
    private int create_time;

    private int creator_type = 4;

    /**
     * 是否为刚创建的组
     */
    private boolean isNew = false;

    private long lateTime = 0;

    private long leaveCurrentTime = 0;

    /**
     * Stored total as supplied by the constructor or setter; getAllMemberCount counts the live
     * member list instead, so the two can disagree.
     */
    private int member_count = 0;

    /**
     * Stored in-group count; getInGroupMemberCount recomputes the figure from the member list
     * rather than reading this field.
     */
    private int member_ingroup = 0;
    /**
     * Starts as an empty string rather than null, so callers and toString see an empty name until
     * one is set.
     */
    private String groupSearchShowName = "";

    /**
     * 静音的开始时间戳，单位：秒
     */
    private int audio_disabled_begin;

    /**
     * 静音的结束时间戳，单位：秒
     */
    private int audio_disabled_end;

    /**
     * dnd开关
     */
    private int dnd_enabled;

    /**
     * 群聊开关
     */
    private int audio_enabled = 1;

    /**
     * 二维码进群方式，0:不需要确认,  1:需要确认
     */
    private int need_confirm = 0;

    /**
     * Has no setter or constructor parameter in this class; getGroupSession calls build on it, and
     * toString prints it.
     */
    private GroupSession session;

    /**
     * 群描述
     */
    private String desc;

    /**
     * 群名称修改标识
     */
    private int nameflag;

    /**
     * 单次最大发言时长s
     */
    private int max_speech_second;

    /**
     * 排序
     */
    private int sort_index;

    /**
     * 群头像
     */
    private String avatar;

    /**
     * Logs and then asks PocGroupManager for the library's list for this group on every call. Each
     * count and membership method below goes through here, so each call logs once and performs a
     * fresh lookup.
     */
    @Override
    public MemberList getMemberList() {
        MyLog.e(TAG, "20260114getMemberList--getMemberList--" + getGid() + "--getName()--" + getName());
        return PocGroupManager.instance().getMemberListFromLib(this);

    }

    /**
     * Same dispatch call as the long overload, but it identifies the superior by Member.
     */
    public boolean setGroupMemberPriority(Member superior, int priority) {
        return PocDispatchManager.get().setGroupMemberPriority(this, superior, priority);
    }

    /**
     * Hands the URL to the group manager as given; the local avatar field is not changed here.
     */
    public boolean changeGroupAvatar(String avatarUrl) {
        return PocGroupManager.instance().changeGroupAvatar(
                this,
                avatarUrl
        );
    }

    @Override
    public int compareTo(Group another) {
        return 0;
    }

    /**
     * Deletes this group's session through the group manager; leaveSession is a different call
     * that stops the session instead.
     */
    public boolean deleteSession() {
        MyLog.e(TAG, "APPGG-deleteSession删除会话");
        return PocGroupManager.instance().deleteSession(this);
    }

    /**
     * Destroy the group.
     *
     * @return true indicates the operation is succeed.
     */
    public boolean destroy() {
        return PocGroupManager.instance().destroyGroup(this);
    }


    /**
     * Groups are equal when their gid matches, whatever their names, types or counts. Because
     * getClass is compared, an instance of a subclass is never equal to a plain Group.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Group group = (Group) o;
        return gid == group.gid;
    }

    /**
     * Counts every entry in the fetched list, whether the member is online or not, and returns 0
     * when the library gives no list.
     */
    @Override
    public int getAllMemberCount() {
        MemberList members = getMemberList();
        if (members != null) {
            return members.size();
        }
        return 0;
    }

    /**
     * This getter and getAudio_disabled_begin read the same field; most fields here have both
     * naming styles, and either one may be used.
     */
    public int getAudioDisabledBegin() {
        return audio_disabled_begin;
    }

    public int getAudioEnabled() {
        return audio_enabled;
    }

    public int getAudio_disabled_begin() {
        return audio_disabled_begin;
    }

    /**
     * The value is in seconds; isAudioEnabled multiplies it by 1000 to compare it with the network
     * time in milliseconds.
     */
    public int getAudio_disabled_end() {
        return audio_disabled_end;
    }

    public int getAudio_enabled() {
        return audio_enabled;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCreateTime() {
        return create_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public long getCreator() {
        return creator;
    }

    public int getCreatorType() {
        return creator_type;
    }

    public int getCreator_type() {
        return creator_type;
    }

    public String getDesc() {
        return desc;
    }

    public int getDndEnabled() {
        return dnd_enabled;
    }

    public int getDnd_enabled() {
        return dnd_enabled;
    }

    public long getExpired() {
        return expired;
    }

    /**
     * This is the identity key used by equals, hashCode and isLocked, and by the speak-manager
     * lookups.
     */
    @Override
    public long getGid() {
        return gid;
    }

    public String getGroupSearchShowName() {
        return groupSearchShowName;
    }

    /**
     * Builds the view from the stored session object and this group.
     */
    public GroupSession getGroupSession() {
        return session.build(this);
    }

    /**
     * Counts the members that the list reports as in the group, and gives 0 when no list is
     * available.
     */
    @Override
    public int getInGroupMemberCount() {
        MemberList members = getMemberList();
        if (members != null) {
            return members.getInGroupCount();
        }
        return 0;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public long getLateTime() {
        return lateTime;
    }

    public long getLeaveCurrentTime() {
        return leaveCurrentTime;
    }

    public int getLocking() {
        return locking;
    }

    public int getMaxMembers() {
        return max_members;
    }

    public int getMaxSpeechSecond() {
        return max_speech_second;
    }

    public int getMax_members() {
        return max_members;
    }

    public int getMax_speech_second() {
        return max_speech_second;
    }

    public int getMemberCount() {
        return member_count;
    }

    public int getMemberInGroup() {
        return member_ingroup;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getMember_ingroup() {
        return member_ingroup;
    }

    /**
     * Get yourself group session state
     *
     * @return group session state
     * @see MemberSession
     */
    public MemberSession getMySessionStatus() {
        // Returns null when there is no member list or the list has no entry for the current user;
        // me() is called twice, once for the check and once for the read.
        MemberList members = getMemberList();
        if (members != null && members.me() != null) {
            return members.me().getMemberSession();
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getNameflag() {
        return nameflag;
    }

    public int getNeedConfirm() {
        return need_confirm;
    }

    public int getNeed_confirm() {
        return need_confirm;
    }

    /**
     * Online here means in-group plus out-of-group as the list counts them. For example, 3 in the
     * group and 2 counted as out of group gives 5. Members counted by neither method are left out,
     * so the result can be below getAllMemberCount.
     */
    @Override
    public int getOnlineMemberCount() {
        MemberList members = getMemberList();
        if (members != null) {
            int inGroupCount = members.getInGroupCount();
            int outGroupCount = members.getOutGroupCount();
            return inGroupCount + outGroupCount;
        }
        return 0;
    }


    @Override
    public int getOutGroupMemberCount() {
        MemberList members = getMemberList();
        if (members != null) {
            return members.getOutGroupCount();
        }
        return 0;
    }

    public int getPriority() {
        return priority;
    }

    public int getSort_index() {
        return sort_index;
    }

    /**
     * Looked up by gid in the speak manager, so any Group object with the same gid gives the same
     * answer.
     */
    @Override
    public User getSpeakingUser() {
        return PocSpeakManager.instance().getSpeakingUser(gid);
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public long getTokenExpired() {
        return token_expired;
    }

    public long getToken_expired() {
        return token_expired;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean hasSpeakingMember() {
        return PocSpeakManager.instance().hasSpeakingUser(gid);
    }

    /**
     * Hashes gid only, to match equals, so a group stays findable as a map key while its other
     * fields change, as long as gid does not change.
     */
    @Override
    public int hashCode() {
        return Objects.hash(gid);
    }

    /**
     * Returns false when audio_enabled is 0 or a mute window is still running; only the end of the
     * window is checked, and audio_disabled_begin is never read.
     */
    public boolean isAudioEnabled() {
        // The long multiply turns the end time in seconds into milliseconds without int overflow,
        // and the network time gets 60 seconds added. Example: an end of 1,000 s becomes 1,000,000
        // ms. At a time of 930,000 ms the right side is 990,000, so audio counts as disabled. At
        // 950,000 ms the right side is 1,010,000, so audio counts as enabled, which means a mute
        // in its last minute is treated as over.
        return !(audio_enabled == 0 ||
                (audio_disabled_end * 1000L) > (TimeInernetNow.getInstance().getNowInternetTime() + 60 * 1000));
    }

    @Deprecated
    public boolean isBroadCast() {
        return type == GROUP_BroadCast;
    }

    /**
     * To check whether the group include yourself.
     *
     * @return true if it included, false for not.
     */
    public boolean isContainsMe() {
        // A missing or empty list gives false; otherwise the loop scans getAllMembers and stops at
        // the first entry flagged as the current user.
        MemberList members = getMemberList();
        if (members != null && members.size() != 0) {
            for (Member member : members.getAllMembers()) {
                if (member.isMe()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isCurrentGroup() {
        return PocGroupManager.instance().inGroup(this);
    }

    public boolean isDefault() {
        return PocGroupManager.instance().isDefaultGroup(this);
    }

    /**
     * 全双工组
     *
     * @return true:全双工组
     */
    public boolean isFullDuplex() {
        return type == GROUP_FULL_DUPLEX;
    }

    /**
     * To check whether the group is in the listening group.
     *
     * @return true if the group is a listening group, false for not.
     */
    public boolean isListeningGroup() {
        return PocGroupManager.instance().isListeningGroup(this);
    }

    /**
     * Compares the manager's locked gid with this gid, so every Group object with that gid reports
     * itself as locked.
     */
    public boolean isLocked() {
        return PocGroupManager.instance().getLockedGroup() == gid;
    }

    public boolean isMyGroup() {
        return PocGroupManager.instance().isMyGroup(this);
    }

    /**
     * 会话组-点对点会话
     *
     * @return true:会话组也是点对点会话
     */
    public boolean isSessionGroup() {
        // True for type 5 and for type 6, because full duplex counts as a kind of session group.
        return type == GROUP_SESSION || isFullDuplex();
    }

    /**
     * Join the group.
     *
     * @return true if the operation will be invoke, otherwise false.
     */
    @Override
    public boolean join() {
        MyLog.e(TAG, "APPGG-join-group");
        return PocGroupManager.instance().joinGroup(this);
    }

    /**
     * @see IGroup#join()
     */
    public boolean joinSession() {
        MyLog.e(TAG, "APPGG-joinSession加入会话");
        MyLog.e(TAG, "20260114getMemberList-joinSession");
        return PocGroupManager.instance().joinSession(this);
    }

    /**
     * Leave the group.
     *
     * @return true if the operation will be invoke, otherwise false.
     */
    @Override
    public boolean leave() {
        MyLog.e(TAG, "APPGG-leave-group");
        return PocGroupManager.instance().leaveGroup(this);
    }

    /**
     * @see IGroup#leave()
     */
    public boolean leaveSession() {
        MyLog.e(TAG, "APPGG-leaveSession离开会话");
        // Stops the session through stopSession with a second argument of 0 rather than through
        // leaveGroup; leave() uses the group-level call instead.
        return PocGroupManager.instance().stopSession(this, 0);
    }

    /**
     * listen in group
     *
     * @param listen true:listen in group, false is giving up it.
     * @return true if the operation will be invoke, otherwise false.
     */
    public boolean listen(boolean listen) {
        return PocGroupManager.instance().listenGroup(this, listen);
    }

    /**
     * lock the group.
     *
     * @param lock true to lock the group session, false to cancel the lock status.
     * @return true if the operation will be invoke, otherwise false.
     */
    public boolean lock(boolean lock) {
        // true passes this group to the manager, while false passes null, so an unlock request
        // does not name which group to unlock.
        return PocGroupManager.instance().setLockedGroup(lock ? this : null);
    }

    /**
     * @see IGroup#modifyDesc(String)
     */
    @Override
    public boolean modifyDesc(String desc) {
        return PocGroupManager.instance().modifyGroupDesc(this, desc);
    }

    public boolean modifyMemberSpeechTime(Member member, int secondIn) {
        return PocGroupManager.instance().modifyGroupMemberSpeechTime(this, member, secondIn);
    }

    /**
     * @param name              Your own name to use in the group
     * @return true if the operation will be invoke, otherwise false.
     * @see IGroup#modifyMyName(String)
     */
    @Override
    public boolean modifyMyName(String name) {
        // Changes only the current user's display name inside this group; modifyName changes the
        // group's own name.
        return PocGroupManager.instance().setSelfNameInGroup(this, name);
    }

    /**
     * Modify the group name.
     *
     * @return true if the operation will be invoke, otherwise false.
     * @see IGroup#modifyName(String)
     */
    @Override
    public boolean modifyName(String name) {
        return PocGroupManager.instance().modifyGroupName(this, name);
    }

    /**
     * Goes through the dispatch manager, as the member priority and max speech time calls do,
     * while most other actions use PocGroupManager.
     */
    public boolean modifyPriority(int priority) {
        return PocDispatchManager.get().setGroupPriority(this, priority);
    }

    /**
     * Request the member list from the cloud.
     *
     * @return true if the operation will be invoke, otherwise false.
     * @see #isContainsMe()
     */
    public boolean queryMembers() {
        // Behaves the same as requestMemberList apart from one extra log line.
        MyLog.e(TAG, "20260114getMemberList---queryMembers--");
        return requestMemberList();
    }

    /**
     * Quit the group
     *
     * @return true if the operation will be invoke, otherwise false.
     */
    public boolean quite() {
        MyLog.e(TAG, "APPGG-quite退出群组");
        return PocGroupManager.instance().quiteGroup(this);
    }

    /**
     * release the microphone in this group.
     *
     * @return true if the operation will be invoke, otherwise false.
     */
    @Override
    public boolean releaseMic() {
        MyLog.d(TAG, "releaseMic: " + getGid() + "--getName()--" + getName());
        return PocSpeakManager.instance().releaseMic(this);
    }

    /**
     * Request the member list from the cloud.
     *
     * @return true if the operation will be invoke, otherwise false.
     * @see #isContainsMe()
     */
    @Override
    public boolean requestMemberList() {
        MyLog.e(TAG, "20260114getMemberList---requestMemberList--" + getGid() + "--getName()--" + getName());
        return PocGroupManager.instance().queryMemberList(this);
    }

    /**
     * Request the microphone in this group
     *
     * @return true if the operation will be invoke, otherwise false.
     */
    @Override
    public boolean requestMic() {
        MyLog.d(TAG, "requestMic: " + getGid() + "--getName()--" + getName());
        return PocSpeakManager.instance().requestMic(this);
    }


    /**
     * Each setter only assigns its field and sends nothing through a manager, unlike the boolean
     * action methods.
     */
    public void setAudioDisabledBegin(int audio_disabled_begin) {
        this.audio_disabled_begin = audio_disabled_begin;
    }

    public void setAudioEnabled(int audio_enabled) {
        this.audio_enabled = audio_enabled;
    }

    public void setAudio_disabled_begin(int audio_disabled_begin) {
        this.audio_disabled_begin = audio_disabled_begin;
    }

    public void setAudio_disabled_end(int audio_disabled_end) {
        this.audio_disabled_end = audio_disabled_end;
    }

    public void setAudio_enabled(int audio_enabled) {
        this.audio_enabled = audio_enabled;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(int create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setCreator(long creator) {
        this.creator = creator;
    }

    public void setCreatorType(int creator_type) {
        this.creator_type = creator_type;
    }

    public void setCreator_type(int creator_type) {
        this.creator_type = creator_type;
    }


    /**
     * Set the group to be the default group.
     *
     * @return true if the operation will be invoke, otherwise false.
     */
    public boolean setDefault() {
        // Passes this group and the uid() inherited from GroupMethod to the manager.
        return PocGroupManager.instance().setDefaultGroup(this, uid());
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDndEnabled(int dnd_enabled) {
        this.dnd_enabled = dnd_enabled;
    }

    public void setDnd_enabled(int dnd_enabled) {
        this.dnd_enabled = dnd_enabled;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    /**
     * Changing gid changes equals and hashCode, so do not call this while the group is held in a
     * hash-based set or used as a map key.
     */
    public void setGid(long gid) {
        this.gid = gid;
    }

    /**
     * Sent through the dispatch manager; within this class, max_speech_second is written only by
     * the constructor and the plain setters.
     */
    public boolean setGroupMaxSpeechTime(int secondIn) {
        return PocDispatchManager.get().setGroupMaxSpeechTime(this, secondIn);
    }

    public void setGroupSearchShowName(String groupSearchShowName) {
        this.groupSearchShowName = groupSearchShowName;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setLateTime(long lateTime) {
        this.lateTime = lateTime;
    }

    public void setLeaveCurrentTime(long leaveCurrentTime) {
        this.leaveCurrentTime = leaveCurrentTime;
    }

    public void setLocking(int locking) {
        this.locking = locking;
    }

    public void setMaxMembers(int max_members) {
        this.max_members = max_members;
    }

    public void setMaxSpeechSecond(int max_speech_second) {
        this.max_speech_second = max_speech_second;
    }

    public void setMax_members(int max_members) {
        this.max_members = max_members;
    }

    public void setMax_speech_second(int max_speech_second) {
        this.max_speech_second = max_speech_second;
    }

    public void setMemberCount(int member_count) {
        this.member_count = member_count;
    }

    public void setMemberInGroup(int member_ingroup) {
        this.member_ingroup = member_ingroup;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setMember_ingroup(int member_ingroup) {
        this.member_ingroup = member_ingroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameflag(int nameflag) {
        this.nameflag = nameflag;
    }

    public void setNeedConfirm(int need_confirm) {
        this.need_confirm = need_confirm;
    }

    public void setNeed_confirm(int need_confirm) {
        this.need_confirm = need_confirm;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSort_index(int sort_index) {
        this.sort_index = sort_index;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpired(long token_expired) {
        this.token_expired = token_expired;
    }

    public void setToken_expired(long token_expired) {
        this.token_expired = token_expired;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints every field, including token and the session object.
     */
    @Override
    public String toString() {
        return "Group{" +
                "locking=" + locking +
                ", creator_type=" + creator_type +
                ", gid=" + gid +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", creator=" + creator +
                ", priority=" + priority +
                ", token='" + token + '\'' +
                ", token_expired=" + token_expired +
                ", expired=" + expired +
                ", status=" + status +
                ", max_members=" + max_members +
                ", create_time=" + create_time +
                ", isNew=" + isNew +
                ", lateTime=" + lateTime +
                ", leaveCurrentTime=" + leaveCurrentTime +
                ", member_count=" + member_count +
                ", member_ingroup=" + member_ingroup +
                ", groupSearchShowName='" + groupSearchShowName + '\'' +
                ", audio_disabled_begin=" + audio_disabled_begin +
                ", audio_disabled_end=" + audio_disabled_end +
                ", dnd_enabled=" + dnd_enabled +
                ", audio_enabled=" + audio_enabled +
                ", need_confirm=" + need_confirm +
                ", session=" + session +
                ", desc='" + desc + '\'' +
                ", nameflag=" + nameflag +
                ", max_speech_second=" + max_speech_second +
                ", sort_index=" + sort_index +
                ", avatar=" + avatar +
                '}';
    }

    /**
     * Passes this group and the chosen member to the manager's transferGroup and returns its
     * result.
     */
    public boolean transferGroup(Member member) {
        return PocGroupManager.instance().transferGroup(this, member);
    }
}
