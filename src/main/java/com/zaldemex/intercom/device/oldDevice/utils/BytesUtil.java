/*
 * Static helpers that turn raw bytes into other forms and back: protobuf ByteString to arrays and
 * hex text, big-endian byte groups to ints, space- or colon-separated hex strings to bytes or a
 * long, Java serialization round trips, and array comparison and slicing. ByteString2HexString
 * feeds ByteString2byteArray's result into byteArray2HexString, and the colon parsers pack the
 * first group as the most significant byte, which long2MacString reverses for six bytes. The only
 * shared state is the log tag. Many bad inputs are logged and answered with null, "" or 0L, but
 * the parsers and fixed-width readers throw on malformed or short input.
 */
package com.zaldemex.intercom.device.oldDevice.utils;

import com.google.protobuf.ByteString;
import com.zaldemex.intercom.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Locale;

/**
 * 字节与字符转换工具类
 */
public class BytesUtil {

    private static final String TAG = "BytesUtil";

    /**
     * 将Pb ByteString转为空格分隔的十六进制字符串
     */
    public static String ByteString2HexString(ByteString bytes) {
        // An empty ByteString comes back as null, so this returns null for it rather than "".
        byte[] data = ByteString2byteArray(bytes);
        if (data == null) {
            return null;
        } else {
            return byteArray2HexString(data, data.length);
        }
    }

    /**
     * 将Pb ByteString转为byte Array
     */
    public static byte[] ByteString2byteArray(ByteString bytes) {
        // A null argument throws NullPointerException here, and an empty one returns null rather
        // than a zero-length array, so callers must check for null.
        int length = bytes.size();
        if (length == 0) {
            return null;
        }
        byte[] data = new byte[length];
        bytes.copyTo(data, 0, 0, length);

        return data;
    }

    /**
     * 单字节转十六进制字符串
     * 例如：5A => "0x5A "
     */
    public static String byte2HexString(byte bt_data) {
        // Formatter prints a negative byte as its unsigned value, so (byte)-1 gives "0xFF " with
        // the trailing space kept for concatenation.
        return String.format("0x%02X ", bt_data);
    }

    /**
     * 一字节空格分隔十六进制字符串
     */
    public static String byte2HexString(byte[] arr_data) {
        if (arr_data == null || arr_data.length == 0) {
            Logger.e(TAG, "Byte Array is null or empty");
            return "";
        }
        
        // The capacity is only a hint, since each byte takes three chars; the output keeps a
        // trailing space, e.g. {0x1A, 0xFF} gives "1A FF ".
        StringBuilder send_sb_debug = new StringBuilder(arr_data.length);
        for (byte b : arr_data) {
            send_sb_debug.append(String.format("%02X ", b));
        }
        return send_sb_debug.toString();
    }

    /**
     * 一字节一字符转换
     */
    public static String byte2String(byte[] arr_data) {
        if (arr_data == null || arr_data.length == 0) {
            Logger.e(TAG, "Byte Array is null or empty");
            return "";
        }

        StringBuilder send_sb_debug = new StringBuilder(arr_data.length);
        for (byte b : arr_data) {
            // The cast sign-extends, so 0x00 to 0x7F map to the same ASCII char but 0x80 to 0xFF
            // become U+FF80 to U+FFFF, not Latin-1.
            send_sb_debug.append((char)b);
        }
        return send_sb_debug.toString();
    }

    /**
     * 将2个字节byte转为一个Int
     */
    public static int byte2ToInt(byte[] byte_data) {
        // Masking with 0xFF stops sign extension; big-endian, so {0x12, 0x34} gives 0x1234 = 4660,
        // and a shorter array throws.
        return ((byte_data[0] & 0xFF) << 8) |
                (byte_data[1] & 0xFF);
    }

    /**
     * 将3个字节byte转为1个Int
     */
    public static int byte3ToInt(byte[] byte_data) {
        // The result is always in 0 to 0xFFFFFF and never negative.
        return ((byte_data[0] & 0xFF) << 16) |
                ((byte_data[1] & 0xFF) << 8) |
                (byte_data[2] & 0xFF);
    }

    /**
     * 将4个字节byte转为1个Int
     */
    public static int byte4ToInt(byte[] byte_data) {
        // The first byte reaches the sign bit, so {0xFF, 0, 0, 0} gives -16777216.
        return ((byte_data[0] & 0xFF) << 24) |
                ((byte_data[1] & 0xFF) << 16) |
                ((byte_data[2] & 0xFF) << 8) |
                (byte_data[3] & 0xFF);
    }

