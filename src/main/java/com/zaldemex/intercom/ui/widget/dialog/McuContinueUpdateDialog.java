/*
 * Shows a confirmation dialog as wide as the activity, with cancel and confirm buttons. Confirm
 * calls continueUpdateClick on the registered listener and then dismisses; cancel only dismisses.
 * setOnContinueUpdateClick must be called before confirm is tapped, since onClick uses the
 * listener directly.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.zaldemex.intercom.R;

public class McuContinueUpdateDialog extends BaseDialog {

    private OnContinueUpdateClick listener;

    private final Activity mActivity;

    public McuContinueUpdateDialog(Activity context) {
        super(context);
        mActivity = context;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mcu_continue_update);

        setWidthMatchparent(mActivity);
        initListeners(new int[]{R.id.cancel, R.id.confirm});
    }

    @Override
    protected void onClick(int viewId) {
        if (viewId == R.id.cancel) {
            dismiss();
        } else if (viewId == R.id.confirm) {
            listener.continueUpdateClick();
            dismiss();
        }
    }

    public void setOnContinueUpdateClick(OnContinueUpdateClick listener) {
        this.listener = listener;
    }

    public interface OnContinueUpdateClick {
        void continueUpdateClick();
    }
}
