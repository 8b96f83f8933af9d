package com.zaldemex.ble.framework;

import android.bluetooth.BluetoothDevice;

/**
 * Single abstract method, so a lambda can serve as an observer.
 */
public interface DataObserver {
    /**
     * Called when the data was received over a BLE interface.
     *
     * @param device the device from which the data was received.
     * @param data   data data received.
     */
    void onDataReceived(BluetoothDevice device, byte[] data);
}
