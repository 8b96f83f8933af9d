/*
 * Runs a repeating callback by chaining one-shot exact alarms. Each alarm sends a private
 * broadcast, and the receiver calls the listener and then arms the next alarm delay units later.
 * One application-wide instance holds the receiver, the listener and the timing settings. These
 * settings can change at any time and are read when the next alarm is armed. schedule starts the
 * chain once, and stop unregisters the receiver.
 */
package com.ixlanex.et.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.concurrent.TimeUnit;

public class AlarmSchedule {
    private static final String TAG = "AlarmSchedule";
    private static AlarmSchedule instance = null;
    private static final boolean useWeakUp = true;
    private static final String scheduleAction = "shanli.tob.schedule.heartbeat";
    /**
     * Default period is 10 units of timeUnit, which starts as seconds. A value of 0 or less ends
     * the chain at the next re-arm.
     */
    private volatile long delay = 10;
    private final BroadcastReceiver broadcastReceiver;
    private final Context context;
    private volatile AlarmListener alarmListener;
    private volatile boolean registered;
    private volatile TimeUnit timeUnit;
    private volatile long winLen;

    public interface AlarmListener {
        void onAlarm(Context context);
    }

    /**
     * Keeps the first context passed; later callers get the same instance whatever context they
     * supply.
     */
    public static synchronized AlarmSchedule instance(Context context) {
        AlarmSchedule alarmSchedule;
        synchronized (AlarmSchedule.class) {
            if (instance == null) {
                instance = new AlarmSchedule(context);
            }
            alarmSchedule = instance;
        }
        return alarmSchedule;
    }

    private AlarmSchedule(Context context) {
        this.winLen = 5;
        this.timeUnit = TimeUnit.SECONDS;
        this.alarmListener = null;
        this.registered = false;
        this.context = context.getApplicationContext();
        this.broadcastReceiver = new BroadcastReceiver() {
            // The listener runs before re-arming, so a listener that changes the delay affects the
            // very next alarm.
            public void onReceive(Context context, Intent intent) {
                if (AlarmSchedule.this.alarmListener != null) {
                    AlarmSchedule.this.alarmListener.onAlarm(context);
                }
                AlarmSchedule.this.reSchedule();
            }
        };
    }

    /**
     * The same action and request code produce an equal PendingIntent each time, so every new
     * alarm replaces any one still pending instead of adding another. Android 12 and later require
     * an explicit mutability flag.
     */
    private static PendingIntent broadcastIntent(Context context, String action) {
        int flags;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = new Intent(action);
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            intent = new Intent(action);
            flags = 0;
        }
        return PendingIntent.getBroadcast(context, 233, intent, flags);
    }

    /**
     * Type 0 is wall-clock time with wake-up. For example, a delay of 10 in seconds arms the alarm
     * at now plus 10000 ms. With no alarm service, or with a delay of 0 or less, the method only
     * logs.
     */
    private void reSchedule() {
        String message;
        if (this.delay <= 0) {
            message = "delay <= 0, cancel schedule!";
        } else {
            AlarmManager alarmMgr = (AlarmManager) this.context.getSystemService("alarm");
            if (alarmMgr == null) {
                message = "device dose not exist alarm service";
            } else {
                alarmMgr.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + this.timeUnit.toMillis(this.delay), broadcastIntent(this.context, scheduleAction));
                return;
            }
        }
        MyLog.i(TAG, message);
    }

    public void schedule() {
        // The registered flag makes repeated calls no-ops, so a second schedule neither registers
        // the receiver twice nor starts a second chain.
        if (!this.registered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(scheduleAction);
            if (Build.VERSION.SDK_INT >= 33) {
                // Context.RECEIVER_NOT_EXPORTED
                this.context.registerReceiver(this.broadcastReceiver, intentFilter, 4);
            } else {
                this.context.registerReceiver(this.broadcastReceiver, intentFilter);
            }
            reSchedule();
            this.registered = true;
        }
    }

    public AlarmSchedule setAlarmListener(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
        return this;
    }

    public AlarmSchedule setExecWindow(long delay, long winLen, TimeUnit unit) {
        this.delay = delay;
        this.winLen = winLen;
        this.timeUnit = unit;
        return this;
    }

    public void stop() {
        // The flag limits unregistering to once, which avoids the IllegalArgumentException Android
        // raises for a receiver that is not registered.
        if (this.registered) {
            this.context.unregisterReceiver(this.broadcastReceiver);
            this.registered = false;
        }
    }
}
