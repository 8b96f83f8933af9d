/*
 * A read-only holder of a device id, a session id and a URL; with no setters or constructor
 * arguments, each field stays null unless filled reflectively.
 */
package com.ixlanex.et.web.tob.api.model;

public final class VideoURL {

    private String devId;
    private String sessionId;
    private String url;

    public String getDevId() {
        return devId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "VideoURL{" +
                "devId='" + devId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

}
