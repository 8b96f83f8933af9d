/*
 * Styles text views and channel strings. getFormatFreqText2 and getFormatFreqText3 split a string
 * at its first slash: the tail gets a smaller 12sp size, and a shared custom typeface span covers
 * the whole text.
 */
package com.zaldemex.intercom.device.lite.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan;

public class FormatUtil {
    
    /**
     * Built once in the static block and reused for every string these methods format.
     */
    private static final QMUICustomTypefaceSpan mKmediumSpan;
    private static final QMUICustomTypefaceSpan mMilantingSpan;

    static {
        mKmediumSpan = new QMUICustomTypefaceSpan("MiSansW-Regular.otf", AppConstants.Weight_400_Regular);
        mMilantingSpan = new QMUICustomTypefaceSpan("MiSansW-Light.otf", AppConstants.TYPEFACE_Global_Custom);
    }

    public static void setTextViewMiLanProMediumTTF(Context context, TextView textView) {
        // Loads a new Typeface from the app assets on each call, so the font file must exist under
        // assets/fonts.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSansW-Medium.otf");
        textView.setTypeface(typeface);
    }

    /**
     * 对发射频率信道字符串格式化
     */
    public static CharSequence getFormatFreqText2(String chan) {

        // Without a slash the string comes back unstyled, as a plain String.
        int index = chan.indexOf("/");
        if(index < 0) {
            return chan;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chan);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(UIUtils.sp2px(12.0F));
        ForegroundColorSpan foregroundColorSpan60 = new ForegroundColorSpan(UIUtils.getColor(R.color.lite_colorAccent));
        ForegroundColorSpan foregroundColorSpan70 = new ForegroundColorSpan(UIUtils.getColor(R.color.lite_colorAccent70));
        // For 409.75/1, the slash and the 1 get 12sp and the 70 accent color, while 409.75 keeps
        // its size and the full accent color.
        spannableStringBuilder.setSpan(absoluteSizeSpan, index, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan60, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan70, index, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The typeface span is laid over the whole string after the size and color spans.
        spannableStringBuilder.setSpan(mKmediumSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }


    /**
     * 对发射频率信道字符串格式化
     */
    public static CharSequence getFormatFreqText3(String chan) {

        // Same slash split as getFormatFreqText2, but a single color covers the whole text.
        int index = chan.indexOf("/");
        if(index < 0) {
            return chan;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chan);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(UIUtils.sp2px(12.0F));
        ForegroundColorSpan foregroundColorSpan60 = new ForegroundColorSpan(UIUtils.getColor(R.color.black70));
        spannableStringBuilder.setSpan(absoluteSizeSpan, index, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the slash part shrinks; one black70 color covers the full length.
        spannableStringBuilder.setSpan(foregroundColorSpan60, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(mKmediumSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

}
