/*
 * Produces lowercase hex MD5 digests of a string or of a file's contents, and encodes or decodes
 * Base64 with Android's Base64 class and no line breaks. Both MD5 methods use the same
 * hex-formatting loop; the file variant streams the file in 1 KB chunks rather than reading it
 * whole. Failures in the MD5 paths are printed and returned as null, while the Base64 methods let
 * decoding errors propagate to the caller.
 */
package com.zaldemex.library.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** 加密工具类 */
public class EncoderUtil {

    /** MD5加密： 传入明文返回密文，如果失败，则返回null */
    public static String encodeStrMd5(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() here uses the platform default charset, unlike the UTF-8 used by the
            // Base64 methods.
            byte[] byteArray = messageDigest.digest(str.getBytes());
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte digestByte : byteArray) {
                // Each byte is masked to 0..255 and padded to two hex digits, so 0x0A gives "0a"
                // rather than "a" and the 16-byte digest always becomes 32 characters.
                if (Integer.toHexString(0xFF & digestByte).length() == 1) md5StrBuff
                        .append("0")
                        .append(Integer.toHexString(0xFF & digestByte));
                else md5StrBuff.append(Integer.toHexString(0xFF & digestByte));
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 文件进行MD5加密：文件是指文件路径，传入文件路径，加密成功取得MD5，如果文件不存在，或者加密异常，则返回null */
    public static String encodeFileMD5(String filePath) {
        File file = new File(filePath);
        // Missing paths and directories return null before any stream is opened.
        if (!file.exists()) return null;
        if (file.isDirectory()) return null;
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // 获得FileInputStream对象
            try (FileInputStream in = new FileInputStream(filePath)) {
                // 创建缓冲区数组
                byte[] buffer = new byte[1024];
                int mLen;
                // 读到文件末尾时，mLen为-1
                // 采用缓冲区进行读入，并用update修改message digest
                while ((mLen = in.read(buffer)) != -1) {
                    // Only the mLen bytes actually read are fed in, so a short final chunk, such
                    // as the last 300 bytes of a 1324-byte file, adds no leftover buffer data.
                    messageDigest.update(buffer, 0, mLen);
                }
            }
            byte[] byteArray = messageDigest.digest();
            StringBuilder mStrBuff = new StringBuilder();
            // 获取md5码的16进制表示
            for (byte digestByte : byteArray) {
                if (Integer.toHexString(0xFF & digestByte).length() == 1) mStrBuff
                        .append("0")
                        .append(Integer.toHexString(0xFF & digestByte));
                else mStrBuff.append(Integer.toHexString(0xFF & digestByte));
            }
            return mStrBuff.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Base64加密： 传入明文返回密文 */
    public static String encodeBase64Str(String str) {
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Base64解密： 传入密文，返回明文 */
    public static String decodeBase64Str(String base64Str) {
        // The decoded bytes are turned into a String with the platform default charset, while
        // encodeBase64Str encodes from UTF-8.
        return new String(Base64.decode(base64Str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    /** Base64解密： 传入密文，返回字节数组 */
    public static byte[] decodeBase64ToBytes(String base64Str) {
        return Base64.decode(base64Str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
