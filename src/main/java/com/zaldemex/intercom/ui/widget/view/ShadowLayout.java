/*
 * A FrameLayout that paints a white rounded rectangle with a shadow behind its children. The
 * constructor reads the corner radius, blur radius, offsets and colour, sets up the paint, and
 * pads the frame by the shadow's reach. onDraw draws the rectangle inside that same margin before
 * the children are drawn on top.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zaldemex.intercom.R;

/**
 * A frame that draws a soft shadow around its content: corner radius, shadow colour and radius,
 * offset (sl_* attributes). The padding makes room for the shadow.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowRadius;
    private float dx;
    private float dy;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 8 * density);
        shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 4 * density);
        dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
        dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
        int shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, Color.argb(40, 0, 0, 0));
        a.recycle();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        // Before API 28, hardware acceleration does not render setShadowLayer on shapes other than
        // text, so the view draws in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default; without this call the rectangle is never painted.
        setWillNotDraw(false);
        // The margin is the blur radius plus the larger offset: radius 4, dx 2, dy -6 gives 10 px
        // on every side. It replaces any padding set in XML.
        int pad = (int) (shadowRadius + Math.max(Math.abs(dx), Math.abs(dy)));
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the same margin as the padding, so the rectangle lines up with the area the
        // children are laid out in.
        float inset = shadowRadius + Math.max(Math.abs(dx), Math.abs(dy));
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        // Runs after drawRoundRect so any drawing of the frame itself lies over the shadow; the
        // children are drawn afterwards.
        super.onDraw(canvas);
    }
}
