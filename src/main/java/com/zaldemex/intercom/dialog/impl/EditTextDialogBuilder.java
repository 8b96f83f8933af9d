/*
 * Styles a QMUI edit-text dialog and ties its positive button to the input. The dialog view gets
 * the skin background and corner radius, the root layout a fixed width of screen width minus 38dp,
 * and the window is placed near the screen bottom with the dialog_bottom_anim style and a light
 * dim. configRightImageView styles the EditText and wires a clear icon that shows only while the
 * field has focus and text. Its text watcher enables the positive button only when text is
 * present. onAfterCreate matches the dialog's actions to the operator layout's buttons, records
 * the positive one for that watcher, and inserts a gap after the first button.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class EditTextDialogBuilder extends QMUIDialog.EditTextDialogBuilder {
    /**
     * Scans the operator layout's children across calls. It is reset for each dialog created, so
     * each button is handed out once per dialog.
     */
    private int operatorChildIndex = 0;
    private QMUIDialogView dialogView;

    private Drawable mRightDrawable;
    private boolean mHasFocus;
    private TextWatcher mRightImageTextWatcher;

    private QMUIButton mPositiveButton;

    public EditTextDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected QMUIDialogView onCreateDialogView(Context context) {
        dialogView = new QMUIDialogView(context);
        dialogView.setBackground(QMUIResHelper.getAttrDrawable(context, R.attr.qmui_skin_support_dialog_bg));
        dialogView.setRadius(QMUIResHelper.getAttrDimen(context, R.attr.qmui_dialog_radius), 0);
        skinConfigDialogView(dialogView);
        return dialogView;
    }

    @Override
    protected void configRootLayout(QMUIDialogRootLayout rootLayout) {
        // Setting the same minimum and maximum fixes the width regardless of content.
        int dialogMaxWidth = UIUtils.getScreenWidth() - UIUtils.dp2px(38);
        rootLayout.setMinWidth(dialogMaxWidth);
        rootLayout.setMaxWidth(dialogMaxWidth);
    }

    /**
     * Styles the EditText and installs the clear icon, its touch handling and the listeners. If
     * the delete drawable cannot be loaded, it stops after setting the padding, so neither the
     * clear icon nor the button-state watcher is installed.
     */
    @Override
    protected void configRightImageView(AppCompatImageView imageView, final EditText editText) {
        // Places the cursor after any preset text.
        editText.setSelection(editText.getText().length());
        editText.setBackgroundResource(com.zaldemex.intercom.R.drawable.bg_dialog_edittext);
        int padding = QMUIDisplayHelper.dp2px(getBaseContext(), 15);
        editText.setPadding(padding, padding, padding, padding);
        Drawable dlDel = ContextCompat.getDrawable(getBaseContext(), com.zaldemex.intercom.R.drawable.icon_delete_gray);
        mRightDrawable = dlDel;
        if (dlDel == null) {
            return;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // a 20dp square.
        dlDel.setBounds(0, 0, QMUIDisplayHelper.dp2px(getBaseContext(), 20), QMUIDisplayHelper.dp2px(getBaseContext(), 20));
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right drawable; while no clear icon is
                // showing, touches are left alone.
                if (editText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // A release between the icon's left edge (width minus total right padding) and the
                // inner right padding counts as a tap on the icon, which empties the field and its
                // error.
                if (event.getX() > editText.getWidth() - editText.getTotalPaddingRight()
                        && event.getX() < (editText.getWidth() - editText.getPaddingRight())) {
                    editText.setError(null);
                    editText.setText(null);
                }
            }
            // Returning false lets the EditText still handle every touch as usual.
            return false;
        });

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, QMUIDisplayHelper.dp2px(getBaseContext(), 14));
        mRightImageTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows the text only while the field is focused, so a change to an
                // unfocused field keeps it hidden.
                if (mHasFocus) {
                    setClearIconVisible(editText, editText.getText().length() > 0);
                }
                updatePositiveButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(mRightImageTextWatcher);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Cached so the text watcher can tell whether the icon may be shown.
                EditTextDialogBuilder.this.mHasFocus = hasFocus;
                if (hasFocus) {
                    setClearIconVisible(editText, editText.getText().length() > 0);
                } else {
                    setClearIconVisible(editText, false);
                }
            }
        });
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the watcher and focus listener on detach stops them from calling back
                // into this builder once the view has left the window.
                mEditText.removeTextChangedListener(mRightImageTextWatcher);
                mEditText.setOnFocusChangeListener(null);
            }
        });
    }

    protected void setClearIconVisible(EditText editText, boolean visible) {
        // Replaces only the right drawable and keeps the left, top and bottom ones as they are.
        Drawable right = visible ? mRightDrawable : null;
        editText.setCompoundDrawables(editText.getCompoundDrawables()[0],
                editText.getCompoundDrawables()[1],
                right,
                editText.getCompoundDrawables()[3]);
    }

    private void updatePositiveButtonState() {
        // Does nothing until onAfterCreate has found a positive button and the edit text exists.
        if (mPositiveButton == null) {
            return;
        }
        if (mEditText == null) {
            return;
        }
        boolean hasInputText = mEditText.getText().length() > 0;
        // The background is reapplied on every change, and only the enabled state and alpha
        // differ: empty text gives a disabled button at 60% opacity.
        mPositiveButton.setBackgroundResource(com.zaldemex.intercom.R.drawable.bg_dialog_button_positive);
        if (hasInputText) {
            mPositiveButton.setEnabled(true);
            mPositiveButton.setAlpha(1);
        } else {
            mPositiveButton.setEnabled(false);
            mPositiveButton.setAlpha(0.6f);
        }
    }

    @Override
    protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout dialogRootLayout, Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            // With BOTTOM gravity, attrs.y lifts the dialog 28dp above the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(com.zaldemex.intercom.R.style.dialog_bottom_anim);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.y = UIUtils.dp2px(28);
            window.setAttributes(attrs);
            window.setDimAmount(0.3f);
        }

        QMUILinearLayout operatorLayout = (QMUILinearLayout) dialogRootLayout.getDialogView().getViewById(R.id.qmui_dialog_operator_layout_id);
        // Reset for each dialog, so the button scan starts at the first child and no button from
        // an earlier dialog is kept.
        operatorChildIndex = 0;
        mPositiveButton = null;
        // Actions are paired with buttons in order, so the i-th action gets the i-th QMUIButton
        // child; actions left over once the buttons run out are skipped.
        for (int i = 0; i < mActions.size(); i++) {
            QMUIDialogAction action = mActions.get(i);
            QMUIButton btn = getOperatorLayoutNextQMUIButton(operatorLayout);
            if (btn == null) {
                continue;
            }

            if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_NEGATIVE) {
                btn.setBackground(UIUtils.getDrawable(com.zaldemex.intercom.R.drawable.bg_dialog_button_negative));
            } else if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_POSITIVE) {
                mPositiveButton = btn;
                btn.setBackground(UIUtils.getDrawable(com.zaldemex.intercom.R.drawable.bg_dialog_button_positive));
            }
        }

        // The spacer is added after the scan, at index 1 between the first two children, so it
        // cannot shift the indexes the scan used.
        if (operatorLayout.getChildCount() >= 2) {
            Space space = new Space(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getBaseContext(), 12), 0);
            space.setLayoutParams(layoutParams);
            operatorLayout.addView(space, 1);
        }

        super.onAfterCreate(dialog, dialogRootLayout, context);
    }

    /**
     * Returns the next QMUIButton from operatorChildIndex onward, skipping other children, or null
     * once the layout has no more.
     */
    private QMUIButton getOperatorLayoutNextQMUIButton(QMUILinearLayout operatorLayout) {
        while (operatorChildIndex < operatorLayout.getChildCount()) {
            View view = operatorLayout.getChildAt(operatorChildIndex);
            operatorChildIndex++;
            if (view instanceof QMUIButton) {
                return (QMUIButton) view;
            }
        }
        return null;
    }
}
