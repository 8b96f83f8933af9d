/*
 * Picks the text size on each change of size or text. Starting from the largest size, it measures
 * the text with a copy of the view's paint and steps down one pixel at a time until the text fits
 * the padded width or the size reaches half of the largest size.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldemex.intercom.R;

/**
 * A one-line title that shrinks its text size until the text fits the width (from app:textSizePx,
 * or the normal text size, down to half of it).
 */
public class AutoFitSizeTextView extends AppCompatTextView {

    /**
     * In pixels; it defaults to the text size given by the style when app:textSizePx is not set.
     */
    private final float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutoFitSizeTextView(Context context) {
        this(context, null);
    }

    public AutoFitSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitSizeTextView);
        maxTextSize = a.getDimension(R.styleable.AutoFitSizeTextView_textSizePx, getTextSize());
        a.recycle();
        setMaxLines(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(getText(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(text, getWidth());
    }

    private void fit(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Also covers calls made from the TextView constructor, when maxTextSize is still 0, and
        // calls made before layout, when the width is 0.
        if (available <= 0 || text == null || maxTextSize <= 0) {
            return;
        }
        float size = maxTextSize;
        // Copies the typeface and other settings, so the measurement matches the drawn text
        // without changing the view's own paint.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // For a largest size of 40 px the loop tries 40, 39, 38 and so on, and stops at 20 at the
        // latest, where the text may still be wider than the line.
        while (size > maxTextSize / 2 && measurePaint.measureText(text.toString()) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // Pixels, because all the sizes above are pixel values.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
