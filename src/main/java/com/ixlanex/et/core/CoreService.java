/*
 * Service that, on creation, initializes the session manager, registers the CoreReceiver and
 * subscribes to EventBus; on destruction it unsubscribes and then unregisters the receiver.
 * Clients bind to get a binder whose getService returns this instance. When an OnlineStatusEvent
 * reports the account online, the service moves itself to the foreground using the notification
 * from the account options. The other lifecycle callbacks only log.
 */
package com.ixlanex.et.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocSessionManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.utils.MyLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoreService extends Service {

    private static final String TAG = CoreService.class.getSimpleName();

    /**
     * A local binder: clients in the same process cast the returned IBinder to this type and call
     * getService to reach the service object directly.
     */
    public class CoreServiceBinder extends Binder {

        public CoreService getService() {
            MyLog.e("CoreService", "getService--");
            return CoreService.this;
        }
    }

    private CoreReceiver coreReceiver;
    private CoreServiceBinder mBinder = new CoreServiceBinder();

    private void loadManagers() {

        PocAccountManager.instance();
        ContactManager.instance();
        PocGroupManager.instance();
        PocSpeakManager.instance();
    }

    private void log(String log) {
        MyLog.i(TAG, log);
        MyLog.i(TAG, "log: " + log);
    }

    @Override
    public IBinder onBind(Intent intent) {

        log("onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // 初始化会话管理器
        PocSessionManager.get().init(this);

        // 启动Intent监听器
        coreReceiver = new CoreReceiver().start(this);

        log("onCreate: success...");

        // The isRegistered check is needed because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 停止Intent监听器
        if (coreReceiver != null) {
            coreReceiver.stop(this);
        }

        super.onDestroy();
        log("onDestroy");
    }

    @Override
    public void onLowMemory() {

        log("onLowMemory");
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        log("onStartCommand");

        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        super.onTaskRemoved(rootIntent);
        log("onTaskRemoved>" + rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {

        super.onTrimMemory(level);
        log("onTrimMemory>" + level);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        log("onUnBind");
        return super.onUnbind(intent);
    }

    /**
     * A non-null notification puts the service in the foreground, using a fixed framework resource
     * id as the notification id. Null leaves the foreground state and removes the notification.
     */
    public void setForeground(Notification notification) {
        String log;
        if (notification != null) {
            startForeground(android.R.string.ok, notification);
            log = "RUN FROEGRAND";
        }
        else {
            stopForeground(true);
            log = "RUN backgrand";
        }

        log(log);
    }

    /**
     * Runs on the main thread. Offline events are ignored, so going offline does not by itself
     * take the service out of the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startForeground(OnlineStatusEvent event) {
        if (event.isOnline()) {
            setForeground(Account.account().getOption().getNotification());
        }
    }
}
