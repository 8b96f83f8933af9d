/*
 * Declares a contact's name, editable notes, online and speaking state, and a sex code.
 */
package com.ixlanex.et.core.sl.model;

public interface IContact {
    String getName();

    String getNotes();

    boolean setNotes(String notes);

    boolean isOnline();

    boolean isSpeaking();

    int getSex();

}
