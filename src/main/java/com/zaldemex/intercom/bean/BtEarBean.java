package com.zaldemex.intercom.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth earpiece found for the seal, with its signal strength.
 */
public class BtEarBean {

    private final BluetoothDevice device;
    private int rssi;

    public BtEarBean(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
