// Stand-in for Huawei's scan kit (com.huawei.hms:scan), which no served repository holds.
// Written from the app's callers: decode options for a still image.
package com.huawei.hms.ml.scan;

/** Options for ScanUtil.decodeWithBitmap. Photo mode makes the decoder try harder. */
public class HmsScanAnalyzerOptions {
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
