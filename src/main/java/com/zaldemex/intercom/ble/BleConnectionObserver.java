/*
 * Logs each connection-state change and each received data packet under one tag. It implements
 * both the connection observer and the data callback, so one instance can be registered for either
 * role. onDeviceReady is the only callback that writes no log line.
 */
package com.zaldemex.intercom.ble;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.zaldemex.intercom.utils.Logger;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * 公共连接回调
 */
public class BleConnectionObserver implements ConnectionObserver, DataReceivedCallback {

    /**
     * Instance field, not static, so each observer carries its own copy of the same tag string.
     */
    private final String TAG = "BMY-BleConnectionObserver";

    public BleConnectionObserver() {
    }

    /**
     * Only the event name is logged; the device and, where given, the reason code are not included
     * in the message.
     */
    @Override
    public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        Logger.d(TAG, "onDeviceConnecting");
    }

    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {
        Logger.d(TAG, "onDeviceConnected");
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothDevice device) {
    }

    @Override
    public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
        Logger.d(TAG, "onDeviceFailedToConnect");
    }

    @Override
    public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        Logger.d(TAG, "onDeviceDisconnecting");
    }

    @Override
    public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
        Logger.d(TAG, "onDeviceDisconnected");
    }

    /**
     * The payload is not read or copied; only the arrival is logged.
     */
    @Override
    public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        Logger.d(TAG, "onDataReceived");
    }
}
