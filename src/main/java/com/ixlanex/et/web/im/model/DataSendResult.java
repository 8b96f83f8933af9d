/*
 * Result of sending business data: the message UUID and the user id, with accessors and a toString
 * that prints both.
 */
package com.ixlanex.et.web.im.model;

/**
 * 发送业务数据结果指令接口
 */
public class DataSendResult {
    String msgUUID;
    int userId;

    public String getMsgUUID() {
        return msgUUID;
    }

    public int getUserId() {
        return userId;
    }

    public void setMsgUUID(String msgUUID) {
        this.msgUUID = msgUUID;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DataSendResult{" +
                "userId=" + userId +
                ", msgUUID='" + msgUUID + '\'' +
                '}';
    }
}
