package com.zaldemex.intercom.utils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.zaldemex.intercom.MiTalkiApp;

/**
 * Talking through a Bluetooth headset: while the user holds to talk, the headset's microphone is
 * used over SCO (a call-quality audio link) when one is connected.
 */
public class EarphoneManager {
    private static EarphoneManager instance;
    private final AudioManager audioManager;

    private EarphoneManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized EarphoneManager getInstance() {
        if (instance == null) {
            instance = new EarphoneManager(MiTalkiApp.getInstance());
        }
        return instance;
    }

    /**
     * Whether a headset whose microphone can carry the talk (Bluetooth SCO) is connected.
     */
    public boolean checkIsWired() {
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }

    public void startSCO() {
        if (audioManager != null && !audioManager.isBluetoothScoOn()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
    }

    public void stopSCO() {
        if (audioManager != null && audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }
}
