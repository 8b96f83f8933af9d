/*
 * Serializable session payload: member list, name, operator, operation type and session id.
 */
package com.ixlanex.et.web.im.session;

import com.ixlanex.et.web.im.model.IMember;

import java.io.Serializable;
import java.util.List;

public class DataSession implements Serializable {
    List<IMember> members;
    String name;
    int operatorId;
    int optType;
    int sessionId;
}
