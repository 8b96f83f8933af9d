/*
 * Customizes the QMUI dialog builder so dialogs built from its subclasses show as a fixed-width
 * card anchored to the bottom of the screen. The dialog view gets the skin background and dialog
 * radius. The root layout is pinned to the screen width minus 38dp. After creation, the window is
 * moved to the bottom with the dialog_bottom_anim animation, and each action button is restyled by
 * its role. The button walk relies on the operatorChildIndex cursor, which is reset before each
 * pass.
 */
package com.zaldemex.intercom.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Space;

import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

/* *******************************************************************************************
 * 对QMUIDialogBuilder的二次开发
 */

public abstract class BaseQMUIDialogBuilder<T extends BaseQMUIDialogBuilder> extends QMUIDialogBuilder<T> {

    public BaseQMUIDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected QMUIDialogView onCreateDialogView(Context context) {
        QMUIDialogView dialogView = new QMUIDialogView(context);
        dialogView.setBackground(QMUIResHelper.getAttrDrawable(context, R.attr.qmui_skin_support_dialog_bg));
        dialogView.setRadius(QMUIResHelper.getAttrDimen(context, R.attr.qmui_dialog_radius), 0);
        skinConfigDialogView(dialogView);
        return dialogView;
    }

    @Override
    protected void configRootLayout(QMUIDialogRootLayout rootLayout) {
        Context context = rootLayout.getContext();
        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Min and max are set to the same value, so the width is fixed; if dp2px(38) gives 114px
        // on a 1080px-wide screen, the dialog is 966px wide.
        int minWidth = windowWidth - UIUtils.dp2px(38);
        rootLayout.setMinWidth(minWidth);
        rootLayout.setMaxWidth(minWidth);
    }

    @Override
    protected void onAfterCreate(QMUIDialog mDialog, QMUIDialogRootLayout qmuiDialogRootLayout, Context context) {
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(com.zaldemex.intercom.R.style.dialog_bottom_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // With bottom gravity, y is an offset up from the bottom edge, so the card floats 28dp
            // above it.
            lp.y = UIUtils.dp2px(28);
            window.setAttributes(lp);
        }
        QMUILinearLayout actionContainer = (QMUILinearLayout) qmuiDialogRootLayout.getDialogView()
                .getViewById(R.id.qmui_dialog_operator_layout_id);
        if (actionContainer != null) {
            // Resetting the cursor makes the walk start at the first child each time this runs.
            operatorChildIndex = 0;
            // The i-th action is paired with the i-th QMUIButton child in order; actions that are
            // neither negative nor positive keep their default background.
            for (int i = 0; i < mActions.size(); i++) {
                QMUIDialogAction action = mActions.get(i);
                QMUIButton actionButton = getOperatorLayoutNextQMUIButton(actionContainer);
                if (actionButton != null) {
                    if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_NEGATIVE) {
                        actionButton.setBackground(UIUtils.getDrawable(com.zaldemex.intercom.R.drawable.bg_dialog_button_negative));
                    } else if (action.getActionProp() == QMUIDialogAction.ACTION_PROP_POSITIVE) {
                        actionButton.setBackground(UIUtils.getDrawable(com.zaldemex.intercom.R.drawable.bg_dialog_button_positive));
                    }
                }
            }
            // The 12dp-wide, zero-height gap goes in after the walk, so it cannot shift the
            // cursor; children [A, B] become [A, space, B].
            if (actionContainer.getChildCount() >= 2) {
                Space space = new Space(context);
                space.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getBaseContext(), 12), 0));
                actionContainer.addView(space, 1);
            }
        }
    }

    /**
     * Position of the next child to inspect in the operator layout; shared between onAfterCreate
     * and the lookup below.
     */
    private int operatorChildIndex = 0;

    /**
     * Returns the next QMUIButton at or after the cursor and skips other views, still advancing
     * past them; returns null once all children are used.
     */
    private QMUIButton getOperatorLayoutNextQMUIButton(QMUILinearLayout operatorLayout) {
        for (; operatorChildIndex < operatorLayout.getChildCount(); ) {
            View view = operatorLayout.getChildAt(operatorChildIndex);
            operatorChildIndex++;
            if (view instanceof QMUIButton) {
                return (QMUIButton) view;
            }
        }
        return null;
    }
}
