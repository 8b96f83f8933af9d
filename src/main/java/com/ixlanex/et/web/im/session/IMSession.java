/*
 * Wraps a DataSession with message id, service type and type strings, exposing each through plain
 * getters and setters that store values as given. Serializable lets it travel with its DataSession
 * payload.
 */
package com.ixlanex.et.web.im.session;

import java.io.Serializable;

public class IMSession implements Serializable {
    private DataSession data;
    private String msgId;
    private String serviceType;
    private String type;

    public DataSession getData() {
        return this.data;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public String getType() {
        return this.type;
    }

    public void setData(DataSession data) {
        this.data = data;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The data part is appended through DataSession's own toString, which DataSession does not
     * override, so it prints the class name and hash code, or null when unset.
     */
    @Override
    public String toString() {
        return "IMessage{msgId='" + this.msgId + '\'' + ", serviceType='" + this.serviceType + '\'' + ", type='" + this.type + '\'' + ", data=" + this.data + '}';
    }
}
