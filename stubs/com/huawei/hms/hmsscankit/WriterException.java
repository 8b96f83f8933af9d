// Stand-in for Huawei's scan kit (com.huawei.hms:scan), which no served repository holds.
package com.huawei.hms.hmsscankit;

/** Thrown when ScanUtil.buildBitmap cannot encode the content. */
public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
