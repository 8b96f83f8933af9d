/*
 * Shows a non-cancelable dialog where the user must tick an agreement checkbox before a device can
 * be activated. The checkbox only changes the activate button's text colour, so the button stays
 * clickable. Each click is checked again in onClick(int), which switches on the view id of the two
 * buttons. Activate reports to the listener and dismisses only when the box is ticked; otherwise
 * it shows a short toast. Cancel always reports and dismisses.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

public class ActivateDeviceDialog extends BaseDialog {

    /**
     * Kept for sizing the window to the activity's width in onCreate.
     */
    private final Activity activity;
    private TextView mActivateBtn;
    private TextView mCancelBtn;
    private AppCompatCheckBox mCheckBox;
    /**
     * Optional; while null, both buttons still dismiss the dialog but nothing is notified.
     */
    private ActivateDialogClickListener clickListener;

    public ActivateDeviceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activate_device);
        setWidthMatchparent(activity);
        // The back key and outside touches cannot close it, so the two buttons are the only ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mActivateBtn = findViewById(R.id.dialog_activate);
        mCancelBtn = findViewById(R.id.dialog_cancel);
        mCheckBox = findViewById(R.id.dialog_checkbox);
        // The dialog itself handles both buttons; onClick(int) below receives their ids.
        mActivateBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Colour is the only feedback here; the tick state is read again on click, so an
                // unticked box still blocks activation.
                if (isChecked) {
                    mActivateBtn.setTextColor(UIUtils.getColor(R.color.dialogButtonTextColor));
                } else {
                    mActivateBtn.setTextColor(UIUtils.getColor(R.color.activate_unselected_color));
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.dialog_activate) {
            // Activation is gated on the checkbox at click time; an unticked click keeps the
            // dialog open.
            if (mCheckBox.isChecked()) {
                // The listener runs before dismiss, so it sees the dialog still open.
                if (clickListener != null) {
                    clickListener.onActivateClick();
                }
                dismiss();
            } else {
                ToastUtils.showShort(UIUtils.getString(R.string.toast_please_check_agree));
            }
        } else if (id == R.id.dialog_cancel) {
            if (clickListener != null) {
                clickListener.onCancelClick();
            }
            dismiss();
        }
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    public void setClickListener(ActivateDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ActivateDialogClickListener {
        void onCancelClick();
        void onActivateClick();
    }
}
