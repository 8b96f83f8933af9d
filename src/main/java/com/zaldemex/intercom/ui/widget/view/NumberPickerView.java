/*
 * Shows an array of strings as a wheel, with value as the selected index; value is 0 or a valid
 * index whenever the array is not empty. The row height is the view height divided by showCount.
 * onDraw centres the selected text between two dividers with up to showCount / 2 neighbours on
 * each side, and onTouchEvent turns drag distance into whole rows relative to where the finger
 * went down. Values come from app:npv_TextArray or refreshByNewDisplayedValues, and setValue
 * clamps into range.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaldemex.intercom.R;

/**
 * A vertical wheel of texts: the selected one in the middle between two dividers, neighbours above
 * and below (in the hint typeface). Dragging moves the selection one item per row height; the listener hears each change.
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * At least 1, so rowHeight never divides by zero; it defaults to 3 rows.
     */
    private final int showCount;
    private final int colorNormal;
    private final int colorSelected;
    private final float sizeNormal;
    private final float sizeSelected;
    private Typeface contentTypeface;
    private Typeface hintTypeface;
    private String[] values = new String[0];
    /**
     * Index into values, kept in range by every setter and by the touch code.
     */
    private int value;
    private float downY;
    /**
     * The selection at ACTION_DOWN; each move counts from it, not from the previous move.
     */
    private int downValue;
    private OnValueChangeListener listener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView);
        showCount = Math.max(1, a.getInt(R.styleable.NumberPickerView_npv_ShowCount, 3));
        colorNormal = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, Color.GRAY);
        colorSelected = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, Color.BLACK);
        // Defaults are 14 dp for the neighbours, 16 dp for the selected text and 1 dp for the
        // divider.
        sizeNormal = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeNormal, 14 * density);
        sizeSelected = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeSelected, 16 * density);
        dividerPaint.setColor(a.getColor(R.styleable.NumberPickerView_npv_DividerColor, Color.LTGRAY));
        dividerPaint.setStrokeWidth(a.getDimension(R.styleable.NumberPickerView_npv_DividerHeight, density));
        CharSequence[] array = a.getTextArray(R.styleable.NumberPickerView_npv_TextArray);
        a.recycle();
        if (array != null) {
            values = new String[array.length];
            for (int i = 0; i < array.length; i++) {
                values[i] = array[i].toString();
            }
        }
    }

    /**
     * Shows new texts; the selection moves to the first one (or stays, if still in range).
     */
    public void refreshByNewDisplayedValues(String[] newValues) {
        // null becomes an empty array, which makes touch and setValue do nothing and makes
        // getContentByCurrValue return null.
        values = newValues == null ? new String[0] : newValues;
        if (value >= values.length) {
            value = 0;
        }
        invalidate();
    }

    public void setValue(int value) {
        if (values.length > 0) {
            // Clamped: with 5 values, setValue(10) selects 4 and setValue(-2) selects 0. The
            // listener is not called here.
            this.value = Math.max(0, Math.min(values.length - 1, value));
            invalidate();
        }
    }

    public int getValue() {
        return value;
    }

    public String getContentByCurrValue() {
        return values.length == 0 ? null : values[value];
    }

    public void setContentTextTypeface(Typeface typeface) {
        contentTypeface = typeface;
        invalidate();
    }

    public void setHintTextTypeface(Typeface typeface) {
        hintTypeface = typeface;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return getHeight() / (float) showCount;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty wheel also declines the rest of the gesture.
        if (values.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downValue = value;
                // Returning true on down is what makes the later move and up events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                // Dragging up gives a positive count and moves to higher indices, which are drawn
                // below the middle. With height 300 and showCount 3 a row is 100 px, so a 160 px
                // drag up rounds to 2 steps; from index 4 that gives 6, clamped to the last index.
                int steps = Math.round((downY - event.getY()) / rowHeight());
                int newValue = Math.max(0, Math.min(values.length - 1, downValue + steps));
                if (newValue != value) {
                    int old = value;
                    value = newValue;
                    invalidate();
                    // Fires on every change during a drag, possibly several times, each time with
                    // the previous and the new index.
                    if (listener != null) {
                        listener.onValueChange(this, old, newValue);
                    }
                }
                return true;
            }
            // Other actions, such as cancel, go to View, and the value reached by the last move
            // stays.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        int half = showCount / 2;
        // showCount 3 gives rows -1 to 1 and 5 gives -2 to 2; indices past either end leave a
        // blank row.
        for (int i = -half; i <= half; i++) {
            int index = value + i;
            if (index < 0 || index >= values.length) {
                continue;
            }
            boolean selected = i == 0;
            textPaint.setColor(selected ? colorSelected : colorNormal);
            // A null typeface gives the paint's default.
            textPaint.setTypeface(selected ? contentTypeface : hintTypeface);
            textPaint.setTextSize(selected ? sizeSelected : sizeNormal);
            String text = values[index];
            // Placing the baseline a third of the text size below the row centre roughly centres
            // the glyphs vertically.
            float y = middle + i * row + textPaint.getTextSize() / 3;
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2, y, textPaint);
        }
        // The dividers bracket the middle row: a height of 300 with 3 rows puts them at 100 and
        // 200.
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, dividerPaint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, dividerPaint);
    }
}
