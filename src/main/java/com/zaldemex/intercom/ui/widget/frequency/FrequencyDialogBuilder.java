/*
 * Builds a QMUI dialog whose content is a ChannelKeyboard restricted by Mi3KeyInterceptor. The
 * builder stores a title, a message and a listener, and onCreateContent hands them to a new
 * keyboard. A confirmed value is passed on together with the dialog, so the receiver can dismiss
 * it.
 */
package com.zaldemex.intercom.ui.widget.frequency;

import android.content.Context;
import android.view.View;

import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class FrequencyDialogBuilder extends BaseQMUIDialogBuilder<FrequencyDialogBuilder> {

    private String mCustomMessage;
    private String mCustomTitle;
    private OnCompletionListener mOnCompletionListener;

    public interface OnCompletionListener {
        void onCompleted(QMUIDialog qmuiDialog, int value);
    }

    public FrequencyDialogBuilder(Context context) {
        super(context);
    }

    public FrequencyDialogBuilder setInputCompleteListener(OnCompletionListener l) {
        mOnCompletionListener = l;
        return this;
    }

    public FrequencyDialogBuilder setCustomTitle(String customTitle) {
        this.mCustomTitle = customTitle;
        return this;
    }

    public FrequencyDialogBuilder setCustomMessage(String customMessage) {
        this.mCustomMessage = customMessage;
        return this;
    }

    @Override
    protected View onCreateContent(QMUIDialog qmuiDialog, QMUIDialogView qmuiDialogView, Context context) {
        // A new keyboard is created each time content is built, and its input always starts empty.
        ChannelKeyboard keyboard = new ChannelKeyboard(context);
        keyboard
                .setTitle(mCustomTitle)
                .setMessage(mCustomMessage)
                .setKeyInterceptor(new Mi3KeyInterceptor())
                .setInputCompleteListener((k, v) -> {
                    // The field is read when confirm is pressed, so a listener set after the
                    // dialog was created still receives the value.
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompleted(qmuiDialog, v);
                    }
                });

        return keyboard;
    }

}
