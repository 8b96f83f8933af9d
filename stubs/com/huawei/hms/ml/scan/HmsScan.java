// Stand-in for Huawei's scan kit result type (com.huawei.hms:scan), which no served repository
// holds. Written from the app's callers: one decoded code and its text.
package com.huawei.hms.ml.scan;

/** One code found in an image: its format and the text it carries. */
public class HmsScan {
    /** Format flag for QR codes, as passed to ScanUtil.buildBitmap. */
    public static final int QRCODE_SCAN_TYPE = 1;
    /** Every format the decoder knows. */
    public static final int ALL_SCAN_TYPE = 0;

    private final int scanType;
    private final String originalValue;

    public HmsScan(int scanType, String originalValue) {
        this.scanType = scanType;
        this.originalValue = originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
