/*
 * Reads and writes the fields of a Mi3 packet laid out as a 10-byte header, a payload and a 2-byte
 * trailing CRC. The header holds a prefix, a version, a two-byte head length, a two-byte command
 * id, a two-byte sequence id, a switch byte and a response code. Multi-byte fields are big-endian.
 * No method checks the array length, so a short array throws ArrayIndexOutOfBoundsException.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

public class PacketUtil {
    private static final int HEAD_LEN = 10;

    public static int getPrefix(byte[] aPack) {
        return aPack[0] & 0xff;
    }

    public static int getVersion(byte[] aPack) {
        return aPack[1] & 0xff;
    }

    public static int getHeadLen(byte[] aPack) {
        int head0 = aPack[2] & 0xff;
        int head1 = aPack[3] & 0xff;
        // Big-endian: bytes 0x01 then 0x02 give 258.
        return (head0 << 8) + head1;
    }

    public static int getCmdId(byte[] aPack) {
        int head0 = aPack[4] & 0xff;
        int head1 = aPack[5] & 0xff;
        return (head0 << 8) + head1;
    }

    public static int getSeqId(byte[] aPack) {
        int head0 = aPack[6] & 0xff;
        int head1 = aPack[7] & 0xff;
        return (head0 << 8) + head1;
    }

    public static int getSwitch(byte[] aPack) {
        return aPack[8] & 0xff;
    }

    public static int getResponseCode(byte[] aPack) {
        return aPack[9] & 0xff;
    }

    /**
     * Reads a big-endian length from the first two bytes of a decrypted payload rather than from
     * the packet header.
     */
    public static int getDataLenFromDecrypted(byte[] data) {
        int head0 = data[0] & 0xff;
        int head1 = data[1] & 0xff;
        return (head0 << 8) + head1;
    }

    public static byte[] getData(byte[] aPack) {
        // The payload is everything between the header and the CRC, so a 20-byte packet gives 8
        // bytes. A packet under 12 bytes gives a negative size and throws
        // NegativeArraySizeException.
        byte[] data = new byte[aPack.length - HEAD_LEN - 2];
        System.arraycopy(aPack, HEAD_LEN, data, 0, aPack.length - HEAD_LEN - 2);
        return data;
    }

    public static byte[] getCrc(byte[] data) {
        return PacketUtil.get(data, data.length - 2, 2);
    }

    public static byte[] get(byte[] bytes, int start, int len) {
        byte[] part = new byte[len];
        System.arraycopy(bytes, start, part, 0, len);
        return part;
    }

    public static byte[] get(byte[] bytes, int start) {
        return get(bytes, start, bytes.length - start);
    }

    /**
     * Writes the low count bytes of value big-endian, starting at offset. For example, value
     * 0x1234 with count 2 writes 0x12 (value shifted right by 8) and then 0x34.
     */
    public static void setDataByBit(byte[] head, long value, int offset, int count) {
        int off = offset;
        while (count > 0) {
            if (count-- > 1) {
                head[off++] = (byte) (0xff & (value >> (count * 8)));
            } else {
                head[off++] = (byte) (0xff & value);
            }
        }
    }
}
