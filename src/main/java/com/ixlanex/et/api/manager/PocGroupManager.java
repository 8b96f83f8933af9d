/*
 * Declares group operations: joining a group, triggering a list query, and reading the group list
 * and a group's members.
 */
package com.ixlanex.et.api.manager;

import com.ixlanex.et.api.model.PocGroup;
import com.ixlanex.et.api.model.PocMember;

import java.util.List;

public interface PocGroupManager {
    void joinPocGroup(PocGroup g);

    void queryPocGroupList();

    List<PocGroup> getGrouplist();

    List<PocMember> getMemberList(PocGroup group);
}
