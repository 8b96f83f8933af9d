package com.zaldemex.ble;

/**
 * Answer to one written request: the device's response, or a failure code (-4 bad packet,
 * -5 timeout, or a GATT status).
 */
public interface BleCallback {

    void onSuccess(BleResponse bleResponse);

    void onFailure(int errorCode);
}
