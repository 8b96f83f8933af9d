package com.zaldemex.ble.framework;

import android.bluetooth.BluetoothDevice;

/**
 * Connection lifecycle callbacks; only onDeviceReady and onDeviceDisconnected must be implemented,
 * the other two default to no-ops. Ready follows connected, once the GATT services are handled.
 * Reason codes 0x00 to 0x05 are sequential, but REASON_UNKNOWN is -1 and REASON_TIMEOUT is 10, so
 * code that checks a reason must not assume one contiguous range.
 */
public interface ConnectObserver {
    /**
     * Indicates that the connection was terminated successfully. The device may have required to disconnect.
     */
    int REASON_SUCCESS = 0x00;
    /**
     * Indicates that the connection was terminated by the local host using a disconnect operation.
     */
    int REASON_TERMINATE_LOCAL_HOST = 0x01;
    /**
     * Indicates that the connection was terminated by the peer device. That may have happen for a different reason,
     * for example user involved action, bad phone signal, etc.
     */
    int REASON_TERMINATE_PEER_USER = 0x02;
    /**
     * Used when the phone did not receive any Link Supervision Timeout events and the link was lost.
     */
    int REASON_LINK_LOSS = 0x03;
    /**
     * Used when a peripheral was initially connected but is not supported.
     */
    int REASON_NOT_SUPPORTED = 0x04;
    /** Used when we were in the process of connecting but the user requested the "disconnect" operation. */
    int REASON_CANCELLED = 0x05;
    /**
     * Reason code for a disconnection that is unknown.
     */
    int REASON_UNKNOWN = -1;
    /** Used when connection with device timeout. */
    int REASON_TIMEOUT = 10;

    /**
     * Method called when the device gets connected. This doesn't guarantee that it also gets bonded.
     *
     * @param device the device that got connected.
     */
    default void onDeviceConnected(BluetoothDevice device) {
    }

    /**
     * 到设备的连接失败
     *
     * @param device the device that failed to establish the connection.
     * @param reason the reason of failure. See {@link com.zaldemex.ble.annotations.DisconnectReason}.
     */
    default void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
    }

    /**
     * 已连接设备的GATT服务被处理，设备已做好通信准备
     *
     * @param device the device that is ready.
     */
    void onDeviceReady(BluetoothDevice device);

    /**
     * 和设备的连接已断开
     *
     * @param device the device that got disconnected.
     * @param reason the reason of the disconnection. See {@link com.zaldemex.ble.annotations.DisconnectReason}.
     */
    void onDeviceDisconnected(BluetoothDevice device, int reason);
}
