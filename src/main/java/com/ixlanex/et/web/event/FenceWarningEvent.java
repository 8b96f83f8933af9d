/*
 * Holds one fence warning as plain fields with getters and setters: the user, the fence's id, name
 * and type, a Location, a time and two int flags, all printed by toString. It extends
 * FenceWarningMethod and overrides getUid to return its own uid field.
 */
package com.ixlanex.et.web.event;

import com.ixlanex.et.web.tob.method.FenceWarningMethod;

public class FenceWarningEvent extends FenceWarningMethod {
    private int flag;
    private long uid;
    private String uname;
    private int wlId;
    private String wlName;
    private int fenceType;
    /**
     * Null until setLocation is called.
     */
    private Location location;
    private long time;
    private int notification;

    public int getFenceType() {
        return fenceType;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    public int getFlag() {
        return flag;
    }

    public Location getLocation() {
        return location;
    }

    public int getNotification() {
        return notification;
    }

    public long getTime() {
        return time;
    }

    @Override
    public long getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public int getWlId() {
        return wlId;
    }

    public String getWlName() {
        return wlName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setWlId(int wlId) {
        this.wlId = wlId;
    }

    public void setWlName(String wlName) {
        this.wlName = wlName;
    }

    @Override
    public String toString() {
        // Fields appear in a fixed order with strings quoted; an unset location prints as null,
        // and a set one prints through Location.toString.
        return "FenceWarningEvent{" +
                "flag=" + flag +
                ", uid=" + uid +
                ", uname='" + uname + '\'' +
                ", wlId=" + wlId +
                ", wlName='" + wlName + '\'' +
                ", location=" + location +
                ", time=" + time +
                ", fenceType=" + fenceType +
                ", notification=" + notification +
                '}';
    }

    /**
     * This is a non-static inner class, so a Location can only be created through an enclosing
     * FenceWarningEvent instance, as in event.new Location(). Both coordinates stay 0.0 until they
     * are set.
     */
    public class Location {
        private double lon;
        private double lat;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        @Override
        public String toString() {
            return "Location{" +
                    "lon=" + lon +
                    ", lat=" + lat +
                    '}';
        }
    }
}
