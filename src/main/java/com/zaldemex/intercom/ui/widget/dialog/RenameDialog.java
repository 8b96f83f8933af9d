/*
 * Shows a dialog for editing a name, pre-filled with the old one, and passes the trimmed result to
 * an optional listener. Callers build it with an activity and the old name, may attach a listener,
 * then call show. onCreate loads the layout and prepares the text field; the two button ids given
 * to initListeners are the ones onClick compares.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.ClearEditText;
import com.zaldemex.intercom.ui.widget.view.MyInputFilter;

public class RenameDialog extends BaseDialog {

    private final String mOldName;
    private final Activity mActivity;
    private ClearEditText mEtNewName;
    private RenameChannelListener mRenameChannelListener;

    public RenameDialog(Activity context, String oldName) {
        super(context);
        this.mActivity = context;
        this.mOldName = oldName;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public RenameDialog setRenameChannelListener(RenameChannelListener listener) {
        mRenameChannelListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_custom_channel_option_rename);

        setWidthMatchparent(mActivity);

        initListeners(new int[]{R.id.afstv_channel_custom_item_rename_dialog_cancel,
                R.id.afstv_channel_custom_item_rename_dialog_confirm});

        mEtNewName = (ClearEditText) findViewById(R.id.et_channel_custom_item_rename_dialog_newname);
        mEtNewName.setText(mOldName);
        // Puts the cursor after the old name; mOldName must be non-null here, or length() throws.
        mEtNewName.setSelection(mOldName.length());
        mEtNewName.setFilters(new InputFilter[]{new MyInputFilter(mEtNewName)});
    }

    @Override
    protected void onClick(int viewId) {
        if (viewId == R.id.afstv_channel_custom_item_rename_dialog_cancel) {
            dismiss();

        } else if (viewId == R.id.afstv_channel_custom_item_rename_dialog_confirm) {
            String newName = mEtNewName.getText().toString().trim();
            // Input such as "   " trims to empty, so confirm does nothing and the dialog stays
            // open.
            if (TextUtils.isEmpty(newName)) {
                return;
            }

            // The listener is optional; without one, confirm only closes the dialog.
            if (mRenameChannelListener != null) {
                mRenameChannelListener.onNameChange(newName);
            }
            dismiss();
        }
    }

    public interface RenameChannelListener {
        void onNameChange(String newName);
    }

    @Override
    public void show() {
        super.show();
        // The window is read after super.show(), and the keyboard is only forced visible when it
        // exists.
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
