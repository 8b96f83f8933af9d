/*
 * A Bluetooth LE client delegate that passes write requests unchanged to the base
 * BleClientDelegate, and overrides the data-received, disconnected and ready callbacks with empty
 * bodies.
 */
package com.zaldemex.intercom.ble.bussiess.shark;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.ble.BleCallback;
import com.zaldemex.ble.BleClientDelegate;
import com.zaldemex.ble.BleRequest;
import com.zaldemex.ble.IBleClient;

public class SharkBleClientDelegate extends BleClientDelegate {
    public SharkBleClientDelegate(IBleClient client) {
        super(client);
    }

    @Override
    public void writeRequest(BleRequest request, BleCallback callback) {
        // Adds nothing to the base behaviour, so requests and their callbacks go through exactly
        // as BleClientDelegate handles them.
        super.writeRequest(request, callback);
    }

    @Override
    public void onDataReceived(BluetoothDevice device, byte[] data) {

    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int userReason) {

    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {

    }
}
