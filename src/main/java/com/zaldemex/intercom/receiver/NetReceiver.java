/*
 * Turns connectivity-change broadcasts into a boolean connected state. It publishes that state as
 * a sticky NetEvent on the default EventBus and also notifies the one optional listener set
 * through setOnNetConnect.
 */
package com.zaldemex.intercom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zaldemex.intercom.event.NetEvent;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class NetReceiver extends BroadcastReceiver {

    private OnNetConnect onNetConnect;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // Other actions are ignored, and the state is read from NetworkUtil rather than from
            // the intent.
            boolean isNetConnect = NetworkUtil.isNetAvailable(context);
            Logger.i("网络状态：-----", isNetConnect + "");

            if (isNetConnect) {
                // Sticky posting keeps the latest event, so subscribers that register afterwards
                // still get the current state at once.
                EventBus.getDefault().postSticky(new NetEvent(true));
                if (onNetConnect != null) {
                    onNetConnect.onNetConnect();
                }
            } else {
                EventBus.getDefault().postSticky(new NetEvent(false));
                if (onNetConnect != null) {
                    onNetConnect.onNetDisConnect();
                }
            }
        }
    }

    public interface OnNetConnect {
        void onNetConnect();
        void onNetDisConnect();
    }

    /**
     * Holds a single listener: a later call replaces the previous one, and null stops the
     * callbacks.
     */
    public void setOnNetConnect(OnNetConnect onNetConnect) {
        this.onNetConnect = onNetConnect;
    }
}
