/*
 * Declares group creation from either User or Member varargs, joining by a string id, and
 * destroying a Group with a boolean result.
 */
package com.ixlanex.et.core.sl.manager;

import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

public interface IGroupManager {
    void createGroup(String name, User... members);

    void createGroup(String name, Member... members);

    void joinGroup(String groupId);

    boolean destroyGroup(Group group);
}
