package com.zaldemex.talk.http.entity;

/**
 * A recorded talk as the talk service returns it: the audio in base64 and its payload type.
 */
public class SpeechMsg {
    private long sid;
    private String body;
    private int payload;

    public String getBody() {
        return body;
    }

    public int getPayload() {
        return payload;
    }
}
