/*
 * Holds a group together with an array of its members and a separate member count, all read
 * through getters; two instances are equal when their groups are equal.
 */
package com.ixlanex.et.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class EnterpriseGroup implements Serializable {

    private Group group;
    private Member[] members;
    private int n_members;

    @Override
    public String toString() {
        return new StringBuilder("EnterpriseGroup{group=").append(group)
                .append(", members=").append(Arrays.toString(members))
                .append(", memberCount=")
                .append(n_members).append('}').toString();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EnterpriseGroup that = (EnterpriseGroup) o;
        // Equality and hashCode use only group, so members and n_members are ignored; Group itself
        // compares by gid, so this comes down to matching gid.
        return Objects.equals(group, that.group);
    }


    public Group getGroup() {
        return group;
    }


    public int getMemberCount() {
        return n_members;
    }


    public Member[] getMembers() {
        return members;
    }


    @Override
    public int hashCode() {
        return Objects.hash(group);
    }
}
