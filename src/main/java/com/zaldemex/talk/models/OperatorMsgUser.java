package com.zaldemex.talk.models;

/**
 * One account an operator's group operation failed for, with the request result code (as text)
 * and the group it concerned.
 */
public class OperatorMsgUser {
    private String acc;
    private String name;
    private String gid;
    private String errCode;

    public String getAcc() {
        return acc;
    }

    public String getName() {
        return name;
    }

    public String getGid() {
        return gid;
    }

    public String getErrCode() {
        return errCode;
    }
}
