/*
 * Runs repeating tagged callbacks on java.util.Timer threads, one Timer per tag in workers. While
 * at least one timer exists, it holds a single partial wake lock to keep the CPU awake. start,
 * stop and stopAll change the map and then call checkPower, which acquires the lock when the map
 * is non-empty and releases it when the map is empty. init must be called first, because
 * checkPower needs the application context. Each firing calls whatever listener is current at that
 * moment, passing the tag.
 */
package com.ixlanex.et.utils;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class PocTimer {
    private static PocTimer instance;
    private static final String TAG = "PocTimer";
    private HashMap<String, Timer> workers = new HashMap<>();
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;
    private Context mContext;
    private PocTimerListener listener;

    private PocTimer() {
    }

    /**
     * Callers pass mContext, so before init the null check skips everything but the log. The lock
     * is acquired only when not held and released only when held, so its reference count never
     * goes above one. This method locks the instance while callers already hold the workers
     * monitor.
     */
    private synchronized void checkPower(Context context) {
        if (context != null) {
            boolean hasWork = workers.size() > 0;
            if (mPowerManager == null) {
                mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            }
            if (mWakeLock == null) {
                mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            }
            if (hasWork && !mWakeLock.isHeld()) {
                mWakeLock.acquire();
            } else if (!hasWork && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        log("是否持有电源锁：" + isHeld());
    }

    /**
     * Lazy singleton; synchronization ensures only one instance is ever created.
     */
    public static synchronized PocTimer instance() {
        if (instance == null) {
            instance = new PocTimer();
        }
        return instance;
    }

    private boolean isHeld() {
        if (mWakeLock == null) {
            return false;
        }
        return mWakeLock.isHeld();
    }

    private static final void log(String log) {
        Log.e(TAG, log);
    }

    public int count() {
        synchronized (workers) {
            return workers.size();
        }
    }

    public PocTimer init(Context context) {
        this.mContext = context.getApplicationContext();
        return this;
    }

    /**
     * True while a Timer for the tag sits in workers, that is, between start and stop.
     */
    public boolean isRunning(String tag) {
        synchronized (workers) {
            Timer temp = workers.get(tag);
            return temp != null;
        }
    }

    public PocTimer setListener(PocTimerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starting a tag that is already running changes nothing but still rechecks the wake lock. For
     * example, intervalSec 5 first fires after 5000 ms and then every 5000 ms at a fixed rate.
     * Timer rejects an interval of zero or less with IllegalArgumentException.
     */
    public PocTimer start(String tag, int intervalSec) {
        synchronized (workers) {
            Timer temp = workers.get(tag);
            if (temp == null) {//重新创建
                temp = new Timer();
                MyTimerTesk timerTask = new MyTimerTesk(tag);
                temp.scheduleAtFixedRate(timerTask, intervalSec * 1000, intervalSec * 1000);
                workers.put(tag, temp);
            }
            checkPower(mContext);
        }
        return this;
    }

    /**
     * Cancels the tag's Timer thread and drops the entry; with no timers left, checkPower releases
     * the wake lock.
     */
    public PocTimer stop(String tag) {
        if (workers != null) {
            synchronized (workers) {
                Timer temp = workers.get(tag);
                if (temp != null) {
                    temp.cancel();
                    workers.remove(tag);
                }
                checkPower(mContext);
            }
        }
        return this;
    }

    /**
     * Works only when check equals the fixed literal: it cancels every Timer, clears the map, and
     * lets checkPower release the wake lock.
     */
    public void stopAll(String check) {
        if ("shilei".equals(check)) {
            if (this.workers != null) {
                synchronized (workers) {
                    if (this.workers.size() > 0) {
                        Collection<Timer> values = this.workers.values();
                        Iterator<Timer> iterator = values.iterator();
                        while (iterator.hasNext()) {
                            Timer next = iterator.next();
                            next.cancel();
                        }
                        this.workers.clear();
                        checkPower(mContext);
                    }
                }
            }
        }
    }

    public interface PocTimerListener {
        abstract void onTimer(String tag);
    }

    /**
     * Runs on its Timer's background thread; the listener is read at each firing, so a listener
     * set after start is still called.
     */
    public class MyTimerTesk extends TimerTask {
        public String tag = "";

        public MyTimerTesk(String tag) {
            this.tag = tag;
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.onTimer(tag);
            }
        }
    }
}
