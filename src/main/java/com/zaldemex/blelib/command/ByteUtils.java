/*
 * Stateless static helpers for byte arrays. They convert between byte arrays, hex strings and int,
 * long and short values, in little-endian or big-endian order, and they compare, pad, trim and
 * slice arrays. Most methods return a new array. fillBeforeBytes returns its input unchanged when
 * no padding is needed, and cutBeforeBytes and cutAfterBytes return a null or empty input as is.
 */
package com.zaldemex.blelib.command;

import android.text.TextUtils;

import com.zaldemex.library.utils.StringUtils;

import java.util.Arrays;

public class ByteUtils {

    public static final int BYTE_MAX = 255;

    /**
     * Shared zero-length array. getNonEmptyByte returns it for null input, and the cut methods
     * return it when every byte equals the mask.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static byte[] getNonEmptyByte(byte[] data) {
        return data == null ? EMPTY_BYTES : data;
    }

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        int size = bytes.length;
        // Each byte becomes two hex characters, so the char array is twice the byte count.
        char hexChars[] = new char[size << 1];
        int i = 0;
        for (byte b : bytes) {
            // Masking with 0xFF stops negative bytes from sign-extending into the table index;
            // (byte) 0xAB gives v = 171 and the characters 'A' and 'B'.
            int v = b & 0xFF;
            hexChars[i++] = HEX_ARRAY[v >>> 4];
            hexChars[i++] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexString2Bytes(String src) {
        if (StringUtils.isBlank(src)) {
            return new byte[0];
        }
        int len = src.length();
        // An odd-length string gets a leading '0', so "ABC" becomes "0ABC" and decodes to {0x0A,
        // 0xBC}.
        if (len % 2 != 0) {
            src = "0" + src;
            len = src.length();
        }
        int size = len >> 1;
        char[] cs = src.toUpperCase().toCharArray();
        byte[] bs = new byte[size];
        // Any non-hex character makes hex2Dec throw IllegalArgumentException. Each pair of
        // characters fills one byte: the high nibble is shifted left by 4 and ORed with the low
        // nibble.
        for (int i = 0; i < len; i += 2) {
            byte c1 = (byte) (hex2Dec(cs[i]) << 4);
            byte c2 = (byte) (hex2Dec(cs[i + 1]));
            bs[i >> 1] = (byte) (c1 | c2);
        }
        return bs;
    }

    private static int hex2Dec(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'A' && c <= 'F') {
            return c - 'A' + 0xA;
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 0xa;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 去除字节数组末尾为0的byte，例如
     * byte[] mac = {(byte)0x01, (byte)0x02, (byte)0x03, (byte) 0x00, (byte) 0x00}
     * return {(byte)0x01, (byte)0x02, (byte)0x03}
     *
     * @param bytes 字节数组
     * @return byte[]
     */
    public static byte[] trimLast(byte[] bytes) {
        int len = bytes.length;
        // Only trailing zero bytes are dropped. An all-zero array gives an empty array, and a null
        // array throws NullPointerException on the length read.
        while (len > 0 && bytes[len - 1] == 0) {
            --len;
        }
        return Arrays.copyOfRange(bytes, 0, len);
    }

    /**
     * 将字符串转成字节数组
     *
     * @param text 字符串
     * @return byte[]
     */

