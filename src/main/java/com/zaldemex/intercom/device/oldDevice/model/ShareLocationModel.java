/*
 * Holds one shared position as a Room row. Each column is a private field reached through a getter
 * and setter pair, and Room reads and writes rows through those pairs. The class adds no checks or
 * defaults beyond Java's zero values.
 */
package com.zaldemex.intercom.device.oldDevice.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A member's last shared position, kept in the app database (ShareLocationDao): coordinates in
 * millionths of a degree, the device type it came through, and the member's unique id (the key
 * LocationHelp looks rows up by).
 */
@Entity(tableName = "share_location")
public class ShareLocationModel {
    /**
     * Boxed so a new model can carry null; with autoGenerate, Room then assigns the next row id on
     * insert, while a non-null id is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private int userId;
    private String name;
    private String imgUrl;
    /**
     * Scaled integers: 116.397128° is stored as 116397128, and the full ±180° range (±180000000)
     * fits well inside an int.
     */
    private int longitude;
    private int latitude;
    private int altitude;
    private long time;
    private int freq;
    private int status;
    private int fromDevType;
    /**
     * No constructor sets this, so after the 11-argument constructor it stays null until
     * setUserUniqueId is called; set it before storing a row that must be found by it.
     */
    private String userUniqueId;

    public ShareLocationModel() {
    }

    /**
     * Fills every column except the unique id; passing null for id leaves the row id to Room.
     */
    public ShareLocationModel(Long id, int userId, String name, String imgUrl, int longitude, int latitude,
                              int altitude, long time, int freq, int status, int fromDevType) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.time = time;
        this.freq = freq;
        this.status = status;
        this.fromDevType = fromDevType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFromDevType() {
        return fromDevType;
    }

    public void setFromDevType(int fromDevType) {
        this.fromDevType = fromDevType;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }
}
