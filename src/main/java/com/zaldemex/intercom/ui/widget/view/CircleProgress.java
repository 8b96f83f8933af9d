/*
 * Draws a circular progress ring: a thin background circle and, only in the UPDATING state, a
 * clockwise arc from the top with the percentage number and a smaller "%" beside it. Callers push
 * values through setProgress, which stores progress and state and schedules a redraw. onDraw reads
 * both fields on each pass. Colors, stroke width and text sizes are fixed once in init from
 * resources and the pixel helpers.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.MethodsUtils;

public class CircleProgress extends View {

    /**
     * Percentage to display. In the UPDATING state onDraw lowers values above 100 to 100. Lower
     * values, including negatives, are used unchanged.
     */
    private int progress;

    private Paint paint;

    //进度条的背景色
    private int backgroundStokeColor;

    //进度
    private int progressStokeColor;

    //进度字体大小
    private int progressTextSize;
    //默认宽度
    private float default_stroke_width;

    private Paint btpPaint;

    /**
     * Ring stroke width in dp; init converts it to pixels and stores it in default_stroke_width.
     */
    private final float FRAME_WIDTH = 1.5f;
    private final RectF rect = new RectF();
    private final Rect textRect = new Rect();
    private final Rect suffixTextRect = new Rect();
    private final String suffixText = "%";
    private int suffixTextSize;
    private int space;
    private int textColor;
    /**
     * Selects what onDraw draws on top of the background circle; init sets it to START.
     */
    private STATE state;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        state = STATE.START;

        btpPaint = new Paint();
        btpPaint.setAntiAlias(true);
        btpPaint.setFilterBitmap(true);
        btpPaint.setStyle(Paint.Style.FILL);
        btpPaint.setColor(getResources().getColor(R.color.select_color));

        default_stroke_width = MethodsUtils.dip2px(FRAME_WIDTH);
        progressStokeColor = getResources().getColor(R.color.select_color);
        backgroundStokeColor = getResources().getColor(R.color.black20);
        progressTextSize = MethodsUtils.getCurrentPx(86);
        suffixTextSize = MethodsUtils.getCurrentPx(42);
        space = MethodsUtils.getCurrentPx(2);
    }

    /**
     * Both values are only read by the next onDraw, which invalidate schedules.
     */
    public void setProgress(int progress, STATE state) {
        this.progress = progress;
        this.state = state;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // Moves the origin to the view's centre so the circle, arc and text are all placed around
        // (0,0).
        canvas.translate(getWidth() / 2, height / 2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(default_stroke_width);
        if (state == STATE.SUCCESS) {
            paint.setColor(getResources().getColor(R.color.select_color));
        } else {
            paint.setColor(backgroundStokeColor);
        }
        // The radius comes from the width only. Subtracting the stroke keeps it inside the view: a
        // width of 200px and a 3px stroke give a radius of 98.5, and the stroke reaches 100.
        float radius = (getWidth() - default_stroke_width) / 2;
        rect.set(-radius, -radius, radius, radius);

        //背景线
        paint.setColor(backgroundStokeColor);
        canvas.drawCircle(0, 0, radius, paint);

        switch (state) {
            case START:
                break;
            case UPDATING:
                if (progress >= 100) {
                    progress = 100;
                }
                paint.setColor(progressStokeColor);
                // The sweep starts at -90 degrees (twelve o'clock) and runs clockwise. Progress 25
                // gives 0.25 * 360 = 90 degrees, a quarter ring.
                canvas.drawArc(rect, -90, (int) ((progress / 100d) * 360), false, paint);

                String content = String.valueOf(progress);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(progressTextSize);
                // Only the first character is measured, so the height of one digit sets the
                // vertical centring. Using half of it as the baseline y centres the number on the
                // origin.
                paint.getTextBounds(content, 0, 1, textRect);
                int yOffset = textRect.height() / 2;
                float xOffset = paint.measureText(content) / 2;
                canvas.drawText(content, -xOffset, yOffset, paint);

                paint.setTextSize(suffixTextSize);
                paint.getTextBounds(suffixText, 0, 1, suffixTextRect);
                // Places "%" space pixels to the right of the number. Its baseline sits at
                // -yOffset plus its own height, so its top lines up with the number's top.
                canvas.drawText(suffixText, xOffset + space,
                        -yOffset + suffixTextRect.height(), paint);
                break;
            // In FAILURE only the paint's style, color and text size change and nothing more is
            // drawn. The next onDraw resets style and color before drawing the ring.
            case FAILURE:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(R.color.select_color));
                paint.setTextSize(MethodsUtils.getCurrentPx(28));
                break;
            case SUCCESS:
                break;
            default:
                break;
        }
    }

    public enum STATE {
        START, UPDATING, FAILURE, SUCCESS
    }
}
