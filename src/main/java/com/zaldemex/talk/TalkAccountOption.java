package com.zaldemex.talk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ixlanex.et.core.sl.model.IAccountOption;

/**
 * How the app builds the push-to-talk SDK's account: its context, the notification the talk
 * service shows while online, and friends with friend requests switched on (the address book
 * and the new-friends page rest on them).
 */
public class TalkAccountOption extends IAccountOption {
    /**
     * The platform the app's accounts belong to at the account gateway.
     */
    public static final int PLATFORM_ID = 20000;
    private static final String CHANNEL_ID = "talk_service";

    private final Context context;
    private Notification notification;

    public TalkAccountOption(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Notification getNotification() {
        if (notification == null) {
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            notification = builder.setSmallIcon(android.R.drawable.ic_btn_speak_now)
                    .setContentTitle(label)
                    .setOngoing(true)
                    .build();
        }
        return notification;
    }

    @Override
    public boolean enableContact() {
        return true;
    }

    @Override
    public boolean enableContactInvitation() {
        return true;
    }

    @Override
    public int platformId() {
        return PLATFORM_ID;
    }
}
