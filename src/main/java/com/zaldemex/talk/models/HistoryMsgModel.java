package com.zaldemex.talk.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One message of a group's history: a talk (msgType 3, body = SpeechInfoBody as JSON) or a group
 * event (member joined, invited, left, removed, renamed, new owner; body = MemberChangeBodyItem
 * list as JSON). It comes from the history service, from another member's push
 * (ExternalMsgType.SPEECH_INFO) and is kept in the talk database. toWord is the line shown for it.
 */
@Entity(tableName = "history_msg")
public class HistoryMsgModel {
    public static final int TYPE_SPEECH = 3;
    public static final int TYPE_ENTER_BY_CODE = 10;
    public static final int TYPE_INVITE = 11;
    public static final int TYPE_EXIT = 12;
    public static final int TYPE_CHANGE_NAME = 13;
    public static final int TYPE_NEW_OWNER = 14;
    public static final int TYPE_REMOVED = 15;

    /**
     * The history service's message id; paging goes by it.
     */
    @PrimaryKey
    private long id;
    private int msgType;
    /**
     * Who sent it (uid) and the group it went to (gid).
     */
    private long sender;
    private long receiver;
    private String body;
    private long msgTime;
    @Ignore
    private transient Object bodyParse;
    @Ignore
    private transient String toWord;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public long getReceiver() {
        return receiver;
    }

    public void setReceiver(long receiver) {
        this.receiver = receiver;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getBodyParse() {
        return bodyParse;
    }

    public void setBodyParse(Object bodyParse) {
        this.bodyParse = bodyParse;
    }

    public String getToWord() {
        return toWord;
    }

    public void setToWord(String toWord) {
        this.toWord = toWord;
    }

    @Override
    public String toString() {
        return "HistoryMsgModel{id=" + id + ", msgType=" + msgType + ", sender=" + sender
                + ", receiver=" + receiver + ", msgTime=" + msgTime + ", body=" + body + '}';
    }
}
