/*
 * Holds seven device identity strings: serial number, secret, BLE MAC, BLE token, MEID, machine
 * serial and IMEI. The constructor sets them all at once, and each can later be replaced through
 * its own setter.
 */
package com.zaldemex.intercom.device.common.event;

public class DeviceInfoEvent {
    private String sn;
    private String bleMac;
    private String secret;
    private String bleToken;
    private String meid;
    private String machineSn;
    private String imei;

    /**
     * Parameter order differs from field order, with secret second and bleMac third. Callers must
     * follow this parameter list, and because every argument is a String, swapped arguments still
     * compile without warning.
     */
    public DeviceInfoEvent(String sn, String secret, String bleMac, String bleToken, String meid, String machineSn, String imei) {
        this.sn = sn;
        this.secret = secret;
        this.bleMac = bleMac;
        this.bleToken = bleToken;
        this.meid = meid;
        this.machineSn = machineSn;
        this.imei = imei;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getBleToken() {
        return bleToken;
    }

    public void setBleToken(String bleToken) {
        this.bleToken = bleToken;
    }

    public String getMeid() {
        return meid;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public String getMachineSn() {
        return machineSn;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
