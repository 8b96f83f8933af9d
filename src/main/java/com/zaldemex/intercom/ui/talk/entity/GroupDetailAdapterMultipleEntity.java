package com.zaldemex.intercom.ui.talk.entity;

import com.ixlanex.et.model.Member;

/**
 * A cell of a group's member grid: 1001 a member, 1002 the add button, 1003 the remove button.
 */
public class GroupDetailAdapterMultipleEntity {
    private final int type;
    private Member member;
    private boolean owner;

    public GroupDetailAdapterMultipleEntity(int type) {
        this.type = type;
    }

    public GroupDetailAdapterMultipleEntity(int type, boolean owner, Member member) {
        this.type = type;
        this.owner = owner;
        this.member = member;
    }

    public boolean isOwner() {
        return owner;
    }

    public int getType() {
        return type;
    }

    public Member getMember() {
        return member;
    }
}
