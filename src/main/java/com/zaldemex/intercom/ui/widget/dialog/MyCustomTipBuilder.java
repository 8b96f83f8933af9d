/*
 * Builds a QMUITipDialog whose body is inflated from a caller-supplied layout instead of QMUI's
 * built-in tip content. setContent and the optional setSkinManager must be called before create.
 * create wraps a QMUITipDialogView in the dialog and inflates the layout into it. It keeps that
 * view for getContentView, which returns null until create has run.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView;

public class MyCustomTipBuilder {

    private final Context mContext;
    private int mContentLayoutId;
    private View contentView;
    private QMUISkinManager mSkinManager;

    public MyCustomTipBuilder(Context context) {
        mContext = context;
    }

    public MyCustomTipBuilder setSkinManager(QMUISkinManager manager) {
        mSkinManager = manager;
        return this;
    }

    public MyCustomTipBuilder setContent(int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    public QMUITipDialog create() {
        return create(R.style.QMUI_TipDialog);
    }

    public QMUITipDialog create(int tipDialogStyleResId) {
        QMUITipDialog mQMUITipDialog = new QMUITipDialog(mContext, tipDialogStyleResId);
        mQMUITipDialog.setSkinManager(mSkinManager);

        // Uses the dialog's own context, so the inflated views pick up the theme from
        // tipDialogStyleResId.
        Context context = mQMUITipDialog.getContext();
        QMUITipDialogView mQMUITipDialogView = new QMUITipDialogView(context);
        // With attachToRoot true, inflate returns the parent, so contentView holds the
        // QMUITipDialogView that contains the layout.
        contentView = LayoutInflater.from(context)
                .inflate(mContentLayoutId, mQMUITipDialogView, true);

        mQMUITipDialog.setContentView(mQMUITipDialogView);

        return mQMUITipDialog;
    }

    public View getContentView() {
        return contentView;
    }

}
