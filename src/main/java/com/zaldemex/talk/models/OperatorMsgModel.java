package com.zaldemex.talk.models;

/**
 * The result of a group operation a dispatcher ran for a device (ExternalMsgType.MODE_OPERATOR):
 * oprName (MODE_ONE_ADD_GROUPS, MODE_CREATE_GROUP_ACK, MODE_ENTER_GROUP), the device account, the
 * result code as text and the accounts it failed for.
 */
public class OperatorMsgModel {
    private String oprName;
    private String acc;
    private String errCode;
    private OperatorMsgUser[] failList = new OperatorMsgUser[0];

    public String getOprName() {
        return oprName;
    }

    public String getAcc() {
        return acc;
    }

    public String getErrCode() {
        return errCode;
    }

    public OperatorMsgUser[] getFailList() {
        return failList;
    }
}
