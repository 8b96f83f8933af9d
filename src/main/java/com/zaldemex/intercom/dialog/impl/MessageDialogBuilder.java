/*
 * Builds a QMUI message dialog that floats near the bottom of the screen at a fixed width and
 * restyles its action buttons. onCreateDialogView gives the card its themed background and radius,
 * and configRootLayout pins the width. onAfterCreate runs once the views exist: it positions the
 * window and matches each QMUIButton in the operator layout to the action at the same position. It
 * then picks each button's background by action prop, inserts a spacer between the buttons and
 * sets the medium typeface on buttons and title. Subclasses can replace the positive background by
 * overriding getPositiveButtonBg.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class MessageDialogBuilder extends QMUIDialog.MessageDialogBuilder {
    private String tag;
    @DrawableRes
    private int positiveBtnBg = R.drawable.bg_dialog_button_positive;

    /**
     * Cursor into the operator layout's children, shared with getOperatorLayoutNextQMUIButton and
     * advanced on every child it inspects.
     */
    private int operatorChildIndex = 0;

    public MessageDialogBuilder(Context context) {
        super(context);
    }

    public MessageDialogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void setPositiveButtonBg(int positiveBtnBg) {
        this.positiveBtnBg = positiveBtnBg;
    }

    public String getTag() {
        return tag;
    }

    @Override
    protected QMUIDialogView onCreateDialogView(Context context) {
        QMUIDialogView dialogView = new QMUIDialogView(context);

        dialogView.setBackground(QMUIResHelper.getAttrDrawable(context, com.qmuiteam.qmui.R.attr.qmui_skin_support_dialog_bg));
        int radius = QMUIResHelper.getAttrDimen(context, com.qmuiteam.qmui.R.attr.qmui_dialog_radius);
        dialogView.setRadius(radius, 0);
        skinConfigDialogView(dialogView);
        return dialogView;
    }

    @Override
    protected void configRootLayout(QMUIDialogRootLayout rootLayout) {
        // Equal min and max fix the width. For example, on a 1080 px screen at density 3, 38 dp is
        // 114 px, so the dialog is 966 px wide.
        int width = UIUtils.getScreenWidth() - UIUtils.dp2px(38);

        /**
         * 设置dialog宽度
         */
        rootLayout.setMinWidth(width);
        rootLayout.setMaxWidth(width);
    }

    @Override
    protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout rootLayout, Context context) {
        /**
         * 设置dialog位置
         */
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.dialog_bottom_anim);
            WindowManager.LayoutParams params = window.getAttributes();
            // With bottom gravity, y is an offset up from the bottom edge, so the dialog floats 28
            // dp above it.
            params.y = UIUtils.dp2px(28);
            window.setAttributes(params);
            window.setDimAmount(0.3F);
        }

        /**
         * 自定义的取消和确认按钮样式
         */
        QMUIDialogView dialogView = rootLayout.getDialogView();
        QMUILinearLayout operatorLayout = (QMUILinearLayout) dialogView
                .getViewById(com.qmuiteam.qmui.R.id.qmui_dialog_operator_layout_id);
        // Reset before each walk so a cursor left over from an earlier dialog built by this
        // builder does not skip buttons.
        operatorChildIndex = 0;
        // Actions and buttons are paired by order. Actions whose prop is neither negative nor
        // positive keep the default background but still get the medium typeface.
        for (int i = 0; i < mActions.size(); i++) {
            QMUIDialogAction action = mActions.get(i);
            QMUIButton qmuiButton = getOperatorLayoutNextQMUIButton(operatorLayout);
            if (qmuiButton != null) {
                qmuiButton.setTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
                if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_NEGATIVE) {
                    // 取消按钮
                    qmuiButton.setBackground(UIUtils.getDrawable(R.drawable.bg_dialog_button_negative));
                } else if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_POSITIVE) {
                    // 确定按钮
                    qmuiButton.setBackground(UIUtils.getDrawable(getPositiveButtonBg()));
                }
            }
        }

        // Runs after the loop so the spacer is not seen while matching buttons. It goes at index
        // 1, between the first two children, leaving a 12 dp gap. With more than two children,
        // only that first gap gets a spacer.
        if (operatorLayout.getChildCount() >= 2) {
            Space space = new Space(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    QMUIDisplayHelper.dp2px(getBaseContext(), 12), 0);

            space.setLayoutParams(layoutParams);
            operatorLayout.addView(space, 1);
        }

        TextView titleV = (TextView) dialogView.getViewById(com.qmuiteam.qmui.R.id.qmui_dialog_title_id);
        if (titleV != null) {
            titleV.setTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
        }
    }

    private QMUIButton getOperatorLayoutNextQMUIButton(QMUILinearLayout operatorLayout) {
        // Skips children that are not buttons and returns null once all children are used, so
        // surplus actions get no styling.
        while (operatorChildIndex < operatorLayout.getChildCount()) {
            View childAt = operatorLayout.getChildAt(operatorChildIndex++);
            if (childAt instanceof QMUIButton) {
                return ((QMUIButton) childAt);
            }
        }
        return null;
    }

    @DrawableRes
    protected int getPositiveButtonBg() {
        return positiveBtnBg;
    }

}
