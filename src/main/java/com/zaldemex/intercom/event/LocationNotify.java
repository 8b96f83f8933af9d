package com.zaldemex.intercom.event;

import com.google.protobuf.Message;

/**
 * Positions of other users the device sent (notification 20072), as the device's message.
 */
public class LocationNotify {

    private final int deviceType;
    private final Message message;

    public LocationNotify(int deviceType, Message message) {
        this.deviceType = deviceType;
        this.message = message;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public Message getMessage() {
        return message;
    }
}
