/*
 * Carries a group id, a count and an array of account strings, all exactly as given to the
 * constructor.
 */
package com.ixlanex.et.notice.event;

import java.util.Arrays;

public class CreateGroupLimitAccountsEvent extends BaseEvent
{
    private long gid;
    private int count;
    private String[] accounts;

    /**
     * count is stored independently of accounts.length; nothing here keeps the two equal.
     */
    public CreateGroupLimitAccountsEvent(long gid, int count, String[] accounts)
    {
        this.gid = gid;
        this.count = count;
        this.accounts = accounts;
    }

    public String[] getAccounts() {
        return accounts;
    }

    public int getCount() {
        return count;
    }

    public long getGid() {
        return gid;
    }

    @Override
    public String toString()
    {
        return "CreateGroupLimitAccountsEvent{" +
             "evenTime=" + evenTime +
             ", gid=" + gid +
             ", count=" + count +
             ", accounts=" + Arrays.toString(accounts) +
             '}';
    }
}
