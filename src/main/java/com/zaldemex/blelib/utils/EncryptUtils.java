package com.zaldemex.blelib.utils;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Body cipher of the device protocol: AES-128 in CBC mode with PKCS#7 padding, key and IV of 16
 * bytes (from DH, or the session key and IV the device hands out in its connect answer).
 * Both methods return null when key or IV is missing or the data does not decrypt.
 */
public class EncryptUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        return crypt(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        return crypt(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] crypt(int mode, byte[] data, byte[] key, byte[] iv) {
        if (data == null || key == null || iv == null || key.length != 16 || iv.length != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            Log.w("EncryptUtils", (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed: " + e);
            return null;
        }
    }
}
