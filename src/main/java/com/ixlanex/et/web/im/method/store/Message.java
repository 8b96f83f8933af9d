/*
 * Holds one stored message's ids, sender, receiver, type, time and body.
 */
package com.ixlanex.et.web.im.method.store;

public class Message {
    private long id;
    private long sender;
    private long receiver;
    private int receiverType;
    private long msgTime;
    private int msgType;
    private String body;
}
