/*
 * Fixes the old-device manager to the dolphin type and exposes its activation as a named call.
 */
package com.zaldemex.intercom.bleManager;

import android.content.Context;

import com.zaldemex.intercom.constants.DeviceConstants;

/**
 * Manager of the dolphin (device type 1).
 */
public class DolphinBleManager extends OldDeviceBleManager {

    public DolphinBleManager(Context context) {
        super(context, DeviceConstants.DEVICE_TYPE_DOLPHIN);
    }

    /**
     * Sends the shared old-device activate command unchanged.
     */
    public void sendDolphinActivateDevice() {
        sendActivateDevice();
    }
}
