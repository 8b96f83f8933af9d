/*
 * Holds one row of a channel list: a FrequencyModel channel paired with a status code, where
 * STATUS_CURRENT marks the channel in use; new items start as STATUS_NORMAL.
 */
package com.zaldemex.intercom.device.mi3.adapter.entity;

import com.zaldemex.intercom.models.FrequencyModel;

public class ChannelListItemEntity {
    public static final int STATUS_NORMAL = 0;

    /** 当前正在使用的频道 */
    public static final int STATUS_CURRENT = 1;

    public static final int STATUS_ANOTHER = 2;

    private int status = STATUS_NORMAL;

    private FrequencyModel channel;


    public ChannelListItemEntity() {
    }

    /**
     * There is no range check, so any int is stored as the status, and channel may be null.
     */
    public ChannelListItemEntity(int status, FrequencyModel channel) {
        this.status = status;
        this.channel = channel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public FrequencyModel getChannel() {
        return channel;
    }

    public void setChannel(FrequencyModel channel) {
        this.channel = channel;
    }
}
