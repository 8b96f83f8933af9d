package com.zaldemex.intercom.event;

/**
 * The device changed its channels (notification 20032); the receiver reads them from the
 * database.
 */
public class ChannelNotifyEvent {

    public ChannelNotifyEvent(int deviceType, Object message) {
    }
}
