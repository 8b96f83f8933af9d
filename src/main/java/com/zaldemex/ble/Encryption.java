package com.zaldemex.ble;

/**
 * <pre>
 *     desc   : 加密类
 * </pre>
 */
public interface Encryption {

    /**
     * Supplies the exchanged key and the shared key as separate EncryptedKey values.
     */
    EncryptedKey getExchangedKey();

    EncryptedKey getSharedKey();
}
