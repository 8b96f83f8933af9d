/*
 * A Room entity with a getter and setter for each column, which Room uses to read and write the
 * private fields. Besides identity and connection data, it has one column for each stored radio
 * setting. versionVoice and netDeviceModel are ignored by Room and live only on the object in
 * memory. compareTo orders by updateTime, newest first, so sorting a list puts the latest-updated
 * device at the front.
 */
package com.zaldemex.intercom.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zaldemex.intercom.database.repository.DeviceTable;

/**
 * A bound device, one row of the device table. Rows are found by their connect address; id is
 * null until the row is first inserted. The device list sorts most recently connected first.
 */
@Entity(tableName = DeviceTable.TAB_NAME)
public class DeviceModel implements Comparable<DeviceModel> {

    /**
     * Boxed so an unsaved row has a null key, which Room treats as absent and fills on insert. An
     * update matches rows by this key, so the id must be set first.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "address")
    private String address;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "mac")
    private String mac;

    @ColumnInfo(name = "device_type")
    private int deviceType;

    /**
     * Room stores booleans as an INTEGER column holding 0 or 1. The value read back is whatever
     * was last written, not the live link state.
     */
    @ColumnInfo(name = "connected")
    private boolean connected;

    @ColumnInfo(name = "token")
    private String token;

    @ColumnInfo(name = "create_time")
    private long createTime;

    /**
     * This is the only value compareTo looks at, so writing it moves the device within a sorted
     * list.
     */
    @ColumnInfo(name = "update_time")
    private long updateTime;

    @ColumnInfo(name = "device_id")
    private String deviceId;

    @ColumnInfo(name = "sn")
    private String sn;

    @ColumnInfo(name = "machine_sn")
    private String machineSn;

    @ColumnInfo(name = "meid")
    private String meid;

    @ColumnInfo(name = "imei")
    private String imei;

    @ColumnInfo(name = "secret")
    private String secret;

    @ColumnInfo(name = "reset")
    private boolean reset;

    @ColumnInfo(name = "version_hw")
    private int versionHw;

    @ColumnInfo(name = "version_soft")
    private int versionSoft;
    // The voice pack version the old Lite stack reads from the device; it is not stored.
    @Ignore
    private int versionVoice;

    @ColumnInfo(name = "device_color")
    private int deviceColor;

    @ColumnInfo(name = "battery")
    private int battery;

    /**
     * Boxed, so the column can hold null, which stays distinct from a version of 0. Callers that
     * unbox it to an int must handle null first.
     */
    @ColumnInfo(name = "agreed_protocol_version")
    private Integer agreedProtocolVersion;

    @ColumnInfo(name = "user_call_id")
    private int userCallId;

    @ColumnInfo(name = "search_state")
    private boolean searchState;

    @ColumnInfo(name = "crack_type")
    private int crackType;

    @ColumnInfo(name = "sq")
    private int sq;

    @ColumnInfo(name = "band")
    private int band;

    @ColumnInfo(name = "polite")
    private boolean polite;

    @ColumnInfo(name = "vox")
    private int vox;

    @ColumnInfo(name = "cur_ch_seq")
    private int curChSeq;

    @ColumnInfo(name = "elim")
    private boolean elim;

    @ColumnInfo(name = "sensity")
    private int sensity;

    @ColumnInfo(name = "double_ch")
    private boolean doubleCh;

    @ColumnInfo(name = "share_loc")
    private boolean shareLoc;

    @ColumnInfo(name = "power_voice")
    private boolean powerVoice;

    @ColumnInfo(name = "key_voice")
    private boolean keyVoice;

    @ColumnInfo(name = "voice_type")
    private int voiceType;

    @ColumnInfo(name = "batch_config")
    private boolean batchConfig;

    @ColumnInfo(name = "lang_type")
    private int langType;

    @ColumnInfo(name = "call_voice")
    private boolean callVoice;

    @ColumnInfo(name = "share_loc_intervals")
    private int shareLocIntervals;

