/*
 * Fans each connection event out to every registered ConnectObserver in registration order.
 * Because the class is itself a ConnectObserver, it can be passed anywhere a single observer is
 * expected while relaying each callback to the whole list. Every method loops over a snapshot of
 * the list rather than the live one.
 */
package com.zaldemex.ble.framework;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 设备连接/断开状态改变时回调可监听者
 */
public class ConnectObservable extends FyObservableList<ConnectObserver> implements ConnectObserver {
    @Override // ConnectObserver
    public void onDeviceConnected(BluetoothDevice device) {
        // getObservers() returns a copy taken under the list lock, so an observer that registers
        // or unregisters during its callback does not disturb this loop.
        List<ConnectObserver> observers = getObservers();
        for (ConnectObserver o : observers) {
            o.onDeviceConnected(device);
        }
    }

    @Override // ConnectObserver
    public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        List<ConnectObserver> observers = getObservers();
        for (ConnectObserver o : observers) {
            o.onDeviceFailedToConnect(device, reason);
        }
    }

    @Override // ConnectObserver
    public void onDeviceReady(BluetoothDevice device) {
        List<ConnectObserver> observers = getObservers();
        for (ConnectObserver o : observers) {
            o.onDeviceReady(device);
        }
    }

    @Override // ConnectObserver
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        List<ConnectObserver> observers = getObservers();
        for (ConnectObserver o : observers) {
            o.onDeviceDisconnected(device, reason);
        }
    }
}
