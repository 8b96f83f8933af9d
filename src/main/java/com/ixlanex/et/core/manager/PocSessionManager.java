/*
 * Keeps the engine session alive with a periodic ping. start clamps and stores the interval, then
 * acquire arms either an AlarmSchedule alarm or a main-thread Runnable that posts itself again.
 * Each tick lands in onAlarmTime, which sends a ping and periodically refreshes the account while
 * online. init must run first so the alarm, its listener and the locks exist. Login and logout go
 * straight to CoreEngine, with the audio server address written into its config before login.
 */
package com.ixlanex.et.core.manager;

import app.AppContextHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.utils.AlarmSchedule;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.PocAlarm;
import com.ixlanex.et.utils.PowerUtils;
import com.ixlanex.et.web.LoginType;

import java.util.concurrent.TimeUnit;

public final class PocSessionManager implements PocAlarm.PocAlarmListener {
    private static final String TAG = PocSessionManager.class.getSimpleName();
    private static final PocSessionManager instance = new PocSessionManager();
    /**
     * Interval in seconds used by time() when nothing has been stored yet, and the starting value
     * of the time field.
     */
    private static int DEFAULT_HART_BEAT = 40;
    private static volatile int waitCount = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlarmSchedule alarmSchedule;
    private Context mContext;
    private PowerUtils pingLock, cpuLock;
    /**
     * elapsedRealtime of the previous ping; 0 means no ping since the last start, which makes the
     * next tick log as the first.
     */
    private long lastPingTime = 0;
    private boolean useAlarm = true, useCpuLock = false;
    private volatile Runnable updateAction = null;
    private int time = DEFAULT_HART_BEAT;
    /**
     * Online tick counter for the account refresh. Starting at 10 brings the first refresh
     * forward: checked at 10, 11 and so on, it reaches 60 on the 51st online tick. After that,
     * refreshes come every 60 online ticks, because the counter restarts at 0 and is bumped to 1
     * on the same tick.
     */
    private int tokenWaitCount = 10;
    private boolean oneKeyLogin = false;

    private PocSessionManager() {
    }

    public static PocSessionManager get() {
        return instance;
    }

    /**
     * Always releases first so repeated starts never stack two alarms or two Runnables; an
     * interval of 0 stops here, leaving the heartbeat off.
     */
    private PocSessionManager acquire() {
        release();
        if (time == 0) {
            return this;
        }
        MyLog.d(TAG, "开启心跳：useAlarm = " + useAlarm + " useCpuLock = " + this.useCpuLock + " time = " + time);
        if (useCpuLock && cpuLock != null) {
            cpuLock.acquire();
        }
        if (useAlarm) {
            if (alarmSchedule != null) {
                alarmSchedule.schedule();
            }
        } else {
            // The Runnable pings and then posts itself again, reading time on each run; the first
            // ping comes one interval after start, not immediately.
            updateAction = new Runnable() {
                @Override
                public void run() {
                    onAlarmTime(TAG);
                    handler.postDelayed(this, TimeUnit.SECONDS.toMillis(time));
                }
            };
            handler.postDelayed(updateAction, TimeUnit.SECONDS.toMillis(time));
        }
        return this;
    }

    //获取音频服务器
    private String getAudioServer() {
        // A stored value without a port gets 9099 appended, e.g. audio.example becomes
        // audio.example:9099; a value that already contains a colon is returned as is.
        String server = CoreStore.instance().getString("audio_server", "audio.example");
        if (server.contains(":")) {
            MyLog.e(TAG, "getAudioServer :: " + server);
            return server;
        }
        MyLog.e(TAG, "getAudioServer == " + server + ":9099");
        return server + ":9099";
    }

    private PocSessionManager release() {
        // Tears down only the mechanism the current useAlarm value selects, so that flag should
        // stay the same between start and stop; the CPU lock is released only when useCpuLock is
        // on.
        MyLog.d(TAG, "关闭心跳：useAlarm = " + useAlarm + " useCpuLock = " + this.useCpuLock);
        if (useCpuLock && cpuLock != null) {
            cpuLock.release();
        }
        if (useAlarm) {
            if (alarmSchedule != null) {
                alarmSchedule.stop();
            }
        } else {
            if (updateAction != null) {
                handler.removeCallbacks(updateAction);
            }
            updateAction = null;
        }
        return this;
    }

