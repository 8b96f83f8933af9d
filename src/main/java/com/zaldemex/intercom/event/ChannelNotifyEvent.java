package com.zaldemex.intercom.event;

/**
 * The device changed its channels (notification 20032); message is the new channel message or
 * null when the receiver reads them from the database.
 */
public class ChannelNotifyEvent {

    private final int deviceType;
    private final Object message;

    public ChannelNotifyEvent(int deviceType, Object message) {
        this.deviceType = deviceType;
        this.message = message;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public Object getMessage() {
        return message;
    }
}
