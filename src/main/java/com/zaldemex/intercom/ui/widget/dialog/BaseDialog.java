package com.zaldemex.intercom.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.zaldemex.intercom.R;

/**
 * Base of the app's small dialogs: the BaseDialog style (no title, transparent window, dimmed
 * background), full width on request, at the bottom or the centre. View clicks arrive as
 * onClick(viewId).
 */
public abstract class BaseDialog extends AppCompatDialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * Makes the window as wide as the screen, anchored at the bottom when isBottom() is true and
     * centred otherwise. Call after setContentView.
     */
    protected void setWidthMatchparent(Context context) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = isBottom() ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
        window.setWindowAnimations(isBottom() ? R.style.dialog_bottom_anim : R.style.dialog_center_anim);
    }

    /** Makes this dialog the click listener of the views with these ids. */
    protected void initListeners(int[] viewIds) {
        for (int id : viewIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /** True for a dialog that sits at the bottom of the screen. */
    protected boolean isBottom() {
        return false;
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /** A click on a view whose listener is this dialog. */
    protected void onClick(int viewId) {
    }
}
