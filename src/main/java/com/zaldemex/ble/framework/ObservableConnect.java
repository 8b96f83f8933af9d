/*
 * Wraps a private ConnectObservable, exposing registration plus notify methods that relay each
 * connection event to all registered observers.
 */
package com.zaldemex.ble.framework;

import android.bluetooth.BluetoothDevice;

public class ObservableConnect {
    /**
     * Reachable only through the methods below, so outside code cannot bypass them.
     */
    private final ConnectObservable observable = new ConnectObservable();

    public void registerObserver(ConnectObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterObserver(ConnectObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * The notify methods are final, so subclasses cannot alter how events are dispatched.
     */
    public final void notifyDeviceConnected(BluetoothDevice device) {
        observable.onDeviceConnected(device);
    }

    public final void notifyDeviceReady(BluetoothDevice device) {
        observable.onDeviceReady(device);
    }

    public final void notifyDeviceFailedToConnect(BluetoothDevice device, int reason) {
        observable.onDeviceFailedToConnect(device, reason);
    }

    public final void notifyDeviceDisconnect(BluetoothDevice device, int reason) {
        observable.onDeviceDisconnected(device, reason);
    }
}
