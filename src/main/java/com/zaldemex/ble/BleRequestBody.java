package com.zaldemex.ble;

/**
 * The payload a request converter makes of a request object.
 */
public class BleRequestBody {

    private final byte[] data;

    public BleRequestBody(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
