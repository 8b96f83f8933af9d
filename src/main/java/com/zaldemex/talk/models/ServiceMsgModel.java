package com.zaldemex.talk.models;

/**
 * A push from the platform or from a device (ExternalMsgType.SERVICE_GROUP_CHANGE): msgType is
 * the U2U code (0x10 current group changed, 0x11 listened groups changed, 16 refresh the group),
 * sender the device's account.
 */
public class ServiceMsgModel {
    private int msgType;
    private String sender;

    public int getMsgType() {
        return msgType;
    }

    public String getSender() {
        return sender;
    }
}
