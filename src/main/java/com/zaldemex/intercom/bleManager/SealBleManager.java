/*
 * Puts the seal's device type into the old-device BLE manager and exposes its activation command
 * under a seal-specific name.
 */
package com.zaldemex.intercom.bleManager;

import android.content.Context;

import com.zaldemex.intercom.constants.DeviceConstants;

/**
 * Manager of the seal (device type 5).
 */
public class SealBleManager extends OldDeviceBleManager {

    /**
     * Fixes the device type to the seal's constant, so the base class handles this manager as that
     * type.
     */
    public SealBleManager(Context context) {
        super(context, DeviceConstants.DEVICE_TYPE_SEAL);
    }

    public void sendSealActivateDevice() {
        sendActivateDevice();
    }
}
