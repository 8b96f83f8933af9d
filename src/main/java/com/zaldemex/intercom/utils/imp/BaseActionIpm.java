/*
 * An adapter over IActionInterface whose seven callbacks are all no-ops, so a subclass with no
 * overrides ignores every dialog event.
 */
package com.zaldemex.intercom.utils.imp;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zaldemex.intercom.dialog.impl.AdvancedEditTextDialogBuilder;

/**
 * Does nothing for every dialog action, so a caller overrides only the ones its dialog uses.
 */
public abstract class BaseActionIpm implements IActionInterface {
    @Override
    public void sureActionClick() {
    }

    @Override
    public void sureActionClick(int position, String message) {
    }

    @Override
    public void sureActionClick(EditText input) {
    }

    /**
     * This confirm form also hands over the builder, so a listener can act on the dialog along
     * with the typed input.
     */
    @Override
    public void sureActionClick(AdvancedEditTextDialogBuilder builder, EditText input) {
    }

    @Override
    public void cancelActionClick() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Empty here, so text edits go unhandled unless a subclass overrides this.
     */
    @Override
    public void onTextChanged(AdvancedEditTextDialogBuilder builder, String content) {
    }
}
