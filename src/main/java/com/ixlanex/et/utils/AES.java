/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the 16-byte MD5
 * digest of a key string as the AES key. Encryption converts the text to bytes, encrypts them,
 * then Base64-encodes the result; decryption reverses those steps in the opposite order. Strings
 * and bytes convert with the platform default charset, so both sides must share it.
 */
package com.ixlanex.et.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    public static String deCodeAES(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64 decoding has to come first because the input is the text form that encodeAES
        // produces.
        return new String(decrypt(Base64.decode(content.getBytes(), Base64.DEFAULT), encodeMD5toBytes(key)));
    }

    private static byte[] decrypt(byte[] content, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, keySpec);
        return cipher.doFinal(content);
    }

    public static String encodeAES(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64.DEFAULT output contains line breaks, which the decoder in deCodeAES accepts.
        return new String(Base64.encode(encrypt(content.getBytes(), encodeMD5toBytes(key)), Base64.DEFAULT));
    }

    /**
     * An MD5 digest is always 16 bytes, which is a valid AES-128 key whatever the key string's
     * length. If MD5 is unavailable, an empty array is returned instead.
     */
    public static byte[] encodeMD5toBytes(String content) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(content.getBytes());
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    private static byte[] encrypt(byte[] content, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec);
        return cipher.doFinal(content);
    }
}
