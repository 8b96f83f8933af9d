package com.zaldemex.intercom.bleManager;

import android.content.Context;

/**
 * Manager of the shark (device type 4).
 */
public class SharkBleManager extends OldDeviceBleManager {

    public SharkBleManager(Context context) {
        super(context, 4);
    }

    public void sendSharkActivateDevice() {
        sendActivateDevice();
    }
}
