/*
 * Wraps an IBleClient for Seal devices. Write requests pass straight to the base delegate, while
 * received data, readiness and disconnection events are overridden with empty bodies and dropped.
 */
package com.zaldemex.intercom.ble.bussiess.seal;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.ble.BleCallback;
import com.zaldemex.ble.BleClientDelegate;
import com.zaldemex.ble.BleRequest;
import com.zaldemex.ble.IBleClient;

public class SealBleClientDelegate extends BleClientDelegate {

    public SealBleClientDelegate(IBleClient bleClient) {
        super(bleClient);
    }

    @Override
    public void writeRequest(BleRequest request, BleCallback bleCallback) {
        super.writeRequest(request, bleCallback);

    }

    /**
     * The empty body replaces the base handling, so received bytes are not processed by this
     * class.
     */
    @Override
    public void onDataReceived(BluetoothDevice device, byte[] data) {

    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {

    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {

    }
}