    /**
     * 一字节空格分隔十六进制字符串
     */
    public static String byteArray2HexString(byte[] arr_data, int print_length) {
        StringBuilder send_sb_debug = new StringBuilder(print_length);
        // A print_length past the end is clamped with a warning; a negative one has already thrown
        // NegativeArraySizeException at the StringBuilder.
        if (arr_data.length < print_length) {
            Logger.w(TAG, "data length is shorter then print command length");
            print_length = arr_data.length;
        }
        for (int i = 0; i < print_length; ++i) {
            send_sb_debug.append(String.format("%02X ", arr_data[i]));
        }
        return send_sb_debug.toString();
    }

    /**
     * 无分隔的小写十六进制字符串
     */
    public static String byteArray2String(byte[] arr_data, int print_length) {
        StringBuilder send_sb_debug = new StringBuilder(print_length);
        if (arr_data.length < print_length) {
            Logger.w(TAG, "data length is shorter then print command length");
            print_length = arr_data.length;
        }
        for (int i = 0; i < print_length; ++i) {
            // Lowercase with no separators, so {0x1A, 0xFF} with length 2 gives "1aff".
            send_sb_debug.append(String.format("%02x", arr_data[i]));
        }
        return send_sb_debug.toString();
    }

    /**
     * 一字节空格分隔十六进制字符串转byte 数组
     */
    public static byte[] hexString2Byte(String hex_string) {
        if (hex_string == null || hex_string.length() == 0) {
            Logger.e(TAG, "String is null or nil");
            return null;
        }
        hex_string = hex_string.toUpperCase(Locale.US);
        // String.split drops trailing empty tokens, so "1A FF " from byteArray2HexString parses
        // back to two bytes, but a double space yields an empty token and parseInt throws
        // NumberFormatException.
        String[] arr_data = hex_string.split(" ");
        byte[] result = new byte[arr_data.length];
        for (int i = 0; i < arr_data.length; ++i) {
            // The cast keeps only the low eight bits, so a token like "1FF" (511) becomes 0xFF.
            result[i] = (byte)Integer.parseInt(arr_data[i], 16);
        }
        return result;
    }

    /**
     * 以冒号分隔十六进制字符串转byte一个字节数组，从右至左
     */
    public static byte[] macHexString2Bytes(String hex_string) {
        if (hex_string == null || hex_string.length() == 0) {
            Logger.e(TAG, "String is null or nil");
            return null;
        }
        hex_string = hex_string.toUpperCase(Locale.US);
        String[] arr_data_tmp = hex_string.split(":");
        String[] arr_data = new String[arr_data_tmp.length];

        // Mac数据需要逆向存储
        for (int i = 0; i < arr_data.length; ++i) {
            // Groups are stored last-first, e.g. "AA:BB:CC" gives {0xCC, 0xBB, 0xAA}.
            arr_data[i] = arr_data_tmp[arr_data_tmp.length - i - 1];
        }
        byte[] result = new byte[arr_data.length];
        for (int i = 0; i < arr_data.length; ++i) {
            result[i] = (byte)Integer.parseInt(arr_data[i], 16);
        }
        return result;
    }

    /**
     * 以冒号分隔十六进制字符串转long
     */
    public static long hexString2Long(String hex_string) {
        if (hex_string == null || hex_string.length() == 0) {
            Logger.e(TAG, "Hex string is null or nil");
            return 0L;
        }

        long result = 0L;
        hex_string = hex_string.toUpperCase(Locale.US);
        String[] arr_data = hex_string.split(":");
        Byte[] arr_byte_data = new Byte[arr_data.length];
        for (int i = 0; i < arr_data.length; i++) {
            String hex_str = arr_data[i];
            // Only the first two chars of each group are decoded: a char at or above 'A' counts as
            // a letter, anything else as a digit, so "0A" gives (0 << 4) | 10. A one-char group
            // throws StringIndexOutOfBoundsException and extra chars are ignored.
            arr_byte_data[i] = (byte)((((((byte)hex_str.charAt(0)) >= 'A')?(hex_str.charAt(0) - 'A' + 10):
                    (hex_str.charAt(0) - '0')) << 4) | (((((byte)hex_str.charAt(1)) >= 'A')?(hex_str.charAt(1) - 'A' + 10):
                    (hex_str.charAt(1) - '0'))));
        }
        for (int i = 0, j = arr_data.length - 1; i < arr_byte_data.length; i++) {
            // j counts down from the last index, so the first group is shifted furthest:
            // "01:02:03" gives 0x01 << 16 | 0x02 << 8 | 0x03 = 0x010203.
            result |= (arr_byte_data[i].longValue() & 0xFFL) << (j-- << 3);
        }
        return result;
    }

