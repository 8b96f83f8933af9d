/*
 * Reports a group invitation result code together with the users for whom the invitation failed.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.FailUser;

import java.util.Arrays;

public class InviteGroupAckEvent extends BaseEvent
{
    private int result;
    private FailUser[] failUsers;

    public InviteGroupAckEvent(int result, FailUser[] failUsers)
    {
        this.result = result;
        this.failUsers = failUsers;
    }

    /**
     * Returns the stored array itself; Arrays.toString in toString prints null if none was given.
     */
    public FailUser[] getFailUsers() {
        return failUsers;
    }

    public int getResult() {
        return result;
    }

    @Override
    public String toString()
    {
        return "InviteGroupAckEvent{" +
             "evenTime=" + evenTime +
             ", result=" + result +
             ", failUsers=" + Arrays.toString(failUsers) +
             '}';
    }
}
