/*
 * Builds a dialog whose content is an inflated layout with a title and an update message, taken
 * from setTitleName and setMessage. Both setters must be called before the dialog is created,
 * because the text is copied into the views only in onCreateContent. A null value leaves the
 * layout's own text in place.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class PrivacyUpdateLogInfoDialog extends BaseQMUIDialogBuilder<PrivacyUpdateLogInfoDialog> {

    private String mText;
    /**
     * Kept as CharSequence so styled text with spans can be shown.
     */
    private CharSequence mMessage;

    public PrivacyUpdateLogInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_update, parent, false);
        TextView titleTextView = view.findViewById(R.id.tv_title);
        TextView messageTextView = view.findViewById(R.id.tv_update_content);

        if (mText != null) titleTextView.setText(mText);
        if (mMessage != null) messageTextView.setText(mMessage);
        return view;
    }


    public PrivacyUpdateLogInfoDialog setMessage(CharSequence message) {
        this.mMessage = message;
        return this;
    }

    public PrivacyUpdateLogInfoDialog setTitleName(String text) {
        this.mText = text;
        return this;
    }

}
