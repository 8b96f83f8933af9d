/*
 * Keeps the members of one group in three uid-keyed buckets: online and in the group, online but
 * outside it, and offline. joinUids, leaveUids and updateUser move each member between the buckets
 * as join, leave and presence events arrive. Reads such as get, uidArray and getAllMembers walk
 * the buckets in that fixed order, so one flat index covers all members. The cursor for first,
 * last, next and previous lives in the static index field, so every MemberList instance shares it.
 */
package com.ixlanex.et.model;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.ixlanex.et.api.PocSDKRunner;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.sl.model.list.IMemberList;
import com.ixlanex.et.model.slinterface.ETList;
import com.ixlanex.et.utils.MyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MemberList implements ETList<Member>, IMemberList {
    /**
     * Static, so moving the cursor in one list moves it for every other list too; clear sets it to
     * -1 so the following next lands on 0.
     */
    public static int index = 0;
    private static boolean selectMe = true;
    protected long gid = 0;
    /**
     * 在组内 在线
     */
    private LongSparseArray<Member> inGroupMembers = new LongSparseArray();
    /**
     * 不在组内 在线
     */
    private LongSparseArray<Member> outGroupMembers = new LongSparseArray();
    /**
     * 离线
     */
    private LongSparseArray<Member> offlineMembers = new LongSparseArray();
    /**
     * Set to the last member whose isMe() was true during addAll; getMember and me answer from it
     * before looking in the buckets.
     */
    protected Member mCurrentMember;
    /**
     * Fallback for getMyNameInGroup, filled from the current member's nickname in addAll or by
     * setMyNameInGroup.
     */
    private String myNameInGroup = "";

    public MemberList(long gid) {
        this.gid = gid;
    }

    public MemberList(Group group) {
        this.gid = group.getGid();
    }

    public MemberList addAll(Member... members) {
        if (members != null) addAll(Arrays.asList(members));
        return this;
    }

    public void addAll(List<Member> members) {
        if (members != null) {
            // Each member goes into exactly one bucket: a null or offline user sends it to
            // offlineMembers, otherwise inGroup() picks inGroupMembers or outGroupMembers, and put
            // replaces any entry with the same uid in that bucket.
            for (Member member : members) {
                if (member.isMe()) {
                    myNameInGroup = member.getNickName();
                    mCurrentMember = member;
                }
                (member.getUser() != null && member.getUser().online() ? (member.inGroup() ? inGroupMembers : outGroupMembers) : offlineMembers)
                        .put(member.getUid(), member);
            }
        }
        MyLog.i("PocGroupManager", "addAll: " + toString());
    }

    public void add(Member member) {
        addAll(member);
    }

    public boolean addContacts(String nickName, long... uid) {
        if (TextUtils.isEmpty(nickName)) return false;
        return false;
    }

    public void addUids(long... uids) {

    }

    public void clear() {
        inGroupMembers.clear();
        outGroupMembers.clear();
        offlineMembers.clear();
        index = -1;
    }

    public boolean delContacts(long... uid) {
        return false;
    }

    @Override
    public Member first() {
        if (size() == 0) return null;
        index = 0;
        return get(index);
    }

    @Override
    public Member last() {
        if (size() == 0) return null;
        index = size() - 1;
        return get(index);
    }

    /**
     * Maps a flat index onto the buckets in the order in-group, out-group, offline, each in
     * ascending uid since LongSparseArray keeps keys sorted. With sizes 2, 3 and 1, index 4 skips
     * the 2 in-group members and returns outGroupMembers.valueAt(2); index 6 or any negative index
     * returns null.
     */
    public Member get(int index) {
        if (index < 0) return null;
        LongSparseArray<Member> list = null;
        if (index < inGroupMembers.size()) {
            list = inGroupMembers;
        } else if (index < inGroupMembers.size() + outGroupMembers.size()) {
            index -= inGroupMembers.size();
            list = outGroupMembers;
        } else if (index < size()) {
            index -= inGroupMembers.size();
            index -= outGroupMembers.size();
            list = offlineMembers;
        } else {
            return null;
        }
        return list.valueAt(index);
    }

    public Account getAccount() {
        return Account.account();
    }

    /**
     * Uses the same bucket order as get, passing each member through build with this gid, then
     * re-sorts with PocSDKRunner's comparator when one is set.
     */
    public ArrayList<Member> getAllMembers() {
        ArrayList<Member> allMemebers = new ArrayList<>();
        for (int i = 0; i < inGroupMembers.size(); ++i) {
            allMemebers.add(inGroupMembers.valueAt(i).build(gid));
        }
        for (int i = 0; i < outGroupMembers.size(); ++i) {
            allMemebers.add(outGroupMembers.valueAt(i).build(gid));
        }
        for (int i = 0; i < offlineMembers.size(); ++i) {
            allMemebers.add(offlineMembers.valueAt(i).build(gid));
        }

        //排序
        if (PocSDKRunner.getMemberComparator() != null)
            Collections.sort(allMemebers, PocSDKRunner.getMemberComparator());
        return allMemebers;
    }

    public long getGid() {
        return gid;
    }

    public Group getGroup() {
        return PocGroupManager.instance().getGroup(gid);
    }

    public int getInGroupCount() {
        return inGroupMembers.size();
    }

    /**
     * Tries the current member, then the in-group, out-group and offline buckets in turn, logging
     * each miss; returns null if the uid is in none.
     */
    public Member getMember(long uid) {
        if (mCurrentMember != null && uid == mCurrentMember.getUid()) {
            MyLog.e("MemberList", "getMember--mCurrentMember--" + mCurrentMember.toString());
            return mCurrentMember;
        }
        Member member = inGroupMembers.get(uid);
        if (member == null) {
            MyLog.e("MemberList", "getMember--inGroupMembers--member == null");
            member = outGroupMembers.get(uid);
            if (member == null) {
                MyLog.e("MemberList", "getMember--outGroupMembers--member == null");
                member = offlineMembers.get(uid);
            }
        }
        return member;
    }

    /**
     * The name PocGroupManager holds for this gid wins; the local name is used only when that one
     * is null or empty.
     */
    public String getMyNameInGroup() {
        String name = PocGroupManager.instance().getNameInGroup(gid);
        if (TextUtils.isEmpty(name)) name = myNameInGroup;
        return name;
    }

    public int getOfflineCount() {
        return offlineMembers.size();
    }

    public int getOutGroupCount() {
        return outGroupMembers.size();
    }

    /**
     * False for an empty list and for a list whose only member is the current account; true
     * otherwise.
     */
    public boolean hasOhters() {
        if (size() == 1 && get(0) != null) {
            if (PocAccountManager.instance().isMe(get(0).getUid())) return false;
        }
        return size() != 0;
    }

    public boolean hasUser(long uid) {
        boolean bRet = false;
        if (inGroupMembers != null && inGroupMembers.size() > 0) {
            if (null != inGroupMembers.get(uid)) bRet = true;
        }
        if (outGroupMembers != null && outGroupMembers.size() > 0) {
            if (null != outGroupMembers.get(uid)) bRet = true;
        }
        if (offlineMembers != null && offlineMembers.size() > 0) {
            if (null != offlineMembers.get(uid)) bRet = true;
        }
        return bRet;
    }

    public boolean inUser(long uid) {
        if (inGroupMembers != null && null != inGroupMembers.get(uid)) return true;
        return false;
    }

    @Override
    public int index() {
        return index;
    }

    /**
     * Moves each uid into inGroupMembers from out-group or, failing that, offline, marking it
     * in-group (1) and setting its user's online field to 3. A uid already in the group or unknown
     * is logged and skipped.
     */
    public void joinUids(long... uids) {
        MyLog.i("PocGroupManager", "joinUids: " + inGroupMembers.size() + "/" + outGroupMembers.size() + "/" + offlineMembers.size());
        for (long uid : uids) {
            Member member = outGroupMembers.get(uid);
            if (member == null) {
                member = offlineMembers.get(uid);
                if (member == null) {
                    MyLog.i("PocGroupManager", "joinUids: 没找到" + uid);
                    continue;
                }
                MyLog.i("PocGroupManager", "joinUids: 从离线队列找到了");
                member.setInGroup(1);
                if (member.getUser() != null) member.getUser().online = 3;
                inGroupMembers.append(uid, member);
                offlineMembers.remove(uid);
            } else {
                MyLog.i("PocGroupManager", "joinUids: 从不在组队列找到了");
                member.setInGroup(1);
                if (member.getUser() != null) member.getUser().online = 3;
                inGroupMembers.put(uid, member);
                outGroupMembers.remove(uid);
            }
        }
        MyLog.i("PocGroupManager", "joinUids: " + inGroupMembers.size() + "/" + outGroupMembers.size() + "/" + offlineMembers.size());
    }

    /**
     * Only in-group members move: each is marked 2 and goes to outGroupMembers if its user is
     * online, else to offlineMembers.
     */
    public void leaveUids(long... uids) {
        for (long uid : uids) {
            Member member = inGroupMembers.get(uid);
            if (member == null) continue;
            member.setInGroup(2);
            inGroupMembers.remove(uid);
            (member.getUser() != null && member.getUser().online() ? outGroupMembers : offlineMembers).put(uid, member);
        }
    }

    public Member me() {
        return mCurrentMember != null ? mCurrentMember.build(gid) : null;
    }

    /**
     * Wraps past the end to 0: with 3 members and index 2, it returns get(0).
     */
    @Override
    public Member next() {
        if (size() == 0) return null;
        index++;
        if (index >= size()) index = 0;
        return get(index);
    }

    /**
     * Wraps to the last member; an index that went negative, or is past the end after the list
     * shrank, resets to size() - 1, so after clear it returns the last member.
     */
    @Override
    public Member previous() {
        if (size() == 0) return null;
        index--;
        if (index < 0 || index >= size()) index = size() - 1;
        return get(index);
    }

    public void removeUids(long... uids) {
        for (long uid : uids) {
            inGroupMembers.remove(uid);
            outGroupMembers.remove(uid);
            offlineMembers.remove(uid);
        }
    }

    /**
     * Clamps the index without moving the shared cursor: with 3 members, select(7) returns get(2)
     * and select(-1) returns get(0).
     */
    public Member select(int index) {
        if (size() > 0) {
            if (index < 0) index = 0;
            if (index >= size()) index = size() - 1;
            return get(index);
        } else {
            return null;
        }
    }

    public void setMyNameInGroup(String nameInGroup) {
        myNameInGroup = nameInGroup;
    }

    public int size() {
        return inGroupMembers.size() + outGroupMembers.size() + offlineMembers.size();
    }

    @Override
    public Member startSelect() {
        if (size() == 0) return null;
        return first();
    }

    /**
     * The group comes from PocGroupManager; the sizes are joined with File.pathSeparator, which is
     * ':' on Android.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("MemberList>");
        buffer.append(getGroup()).append("\n");
        buffer.append(File.pathSeparator);
        buffer.append(inGroupMembers.size());
        buffer.append(File.pathSeparator).append(outGroupMembers.size());
        buffer.append(File.pathSeparator).append(offlineMembers.size());
        return buffer.toString();
    }

    /**
     * Uses the same order as get, so uidArray()[i] is the uid of get(i).
     */
    public long[] uidArray() {
        int index = 0;
        long uids[] = new long[size()];
        for (int i = 0; i < inGroupMembers.size(); ++i) {
            uids[index++] = inGroupMembers.valueAt(i).getUid();
        }
        for (int i = 0; i < outGroupMembers.size(); ++i) {
            uids[index++] = outGroupMembers.valueAt(i).getUid();
        }
        for (int i = 0; i < offlineMembers.size(); ++i) {
            uids[index++] = offlineMembers.valueAt(i).getUid();
        }
        return uids;
    }

    /**
     * An online user moves only from offline to out-group, marked 2. An offline user is taken from
     * in-group or out-group and moved to offline, marked 0. A user not found in the bucket that
     * applies is skipped.
     */
    public void updateUser(User... users) {
        for (User user : users) {
            long uid = user.getUid();
            if (user.online()) {
                Member member = offlineMembers.get(uid);
                if (member == null) continue;
                outGroupMembers.put(uid, member);
                offlineMembers.remove(uid);
                member.setInGroup(2);
            } else {
                Member member = inGroupMembers.get(uid);
                LongSparseArray<Member> list = inGroupMembers;
                if (member == null) {
                    member = outGroupMembers.get(uid);
                    if (member == null) continue;
                    list = outGroupMembers;
                }
                list.remove(uid);
                member.setInGroup(0);
                offlineMembers.put(uid, member);
            }
        }
    }
}
