/*
 * Builds a full-width dialog at the bottom of the screen around a Holder. The builder collects the
 * holder, optional header and footer layout ids, cancelability, content height and a click
 * listener, and create() passes itself to the constructor. The constructor hands the header and
 * footer to the holder before asking it for its view, wires clicks into that view tree, then puts
 * the tree into a Dialog with the BaseDialog style and sizes the window. show, isShowing and
 * dismiss go straight to that Dialog.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zaldemex.intercom.R;

/**
 * A dialog built from a Holder (body) with an optional header and footer layout, shown at the
 * bottom, full width. Every view with an id in it reports its clicks to the OnClickListener.
 */
public class DialogPlus {
    /**
     * Sentinel for "no header or footer layout"; both builder ids start at it.
     */
    private static final int INVALID = -1;

    public interface OnClickListener {
        void onClick(DialogPlus dialog, View view);
    }

    /** Item and view taps of a HolderAdapter's body. */
    public interface OnHolderListener {
    }

    private final Dialog dialog;
    private final Holder holder;
    private final View holderView;

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    /**
     * Header and footer must reach the holder before getView, because the holder stacks them into
     * its layout only when it builds its view. The holder is never null here, since create()
     * supplies an empty one.
     */
    DialogPlus(DialogPlusBuilder b) {
        holder = b.holder;
        LayoutInflater inflater = LayoutInflater.from(b.context);
        // Only a parent for inflation, so the header and footer get layout params from it;
        // inflating with attachToRoot false leaves them unattached.
        FrameLayout container = new FrameLayout(b.context);
        if (b.headerResId != INVALID) {
            holder.addHeader(inflater.inflate(b.headerResId, container, false));
        }
        if (b.footerResId != INVALID) {
            holder.addFooter(inflater.inflate(b.footerResId, container, false));
        }
        holderView = holder.getView(inflater, container);
        // Wired after getView so that one walk covers header, body and footer together.
        if (b.onClickListener != null) {
            assignClickListener(holderView, b.onClickListener);
        }
        dialog = new Dialog(b.context, R.style.BaseDialog);
        // contentHeight (WRAP_CONTENT unless set) sets the height of the holder view; its width is
        // always MATCH_PARENT.
        dialog.setContentView(holderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, b.contentHeight));
        // One flag drives both cancelling with the back key and cancelling on a touch outside.
        dialog.setCancelable(b.cancelable);
        dialog.setCanceledOnTouchOutside(b.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width in pixels of the whole display, bottom gravity and the bottom animation: the
            // same result as BaseDialog.setWidthMatchparent with isBottom() true.
            params.width = b.context.getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_bottom_anim);
        }
    }

    /**
     * Walks the tree depth first. Every view with an id gets a listener that reports this dialog
     * and the clicked view, replacing any click listener it had. Views without an id are skipped,
     * but their children are still visited.
     */
    private void assignClickListener(View view, OnClickListener listener) {
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> listener.onClick(this, v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assignClickListener(group.getChildAt(i), listener);
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The body, with its header and footer. */
    public View getHolderView() {
        return holderView;
    }

    public static class DialogPlusBuilder {
        private final Context context;
        private Holder holder;
        private int headerResId = INVALID;
        private int footerResId = INVALID;
        private boolean cancelable = true;
        private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private OnClickListener onClickListener;

        DialogPlusBuilder(Context context) {
            this.context = context;
        }

        public DialogPlusBuilder setContentHolder(Holder holder) {
            this.holder = holder;
            return this;
        }

        public DialogPlusBuilder setHeader(int resId) {
            this.headerResId = resId;
            return this;
        }

        public DialogPlusBuilder setFooter(int resId) {
            this.footerResId = resId;
            return this;
        }

        public DialogPlusBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogPlusBuilder setContentHeight(int height) {
            this.contentHeight = height;
            return this;
        }

        public DialogPlusBuilder setOnClickListener(OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        /**
         * Without a content holder the body is an empty FrameLayout in a ViewHolder, so the dialog
         * shows only the header and footer.
         */
        public DialogPlus create() {
            if (holder == null) {
                holder = new ViewHolder(new FrameLayout(context));
            }
            return new DialogPlus(this);
        }
    }
}
