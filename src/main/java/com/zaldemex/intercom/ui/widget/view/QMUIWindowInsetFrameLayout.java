/*
 * Adds nothing to QMUIFrameLayout. The one- and two-argument constructors chain to the
 * three-argument one, passing a null attribute set and a default style attribute of 0.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class QMUIWindowInsetFrameLayout extends QMUIFrameLayout {

    public QMUIWindowInsetFrameLayout(Context context) {
        this(context, null);
    }

    public QMUIWindowInsetFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIWindowInsetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
