package com.zaldemex.intercom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zaldemex.intercom.MiTalkiApp;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Locale;

/**
 * Small helpers of the UI: language, text length in bytes (a Chinese character counts 2),
 * sizes, keyboard, grey bitmaps.
 */
public class MethodsUtils {

    /** Width of the screen the design sizes (getCurrentPx) were made for. */
    private static final int DESIGN_WIDTH = 1080;

    public static boolean checkIsUseZH() {
        return "zh".equals(currentLocale().getLanguage());
    }

    public static boolean checkIsUseEN() {
        return "en".equals(currentLocale().getLanguage());
    }

    private static Locale currentLocale() {
        return MiTalkiApp.getInstance().getResources().getConfiguration().getLocales().get(0);
    }

    public static boolean checkIsLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * True when the text is only ASCII letters and digits.
     */
    public static boolean isNumberOrDigital(String s) {
        return s != null && s.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * True when the text is only CJK ideographs.
     */
    public static boolean isChinese(String s) {
        return s != null && s.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * Length counting a Chinese character as 2 and any other character as 1.
     */
    public static int getStringByteLength(String s) {
        if (s == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += isChinese(String.valueOf(s.charAt(i))) ? 2 : 1;
        }
        return len;
    }

    /**
     * The number of characters of s that fit in byteCount (as getStringByteLength counts them).
     */
    public static int getPositionByByteCount(String s, int byteCount) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += isChinese(String.valueOf(s.charAt(i))) ? 2 : 1;
            if (len > byteCount) {
                return i;
            }
        }
        return s.length();
    }

    public static float dip2px(float dp) {
        return dp * MiTalkiApp.getInstance().getResources().getDisplayMetrics().density;
    }

    /**
     * A size designed for a 1080 px wide screen, scaled to this screen's width.
     */
    public static int getCurrentPx(int designPx) {
        int width = MiTalkiApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        return Math.round(designPx * (float) width / DESIGN_WIDTH);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Hides the soft keyboard of the field and clears its focus; then dismisses the dialog, if
     * any.
     */
    public static void hideKeyboardAndClearFocus(EditText editText, QMUIDialog dialog) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            editText.clearFocus();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A grey-scale copy of the bitmap.
     */
    public static Bitmap convertBitmapToGreyBitmap(Bitmap bitmap) {
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grey);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return grey;
    }
}
