/*
 * Chained setters collect texts, button listeners and flags, and build() then turns them into a
 * DialogPlus with a ViewHolder content. Texts are read only once, inside build(), so text setters
 * must run before it; later text changes never reach the views. Setting any button switches the
 * footer from INVALID to the default footer layout, so a dialog with no buttons gets no footer at
 * all. A single click listener routes footer clicks by view id, optionally dismisses, then calls
 * the matching DialogInterface listener. show, dismiss and isShowing do nothing before build() and
 * after dismiss().
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldemex.intercom.R;

public class CommonDialog {
    /**
     * Sentinel for "no layout": footerResId keeps it until a button setter runs, and build()
     * passes it as the header.
     */
    private static final int INVALID = -1;
    private static final int DEFAULT_FOOTER_RESID = R.layout.dialog_bottom;
    private static final int DEFAULT_CONTENT_RESID = R.layout.common_dialog_content;

    private final Activity mActivity;

    /**
     * Null or empty texts leave the matching view's layout-defined text and visibility as they
     * are.
     */
    private CharSequence mPostiveText;
    private CharSequence mNegativeText;
    private CharSequence mNeutralText;
    private CharSequence mTitleText;
    private CharSequence mContextMessage;
    private CharSequence mLinkText;

    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private DialogInterface.OnClickListener mNeutralListener;

    /**
     * Null before build() and again after dismiss().
     */
    private DialogPlus mDialog;

    private int footerResId = INVALID;
    /**
     * Only this default layout gets its title, message and link filled in by build().
     */
    private int contentResId = DEFAULT_CONTENT_RESID;

    private boolean cancelable = true;
    /**
     * When true, every button click dismisses the dialog before its listener runs.
     */
    private boolean isAutoDismiss = true;

    public CommonDialog(Activity activity) {
        mActivity = activity;
    }

    public CommonDialog setNegativeButton(int strRes, DialogInterface.OnClickListener listener) {
        // Resource overloads resolve the text through the activity at call time and delegate to
        // the CharSequence version.
        CharSequence chars = mActivity.getText(strRes);
        return setNegativeButton(chars, listener);
    }

    public CommonDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Any button setter turns the default footer on, so build() inflates it.
        footerResId = DEFAULT_FOOTER_RESID;
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    public CommonDialog setPositiveButton(int strRes, DialogInterface.OnClickListener listener) {
        CharSequence chars = mActivity.getText(strRes);
        return setPositiveButton(chars, listener);
    }

    public CommonDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        footerResId = DEFAULT_FOOTER_RESID;
        mPostiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public CommonDialog setNeutralButton(int strRes, DialogInterface.OnClickListener listener) {
        CharSequence chars = mActivity.getText(strRes);
        return setNeutralButton(chars, listener);
    }

    /**
     * A non-empty neutral text wins in build(): the negative/positive pair is hidden and only the
     * neutral button shows.
     */
    public CommonDialog setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        footerResId = DEFAULT_FOOTER_RESID;
        mNeutralText = text;
        mNeutralListener = listener;
        return this;
    }

    public CommonDialog setTitle(int strRes) {
        CharSequence chars = mActivity.getText(strRes);
        return setTitle(chars);
    }

    public CommonDialog setTitle(CharSequence text) {
        mTitleText = text;
        return this;
    }

    /**
     * With any other layout, build() skips filling title, message and link; the caller fills the
     * views through getContentHolderView() after build().
     */
    public CommonDialog setContentView(int contentResId) {
        this.contentResId = contentResId;
        return this;
    }

    public CommonDialog setLinkText(int strRes) {
        CharSequence chars = mActivity.getText(strRes);
        return setLinkText(chars);
    }

    public CommonDialog setLinkText(CharSequence text) {
        mLinkText = text;
        return this;
    }

    /**
     * Requires build() first and no dismiss() since, because mDialog is null outside that span.
     */
    public View getContentHolderView() {
        return mDialog.getHolderView();
    }

    public CommonDialog setMessage(int strRes) {
        CharSequence chars = mActivity.getText(strRes);
        return setMessage(chars);
    }

    public CommonDialog setMessage(CharSequence char_sequence) {
        mContextMessage = char_sequence;
        return this;
    }

    /**
     * Example: setTitle("T").setPositiveButton("Yes", l).build() inflates the default footer,
     * shows the button pair labelled "Yes" with the negative label left as laid out, and shows
     * title "T".
     */
    public CommonDialog build() {
        Holder holder = new ViewHolder(contentResId);
        // One listener serves all three footer buttons; views with other ids fall through and are
        // ignored.
        DialogPlus.OnClickListener onClickListener = new DialogPlus.OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                if (view.getId() == R.id.button_negative) {
                    if (isAutoDismiss) {
                        dialog.dismiss();
                    }
                    if (mNegativeListener != null) {
                        // The listener gets null in place of the DialogInterface, and its "which"
                        // argument carries the button's view id rather than a DialogInterface
                        // button constant.
                        mNegativeListener.onClick(null, R.id.button_negative);
                    }
                } else if (view.getId() == R.id.button_positive) {
                    if (isAutoDismiss) {
                        dialog.dismiss();
                    }
                    if (mPositiveListener != null) {
                        mPositiveListener.onClick(null, R.id.button_positive);
                    }
                } else if (view.getId() == R.id.button_neutral) {
                    if (isAutoDismiss) {
                        dialog.dismiss();
                    }
                    if (mNeutralListener != null) {
                        mNeutralListener.onClick(null, R.id.button_neutral);
                    }
                }
            }
        };
        // cancelable and footerResId are captured here, so setCancelable after build() has no
        // effect on this dialog.
        mDialog = DialogPlus.newDialog(mActivity)
                .setContentHolder(holder)
                .setHeader(INVALID)
                .setFooter(footerResId)
                .setCancelable(cancelable)
                .setOnClickListener(onClickListener)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        // The footer exists only when a button setter ran; otherwise no footer lookup happens.
        if (footerResId != INVALID) {
            View footer = holder.getFooter();
            LinearLayout button_container = footer.findViewById(R.id.button_container);

            // Example: setNeutralButton("OK") together with setPositiveButton("Yes") shows only
            // "OK"; the pair container is hidden.
            if (!TextUtils.isEmpty(mNeutralText)) {
                button_container.setVisibility(View.GONE);
                footer.findViewById(R.id.button_neutral).setVisibility(View.VISIBLE);
                ((TextView) footer.findViewById(R.id.button_neutral)).setText(mNeutralText);
            } else {
                button_container.setVisibility(View.VISIBLE);

                footer.findViewById(R.id.button_neutral).setVisibility(View.GONE);

                // An empty label keeps the layout's own text for that button.
                if (!TextUtils.isEmpty(mNegativeText)) {
                    ((TextView) footer.findViewById(R.id.button_negative)).setText(mNegativeText);
                }

                if (!TextUtils.isEmpty(mPostiveText)) {
                    ((TextView) footer.findViewById(R.id.button_positive)).setText(mPostiveText);
                }
            }
        }

        // Custom content layouts skip all of this, since their views may not have these ids.
        if (contentResId == DEFAULT_CONTENT_RESID) {
            View content_view = holder.getInflatedView();
            if (!TextUtils.isEmpty(mTitleText)) {
                content_view.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
                ((TextView) content_view.findViewById(R.id.dialog_title)).setText(mTitleText);
            }

            if (!TextUtils.isEmpty(mContextMessage)) {
                ((TextView) content_view.findViewById(R.id.dialog_message)).setText(mContextMessage);
            }

            if (!TextUtils.isEmpty(mLinkText)) {
                content_view.findViewById(R.id.dialog_link).setVisibility(View.VISIBLE);
                ((TextView) content_view.findViewById(R.id.dialog_link)).setText(mLinkText);
            }

            // With both title and message empty, the whole content view is hidden even if link
            // text was set.
            if (TextUtils.isEmpty(mTitleText) && TextUtils.isEmpty(mContextMessage)) {
                content_view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes later show() a no-op; build() must run again before the
            // dialog can be reused.
            mDialog = null;
        }
    }

    public boolean isShowing() {
        // Reports false before build() and after dismiss().
        return mDialog != null ? mDialog.isShowing() : false;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Read at click time inside the build() listener, so changing it after build() still takes
     * effect.
     */
    public CommonDialog setAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
        return this;
    }
}
