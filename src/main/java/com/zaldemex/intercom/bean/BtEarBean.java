package com.zaldemex.intercom.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth earpiece found for the seal.
 */
public class BtEarBean {

    private final BluetoothDevice device;

    public BtEarBean(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