    /** The server's record of a net device; kept in its own table, attached by the callers. */
    @Ignore
    private NetDeviceModel netDeviceModel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMachineSn() {
        return machineSn;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    public String getMeid() {
        return meid;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public int getVersionHw() {
        return versionHw;
    }

    public void setVersionHw(int versionHw) {
        this.versionHw = versionHw;
    }

    public int getVersionSoft() {
        return versionSoft;
    }

    public void setVersionSoft(int versionSoft) {
        this.versionSoft = versionSoft;
    }

    /**
     * There is no getter for versionVoice here. The value set stays on this object only and is
     * gone once the row is read back from the database.
     */
    public void setVersionVoice(int versionVoice) {
        this.versionVoice = versionVoice;
    }

    public int getDeviceColor() {
        return deviceColor;
    }

    public void setDeviceColor(int deviceColor) {
        this.deviceColor = deviceColor;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public Integer getAgreedProtocolVersion() {
        return agreedProtocolVersion;
    }

    public void setAgreedProtocolVersion(Integer agreedProtocolVersion) {
        this.agreedProtocolVersion = agreedProtocolVersion;
    }

    public int getUserCallId() {
        return userCallId;
    }

    public void setUserCallId(int userCallId) {
        this.userCallId = userCallId;
    }

    public boolean getSearchState() {
        return searchState;
    }

    public void setSearchState(boolean searchState) {
        this.searchState = searchState;
    }

    public int getCrackType() {
        return crackType;
    }

    public void setCrackType(int crackType) {
        this.crackType = crackType;
    }

    public int getSq() {
        return sq;
    }

    public void setSq(int sq) {
        this.sq = sq;
    }

    public int getBand() {
        return band;
    }

    public void setBand(int band) {
        this.band = band;
    }

    public boolean isPolite() {
        return polite;
    }

    public void setPolite(boolean polite) {
        this.polite = polite;
    }

    public int getVox() {
        return vox;
    }

    public void setVox(int vox) {
        this.vox = vox;
    }

    public int getCurChSeq() {
        return curChSeq;
    }

    public void setCurChSeq(int curChSeq) {
        this.curChSeq = curChSeq;
    }

    public boolean isElim() {
        return elim;
    }

    public void setElim(boolean elim) {
        this.elim = elim;
    }

    public int getSensity() {
        return sensity;
    }

    public void setSensity(int sensity) {
        this.sensity = sensity;
    }

    public boolean isDoubleCh() {
        return doubleCh;
    }

    public void setDoubleCh(boolean doubleCh) {
        this.doubleCh = doubleCh;
    }

    public boolean isShareLoc() {
        return shareLoc;
    }

    public void setShareLoc(boolean shareLoc) {
        this.shareLoc = shareLoc;
    }

    public boolean isPowerVoice() {
        return powerVoice;
    }

    public void setPowerVoice(boolean powerVoice) {
        this.powerVoice = powerVoice;
    }

    public boolean isKeyVoice() {
        return keyVoice;
    }

    public void setKeyVoice(boolean keyVoice) {
        this.keyVoice = keyVoice;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public boolean isBatchConfig() {
        return batchConfig;
    }

    public void setBatchConfig(boolean batchConfig) {
        this.batchConfig = batchConfig;
    }

    public int getLangType() {
        return langType;
    }

    public void setLangType(int langType) {
        this.langType = langType;
    }

    public boolean isCallVoice() {
        return callVoice;
    }

    public void setCallVoice(boolean callVoice) {
        this.callVoice = callVoice;
    }

    public int getShareLocIntervals() {
        return shareLocIntervals;
    }

    public void setShareLocIntervals(int shareLocIntervals) {
        this.shareLocIntervals = shareLocIntervals;
    }

    /**
     * Null unless a caller has attached the server record, so a row freshly read by Room never has
     * one.
     */
    public NetDeviceModel getNetDeviceModel() {
        return netDeviceModel;
    }

    public void setNetDeviceModel(NetDeviceModel netDeviceModel) {
        this.netDeviceModel = netDeviceModel;
    }

    @Override
    public int compareTo(@NonNull DeviceModel o) {
        // The operands are swapped, with o first, so a larger updateTime sorts earlier. Trace:
        // this at 100 and o at 200 gives Long.compare(200, 100) = 1, so this sorts after o. Equal
        // times give 0, and a stable sort such as Collections.sort keeps their existing order.
        return Long.compare(o.updateTime, updateTime);
    }
}
