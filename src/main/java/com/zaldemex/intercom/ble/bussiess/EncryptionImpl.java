/*
 * Holds the exchanged key and the shared key behind the Encryption getters. The setters fill them,
 * and each getter returns null until its setter has run.
 */
package com.zaldemex.intercom.ble.bussiess;

import com.zaldemex.ble.EncryptedKey;
import com.zaldemex.ble.Encryption;

public class EncryptionImpl implements Encryption {
    private EncryptedKey exchangedKey;
    private EncryptedKey sharedKey;

    @Override
    public EncryptedKey getSharedKey() {
        return sharedKey;
    }

    @Override
    public EncryptedKey getExchangedKey() {
        return exchangedKey;
    }

    /**
     * Replaces any earlier shared key, storing null as given.
     */
    public void setSharedKey(EncryptedKey sharedKey) {
        this.sharedKey = sharedKey;
    }

    public void setExchangedKey(EncryptedKey exchangedKey) {
        this.exchangedKey = exchangedKey;
    }
}
