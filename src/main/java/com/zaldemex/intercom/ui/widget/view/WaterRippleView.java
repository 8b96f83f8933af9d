/*
 * Animates rings spreading out around an optional centre icon. A repeating two-second linear
 * ValueAnimator writes its 0..1 value into phase and invalidates, and onDraw turns phase into each
 * ring's radius and alpha. start does nothing while the animator is running, stop cancels it, and
 * detaching from the window stops it. Unless rippleAutoRunning is false, it starts in the
 * constructor.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.R;

/**
 * Rings spreading out from a centre icon while searching (e.g. for a Bluetooth earpiece):
 * rippleCount rings, rippleSpacing apart, running from the start when rippleAutoRunning.
 */
public class WaterRippleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable centerIcon;
    private final int rippleCount;
    private final float rippleSpacing;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaterRippleView);
        centerIcon = a.getDrawable(R.styleable.WaterRippleView_rippleCenterIcon);
        // At least one ring is drawn, even if the attribute is zero or negative.
        rippleCount = Math.max(1, a.getInt(R.styleable.WaterRippleView_rippleCount, 3));
        rippleSpacing = a.getDimension(R.styleable.WaterRippleView_rippleSpacing, 20 * density);
        boolean autoRunning = a.getBoolean(R.styleable.WaterRippleView_rippleAutoRunning, true);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(ContextCompat.getColor(context, R.color.select_color));
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Runs on every animation frame; phase is the only value onDraw takes from the animator.
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (autoRunning) {
            start();
        }
    }

    public void start() {
        // The guard keeps a second call from restarting the cycle at phase 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled here so the infinite animator stops invalidating a view that is no longer on
        // screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < rippleCount; i++) {
            // Ring i sits at (i + phase) spacings and wraps at the smaller half-dimension. With
            // spacing 40, phase 0.5 and maxRadius 100, the radii are 20, 60 and 100 % 100 = 0.
            float radius = ((i + phase) * rippleSpacing) % maxRadius;
            // Alpha falls linearly from 255 at the centre to 0 at maxRadius, so each ring fades
            // out as it nears the edge.
            paint.setAlpha((int) (255 * (1 - radius / maxRadius)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        if (centerIcon != null) {
            int w = centerIcon.getIntrinsicWidth() / 2;
            int h = centerIcon.getIntrinsicHeight() / 2;
            // The bounds are set on every frame, so the icon stays centred at its intrinsic size
            // after the view is resized.
            centerIcon.setBounds((int) cx - w, (int) cy - h, (int) cx + w, (int) cy + h);
            centerIcon.draw(canvas);
        }
    }
}
