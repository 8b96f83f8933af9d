/*
 * Shows a disconnect dialog over any Mi3 screen whenever the BLE link is down while the screen is
 * visible. On start it subscribes to connection-state events on RxBus and also checks the current
 * manager directly. On stop it drops the subscription, and on destroy it hides the dialog.
 * Pressing the dialog's positive button closes the activity.
 */
package com.zaldemex.intercom.device.mi3.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.library.base.AlertDialogCallback;

public class Mi3BaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any state other than connected counts as a disconnect, and the tips dialog is hidden
        // first so it does not stay over the disconnect dialog.
        RxBus.getDefault().addSubscribe(this, ConnectStateEvent.class, event -> {
            if (event.getState() == ConnectStateEvent.STATE_CONNECTED) {
                hideDisconnectDialog();
            } else {
                // 断开连接 先隐藏loading 再显示断开连接dialog
                hideTipsDialog();
                showDisconnectDialog();
            }
        });
        // Events are not received while stopped, so the link is read directly here to catch a
        // disconnect that happened in the meantime. A null manager counts as disconnected.
        BaseBleManager bleManager = BleCoreClient.instance().getCurBleManager();
        if (bleManager == null || !bleManager.isConnected()) {
            showDisconnectDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RxBus.getDefault().unsubscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDisconnectDialog();
    }

    protected void showDisconnectDialog() {
        GlobalDialogUtil.getInstance().showDisconnectDialog(new AlertDialogCallback() {

            @Override
            public void positiveButton(DialogInterface dialog, int which) {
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
