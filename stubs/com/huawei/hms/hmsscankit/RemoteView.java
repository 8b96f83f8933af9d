// Stand-in for Huawei's scan kit camera view (com.huawei.hms:scan), which no served repository
// holds. Written from the app's callers. A camera is a device this build cannot have, so the
// view shows no preview; it keeps the scan box and hands codes found in still frames
// (scanFrame) to the result callback, decoding them with ScanUtil.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/** The scanner's view. Codes are reported only between onStart and onStop. */
public class RemoteView extends FrameLayout {

    /** Receives the codes found in a frame. */
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private final Rect boundingBox;
    private OnResultCallback callback;
    private boolean scanning;

    private RemoteView(Context context, Rect boundingBox) {
        super(context);
        this.boundingBox = boundingBox;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /**
     * Decodes one camera frame, cut to the scan box when it lies inside the frame, and reports
     * the codes found. Does nothing while stopped or when the frame holds no code.
     */
    public void scanFrame(Bitmap frame) {
        if (!scanning || frame == null) {
            return;
        }
        Bitmap area = frame;
        if (boundingBox != null && !boundingBox.isEmpty()
                && boundingBox.right <= frame.getWidth() && boundingBox.bottom <= frame.getHeight()
                && boundingBox.left >= 0 && boundingBox.top >= 0) {
            area = Bitmap.createBitmap(frame, boundingBox.left, boundingBox.top, boundingBox.width(), boundingBox.height());
        }
        HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), area, new HmsScanAnalyzerOptions.Creator().create());
        if (result.length > 0 && callback != null) {
            callback.onResult(result);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        scanning = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        scanning = false;
    }

    public void onDestroy() {
        scanning = false;
        callback = null;
    }

    public static class Builder {
        private Context context;
        private Rect boundingBox;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** The decoder reads every format it knows, whatever is asked for. */
        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox);
        }
    }
}
