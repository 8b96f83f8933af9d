/*
 * Draws a prefix before the text and manages a clear icon and a listener. Unlike ClearEditText,
 * the icon shows whenever there is text, focused or not, and a release over its strip empties the
 * field. On the first draw with a prefix, the start padding grows by the prefix width so typed
 * text starts after it; every draw then paints the prefix in its own colour in that gap. Text and
 * focus changes go to the Listener set by setListener.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.R;

/**
 * An input with a fixed prefix drawn in front of the text (e.g. a country code; app:prefixText)
 * and a clear icon at the end while there is text (app:clearIcon). The prefix is not part of the
 * text.
 */
public class FixedEditText extends AppCompatEditText {

    private String prefixText;
    private int prefixTextColor;
    private Drawable clearIcon;
    /**
     * Stays -1 until the first draw with a prefix, then holds the start padding from before the
     * prefix width was added.
     */
    private int basePaddingStart = -1;
    private Listener listener;

    /** Focus and text changes, for a search box. */
    public interface Listener {
        void onFocusChange(boolean hasFocus);

        void afterTextChanged();
    }

    public FixedEditText(Context context) {
        this(context, null);
    }

    public FixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedEditText);
        prefixText = a.getString(R.styleable.FixedEditText_prefixText);
        // The prefix colour defaults to the text colour at construction.
        prefixTextColor = a.getColor(R.styleable.FixedEditText_prefixTextColor, getCurrentTextColor());
        clearIcon = a.getDrawable(R.styleable.FixedEditText_clearIcon);
        a.recycle();
        if (clearIcon == null) {
            // Used when app:clearIcon is absent.
            clearIcon = ContextCompat.getDrawable(context, R.drawable.input_icon_delete);
        }
        if (clearIcon != null) {
            // Bounds are needed because setCompoundDrawablesRelative does not size the drawable.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged();
                }
            }
        });
        // This is the view's own focus listener; another setOnFocusChangeListener call would
        // replace it and stop onFocusChange from reaching the Listener.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChange(hasFocus);
            }
        });
        // Covers text set in the super constructor, before the watcher existed.
        updateClearIcon();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], TextUtils.isEmpty(getText()) ? null : clearIcon, d[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(prefixText)) {
            // Done only once, because recomputing from getPaddingStart on later draws would add
            // the prefix width again every frame. For example, a 16 px padding and a prefix 40 px
            // wide give a padding of 56, and the prefix is drawn at 16.
            if (basePaddingStart < 0) {
                basePaddingStart = getPaddingStart();
                int width = (int) getPaint().measureText(prefixText);
                setPaddingRelative(basePaddingStart + width, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
            }
            int color = getPaint().getColor();
            getPaint().setColor(prefixTextColor);
            // The canvas here is already shifted by the scroll, so adding getScrollX keeps the
            // prefix in place while long text scrolls; getLineBounds returns the baseline of the
            // first line.
            canvas.drawText(prefixText, getScrollX() + basePaddingStart, getLineBounds(0, null), getPaint());
            // The same paint draws the text, so its colour is restored before super.onDraw.
            getPaint().setColor(color);
        }
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Same end strip as in ClearEditText: the icon width in from the end padding, on release
        // only.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
