package com.zaldemex.ble;

/**
 * The payload of a frame the device sent, without its header; null when the frame was refused.
 */
public class BleResponseBody {

    private final byte[] data;

    public BleResponseBody(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
