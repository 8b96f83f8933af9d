/*
 * Declares account, uid, editable notes and an isMe check, plus adding this user as a contact by a
 * phone string or removing it.
 */
package com.ixlanex.et.core.sl.model;

public interface IUser {
    String getAccount();

    long getUid();

    String getUserNotes();

    boolean setUserNotes(String notes);

    boolean isMe();

    boolean addContact(String tel);

    boolean removeContact();

}
