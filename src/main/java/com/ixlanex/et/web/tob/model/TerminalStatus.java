/*
 * Plain mutable record of one terminal's reported status (user id, battery, signal, IMEI and a
 * timestamp), with a getter and setter per field and a readable toString.
 */
package com.ixlanex.et.web.tob.model;

public class TerminalStatus {
    private long uid;
    private int battery;
    private int signal;
    private String imei;
    private long time;

    public int getBattery() {
        return battery;
    }

    public String getImei() {
        return imei;
    }

    public int getSignal() {
        return signal;
    }

    public long getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Only imei is wrapped in quotes, since it is the lone String field; a null imei prints as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "TerminalStatus{" +
                "uid=" + uid +
                ", battery=" + battery +
                ", signal=" + signal +
                ", imei='" + imei + '\'' +
                ", time=" + time +
                '}';
    }
}
