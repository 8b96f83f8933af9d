/*
 * Holds process-wide comparators for ordering groups, members and users, which are set and read
 * through static accessors. Each comparator stays null until its setter is called, so readers must
 * handle null.
 */
package com.ixlanex.et.api;

import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import java.util.Comparator;

public final class PocSDKRunner {

    /**
     * Volatile, so a comparator set on one thread is seen by readers on any other thread without
     * further locking.
     */
    private volatile static Comparator<Group> groupComparator;
    private volatile static Comparator<Member> memberComparator;
    private volatile static Comparator<User> userComparator;

    public static Comparator<Group> getGroupComparator() {
        return groupComparator;
    }

    public static Comparator<Member> getMemberComparator() {
        return memberComparator;
    }

    public static Comparator<User> getUserComparator() {
        return userComparator;
    }

    public static void setGroupComparator(Comparator<Group> groupComparator) {
        PocSDKRunner.groupComparator = groupComparator;
    }

    public static void setMemberComparator(Comparator<Member> memberComparator) {
        PocSDKRunner.memberComparator = memberComparator;
    }

    public static void setUserComparator(Comparator<User> userComparator) {
        PocSDKRunner.userComparator = userComparator;
    }
}
