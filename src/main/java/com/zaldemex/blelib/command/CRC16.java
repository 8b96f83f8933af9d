package com.zaldemex.blelib.command;

/**
 * Frame checksum of the device protocol: CRC-16/CCITT-FALSE (polynomial 0x1021, initial value
 * 0xFFFF, no reflection, no final xor), returned high byte first.
 */
public class CRC16 {

    public static byte[] get(byte[] data) {
        return get(data, data.length);
    }

    /**
     * Checksum of the first len bytes of data.
     */
    public static byte[] get(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
            }
        }
        crc &= 0xFFFF;
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
