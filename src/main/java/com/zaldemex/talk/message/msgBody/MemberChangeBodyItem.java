package com.zaldemex.talk.message.msgBody;

import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.User;

/**
 * One member named in a group-event message (who joined, was invited, left, was removed or became
 * owner; for a rename, name holds the new group name).
 */
public class MemberChangeBodyItem {
    private long uid;
    private String account;
    private String name;

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    /**
     * The talk service's user for this member, when it knows them.
     */
    public User getUser() {
        if (SlTalkClient.instance().getAccountHelper() == null || account == null) {
            return null;
        }
        return SlTalkClient.instance().getAccountHelper().getUserByAccount(account);
    }
}
