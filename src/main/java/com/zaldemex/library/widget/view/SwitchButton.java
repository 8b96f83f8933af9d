/*
 * Draws a pill-shaped on/off switch and keeps its state as a Checkable. A tap goes through toggle
 * to setChecked, which repaints and tells the listener only when the state actually changes. reset
 * quietly returns to the layout's sb_checked value. onDraw picks the track colour from the state
 * and puts the button at the right end when on and at the left end when off.
 */
package com.zaldemex.library.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.zaldemex.library.R;

/**
 * An on/off switch: a rounded track (sb_checked_color when on, sb_uncheck_color when off) with a
 * round button (sb_button_color). A tap toggles it; the listener hears every change.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int checkedColor;
    private final int uncheckColor;
    private final int buttonColor;
    private final float borderWidth;
    /**
     * Kept so that reset can restore the state from the layout later.
     */
    private final boolean initialChecked;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, Color.parseColor("#FF0D84FF"));
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.parseColor("#FFDDDDDD"));
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE);
        borderWidth = a.getDimension(R.styleable.SwitchButton_sb_border_width, 2 * density);
        initialChecked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        a.recycle();
        checked = initialChecked;
        // Clicks are routed to toggle, so every tap passes through setChecked and its listener
        // call.
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48x28dp; resolveSize uses an exact size as given and caps the request at an
        // at-most limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state it already has does nothing: no repaint and no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The repaint is requested before the listener runs, so if a listener flips the state
        // again, the latest value is the one drawn.
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Back to the state the layout gave it, without telling the listener.
     */
    public void reset() {
        // Unlike setChecked, this skips the equality check and does not call the listener.
        checked = initialChecked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // Using half the height as the corner radius makes both ends of the track semicircles.
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(checked ? checkedColor : uncheckColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The button sits inside the track, inset by the border width. E.g. a height of 56px and a
        // border of 4px give radius 28 and button radius 24; with a width of 96 the button's
        // centre is at 68 when on and at 28 when off.
        float buttonRadius = radius - borderWidth;
        float cx = checked ? w - radius : radius;
        paint.setColor(buttonColor);
        canvas.drawCircle(cx, radius, buttonRadius, paint);
    }
}
