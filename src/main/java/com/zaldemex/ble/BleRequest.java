package com.zaldemex.ble;

/**
 * A command to write to the device: its id and its payload (replaced by the framed bytes before
 * the write).
 */
public class BleRequest {

    private final int cmdId;
    private byte[] data;

    public BleRequest(int cmdId, byte[] data) {
        this.cmdId = cmdId;
        this.data = data;
    }

    public int getCmdId() {
        return cmdId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
