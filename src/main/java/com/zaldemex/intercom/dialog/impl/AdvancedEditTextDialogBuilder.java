/*
 * Builds a bottom-anchored input dialog with an optional left label, a byte-limited EditText,
 * clear and password-visibility icons, and an inline error line. Setters only store fields that
 * onCreateContent reads while inflating, so they take effect only if called before the content is
 * created. onAfterCreate positions the window, styles action buttons by role and remembers the
 * positive one. Text changes, setError and creation all call updatePositiveButtonState, which
 * keeps that button disabled while the text is empty (unless empty is allowed) or an error blocks
 * it.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.NameInputFilter;
import com.zaldemex.intercom.utils.imp.IActionInterface;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

/* ********************************************************************************************
 * 封装的下方升起的输入框
 */
public class AdvancedEditTextDialogBuilder extends QMUIDialog.CustomDialogBuilder {
    private TextView mTvLeftLabel;
    private LinearLayout mLlInputContainer;
    private EditText mEditText;
    private ImageView mIvClear;
    private ImageView mIvPwdToggle;
    private TextView mTvErrorMessage;

    private String mLeftLabel;
    private String mHint;
    private int mInputType = InputType.TYPE_CLASS_TEXT;
    /**
     * Byte limit given to the input filter and used to place the cursor for over-long initial
     * text; defaults to 30.
     */
    private int mMaxByteLength = 30;
    /**
     * True only when setError was asked to disable the positive button and got a non-empty
     * message.
     */
    private boolean mHasError = false;
    private String mInitialText;
    private boolean mIsPassword = false;
    private boolean mPasswordVisible = false;

    /**
     * Set in onAfterCreate to the last button whose action is positive; while null,
     * updatePositiveButtonState does nothing.
     */
    private QMUIButton mPositiveButton;
    private boolean mAllowEmpty = false;
    /**
     * Receives every text change together with this builder.
     */
    private IActionInterface mActionListener;

    public AdvancedEditTextDialogBuilder setLeftLabel(String mLeftLabel) {
        this.mLeftLabel = mLeftLabel;
        return this;
    }

    public AdvancedEditTextDialogBuilder setActionListener(IActionInterface listener) {
        this.mActionListener = listener;
        return this;
    }

    /**
     * The filter is built once in onCreateContent, so a later call does not change the limit of a
     * shown dialog.
     */
    public AdvancedEditTextDialogBuilder setMaxByteLength(int maxByteLength) {
        this.mMaxByteLength = maxByteLength;
        return this;
    }

    public AdvancedEditTextDialogBuilder setAllowEmpty(boolean allowEmpty) {
        this.mAllowEmpty = allowEmpty;
        return this;
    }

    public AdvancedEditTextDialogBuilder(Context context) {
        super(context);
    }

    public AdvancedEditTextDialogBuilder setHint(String mHint) {
        this.mHint = mHint;
        return this;
    }

    public AdvancedEditTextDialogBuilder setPlaceholder(String placeholder) {
        return setHint(placeholder);
    }

    public AdvancedEditTextDialogBuilder setPlaceholder(int placeholder) {
        return setHint(getBaseContext().getString(placeholder));
    }

    public AdvancedEditTextDialogBuilder setDefaultText(String mString) {
        this.mInitialText = mString;
        return this;
    }

    public AdvancedEditTextDialogBuilder setInputTypePassword(boolean isPassword) {
        this.mIsPassword = isPassword;
        return this;
    }

    public AdvancedEditTextDialogBuilder setInputType(int inputType) {
        this.mInputType = inputType;
        return this;
    }

    @Override
    public AdvancedEditTextDialogBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    public AdvancedEditTextDialogBuilder setTitle(CharSequence title) {
        // The title is cast to String, so a CharSequence of any other type throws
        // ClassCastException.
        super.setTitle((String) title);
        return this;
    }

    @Override
    public AdvancedEditTextDialogBuilder addAction(int iconId, int name, int prop, QMUIDialogAction.ActionListener act) {
        super.addAction(iconId, name, prop, act);
        return this;
    }

    @Override
    public AdvancedEditTextDialogBuilder addAction(CharSequence name, QMUIDialogAction.ActionListener act) {
        super.addAction(name, act);
        return this;
    }

