package com.zaldemex.ble;

/**
 * A key and IV pair for the body cipher.
 */
public class EncryptedKey {

    private final byte[] key;
    private final byte[] iv;

    public EncryptedKey(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }
}
