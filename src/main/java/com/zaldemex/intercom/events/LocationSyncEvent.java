/*
 * Carries one user's position report, built either from a decoded MitalkProtos.LocationSync
 * message or from local values. Coordinates are kept as integers scaled by one million and are
 * converted to degrees only when read, while the Origin getters hand back the raw integers for
 * re-encoding. Locally built events stamp the current ProtocolConfig.VERSION, whereas the message
 * constructor keeps whatever version the sender put in.
 */
package com.zaldemex.intercom.events;

import com.zaldemex.intercom.config.ProtocolConfig;
import com.zaldemex.intercom.protos.MitalkProtos;

import java.io.UnsupportedEncodingException;

public class LocationSyncEvent {
    private int version;
    private int userID;
    private String name;
    private int longitude;
    private int latitude;
    private int altitude;
    private int time;
    private int freq;

    public LocationSyncEvent(MitalkProtos.LocationSync locationSync) {
        this.version = locationSync.getVersion();
        this.userID = locationSync.getUserId();
        try {
            // The user name arrives as raw GB2312 bytes; if that charset were unsupported, the
            // exception is only printed and name stays null.
            this.name = new String(locationSync.getUserName().toByteArray(), "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.longitude = locationSync.getLongitude();
        this.latitude = locationSync.getLatitude();
        this.altitude = locationSync.getAltitude();
        this.time = locationSync.getTime();
        // freq is copied only here and in the seven-argument constructor; the other local
        // constructors leave it at 0.
        this.freq = locationSync.getFreq();
    }

    public LocationSyncEvent(int userID, String name, int longitude, int latitude, int altitude) {
        this.version = ProtocolConfig.VERSION;
        this.userID = userID;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        // Time is whole seconds since the Unix epoch, so the millisecond clock is divided by 1000
        // before the int cast.
        this.time = (int) (System.currentTimeMillis() / 1000);
    }

    public LocationSyncEvent(int userID, String name, int longitude, int latitude, int altitude, int time) {
        this.version = ProtocolConfig.VERSION;
        this.userID = userID;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.time = time;
    }

    public LocationSyncEvent(int userID, String name, int longitude, int latitude, int altitude, int time, int freq) {
        this.version = ProtocolConfig.VERSION;
        this.userID = userID;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.time = time;
        this.freq = freq;
    }

    public int getVersion() {
        return version;
    }

    public int getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * The stored value is degrees times 1e6, e.g. 116397128 becomes 116.397128; the setters below
     * expect that scaled integer, not degrees.
     */
    public double getLongitude() {
        return longitude / 1000000.0;
    }

    public double getLatitude() {
        return latitude / 1000000.0;
    }

    /**
     * Returns the unscaled integer exactly as received or set, avoiding floating-point rounding
     * when the value is passed on.
     */
    public int getLongitudeOrigin() {
        return longitude;
    }

    public int getLatitudeOrigin() {
        return latitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    @Override
    public String toString() {
        return "LocationSyncEvent{" +
                "version=" + version +
                ", userID=" + userID +
                ", name='" + name + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                ", time=" + time +
                ", freq=" + freq +
                '}';
    }
}
