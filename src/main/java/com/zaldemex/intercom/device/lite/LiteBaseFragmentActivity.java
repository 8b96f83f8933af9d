/*
 * Base activity for the lite device screens. It reacts to connection-state events from RxBus,
 * subscribing in onCreate. A connected event hides the disconnect dialog; any other state hides
 * the tips dialog and then shows the disconnect dialog. onDestroy hides the dialog and
 * unsubscribes this activity from the bus, so the handler stops running once the activity is gone.
 */
package com.zaldemex.intercom.device.lite;

import android.content.DialogInterface;
import android.os.Bundle;

import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.library.base.AlertDialogCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class LiteBaseFragmentActivity extends BaseFragmentActivity {


    private QMUIDialog mDisconnectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().addSubscribe(this, ConnectStateEvent.class, event -> {
            if (event.getState() == ConnectStateEvent.STATE_CONNECTED) {
                hideDisconnectDialog();
            } else {
                hideTipsDialog();
                showDisconnectDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDisconnectDialog();
        RxBus.getDefault().unsubscribe(this);
    }

    protected void showDisconnectDialog() {
        GlobalDialogUtil.getInstance().showDisconnectDialog(new AlertDialogCallback() {
            @Override
            public void positiveButton(DialogInterface dialog, int which) {
                // Confirming the disconnect dialog closes this activity; the negative button
                // leaves it open.
                finish();
            }

            @Override
            public void negativeButton(DialogInterface dialog, int which) {

            }
        });
    }

    protected void hideDisconnectDialog() {
        GlobalDialogUtil.getInstance().hideDisconnectDialog();
    }
}
