/*
 * Declares a member's uid, whether it is in the group, and whether it is the current user.
 */
package com.ixlanex.et.core.sl.model;

public interface IMember {
    long getUid();

    boolean inGroup();

    boolean isMe();
}
