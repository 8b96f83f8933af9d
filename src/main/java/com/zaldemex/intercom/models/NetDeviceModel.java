/*
 * A Room entity holding one entry of the server's device list, with a getter and setter for each
 * column for Room to use. It links to a DeviceModel only through matching values, not a foreign
 * key. Deleting or changing one of the two rows leaves the other untouched, so callers must keep
 * them in step.
 */
package com.zaldemex.intercom.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zaldemex.intercom.database.repository.NetDeviceTable;


/**
 * A net device as the server lists it for the account (getBindDeviceList, bindMi3GwDevice), kept
 * in its own table so the device list can be shown offline. userId is the device's own talk
 * account id; sn matches DeviceModel.deviceId.
 */
@Entity(tableName = NetDeviceTable.TAB_NAME)
public class NetDeviceModel {

    /** Local row id; 0 lets the insert assign one, so the server's list can be stored again. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    private long rowId;

    /**
     * Filled from the server by the caller, unlike rowId, which Room assigns. It stays 0 if never
     * set.
     */
    @ColumnInfo(name = "user_id")
    private long userId;

    @ColumnInfo(name = "account")
    private String account;

    @ColumnInfo(name = "nickname")
    private String nickname;

    @ColumnInfo(name = "avatar")
    private String avatar;

    @ColumnInfo(name = "sn")
    private String sn;

    @ColumnInfo(name = "model")
    private String model;

    @ColumnInfo(name = "ble_mac")
    private String bleMac;

    @ColumnInfo(name = "ble_token")
    private String bleToken;

    @ColumnInfo(name = "color")
    private int color;

    @ColumnInfo(name = "battery")
    private int battery;

    /**
     * Stored as an int, not a boolean, and this class gives its values no meaning.
     */
    @ColumnInfo(name = "online")
    private int online;

    /**
     * Kept as given, with no conversion here.
     */
    @ColumnInfo(name = "bind_time")
    private long bindTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getBleToken() {
        return bleToken;
    }

    public void setBleToken(String bleToken) {
        this.bleToken = bleToken;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public long getRowId() {
        return rowId;
    }

    /**
     * A nonzero rowId makes an insert or update target that existing row. A fresh entry should
     * keep 0.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }
}
