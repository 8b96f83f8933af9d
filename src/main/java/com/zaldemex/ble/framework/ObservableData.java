package com.zaldemex.ble.framework;

import android.bluetooth.BluetoothDevice;

/**
 * Wraps a DataObservable so callers can register observers and hand on received data without
 * implementing DataObserver themselves.
 */
public class ObservableData {

    private final DataObservable observable = new DataObservable();

    public void registerObserver(DataObserver observer) {
        observable.registerObserver(observer);
    }

    public final void notifyDataReceived(BluetoothDevice device, byte[] data) {
        observable.onDataReceived(device, data);
    }
}
