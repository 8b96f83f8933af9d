/*
 * Performs one side of a Diffie-Hellman exchange using mutable per-session state: generateKeyPair
 * draws a private exponent and its public key, the caller sends getPublicKey to the device, and
 * generateSecretKey turns the device's key into the AES key and IV read through getKey and getIv.
 * Calls must come in that order, and each new key pair clears the derived key and IV.
 */
package com.zaldemex.blelib.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Key exchange of the device protocol: finite-field Diffie-Hellman over the 2048-bit MODP group
 * of RFC 3526 (generator 2). Public keys travel as 256-byte big-endian numbers. The shared
 * secret is hashed with SHA-256: the first 16 bytes are the AES key, the last 16 the IV.
 */
public class DH {

    private static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD1"
                    + "29024E088A67CC74020BBEA63B139B22514A08798E3404DD"
                    + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245"
                    + "E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
                    + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3D"
                    + "C2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
                    + "83655D23DCA3AD961C62F356208552BB9ED529077096966D"
                    + "670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
                    + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9"
                    + "DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
                    + "15728E5A8AACAA68FFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    /**
     * Byte length used for every public key and shared secret.
     */
    private static final int KEY_BYTES = 256;

    private BigInteger privateKey;
    private byte[] publicKey;
    private byte[] key;
    private byte[] iv;

    public void generateKeyPair() {
        SecureRandom random = new SecureRandom();
        BigInteger x;
        do {
            // A 256-bit exponent, redrawn only if it is zero, since a zero exponent would make the
            // public key 1.
            x = new BigInteger(256, random);
        } while (x.signum() == 0);
        privateKey = x;
        publicKey = toFixed(G.modPow(x, P));
        // Cleared so getKey and getIv return null until a secret is derived for this new pair.
        key = null;
        iv = null;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    /**
     * Derives key and IV from the peer's public key. A key outside 2..p-2 is refused
     * (IllegalArgumentException).
     */
    public void generateSecretKey(byte[] peerPublicKey) {
        if (privateKey == null) {
            throw new IllegalStateException("no key pair");
        }
        BigInteger y = new BigInteger(1, peerPublicKey);
        // Rejects 0, 1, p-1 and anything at or above p, which would force the shared secret into a
        // tiny set.
        if (y.compareTo(BigInteger.ONE) <= 0 || y.compareTo(P.subtract(BigInteger.ONE)) >= 0) {
            throw new IllegalArgumentException("invalid public key");
        }
        // Padded to 256 bytes before hashing so both sides hash identical bytes even when the
        // secret has leading zeros.
        byte[] secret = toFixed(y.modPow(privateKey, P));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret);
            key = Arrays.copyOfRange(digest, 0, 16);
            iv = Arrays.copyOfRange(digest, 16, 32);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }

    private static byte[] toFixed(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[KEY_BYTES];
        int copy = Math.min(raw.length, KEY_BYTES);
        // toByteArray may add a leading sign byte (257 bytes) or return fewer bytes; copying the
        // last bytes right-aligned drops the sign byte or left-pads with zeros, so 255 bytes land
        // at offset 1.
        System.arraycopy(raw, raw.length - copy, out, KEY_BYTES - copy, copy);
        return out;
    }
}
