/*
 * Puts the shark's device type into the old-device BLE manager and exposes the inherited
 * activation command under a shark-specific name.
 */
package com.zaldemex.intercom.bleManager;

import android.content.Context;

import com.zaldemex.intercom.constants.DeviceConstants;

/**
 * Manager of the shark (device type 4).
 */
public class SharkBleManager extends OldDeviceBleManager {

    /**
     * Fixes the device type to the shark's constant, so the base class handles this manager as
     * that type.
     */
    public SharkBleManager(Context context) {
        super(context, DeviceConstants.DEVICE_TYPE_SHARK);
    }

    public void sendSharkActivateDevice() {
        sendActivateDevice();
    }
}
