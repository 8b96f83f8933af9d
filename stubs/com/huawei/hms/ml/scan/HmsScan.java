// Stand-in for Huawei's scan kit result type (com.huawei.hms:scan), which no served repository
// holds. Written from the app's callers: one decoded code and its text.
package com.huawei.hms.ml.scan;

/** One code found in an image: the text it carries. */
public class HmsScan {
    /** Format flag for QR codes, as passed to ScanUtil.buildBitmap. */
    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
