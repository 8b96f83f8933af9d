/*
 * Holds a body view, or a layout id to inflate it from, plus the header, footer, background and
 * key listener that the dialog sets. getView builds a vertical LinearLayout with header, body and
 * footer in that order and returns it. Settings made before getView are stored and applied there;
 * only the background is also applied to a root that already exists.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holder whose body is one view (a layout id or a view): the header above it, the footer below,
 * stacked in a vertical LinearLayout.
 */
public class ViewHolder implements Holder {
    private static final int INVALID = -1;

    private final int contentResId;
    private View contentView;
    private View header;
    private View footer;
    private View.OnKeyListener keyListener;
    private LinearLayout root;
    /**
     * INVALID means no background, and the root then gets none.
     */
    private int backgroundResId = INVALID;

    public ViewHolder(int contentResId) {
        this.contentResId = contentResId;
    }

    public ViewHolder(View contentView) {
        this.contentResId = INVALID;
        this.contentView = contentView;
    }

    @Override
    public void addHeader(View header) {
        this.header = header;
    }

    @Override
    public void addFooter(View footer) {
        this.footer = footer;
    }

    @Override
    public View getHeader() {
        return header;
    }

    @Override
    public void setBackgroundResource(int bgId) {
        backgroundResId = bgId;
        // Before getView there is no root yet, so the id waits in backgroundResId.
        if (root != null) {
            root.setBackgroundResource(bgId);
        }
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        // Read only in getView, so it must be set before the view is built.
        keyListener = onKeyListener;
    }

    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public View getInflatedView() {
        return contentView;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (backgroundResId != INVALID) {
            root.setBackgroundResource(backgroundResId);
        }
        // True only for the layout-id constructor; a view passed in is used as is.
        if (contentView == null) {
            contentView = inflater.inflate(contentResId, root, false);
        }
        // A view can have only one parent, so header, body and footer can go into one root only;
        // DialogPlus calls getView once per dialog.
        if (header != null) {
            root.addView(header);
        }
        root.addView(contentView);
        if (footer != null) {
            root.addView(footer);
        }
        if (keyListener != null) {
            // Being focusable in touch mode lets the root receive key events, such as the back
            // key, while the user is touching the screen.
            root.setFocusableInTouchMode(true);
            root.setOnKeyListener(keyListener);
        }
        return root;
    }
}