    @Override
    public AdvancedEditTextDialogBuilder addAction(int name, QMUIDialogAction.ActionListener act) {
        super.addAction(name, act);
        return this;
    }

    @Override
    public AdvancedEditTextDialogBuilder setMaxPercent(float maxPercent) {
        // Any Throwable from the parent is printed and swallowed, and the builder is still
        // returned for chaining.
        try {
            super.setMaxPercent(maxPercent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Null until onCreateContent has run.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public void setError(String errorMsg) {
        setError(errorMsg, true);
    }

    public void setError(String errorMsg, boolean disablePositiveButton) {
        // setError("Too long", false) shows the message but keeps mHasError false, so the button
        // stays enabled. setError(null) clears both the message and the flag.
        mHasError = disablePositiveButton && !TextUtils.isEmpty(errorMsg);
        // Before the views exist, only the flag is stored; the message is not kept and is not
        // shown later.
        if (mTvErrorMessage != null && mLlInputContainer != null) {
            if (!TextUtils.isEmpty(errorMsg)) {
                mLlInputContainer.setBackgroundResource(R.drawable.bg_dialog_edittext_error);
                mTvErrorMessage.setText(errorMsg);
                mTvErrorMessage.setVisibility(View.VISIBLE);
            } else {
                mLlInputContainer.setBackgroundResource(R.drawable.bg_dialog_edittext);
                mTvErrorMessage.setVisibility(View.GONE);
                mTvErrorMessage.setText("");
            }
            updatePositiveButtonState();
        }
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_error_input, parent, false);

        mTvLeftLabel = mContentView.findViewById(R.id.tv_left_label);
        mLlInputContainer = mContentView.findViewById(R.id.ll_input_container);
        mEditText = mContentView.findViewById(R.id.et_input);
        mIvClear = mContentView.findViewById(R.id.iv_clear);
        mIvPwdToggle = mContentView.findViewById(R.id.iv_pwd_toggle);
        mTvErrorMessage = mContentView.findViewById(R.id.tv_error_message);

        // Replaces any existing filters with a single NameInputFilter built from the current byte
        // limit.
        mEditText.setFilters(new InputFilter[]{new NameInputFilter(mMaxByteLength, false)});

        if (!TextUtils.isEmpty(mLeftLabel)) {
            mTvLeftLabel.setText(mLeftLabel);
            mTvLeftLabel.setVisibility(View.VISIBLE);
        } else {
            mTvLeftLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mHint)) {
            mEditText.setHint(mHint);
        }

        if (!TextUtils.isEmpty(mInitialText)) {
            mEditText.setText(mInitialText);
            int length = MethodsUtils.getStringByteLength(mInitialText);
            int position;
            // The cursor goes to the end of the text. For text over the byte limit it goes to the
            // character position where the limit ends, never past the text the field kept.
            if (length > mMaxByteLength) {
                position = MethodsUtils.getPositionByByteCount(mInitialText, mMaxByteLength);
            } else {
                position = mInitialText.length();
            }
            mEditText.setSelection(Math.min(position, mEditText.getText().length()));
            // The clear icon is shown for initial text even before the field gains focus.
            mIvClear.setVisibility(View.VISIBLE);
        }

        // In password mode mInputType is ignored; updatePasswordVisibility picks the hidden or
        // visible password type instead.
        if (mIsPassword) {
            mIvPwdToggle.setVisibility(View.VISIBLE);
            updatePasswordVisibility();
            mIvPwdToggle.setOnClickListener(v -> {
                mPasswordVisible = !mPasswordVisible;
                updatePasswordVisibility();
            });
        } else {
            mIvPwdToggle.setVisibility(View.GONE);
            mEditText.setInputType(mInputType);
        }

        // Clearing fires onTextChanged, which hides the icon, notifies the listener and disables
        // the button when empty is not allowed.
        mIvClear.setOnClickListener(v -> mEditText.setText(""));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While unfocused, the icon keeps whatever the focus listener last set.
                if (mEditText.hasFocus()) {
                    mIvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
                if (mActionListener != null){
                    // Passing the builder lets the listener call setError from inside the
                    // callback.
                    mActionListener.onTextChanged(AdvancedEditTextDialogBuilder.this, s.toString());
                }
                updatePositiveButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The clear icon is visible only when the field is focused and non-empty.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mEditText.getText().length() > 0) {
                mIvClear.setVisibility(View.VISIBLE);
            } else {
                mIvClear.setVisibility(View.GONE);
            }
        });

