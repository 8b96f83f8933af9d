/*
 * An EditText that switches between masked and clear password entry when the user taps the
 * trailing icon. The constructor resolves the two icons from attributes or fallback drawables,
 * gives them bounds, then calls setPasswordVisible(false). setPasswordVisible is the single place
 * that changes the visible flag, input type, typeface, end icon and cursor together, and
 * onTouchEvent flips the flag through it.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.R;

/**
 * A password input with an eye icon at the end: a tap shows the password in clear (app:showIcon)
 * or hides it again (app:hideIcon). It starts hidden.
 */
public class PasswordToggleEditText extends AppCompatEditText {

    private Drawable showIcon;
    private Drawable hideIcon;
    private boolean visible;

    public PasswordToggleEditText(Context context) {
        this(context, null);
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordToggleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordToggleEditText);
        showIcon = a.getDrawable(R.styleable.PasswordToggleEditText_showIcon);
        hideIcon = a.getDrawable(R.styleable.PasswordToggleEditText_hideIcon);
        a.recycle();
        if (showIcon == null) {
            // Without an attribute, the selected-eye drawable becomes the icon shown while the
            // text is in clear.
            showIcon = ContextCompat.getDrawable(context, R.drawable.load_icon_eye_selected);
        }
        if (hideIcon == null) {
            hideIcon = ContextCompat.getDrawable(context, R.drawable.load_icon_eye_normal);
        }
        // Drawables passed to setCompoundDrawablesRelative are drawn at their existing bounds, so
        // each icon is sized to its intrinsic size first; the null check skips an icon that could
        // not be loaded.
        for (Drawable d : new Drawable[]{showIcon, hideIcon}) {
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        setPasswordVisible(false);
    }

    public void setPasswordVisible(boolean visible) {
        this.visible = visible;
        // setInputType can move the cursor, so the selection end is saved here and restored below.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // a password input type switches to a monospace font; keep the field's own
        setTypeface(Typeface.DEFAULT);
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot is replaced, so start, top and bottom drawables already on the view
        // stay.
        setCompoundDrawablesRelative(d[0], d[1], visible ? showIcon : hideIcon, d[3]);
        // The saved position is reapplied only while it still lies inside the text; -1 means there
        // was no selection.
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // A tap toggles only on ACTION_UP with x inside the icon's width, measured in from the end
        // padding: a 600 px wide field with 20 px end padding and a 48 px icon toggles for x >=
        // 532.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            setPasswordVisible(!visible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
