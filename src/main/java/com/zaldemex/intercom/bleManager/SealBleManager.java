package com.zaldemex.intercom.bleManager;

import android.content.Context;

/**
 * Manager of the seal (device type 5).
 */
public class SealBleManager extends OldDeviceBleManager {

    public SealBleManager(Context context) {
        super(context, 5);
    }

    public void sendSealActivateDevice() {
        sendActivateDevice();
    }
}
