/*
 * Holds one member's reported position and identity as a plain mutable bean. Coordinates are kept
 * as integers in millionths of a degree, and the two double getters turn them into degrees on each
 * call. The class does no validation, so any value a device or a parser sets is kept as given.
 */
package com.zaldemex.intercom.bean;

/**
 * One member's shared position, as the devices report it: longitude and latitude in millionths of
 * a degree (GCJ02), altitude in metres, time as the device stamps it. Map markers carry it as
 * JSON in their snippet.
 */
public class BeanUserLocation {
    /**
     * Identity and display fields (userID, name, imgUrl, userUniqueId) are null until a setter or
     * the five-argument constructor fills them.
     */
    private String userID;
    private String name;
    private String imgUrl;
    /**
     * The stored value is the degree value times 1,000,000, so 116.397128° is kept as 116397128;
     * an int holds this for any longitude within ±180°.
     */
    private int longitudeInt;
    private int latitudeInt;
    private int altitude;
    private long time;
    private int freq;
    private String userUniqueId;
    private int fromDevType;

    /**
     * Every field keeps its default (null or 0) until a setter fills it.
     */
    public BeanUserLocation() {
    }

    /**
     * Only identity, name and the three position values are set here; imgUrl, time, freq,
     * userUniqueId and fromDevType stay null or 0.
     */
    public BeanUserLocation(String userID, String name, int longitudeInt, int latitudeInt, int altitude) {
        this.userID = userID;
        this.name = name;
        this.longitudeInt = longitudeInt;
        this.latitudeInt = latitudeInt;
        this.altitude = altitude;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLongitudeInt() {
        return longitudeInt;
    }

    public void setLongitudeInt(int longitudeInt) {
        this.longitudeInt = longitudeInt;
    }

    public int getLatitudeInt() {
        return latitudeInt;
    }

    public void setLatitudeInt(int latitudeInt) {
        this.latitudeInt = latitudeInt;
    }

    /** Longitude in degrees. */
    public double getLongitudeDouble() {
        // Dividing by the double 1E06 keeps the fraction; for example, 116397128 gives 116.397128.
        return longitudeInt / 1E06;
    }

    /** Latitude in degrees. */
    public double getLatitudeDouble() {
        // For example, a stored latitude of 39908722 gives 39.908722.
        return latitudeInt / 1E06;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    public int getFromDevType() {
        return fromDevType;
    }

    public void setFromDevType(int fromDevType) {
        this.fromDevType = fromDevType;
    }

    @Override
    public String toString() {
        return "BeanUserLocation{userID=" + userID + ", name=" + name + ", lon=" + longitudeInt + ", lat=" + latitudeInt
                + ", alt=" + altitude + ", time=" + time + ", freq=" + freq + ", uniqueId=" + userUniqueId
                + ", devType=" + fromDevType + '}';
    }
}
