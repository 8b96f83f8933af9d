/*
 * Declares start, stop and byte-array write calls for audio playback, each returning an int.
 */
package com.ixlanex.et.core.sl.hal;

public interface IAudioTracker {
    int startPlay();
    int stopPlay();
    int write(byte[] data);
}
