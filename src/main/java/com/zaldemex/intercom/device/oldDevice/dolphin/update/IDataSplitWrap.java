package com.zaldemex.intercom.device.oldDevice.dolphin.update;

/**
 * A firmware image split into chunks that are read one after the other.
 */
public interface IDataSplitWrap<T> {

    void prepareSplitFile(String filePath);

    byte[] getOriginData();

    /**
     * The next chunk.
     */
    T getChunkData();
}
