/*
 * Draws a background ring, a progress arc over it starting at the top, and optionally the
 * percentage in the centre. The constructor reads colours, widths, text settings and max from the
 * RoundProgressBar attributes once. setProgress clamps the value and posts a redraw, and onDraw
 * derives the sweep and the text from progress and max.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zaldemex.intercom.R;

/**
 * A ring that fills clockwise with the progress, optionally with the percentage in the middle
 * (RoundProgressBar attributes).
 */
public class RoundProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int roundColor;
    private final int roundProgressColor;
    private final float roundWidth;
    private final int textColor;
    private final float textSize;
    private final boolean textIsDisplayable;
    private final int max;
    /**
     * Kept within 0..max by setProgress; the only field that changes after construction.
     */
    private int progress;

    public RoundProgressBarView(Context context) {
        this(context, null);
    }

    public RoundProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.BLUE);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 3 * density);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.BLACK);
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 10 * density);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, false);
        // Defaults to 100, so progress then reads directly as a percentage.
        max = a.getInt(R.styleable.RoundProgressBar_max, 100);
        a.recycle();
    }

    public synchronized void setProgress(int progress) {
        // Clamped to 0..max, so 150 with max 100 stores 100 and -5 stores 0. postInvalidate lets
        // this run off the UI thread.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = Math.min(getWidth(), getHeight()) / 2f;
        // Subtracting half the stroke keeps the ring's outer edge inside the view: 200 px wide
        // with a 6 px stroke gives radius 97.
        float radius = center - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(center, center, radius, paint);
        paint.setColor(roundProgressColor);
        oval.set(center - radius, center - radius, center + radius, center + radius);
        // Starts at -90 degrees (twelve o'clock) and sweeps clockwise by progress/max of a turn,
        // so 25 of 100 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        if (textIsDisplayable) {
            // Integer division truncates, so 2 of 3 shows 66%.
            String text = (100 * progress / max) + "%";
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            // The text is centred horizontally by its measured width. Adding a third of the text
            // size lowers the baseline so the glyphs sit near the vertical centre.
            canvas.drawText(text, center - paint.measureText(text) / 2, center + textSize / 3, paint);
        }
    }
}
