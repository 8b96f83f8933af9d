/*
 * Converts between protobuf ByteString and Java String in two fixed charsets, GB2312 and UTF-8:
 * the byteString2 methods decode and the string2 methods encode. If a charset is unsupported the
 * stack trace is printed and the method returns null, so callers must check for null. Bytes
 * written in one charset must be read back with the same one.
 */
package com.zaldemex.intercom.utils;

import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;

/***
 * 用来进行 protobuf 的数据转换
 */
public class ProtobufUtil {
    public static String byteString2GB2312(ByteString bytesString){
        try {
            return bytesString.toString("GB2312");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String byteString2UF8(ByteString byteString){
        try {
            return byteString.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ByteString string2BytesString(String string) {
        try {
            return ByteString.copyFrom(string,"GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ByteString string2BytesStringUtf8(String string) {
        try {
            return ByteString.copyFrom(string,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
