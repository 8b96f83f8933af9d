/*
 * Loads a whole file into memory and counts how many 128-byte chunks it spans, leaving subclasses
 * to build each chunk. prepareSplitFile must run first, because it sets mData and mCount, which
 * the getters read.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.update;

import com.zaldemex.library.utils.FileUtils;

public abstract class AbsDataSplitManager<T> implements IDataSplitWrap<T> {
    public static final int CHUNK_SIZE = 128;
    protected byte[] mData;
    protected int mOffset;
    protected int mCount;
    protected int mSendLen;

    protected AbsDataSplitManager() {
        mData = null;
    }

    @Override
    public void prepareSplitFile(String filePath) {
        // 打开文件，拿到文件长度
        byte[] bytes = FileUtils.readBytes(filePath);
        // An unreadable file leaves no data and zero chunks, so getDataLength then returns 0.
        if (bytes == null)
        {
            mCount = 0;
            mData = null;
        }
        else
        {
            mData = new byte[bytes.length];
            System.arraycopy(bytes, 0, mData, 0, bytes.length);
            // Runs after mData is set because the count is taken from it.
            mCount = calculateCount();
        }
    }
    @Override
    public byte[] getOriginData() {
        return mData;
    }

    @Override
    public int getDataLength() {
        return mData != null ? mData.length : 0;
    }

    @Override
    public int getCurrentOffset() {
        return mOffset;
    }

    @Override
    public abstract T getChunkData(int packageIndex);


    private int calculateCount()
    {
        int count = 0;

        if (mData != null) {
            // Rounds up: 300 bytes gives 2 full chunks and a 44-byte remainder, so 3.
            count = mData.length / CHUNK_SIZE;

            if (mData.length % CHUNK_SIZE != 0) {
                count++;
            }
        }

        return count;
    }

}
