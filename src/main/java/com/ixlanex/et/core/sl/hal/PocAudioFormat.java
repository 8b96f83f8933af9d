/*
 * Lists three sample rates and works out each one's buffer size from its rate when the constant is
 * built.
 */
package com.ixlanex.et.core.sl.hal;

public enum PocAudioFormat {

    K8(8000),

    K16(16000),

    K48(48000);


    private int bufferSize;



    private int mSampleRateInHz;

    PocAudioFormat(int mSampleRateInHz) {
        this.mSampleRateInHz = mSampleRateInHz;
        // Integer steps run left to right: K8 gives 8000/1000=8, then 8/8=1, then 1*320=320. K16
        // gives 640 and K48 gives 1920.
        bufferSize = mSampleRateInHz / 1000 / 8 * 320;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getSampleRateInHz() {
        return mSampleRateInHz;
    }

}
