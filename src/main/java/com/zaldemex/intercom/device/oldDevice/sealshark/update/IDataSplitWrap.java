package com.zaldemex.intercom.device.oldDevice.sealshark.update;

public interface IDataSplitWrap<T> {
    /**
     * calculate and read data from the file
     * @param filePath
     */
    void prepareSplitFile(String filePath);


    /**
     * Returns the bytes read by prepareSplitFile, or null if the read failed.
     */
    byte[] getOriginData();

    /**
     * get data
     * @param chunkIndex
     */
    T getChunkData(int chunkIndex);

    /**
     * get the count of original bytes;
     */
    int getDataLength();

    int getCurrentOffset();
}
