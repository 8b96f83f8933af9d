/*
 * Serializable location record for a sender uid in a group gid, holding position, speed, altitude,
 * direction, address and time. It is filled by the full constructor, a JSON object or setters. The
 * group and user are looked up through PocGroupManager and PocAccountManager on each call rather
 * than stored. getThumbnailUrl turns the position into a Baidu static map image request.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.sl.model.ISLocation;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SLocation implements Serializable, ISLocation {
    /**
     * A fixed id keeps serialized instances readable after compatible field changes; changing it
     * makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6813020042532097513L;

    private static final String TAG = "SLocation";
    public Long id;
    public int type;
    public long time;
    public long uid;
    public long gid;
    public double lat;
    public double lon;
    public double speed;
    public double altitude;
    public double direction;
    public String address;
    public int locType;
    /**
     * Defaults to true and changes only through setSingle; neither constructor that takes values
     * touches it.
     */
    private boolean single = true;

    public SLocation() {
    }

    @Override
    public String getThumbnailUrl() {
        // Defaults to a 400 by 300 image at zoom 18.
        return getThumbnailUrl(400, 300, 18);
    }

    public void setId(long id) {
        this.id = id;
    }

    public SLocation(Long id, int type, long time, long uid, long gid, double lat, double lon, double speed, double altitude, double direction, String address, int locType) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.uid = uid;
        this.gid = gid;
        this.lat = lat;
        this.lon = lon;
        this.speed = speed;
        this.altitude = altitude;
        this.direction = direction;
        this.address = address;
        this.locType = locType;
    }

    @Override
    public String getThumbnailUrl(int width, int height, int zoom) {
        // The center gives longitude before latitude; %s prints the doubles with Double.toString,
        // so lon 116.4 and lat 39.9 give center=116.4,39.9 whatever the locale.
        return String.format("https://api.map.baidu.com/staticimage?width=%s&height=%s&center=%s,%s&zoom=%s", width, height, lon, lat, zoom);

    }

    /**
     * Boxed overload that accepts null; a literal null argument resolves here rather than to
     * setId(long).
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The id comes from the speech_id key, and locType is not read, so it stays 0. Each getter
     * throws JSONException when its key is missing or cannot be converted, so one absent field
     * aborts the whole object.
     */
    public SLocation(JSONObject json) throws JSONException {
        id = json.getLong("speech_id");
        gid = json.getLong("gid");
        uid = json.getLong("uid");
        time = json.getLong("time");
        type = json.getInt("type");
        lat = json.getDouble("lat");
        lon = json.getDouble("lon");
        speed = json.getDouble("speed");
        altitude = json.getDouble("altitude");
        direction = json.getDouble("direction");
        address = json.getString("address");
    }

    public String getAddress() {
        return this.address;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getDirection() {
        return this.direction;
    }

    public long getGid() {
        return gid;
    }

    public Group getGroup() {
        return PocGroupManager.instance().getGroup(gid);
    }

    /**
     * Null when built by the no-argument constructor and never given an id.
     */
    public Long getId() {
        return id;
    }

    public double getLat() {
        return this.lat;
    }

    public int getLocType() {
        return this.locType;
    }

    public double getLon() {
        return this.lon;
    }

    public boolean getSingle() {
        return this.single;
    }

    public double getSpeed() {
        return this.speed;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public User getUser() {
        return PocAccountManager.instance().getUser(uid);
    }

    public boolean isMyCurrentGroupLocation() {
        return PocGroupManager.instance().isCurrentGroup(gid);
    }

    public boolean isMyLocation() {
        return PocAccountManager.instance().isMe(uid);
    }

    public boolean isSingle() {
        return this.single;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Returns this so calls can chain.
     */
    public SLocation setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Leaves out id, speed, altitude, direction, address and locType.
        StringBuffer sb = new StringBuffer("SLocation");
        sb.append(" gid=[").append(gid).append("]");
        sb.append(" sender=[").append(uid).append("]");
        sb.append(" time=[").append(time).append("]");
        sb.append(" type=[").append(type).append("]");
        sb.append(" single=[").append(single).append("]");
        sb.append(" latlng=[").append(lat).append(",").append(lon).append("]");
        return sb.toString();
    }
}
