/*
 * Loads a file's bytes into a private copy and records how many 128-byte chunks they split into,
 * resetting the sequence counter and front/rear positions for subclasses that return chunks
 * through getChunkData. Call prepareSplitFile before reading any state.
 */
package com.zaldemex.intercom.device.oldDevice.dolphin.update;

import com.zaldemex.library.utils.FileUtils;

public abstract class AbsDataSplitManager<T> implements IDataSplitWrap<T> {

    protected byte[] mData = null;
    protected int mSeq;
    protected int mCount;
    public static final int CHUNK_SIZE = 128;
    protected int mFrontPosition = 0;
    protected int mRearPosition = 0;

    protected AbsDataSplitManager() {
    }

    public void prepareSplitFile(String path) {
        byte[] data = FileUtils.readBytes(path);
        // An unreadable file (null) zeroes every field, so the chunk count is 0 and getDataLength
        // reports 0.
        if (data == null) {
            mData = null;
            mSeq = 0;
            mCount = 0;
            mFrontPosition = 0;
            mRearPosition = 0;
        } else {
            mData = new byte[data.length];
            System.arraycopy(data, 0, mData, 0, data.length);
            mFrontPosition = 0;
            // The window starts as the whole buffer, from 0 up to its length.
            mRearPosition = data.length;
            mSeq = 0;
            mCount = calculateCount();
        }
    }

    public byte[] getOriginData() {
        return mData;
    }

    public int getChunkCount() {
        return mCount;
    }

    public int getDataLength() {
        return mData != null ? mData.length : 0;
    }

    public int getCurrentSeq() {
        return mSeq;
    }

    // Number of chunks needed for the data, rounding up a partial last chunk
    private int calculateCount() {
        int count = 0;
        if (mData != null) {
            count = mData.length / CHUNK_SIZE;
            // For example, 300 bytes gives 300 / 128 = 2 with remainder 44, so count becomes 3.
            if (mData.length % CHUNK_SIZE != 0) {
                count++;
            }
        }
        return count;
    }

    @Override
    public abstract T getChunkData();
}
