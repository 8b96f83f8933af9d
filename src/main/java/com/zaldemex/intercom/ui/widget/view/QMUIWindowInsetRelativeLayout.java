/*
 * Subclasses the QMUI relative layout without adding behavior of its own.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class QMUIWindowInsetRelativeLayout extends QMUIRelativeLayout {

    public QMUIWindowInsetRelativeLayout(Context context) {
        this(context, null);
    }

    public QMUIWindowInsetRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, passing null attributes and style 0 as
     * defaults.
     */
    public QMUIWindowInsetRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
