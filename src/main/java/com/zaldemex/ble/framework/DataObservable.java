/*
 * Forwards each received data array to every registered DataObserver in registration order,
 * looping over a snapshot of the list.
 */
package com.zaldemex.ble.framework;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 接收来自设备的数据后，回调监听者
 */
public class DataObservable extends FyObservableList<DataObserver> implements DataObserver {
    @Override // DataObserver
    public void onDataReceived(BluetoothDevice device, byte[] data) {
        List<DataObserver> observers = getObservers();
        for (DataObserver o : observers) {
            // The same array instance goes to each observer, so one that modifies it changes what
            // later observers see.
            o.onDataReceived(device, data);
        }
    }
}
