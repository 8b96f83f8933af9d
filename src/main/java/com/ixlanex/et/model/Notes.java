package com.ixlanex.et.model;

/**
 * A contact's note (remark name), built by the engine for notifyUserNotesChanged.
 */
public class Notes {
    public long uid;
    public String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Notes{uid=" + uid + ", name='" + name + "'}";
    }
}