    /**
     * 将MAC地址long转为对应的字符串
     */
    public static String long2MacString(long mac) {
        byte[] mac_addr = new byte[6];

        for (int i = 0; i < mac_addr.length; i++) {
            // Only the low 48 bits are used, with byte i taken from bit 40 - 8i, so 0x001122AABBCC
            // splits into 00, 11, 22, AA, BB, CC.
            mac_addr[i] = (byte)(mac >> (40 - (i << 3)));
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac_addr.length; i++) {
            if (i != 0) {
                sb.append(":");
            }
            int temp = mac_addr[i] & 0xFF;
            // Pads values below 16 so every group is two digits; toHexString is lowercase, hence
            // the uppercasing on return.
            if (temp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(temp));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * 以冒号分隔十六进制字符串转long
     */
    public static long macString2Long(String mac_string) {
        // Same decoding as hexString2Long; for six groups it undoes long2MacString, e.g.
        // "00:11:22:AA:BB:CC" gives 0x001122AABBCC.
        if (mac_string == null || mac_string.length() == 0) {
            Logger.e(TAG, "mac string is null or nil");
            return 0L;
        }

        long result = 0L;
        mac_string = mac_string.toUpperCase(Locale.US);
        String[] arr_data = mac_string.split(":");
        Byte[] mac_addr = new Byte[arr_data.length];
        for (int i = 0; i < arr_data.length; i++) {
            String hex_str = arr_data[i];
            mac_addr[i] = (byte)((((((byte)hex_str.charAt(0)) >= 'A')?(hex_str.charAt(0) - 'A' + 10):
                    (hex_str.charAt(0) - '0')) << 4) | (((((byte)hex_str.charAt(1)) >= 'A')?(hex_str.charAt(1) - 'A' + 10):
                    (hex_str.charAt(1) - '0'))));
        }
        for (int i = 0, j = arr_data.length - 1; i < mac_addr.length; i++) {
            result |= (mac_addr[i].longValue() & 0xFFL) << (j-- << 3);
        }
        return result;
    }

    /**
     * 将byte数组对象转为Object
     */
    public static Object bytes2object(byte[] bytes) {
        // A null result can mean null input, a failed read or a serialized null, since each
        // exception below is only logged or printed.
        if (bytes == null) {
            return null;
        }
        Object obj = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        try {
            bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            obj = ois.readObject();
        } catch(StreamCorruptedException e) {
            Logger.e(TAG,"bytes2object StreamCorruptedException:" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    Logger.e(TAG, "bytes2object error, ", e);
                }
            }

            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    Logger.e(TAG, "bytes2object error, ", e);
                }
            }
        }
        return obj;
    }

    /**
     * 将Object转换为byte array
     */
    public static byte[] object2bytes(Object obj) {
        if (obj == null) {
            return null;
        }
        byte[] bytes = null;
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Flushing pushes the data ObjectOutputStream has buffered into bos before its array
            // is taken; without it the bytes could be incomplete.
            oos.flush();
            bytes = bos.toByteArray();
        } catch (IOException e) {
            // A non-serializable object throws NotSerializableException, an IOException, so the
            // method returns null.
            Logger.e(TAG, "object2bytes result is null");
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    Logger.e(TAG, "objet2bytes error, ", e);
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    Logger.e(TAG, "objet2bytes error, ", e);
                }
            }
        }
        return bytes;
    }

    /**
     * 逐元素比较byte数组
     */
    public static boolean byteEquals(byte[] lBytes, byte[] rBytes) {
        // Two nulls count as equal, and exactly one null as unequal.
        if (lBytes == null && rBytes == null) {
            return true;
        }

        if (lBytes == null || rBytes == null) {
            return false;
        }

        int length = lBytes.length;

        if (length != rBytes.length) {
            return false;
        }

        for ( int i = 0; i < length; i++) {
            if (lBytes[i] != rBytes[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * short转byte数组
     */
    public static byte[] fromShort(short value) {
        byte[] temp = new byte[2];
        // Big-endian, so (short)0x1234 gives {0x12, 0x34}; byte2ToInt reads it back unsigned, e.g.
        // fromShort((short)-1) gives 65535.
        temp[0] = (byte)(value >>> 8);
        temp[1] = (byte)(value);
        return temp;
    }

    /**
     * 从总byte数组截取指定部分
     */
    public static byte[] extractBytes(byte[] data, int offset, int len) {
        byte[] tmp = new byte[len];
        // Offsets or lengths past either array make arraycopy throw, and a negative len has
        // already thrown NegativeArraySizeException at the allocation.
        System.arraycopy(data, offset, tmp, 0, len);
        return tmp;
    }
}
