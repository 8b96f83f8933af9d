/*
 * Specializes BleClientDelegate for one device family around a given IBleClient. The device-ready,
 * data-received and disconnect callbacks have empty bodies, so those events take no action at this
 * level.
 */
package com.zaldemex.intercom.ble.bussiess.dolphin;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.ble.BleCallback;
import com.zaldemex.ble.BleClientDelegate;
import com.zaldemex.ble.BleRequest;
import com.zaldemex.ble.IBleClient;

public class DolphinBleClientDelegate extends BleClientDelegate {

    public DolphinBleClientDelegate(IBleClient bleClient) {
        super(bleClient);
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {

    }

    @Override
    public void onDataReceived(BluetoothDevice device, byte[] data) {

    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int errorCode) {

    }

    /**
     * Hands the request and callback to BleClientDelegate unchanged, so writes behave exactly as
     * in the base class.
     */
    @Override
    public void writeRequest(BleRequest request, BleCallback callback) {
        super.writeRequest(request, callback);
    }
}
