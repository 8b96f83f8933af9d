/*
 * Declares start, stop and buffer-read calls for audio capture, plus its PocAudioFormat.
 */
package com.ixlanex.et.core.sl.hal;

public interface IAudioRecorder {
    int startRecord();
    int stopRecord();
    PocAudioFormat pocAudioFormat();
    int read(byte[] bytes);
}
