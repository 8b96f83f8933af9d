/*
 * Draws the image clipped to the largest circle centred in the view, then strokes a ring over it;
 * the ring colour defaults to white and its width to 2 dp.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaldemex.intercom.R;

/**
 * A round image (e.g. a map marker's portrait) with a ring around it (app:frameColor,
 * app:widthFrame).
 */
public class CirclrImageView extends AppCompatImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final float frameWidth;

    public CirclrImageView(Context context) {
        this(context, null);
    }

    public CirclrImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclrImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclrImageView);
        framePaint.setColor(a.getColor(R.styleable.CirclrImageView_frameColor, Color.WHITE));
        // Falls back to 2 dp in pixels, e.g. 6 px at density 3.
        frameWidth = a.getDimension(R.styleable.CirclrImageView_widthFrame, 2 * getResources().getDisplayMetrics().density);
        a.recycle();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(frameWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving and restoring keeps the clip on the image only, so the ring, drawn after the
        // restore, is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (frameWidth > 0) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside the view: a 48 px view with a 4 px frame draws at radius 22,
            // covering 20 to 24.
            canvas.drawCircle(cx, cy, radius - frameWidth / 2, framePaint);
        }
    }
}
