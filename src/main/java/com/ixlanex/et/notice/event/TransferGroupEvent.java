/*
 * Reports a group transfer result for a group id, treating an error code of exactly 0 as success
 * and any other value as failure.
 */
package com.ixlanex.et.notice.event;

public class TransferGroupEvent extends BaseEvent {
    private int error;
    private long gid;

    public TransferGroupEvent(int error, long gid) {
        this.error = error;
        this.gid = gid;
    }

    public long getGid() {
        return this.gid;
    }

    public boolean isSuccess() {
        return this.error == 0;
    }
}
