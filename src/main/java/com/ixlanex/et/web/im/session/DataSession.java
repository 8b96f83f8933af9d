package com.ixlanex.et.web.im.session;

import com.ixlanex.et.web.im.model.IMember;

import java.util.List;

/**
 * Payload shared by IMSession and PushIMSessionChanged. Its fields are package-private, so only
 * this package or reflection sets them.
 */
public class DataSession {
    List<IMember> members;
    String name;
    int operatorId;
    int optType;
    int sessionId;
}