    /**
     * Must run before start: it creates alarmSchedule, routes its ticks to onAlarmTime and builds
     * the locks; cpuLock is made only if setUseCpuLock(true) was called earlier.
     */
    public PocSessionManager init(Context context) {
        this.mContext = context.getApplicationContext();
        alarmSchedule = AlarmSchedule.instance(mContext);
        alarmSchedule.setAlarmListener(alarmContext -> onAlarmTime("alarmSchedule"));
        if (useCpuLock) {
            cpuLock = PowerUtils.makeCPULock(mContext, "CoreService");
        }
        pingLock = PowerUtils.makeCPULock(mContext, "pingLock");
        return this;
    }

    public boolean isPushEnable() {
        // Push counts as enabled when idle_to_suspend is "0", which is also the default and what
        // setPushEnable(true) writes.
        return PocAccountManager.instance().readConfig("network", "idle_to_suspend", "0").equals("0");
    }

    public int loginPoc(String account, String pass, int status, LoginType loginType) {
        MyLog.e(TAG, "loginPoc--");
        // Both config values are written before CoreEngine.login so the login runs with the audio
        // server address in place; the engine's raw status code is returned.
        CoreEngine.writeConfig("account", "is_pwd_md5", "0");
        CoreEngine.writeConfig("network", "dns", getAudioServer());
        MyLog.e(TAG, "loginPoc--开始 CoreEngine.login");
        int result = CoreEngine.login(account, pass, status, loginType.value());
        MyLog.e(TAG, "loginPoc.result = " + result + "/" + CoreEngine.readConfig("network", "dns"));
        return result;
    }

    public boolean logoutPoc() {
        int result = CoreEngine.logout();
        MyLog.d(TAG, "logoutPoc.result = " + result);
        // Any code at or above ETStatusCode.SUCCESS counts as a successful logout.
        return result >= ETStatusCode.SUCCESS;
    }

    @Override
    public void onAlarmTime(String method) {
        // Made lazily here as well, through AppContextHolder, for ticks that arrive without init
        // having run.
        if (pingLock == null) {
            pingLock = PowerUtils.makeCPULock(AppContextHolder.getContext(), "pingLock");
        }
        pingLock.acquire(2000L);
        CoreEngine.sendPing(0);
        if (lastPingTime > 0) {
            MyLog.i(TAG, "心跳了，距离上次=" + (SystemClock.elapsedRealtime() - lastPingTime));
        } else {
            MyLog.i(TAG, "首次心跳");
        }
        lastPingTime = SystemClock.elapsedRealtime();
        // The refresh counter only advances while CacheManager reports the client online, so
        // offline ticks neither count nor refresh.
        if (CacheManager.instance().isOnline()){
            if (tokenWaitCount >= 60){
                Account.account().refresh();
                tokenWaitCount = 0;
            }
            ++tokenWaitCount;
        }
    }

    public void onStatus(boolean status) {
        // true restarts the heartbeat with the stored interval from time(); false stops it.
        if (status) {
            start(time());
        } else {
            stop();
        }
    }

    public boolean setPushEnable(boolean enable) {
        // Enabling writes 0; disabling writes the current heartbeat interval, e.g. 40 when nothing
        // is stored.
        return PocAccountManager.instance().writeConfig("network", "idle_to_suspend", String.valueOf(enable ? 0 : time()));
    }

    public void setUseAlarm(boolean useAlarm) {
        this.useAlarm = useAlarm;
    }

    public void setUseCpuLock(boolean useCpuLock) {
        this.useCpuLock = useCpuLock;
    }

    public PocSessionManager start(int time) {
        // Clamps to 5..60 seconds but keeps 0, which disables the heartbeat: 3 becomes 5, 90
        // becomes 60, 30 stays 30.
        if (time != 0 && (time < 5 || time > 60)) {
            //最小5秒，最大60秒
            time = time < 5 ? 5 : 60;
        }
        // The clamped value is persisted so time() and onStatus(true) reuse it.
        CoreStore.instance().putInt("sld2b", time).commit();
        MyLog.i(TAG, "心跳频率：" + time);
        this.time = time;
        lastPingTime = 0;
        // mContext is set only by init, so the window is skipped when alarmSchedule was never
        // created.
        if (useAlarm && mContext != null) {
            alarmSchedule.setExecWindow(time, 5, TimeUnit.SECONDS);
        }
        return acquire();
    }

    public void stop() {
        release();
    }

    public int time() {
        // Caps at 60 but, unlike start, applies no lower bound, so a stored 0 comes back as 0.
        int time = CoreStore.instance().getInt("sld2b", DEFAULT_HART_BEAT);
        if (time > 60) {
            time = 60;
        }
        return time;
    }

}
