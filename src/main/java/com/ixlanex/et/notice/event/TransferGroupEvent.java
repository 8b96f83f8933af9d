package com.ixlanex.et.notice.event;

public class TransferGroupEvent extends BaseEvent {
    private int error;
    private long gid;

    public TransferGroupEvent(int error2, long gid2) {
        this.error = error2;
        this.gid = gid2;
    }

    public long getGid() {
        return this.gid;
    }

    public boolean isSuccess() {
        return this.error == 0;
    }
}
