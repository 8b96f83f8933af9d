/*
 * Runs repeating tagged jobs through AlarmManager. Each tag gets its own dynamically registered
 * BroadcastReceiver, stored in workers. Every time that receiver fires, it first schedules the
 * next alarm for its own action and then calls the shared listener. startBySet registers the
 * receiver and sends the first broadcast straight away, so the first listener call does not wait
 * for an alarm. stopAlarmByTag and stopAll unregister receivers. All access to workers goes
 * through its own monitor.
 */
package com.ixlanex.et.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class PocAlarm {
    /**
     * Eager singleton; mContext and mAlarmManager stay null until init runs, which startBySet does
     * itself.
     */
    private static final PocAlarm instance = new PocAlarm();
    private Context mContext;
    private PocAlarmListener mListener;
    /**
     * Maps a tag to its live receiver; a tag is "running" exactly while it has an entry here.
     */
    private HashMap<String, BroadcastReceiver> workers = new HashMap<>();
    private AlarmManager mAlarmManager;

    private PocAlarm() {
    }

    /**
     * The request code is always 0, so PendingIntents for different tags are told apart only by
     * their action. The delay in seconds travels as an extra whose key is the action itself, so
     * the receiver can read it back. From Android 12 a mutability flag is required, hence
     * FLAG_IMMUTABLE there.
     */
    private PendingIntent getSetPendingIntent(String action, int timeDes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(mContext, 0, new Intent(action).putExtra(action, timeDes), PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(mContext, 0, new Intent(action).putExtra(action, timeDes), 0);
        }
    }

    public static final PocAlarm instance() {
        return instance;
    }

    /**
     * Keeps the application context so no Activity is held; the AlarmManager is looked up only on
     * the first call, while a later call just replaces the context.
     */
    public PocAlarm init(Context context) {
        this.mContext = context.getApplicationContext();
        if (mAlarmManager == null) {
            this.mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        }
        return this;
    }

    public boolean isRunning(String tag) {
        synchronized (workers) {
            BroadcastReceiver find = this.workers.get(tag);
            return find != null;
        }
    }

    public PocAlarm setListener(PocAlarmListener listener) {
        this.mListener = listener;
        return this;
    }

    public void startBySet(Context context, String tag, int triggerAtTime) {
        init(context);
        synchronized (workers) {
            BroadcastReceiver temp = workers.get(tag);
            // A tag that is already running is ignored, even if it is passed a different
            // triggerAtTime.
            if (temp == null) { //如果该任务未开启则重新创建
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The delay is read from the extra (55 seconds if it is absent), and the
                        // next alarm is set for now plus that many seconds, with a 10-second
                        // delivery window. Only then is the listener called, so the chain is
                        // rescheduled before the business code runs.
                        if (mListener != null) {
                            //得到一个时间间隔
                            int delaySeconds = intent.getIntExtra(intent.getAction(), 55);
                            //继续开启闹钟
                            mAlarmManager.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (delaySeconds * 1000), 10 * 1000L, getSetPendingIntent(intent.getAction(), delaySeconds));
                            MyLog.i("SL-WORKER", String.format("执行tag[%s]，下次执行时间间隔：%d ,%s", intent.getAction(), delaySeconds, mListener.getClass()));
                            //执行业务
                            mListener.onAlarmTime(intent.getAction().replace("ACTION_", ""));
                        } else {
                            // With no listener set, the chain ends here: the receiver is
                            // unregistered and the tag is removed from workers.
                            stopAlarmByTag(tag);
                        }
                    }
                };
                // For example, tag "hb" with triggerAtTime 30 gives the action "ACTION_hb_30". The
                // listener later receives "hb_30", because only the "ACTION_" prefix is stripped.
                String uuid = "ACTION_" + tag + "_" + triggerAtTime;
                IntentFilter filter = new IntentFilter(uuid);
                // From Android 13 the receiver is registered as not exported, so broadcasts from
                // other apps cannot trigger it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    mContext.registerReceiver(receiver, filter);
                }
                int delay = triggerAtTime;
                // This first broadcast makes the receiver run once without waiting, carrying
                // triggerAtTime as the delay in seconds for every later alarm.
                mContext.sendBroadcast(new Intent(uuid).putExtra(uuid, delay));
                this.workers.put(tag, receiver);
            }
        }
    }

    /**
     * Does nothing for an unknown tag; otherwise it unregisters the receiver and frees the tag so
     * startBySet can create it again.
     */
    public void stopAlarmByTag(String tag) {
        synchronized (workers) {
            BroadcastReceiver receiver = this.workers.get(tag);
            if (receiver != null) {
                mContext.unregisterReceiver(receiver);
                this.workers.remove(tag);
            }
        }
    }

    /**
     * Acts only when check equals the fixed literal. It then unregisters every receiver and
     * empties the map; any other value does nothing.
     */
    public void stopAll(String check) {
        if ("shilei".equals(check)) {
            if (this.workers != null) {
                synchronized (workers) {
                    if (this.workers.size() > 0) {
                        Collection<BroadcastReceiver> values = this.workers.values();
                        Iterator<BroadcastReceiver> iterator = values.iterator();
                        while (iterator.hasNext()) {
                            BroadcastReceiver next = iterator.next();
                            mContext.unregisterReceiver(next);
                        }
                        this.workers.clear();
                    }
                }
            }
        }
    }

    /**
     * Receives the action minus its "ACTION_" prefix; since receivers are registered without a
     * Handler, calls arrive on the main thread.
     */
    public interface PocAlarmListener {
        abstract void onAlarmTime(String tag);
    }
}
