/*
 * Message dialog whose positive button always uses the red background, whatever
 * setPositiveButtonBg was given.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;

import com.zaldemex.intercom.R;

public class RevokeUserProtocolDialogBuilder extends MessageDialogBuilder {

    public RevokeUserProtocolDialogBuilder(Context context) {
        super(context);
    }


    /**
     * 重写pb的样式
     */
    @Override
    protected int getPositiveButtonBg() {
        return R.drawable.bg_dialog_button_positive_red;
    }
}
