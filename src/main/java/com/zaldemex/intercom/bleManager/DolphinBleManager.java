package com.zaldemex.intercom.bleManager;

import android.content.Context;

/**
 * Manager of the dolphin (device type 1).
 */
public class DolphinBleManager extends OldDeviceBleManager {

    public DolphinBleManager(Context context) {
        super(context, 1);
    }

    public void sendDolphinActivateDevice() {
        sendActivateDevice();
    }
}
