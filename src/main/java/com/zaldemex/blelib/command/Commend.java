/*
 * Mutable holder for one decoded command: the command id, a protobuf Message, a response code, and
 * an optional list of messages. CommendParser.parseFrom produces it, and DeviceDataCallback hands
 * it to listeners.
 */
package com.zaldemex.blelib.command;

import com.google.protobuf.Message;

import java.util.List;

/**
 * 将接收到的Packet转换成Commend对象，方便应用层使用，屏蔽底层的Packet
 */

public class Commend {
    private int commendId;
    private Message message;
    private int responseCode;
    private List<Message> messageList;

    public Commend(int commendId, Message message, int responseCode) {
        this.commendId = commendId;
        this.message = message;
        this.responseCode = responseCode;
    }

    /**
     * This constructor leaves responseCode at 0. messageList stays null until setMessageList is
     * called.
     */
    public Commend(int commendId, Message message) {
        this.commendId = commendId;
        this.message = message;
    }

    public int getCommendId() {
        return commendId;
    }

    public void setCommendId(int commendId) {
        this.commendId = commendId;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }

    @Override
    public String toString() {
        // messageList is left out of this text.
        return "Commend{" +
                "commendId=" + commendId +
                ", message=" + message +
                ", responseCode=" + responseCode +
                '}';
    }

}
