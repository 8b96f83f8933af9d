package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.R;

/**
 * The big circle of a firmware update: a ring filling with the progress and the percentage in the
 * middle.
 */
public class ProgressCircle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Progress in percent, 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 6 * density;
        float center = Math.min(getWidth(), getHeight()) / 2f;
        float radius = center - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black20));
        canvas.drawCircle(center, center, radius, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.select_color));
        oval.set(center - radius, center - radius, center + radius, center + radius);
        canvas.drawArc(oval, -90, 3.6f * progress, false, paint);
        String text = progress + "%";
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius / 2);
        canvas.drawText(text, center - paint.measureText(text) / 2, center + radius / 6, paint);
    }
}
