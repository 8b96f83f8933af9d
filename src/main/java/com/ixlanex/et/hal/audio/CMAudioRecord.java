/*
 * Static entry points that log each recording call and forward it to the audio recorder held by
 * the current Account, returning that recorder's int result unchanged.
 */
package com.ixlanex.et.hal.audio;

import com.ixlanex.et.model.Account;
import com.ixlanex.et.utils.MyLog;

public final class CMAudioRecord {

    private static final String TAG = "CMAudio";

    public static int startRecord() {
        MyLog.d(TAG, "startRecord");
        return Account.account().getAudioRecorder().startRecord();
    }

    public static int stopRecord() {
        MyLog.d(TAG, "stopRecord");
        return Account.account().getAudioRecorder().stopRecord();
    }

    /**
     * The buffer must be non-null, because its length is logged before the read.
     */
    public static int read(byte[] buffer){
        MyLog.d(TAG,"read.buffer.length : "+buffer.length);
        return Account.account().getAudioRecorder().read(buffer);
    }
}