        return mContentView;
    }

    /**
     * Switches between the visible and hidden password input types and the matching eye icon, then
     * puts the cursor at the end of the text.
     */
    private void updatePasswordVisibility() {
        if (mPasswordVisible) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mIvPwdToggle.setImageResource(R.drawable.load_icon_eye_selected);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvPwdToggle.setImageResource(R.drawable.load_icon_eye_normal);
        }
        Editable editable = mEditText.getText();
        if (editable != null) {
            mEditText.setSelection(editable.length());
        }
    }

    @Override
    protected void configRootLayout(QMUIDialogRootLayout rootLayout) {
        // Same fixed width rule as the base builder: screen width minus 38dp for both min and max.
        int minWidth = UIUtils.getScreenWidth() - UIUtils.dp2px(38);
        rootLayout.setMinWidth(minWidth);
        rootLayout.setMaxWidth(minWidth);
    }

    @Override
    protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout rootLayout, Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.dialog_bottom_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = UIUtils.dp2px(28);
            window.setAttributes(lp);
            window.setDimAmount(0.3f);
        }

        // The lookup may return null; the button walk then returns null on every call, so no
        // action is styled and no gap is added.
        QMUILinearLayout actionContainer = (QMUILinearLayout) rootLayout.getDialogView()
                .getViewById(com.qmuiteam.qmui.R.id.qmui_dialog_operator_layout_id);
        // Resetting the cursor lets the walk start from the first child.
        operatorChildIndex = 0;
        for (int i = 0; i < mActions.size(); i++) {
            QMUIDialogAction action = (QMUIDialogAction) mActions.get(i);
            QMUIButton actionButton = getOperatorLayoutNextQMUIButton(actionContainer);
            if (actionButton != null) {
                if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_NEGATIVE) {
                    actionButton.setBackground(UIUtils.getDrawable(R.drawable.bg_dialog_button_negative));
                } else if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_POSITIVE) {
                    // Keeps the positive button so text changes and errors can enable or disable
                    // it.
                    mPositiveButton = actionButton;
                    actionButton.setBackground(UIUtils.getDrawable(R.drawable.bg_dialog_button_positive));
                }
            }
        }

        // The 12dp gap goes at index 1, between the first two children, after the walk so it does
        // not shift the cursor.
        if (actionContainer != null && actionContainer.getChildCount() >= 2) {
            Space space = new Space(context);
            space.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getBaseContext(), 12), 0));
            actionContainer.addView(space, 1);
        }

        super.onAfterCreate(dialog, rootLayout, context);
        // Applies the starting state; with no default text and mAllowEmpty false, the positive
        // button starts disabled at alpha 0.6.
        updatePositiveButtonState();
    }

    /**
     * Cursor into the operator layout's children, shared by onAfterCreate and the lookup below.
     */
    private int operatorChildIndex = 0;
    private QMUIButton getOperatorLayoutNextQMUIButton(QMUILinearLayout operatorLayout) {
        // A missing layout yields null, so the caller simply skips styling.
        if (operatorLayout == null) return null;
        for (; operatorChildIndex < operatorLayout.getChildCount(); ) {
            View view = operatorLayout.getChildAt(operatorChildIndex);
            operatorChildIndex++;
            if (view instanceof QMUIButton) {
                return (QMUIButton) view;
            }
        }
        return null;
    }

    /**
     * Enabled at full alpha only when there is text (or empty is allowed) and no blocking error.
     * Empty text with mAllowEmpty false gives disabled at 0.6; "abc" with mHasError true is also
     * disabled.
     */
    private void updatePositiveButtonState() {
        if (mPositiveButton != null && mEditText != null) {
            boolean isEnabled = mAllowEmpty || mEditText.getText().length() > 0;
            if (!isEnabled || mHasError) {
                mPositiveButton.setEnabled(false);
                mPositiveButton.setAlpha(0.6f);
            } else {
                mPositiveButton.setEnabled(true);
                mPositiveButton.setAlpha(1.0f);
            }
        }
    }
}
