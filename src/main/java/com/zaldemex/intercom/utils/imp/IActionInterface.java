package com.zaldemex.intercom.utils.imp;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zaldemex.intercom.dialog.impl.AdvancedEditTextDialogBuilder;

/**
 * The buttons and edits of the app's dialogs (GlobalDialogUtil, AdvancedEditTextDialogBuilder)
 * report through this: a confirm with what was chosen or typed, a cancel, a dismiss, a text edit.
 */
public interface IActionInterface {
    void sureActionClick();

    void sureActionClick(int position, String message);

    void sureActionClick(EditText input);

    void sureActionClick(AdvancedEditTextDialogBuilder builder, EditText input);

    void cancelActionClick();

    void onDismiss(DialogInterface dialog);

    void onTextChanged(AdvancedEditTextDialogBuilder builder, String content);
}
