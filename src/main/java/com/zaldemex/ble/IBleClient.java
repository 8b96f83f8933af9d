/*
 * Connection-level contract: connect, disconnect, report the current device, and write a request
 * whose outcome reaches a callback.
 */
package com.zaldemex.ble;

import android.bluetooth.BluetoothDevice;

public interface IBleClient {
    void connectDevice(BluetoothDevice bluetoothDevice);

    void disconnectDevice();

    BluetoothDevice getBluetoothDevice();

    /**
     * 写请求
     *
     * @param request  请求参数
     * @param callback 发送命令后回调
     */
    void writeRequest(BleRequest request, BleCallback callback);
}
