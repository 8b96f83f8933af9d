package com.zaldemex.intercom.ui.talk.entity;

import com.ixlanex.et.model.Member;

/**
 * A member of a temporary talk: state 1 answered (in the talk), 2 not in it yet.
 */
public class DialogGroupAdapterEntity {
    private final int state;
    private final Member member;

    public DialogGroupAdapterEntity(int state, Member member) {
        this.state = state;
        this.member = member;
    }

    public int getState() {
        return state;
    }

    public Member getMember() {
        return member;
    }
}
