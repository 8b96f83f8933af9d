/*
 * Callback for receiving each decoded Commend together with the Bluetooth device it came from.
 */
package com.zaldemex.blelib.callback;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.blelib.command.Commend;

/**
 * 定义回调接口
 */

public interface DeviceDataCallback {
    void onCommendReceived(BluetoothDevice device, Commend commend);
}
