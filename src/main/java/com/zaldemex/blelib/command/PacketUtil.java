/*
 * Reads a device frame at fixed offsets. Byte 0 is the prefix and byte 1 the version. Bytes 2–3,
 * 4–5 and 6–7 hold the head length, command id and sequence id as big-endian 16-bit values. The
 * payload runs from offset 8 to just before the last two bytes, which hold the CRC. No method
 * checks the array length, so a short array throws.
 */
package com.zaldemex.blelib.command;

/**
 * 和设备通信的格式，按字节数组读写
 */
public class PacketUtil {
    public static int getPrefix(byte[] bytes) {
        return bytes[0] & 0xff;
    }
    public static int getVersion(byte[] bytes) {
        return bytes[1] & 0xff;
    }
    public static int getHeadLen(byte[] bytes) {
        // The high byte comes first: {.., .., 0x01, 0x02} gives 0x0102 = 258.
        return ((bytes[2] & 0xff) << 8) + (bytes[3] & 0xff);
    }
    public static int getCmdId(byte[] bytes) {
        return ((bytes[4] & 0xff) << 8) + (bytes[5] & 0xff);
    }
    public static int getSeqId(byte[] bytes) {
        return ((bytes[6] & 0xff) << 8) + (bytes[7] & 0xff);
    }
    public static int getDataLen(byte[] bytes) {
        // This reads offsets 0 and 1, the same bytes as getPrefix and getVersion, as one
        // big-endian value.
        return ((bytes[0] & 0xff) << 8) + (bytes[1] & 0xff);
    }
    public static byte[] getData(byte[] bytes) {
        // The 10 bytes left out are the 8-byte header and the 2-byte CRC, so the frame must be at
        // least 10 bytes long.
        byte[] data = new byte[bytes.length-10];
        System.arraycopy(bytes, 8, data, 0, bytes.length-10);
        return data;
    }
    public static byte[] getCrc(byte[] bytes) {
        return PacketUtil.get(bytes, bytes.length - 2, 2);
    }
    public static byte[] get(byte[] src, int index) {
        return get(src, index, src.length - index);
    }
    public static byte[] get(byte[] src, int index, int len) {
        byte[] dest = new byte[len];
        System.arraycopy(src, index, dest, 0, len);
        return dest;
    }
    /**
     * 从高字节开始到低字节存放，应该是大端模式
     *
     * @param bytes  字节
     * @param val    写入值
     * @param index  要写入的地址
     * @param nBytes 写入的字节数量
     */
    public static void setDataByBit(byte[] bytes, long val, int index, int nBytes) {
        // Writes the most significant byte first. With val 0x1234 and nBytes 2, bytes[index]
        // becomes 0x12 and bytes[index + 1] becomes 0x34.
        while (nBytes > 0) {
            nBytes--;
            if (nBytes > 0) {
                bytes[index++] = (byte) ((val >> (8 * nBytes)) & 0xFF);
            } else {
                bytes[index++] = (byte) (val & 0xFF);
            }
        }
    }
}