    public static byte[] stringToBytes(String text) {
        if (TextUtils.isEmpty(text)) {
            return new byte[0];
        }
        int len = text.length();
        // Rounding the size up lets an odd final character form its own byte. Unlike
        // hexString2Bytes, "ABC" here gives {0xAB, 0x0C}. A non-hex substring makes parseInt throw
        // NumberFormatException.
        byte[] bytes = new byte[(len + 1) / 2];
        for (int i = 0; i < len; i += 2) {
            int s = Math.min(2, len - i) + i;
            String sub = text.substring(i, s);
            bytes[i / 2] = (byte) Integer.parseInt(sub, 16);
        }
        return bytes;
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static byte[] fromInt(int v) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Little-endian order, lowest byte first: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
            b[i] = (byte) (v >>> (8 * i));
        }
        return b;
    }

    public static boolean byteEquals(byte[] pre, byte[] last) {
        if (pre == null && last == null) {
            return true;
        }
        if (pre == null || last == null) {
            return false;
        }
        int len = pre.length;
        if (len != last.length) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (pre[i] != last[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从{@code byte[] bytes}数组右边开始读取，提取数据，如果数组长度小于目标长度{@code maxLen}，则前面补{@code mask}，直到长度为{@code maxLen}
     */

    public static byte[] fillBeforeBytes(byte[] bytes, int maxLen, byte mask) {
        byte[] temp;
        int blen = bytes != null ? bytes.length : 0;
        if (blen < maxLen) {
            temp = new byte[maxLen];
            // Fills from the right end, with i and j moving together. For bytes {1, 2}, maxLen 4
            // and mask 0, the result is {0, 0, 1, 2}. A null input with a positive maxLen gives an
            // array of mask bytes only. An input already at least maxLen long is returned as is,
            // not cut down.
            for (int i = maxLen - 1, j = blen - 1; i >= 0; i--, j--) {
                temp[i] = j >= 0 ? bytes[j] : mask;
            }
        } else {
            temp = bytes;
        }
        return temp;
    }

    /**
     * 从{@code byte[] bytes}数组左边开始读取，截掉bytes，直到遇到不为{@code mask}的byte
     */

    public static byte[] cutBeforeBytes(byte[] bytes, byte mask) {
        if (isEmpty(bytes)) {
            return bytes;
        }
        // Returns a copy from the first byte that differs from the mask: {0, 0, 5, 0} with mask 0
        // gives {5, 0}.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != mask) {
                return Arrays.copyOfRange(bytes, i, bytes.length);
            }
        }
        return EMPTY_BYTES;
    }

    /**
     * 从{@code byte[] bytes}数组右边开始读取，截掉bytes，直到遇到不为{@code mask}的byte
     */

    public static byte[] cutAfterBytes(byte[] bytes, byte mask) {
        if (isEmpty(bytes)) {
            return bytes;
        }
        // Returns a copy up to and including the last byte that differs from the mask: {0, 5, 0,
        // 0} with mask 0 gives {0, 5}.
        for (int i = bytes.length - 1; i >= 0; i--) {
            if (bytes[i] != mask) {
                return Arrays.copyOfRange(bytes, 0, i + 1);
            }
        }
        return EMPTY_BYTES;
    }

    /**
     * 从{@code byte[] bytes }数组读取，截取一份数组，从下标为{@code start}开始，至下标为{@code end}结束，
     * 比如：bytes = {1,2,3,4,5,6}; start = 1, end = 3
     * 则返回结果 {2,3,4}
     *
     * @return 重新组合的byte数组
     */

    public static byte[] getBytes(byte[] bytes, int start, int end) {
        if (bytes == null) {
            return null;
        }
        byte[] buff = null;

        int blen = bytes.length;
        // Both indices must lie inside the array and the end index is inclusive. An out-of-range
        // index leaves buff null, and start greater than end also returns null.
        if (start >= 0 && start < blen && end >= 0 && end < blen) {
            if (start > end) {
                return null;
            }

            int len = end - start + 1;
            buff = new byte[len];

            System.arraycopy(bytes, start, buff, 0, len);
        }
        return buff;
    }

    public static boolean isAllFF(byte[] bytes) {
        // A null or empty array counts as all 0xFF and returns true.
        int len = bytes != null ? bytes.length : 0;
        for (int i = 0; i < len; i++) {
            if (ubyteToInt(bytes[i]) != BYTE_MAX) {
                return false;
            }
        }
        return true;
    }

    public static int ubyteToInt(byte value) {
        return value & 0xff;
    }

    public static byte[] fromLong(long v) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Eight bytes in little-endian order, lowest byte first, as in fromInt.
            b[i] = (byte) (v >>> (8 * i));
        }
        return b;
    }

    public static void copy(byte[] dest, byte[] src, int desPos, int srcPos) {
        if (dest == null || src == null || desPos < 0) {
            return;
        }
        // Copying stops as soon as either the source or the destination array runs out. Null
        // arrays or a negative desPos copy nothing.
        for (int i = desPos, j = srcPos; j < src.length && i < dest.length; i++, j++) {
            dest[i] = src[j];
        }
    }


    public static boolean equals(byte[] bytes1, byte[] bytes2) {
        // Both arguments must be non-null, because their lengths are read before the null check.
        // Only the shorter length is compared, so {1, 2} equals {1, 2, 3}.
        return equals(bytes1, bytes2, Math.min(bytes1.length, bytes2.length));
    }

    public static boolean equals(byte[] bytes1, byte[] bytes2, int length) {
        if (bytes1 == bytes2) {
            return true;
        }
        // A length longer than either array returns false instead of throwing.
        if (bytes1 == null || bytes2 == null || bytes1.length < length || bytes2.length < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (bytes1[i] != bytes2[i]) {
                return false;
            }
        }
        return true;
    }

    public static byte[] get(byte[] src, int index) {
        return get(src, index, src.length - index);
    }

    public static byte[] get(byte[] src, int index, int len) {
        // System.arraycopy throws IndexOutOfBoundsException if index + len goes past the end of
        // src.
        byte[] dest = new byte[len];
        System.arraycopy(src, index, dest, 0, len);
        return dest;
    }

    public static byte[] fromShort(short v) {
        byte[] b = new byte[2];
        // Little-endian order: 0x1234 gives {0x34, 0x12}. fromShortByBigEndian gives {0x12, 0x34}.
        b[0] = (byte) v;
        b[1] = (byte) (v >>> 8);

        return b;
    }

    public static byte[] fromShortByBigEndian(short v) {
        return new byte[]{
                (byte) (v >>> 8),
                (byte) (v),
        };
    }

    /**
     * 小端,2byte -> short(2byte) byte0为低8位，byte1为高8位
     * int 占用了 4 个字节
     *
     *
     * @param data 数据
     * @return short
     */
    public static int byte2ShortByLittleEndian(byte[] data) {
        // data[0] is the low byte and data[1] the high byte, both unsigned, so {0x34, 0x12} gives
        // 0x1234 = 4660. The result stays in the range 0..65535 and is never negative. The array
        // needs at least two bytes.
        return (data[0] & 0xff) | ((data[1]) & 0xff) << 8;
    }

}
