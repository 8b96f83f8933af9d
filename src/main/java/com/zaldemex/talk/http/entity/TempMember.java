package com.zaldemex.talk.http.entity;

import java.io.Serializable;

/**
 * A member of a TempGroup as the app server describes it, with the position it last shared
 * (longitude and latitude in millionths of a degree, time in seconds).
 */
public class TempMember implements Serializable {
    private long userId;
    private String account;
    private String name;
    private String nickname;
    /**
     * The name the member uses in this group, if any.
     */
    private String nicknameIn;
    private String avatar;
    private String imgUrl;
    /**
     * The device model for a device member (empty for a phone user).
     */
    private String model;
    private int userType;
    private int longitude;
    private int latitude;
    private int altitude;
    private long time;

    /**
     * The user id as text (the map's markers are keyed by it).
     */
    public String getUserID() {
        return String.valueOf(userId);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameIn() {
        return nicknameIn;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getModel() {
        return model;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getUserType() {
        return userType;
    }

    public int getLongitudeInt() {
        return longitude;
    }

    public int getLatitudeInt() {
        return latitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public long getTime() {
        return time;
    }
}
