/*
 * Mutable record of one group's member changes: added members as Member objects, removed ones as a
 * list, and joined or left users as uid arrays. Every field has a setter, so any holder of the
 * event can change it.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Member;

import java.util.ArrayList;

public class MemberChangeEvent extends BaseEvent {

    private long gid;

    private Member[] addList;
    /**
     * The constructor and the setter replace this empty default, so a null argument leaves the
     * field null.
     */
    private ArrayList<Member> removeList = new ArrayList<>();
    private long[] joinList;
    private long[] leftList;

    public MemberChangeEvent(long gid, Member[] addList, ArrayList<Member> removeList, long[] joinList, long[] leftList) {
        this.gid = gid;
        this.addList = addList;
        this.removeList = removeList;
        this.joinList = joinList;
        this.leftList = leftList;
    }

    public Member[] getAddList() {
        return addList;
    }

    public long getGid() {
        return gid;
    }

    public long[] getJoinList() {
        return joinList;
    }

    public long[] getLeftList() {
        return leftList;
    }

    public ArrayList<Member> getRemoveList() {
        return removeList;
    }

    public void setAddList(Member[] addList) {
        this.addList = addList;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setJoinList(long[] joinList) {
        this.joinList = joinList;
    }

    public void setLeftList(long[] leftList) {
        this.leftList = leftList;
    }

    public void setRemoveList(ArrayList<Member> removeList) {
        this.removeList = removeList;
    }
}
