/*
 * Holds device settings and identity values as plain strings, each with a getter and setter. It
 * also converts a language code to a protobuf enum and defines the ConfigDev enum with fixed
 * integer codes.
 */
package com.zaldemex.intercom.bleManager;

import com.zaldemex.intercom.protos.BleProtos;

/**
 * Every field starts as "" so a fresh instance returns empty strings, not null, until a setter
 * stores null.
 */
public class DeviceUpdateInfo {
    /**
     * Fields have package access, so other classes in com.zaldemex.intercom.bleManager can read or
     * write them directly without the accessors.
     */
    String band = "";
    String batchConfig = "";
    String battery = "";
    String powerVoice = "";
    String btMac = "";
    String deviceSN = "";
    String keyVoice = "";
    String machineSN = "";
    String name = "";
    String polite = "";
    String pwsaveMode = "";
    String shareLoc = "";
    String sq = "";
    String verHw = "";
    String verSoft = "";
    String verVoice = "";
    String voiceAlert = "";
    String voiceType = "";
    String vox = "";
    String callVoice = "";
    String langType = "";
    /**
     * These six fields are declared without spaces but behave like the others: empty by default
     * and changed only through their setters or package access.
     */
    String elim="";
    String limtTime="";
    String sensity="";
    String doubleCh="";
    String curChSeq="";
    String deviceModel="";

    public String getElim() {
        return elim;
    }

    public void setElim(String elim) {
        this.elim = elim;
    }

    public String getLimtTime() {
        return limtTime;
    }

    public void setLimtTime(String limtTime) {
        this.limtTime = limtTime;
    }

    public String getSensity() {
        return sensity;
    }

    public void setSensity(String sensity) {
        this.sensity = sensity;
    }

    public String getDoubleCh() {
        return doubleCh;
    }

    public void setDoubleCh(String doubleCh) {
        this.doubleCh = doubleCh;
    }

    public String getCurChSeq() {
        return curChSeq;
    }

    public void setCurChSeq(String curChSeq) {
        this.curChSeq = curChSeq;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * The stored string is not converted here; pass it to coverToLanguageEnum to get the protobuf
     * value.
     */
    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getBatchConfig() {
        return batchConfig;
    }

    public void setBatchConfig(String batchConfig) {
        this.batchConfig = batchConfig;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getPowerVoice() {
        return powerVoice;
    }

    public void setPowerVoice(String powerVoice) {
        this.powerVoice = powerVoice;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getKeyVoice() {
        return keyVoice;
    }

    public void setKeyVoice(String keyVoice) {
        this.keyVoice = keyVoice;
    }

    public String getMachineSN() {
        return machineSN;
    }

    public void setMachineSN(String machineSN) {
        this.machineSN = machineSN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPolite() {
        return polite;
    }

    public void setPolite(String polite) {
        this.polite = polite;
    }

    public String getPwsaveMode() {
        return pwsaveMode;
    }

    public void setPwsaveMode(String pwsaveMode) {
        this.pwsaveMode = pwsaveMode;
    }

    public String getShareLoc() {
        return shareLoc;
    }

    public void setShareLoc(String shareLoc) {
        this.shareLoc = shareLoc;
    }

    public String getSq() {
        return sq;
    }

    public void setSq(String sq) {
        this.sq = sq;
    }

    public String getVerHw() {
        return verHw;
    }

    public void setVerHw(String verHw) {
        this.verHw = verHw;
    }

    public String getVerSoft() {
        return verSoft;
    }

    public void setVerSoft(String verSoft) {
        this.verSoft = verSoft;
    }

    public String getVerVoice() {
        return verVoice;
    }

    public void setVerVoice(String verVoice) {
        this.verVoice = verVoice;
    }

    public String getVoiceAlert() {
        return voiceAlert;
    }

    public void setVoiceAlert(String voiceAlert) {
        this.voiceAlert = voiceAlert;
    }

    public String getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    public String getVox() {
        return vox;
    }

    public void setVox(String vox) {
        this.vox = vox;
    }

    public String getCallVoice() {
        return callVoice;
    }

    public void setCallVoice(String callVoice) {
        this.callVoice = callVoice;
    }

    /**
     * Maps a code to a LanguageType: "1" gives ENGLISH and every other string, including "" and
     * "0", gives CHINESE. It reads only its argument, not the langType field. A null argument
     * throws NullPointerException because equalsIgnoreCase is called on it. For example,
     * coverToLanguageEnum("1") returns ENGLISH and coverToLanguageEnum("2") returns CHINESE.
     */
    public BleProtos.LanguageType coverToLanguageEnum(String str){
        BleProtos.LanguageType languageType = BleProtos.LanguageType.CHINESE;
        if (str.equalsIgnoreCase("1")) {
            languageType = BleProtos.LanguageType.ENGLISH;
        }
        return languageType;
    }

    /**
     * Three fixed codes: configInfo is 0, talkInfo is 1 and none is 6, so the values are not
     * ordinal positions.
     */
    public enum ConfigDev {
        configInfo(0),
        talkInfo(1),
        none(6)
        ;

        /**
         * Not final, so the code can change after the constant is built.
         */
        int value;
        ConfigDev(int i) {
            value = i;
        }

        /**
         * Use this, not ordinal(), when an integer code is needed, since none is 6 although its
         * ordinal is 2.
         */
        public int getValue() {
            return value;
        }

        /**
         * Enum constants exist once per class loader, so a call here changes the code for every
         * user of that constant until the process ends.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }
}
