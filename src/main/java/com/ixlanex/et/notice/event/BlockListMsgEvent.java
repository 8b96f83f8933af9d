/*
 * Carries a block-list entry for a user, with expiry, reason, message and operator, and reports
 * whether the entry is still in force.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.utils.TimeInernetNow;

public class BlockListMsgEvent extends BaseEvent{
    public long uid;
    public long expired;
    public long reason;
    public String msg;
    public long operator;

    public BlockListMsgEvent(long uid,long expired,long reason,String msg,long operator){
        this.uid = uid;
        this.expired = expired;
        this.reason = reason;
        this.msg = msg;
        this.operator = operator;
    }
    public BlockListMsgEvent(){}
    /**
     * An expiry of -1 means the entry never lapses; otherwise it holds only while expired is later
     * than the current time, e.g. expired 1000 is valid at 999 but not at 1000.
     */
    public boolean isValid(){
       return expired == -1 || expired > TimeInernetNow.getInstance().getNowInternetTime();
    }

    @Override
    public String toString() {
        return "BlockListMsgEvent{" +
                "uid=" + uid +
                ", expired=" + expired +
                ", reason=" + reason +
                ", msg='" + msg + '\'' +
                ", operator=" + operator +
                '}';
    }
}
