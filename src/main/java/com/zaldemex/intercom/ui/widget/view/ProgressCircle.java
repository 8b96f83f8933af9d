/*
 * Draws one grey ring centred in the top-left square of the view; it keeps no progress state and
 * draws the same ring each frame.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.R;

/**
 * The big circle of a firmware update (activity_update_ble, which no page inflates): a ring.
 */
public class ProgressCircle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // The stroke is 6 dp and the radius is half the shorter side minus one full stroke: a 200
        // px square at density 2 gives centre 100, stroke 12, radius 88.
        float stroke = 6 * density;
        float center = Math.min(getWidth(), getHeight()) / 2f;
        float radius = center - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black20));
        canvas.drawCircle(center, center, radius, paint);
    }
}
