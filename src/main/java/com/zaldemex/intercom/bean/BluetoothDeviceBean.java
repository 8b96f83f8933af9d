package com.zaldemex.intercom.bean;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.Objects;

/**
 * A device seen by the scan: address, advertised name, device type read from its advertisement,
 * and the signal (the RSSI shown and the samples FyBleScanUtils collects). Two beans are equal
 * when their addresses are.
 */
public class BluetoothDeviceBean {

    private final String address;
    private final String name;
    private final int deviceType;
    private int rssi;
    private List<Integer> list;

    public BluetoothDeviceBean(String address, String name, int deviceType, BluetoothDevice device) {
        this.address = address;
        this.name = name;
        this.deviceType = deviceType;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BluetoothDeviceBean)) {
            return false;
        }
        return Objects.equals(address, ((BluetoothDeviceBean) o).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(address);
    }
}
