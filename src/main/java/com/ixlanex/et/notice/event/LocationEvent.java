/*
 * Describes a location event in one of three shapes: a type plus a sender, an error code plus a
 * message, or a type plus a full location whose uid and gid become sender and gid. Fields that a
 * constructor does not set keep their defaults of zero or null.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.SLocation;

public class LocationEvent extends BaseEvent {
    private Type type;
    private SLocation location;
    private long sender;
    private long gid;
    private int code;
    private String msg;

    public LocationEvent(Type type, long sender) {
        this.type = type;
        this.sender = sender;
    }

    /**
     * This constructor always sets the type to ERROR and leaves location null, so hasLocation
     * returns false.
     */
    public LocationEvent(int code, String msg) {
        this.type = Type.ERROR;
        this.code = code;
        this.msg = msg;
    }

    /**
     * Reads uid and gid from the location, so a null location throws NullPointerException here.
     */
    public LocationEvent(Type type, SLocation location) {
        this.type = type;
        this.location = location;
        this.sender = location.getUid();
        this.gid = location.getGid();
    }

    public int getCode() {
        return code;
    }

    public SLocation getLocation() {
        return location;
    }

    public String getMsg() {
        return msg;
    }

    public long getSender() {
        return sender;
    }

    public Type getType() {
        return type;
    }

    public boolean hasLocation() {
        return location != null;
    }

    /**
     * Asks the group manager at call time, so the answer follows the current group then. gid is
     * zero unless the event was built from a location.
     */
    public boolean isCurrentGroupEvent() {
        return PocGroupManager.instance().isCurrentGroup(this.gid);
    }

    @Override
    public String toString() {
        return new StringBuffer("LocationEvent> SLocation:")
                .append(location)
                .append(" Type:")
                .append(type)
                .append(" sender:")
                .append(sender)
                .append(" gid:")
                .append(gid)
                .append(" code:")
                .append(code)
                .append(" msg:")
                .append(msg)
                .toString();
    }

    public enum Type {
        SINGLE,
        SHARE_MEMBER_STARTED,
        SHARE_MEMBER_STOPED,
        SHARE_MEMBER_LOCATION,
        SHARE_STARTED,
        SHARE_STOPED,
        ERROR
    }
}
