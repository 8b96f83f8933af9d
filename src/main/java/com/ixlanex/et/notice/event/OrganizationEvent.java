/*
 * Result of an organization request. It holds a status code and message, the affected OrgNode and
 * the requested action code. Only the five-argument constructor sets a MoveOutResult; with the
 * four-argument one, moveOutResult stays null.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.web.tob.api.model.MoveOutResult;
import com.ixlanex.et.web.tob.api.model.OrgNode;

public class OrganizationEvent extends BaseEvent {
    private OrgNode orgNode;
    private MoveOutResult moveOutResult;
    private int code;
    private String msg;
    private int reqAction;

    public OrganizationEvent(int code, String msg, OrgNode node, int reqAction) {
        this.code = code;
        this.msg = msg;
        this.orgNode = node;
        this.reqAction = reqAction;
    }

    public OrganizationEvent(int code, String msg, OrgNode node, MoveOutResult result, int reqAction) {
        this.code = code;
        this.msg = msg;
        this.orgNode = node;
        this.moveOutResult = result;
        this.reqAction = reqAction;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public MoveOutResult getMoveOutResult() {
        return moveOutResult;
    }

    public OrgNode getOrgNode() {
        return orgNode;
    }

    public int getReqAction() {
        return reqAction;
    }

    /**
     * Success means exactly code 200, so any other code, including other 2xx values, gives false.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OrganizationEvent{");
        sb.append("orgNode=").append(orgNode);
        sb.append(", code=").append(code);
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", reqAction=").append(reqAction);
        sb.append(", evenTime=").append(evenTime);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Annotation type used only as a holder of seven int constants with values 1 through 7, one
     * per organization action.
     */
    public @interface From {
        int GetOrgUserList = 1;
        int SetOrgName = 2;
        int AddOrg = 3;
        int MoveOutOrg = 4;
        int MoveInOrg = 5;
        int DeleteOrg = 6;
        int UpdateOrgUserList = 7;
    }
}
