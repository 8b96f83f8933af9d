/*
 * Static entry points that log each playback call at error level and forward it to the current
 * Account's audio tracker, returning the tracker's int result unchanged.
 */
package com.ixlanex.et.hal.audio;

import com.ixlanex.et.model.Account;
import com.ixlanex.et.utils.MyLog;

public final class CMAudioTrack {

    private static final String TAG = "CMAudio";

    public static int startPlay() {
        MyLog.e(TAG, "startPlay");
        return Account.account().getAudioTracker().startPlay();
    }

    public static int stopPlay() {
        MyLog.e(TAG, "stopPlay");
        return Account.account().getAudioTracker().stopPlay();
    }

    /**
     * The buffer must be non-null, because its length is logged before the write.
     */
    public static int write(byte[] buffer){
        MyLog.e(TAG,"startPlay.buffer.length : "+buffer.length);
        return Account.account().getAudioTracker().write(buffer);
    }
}
