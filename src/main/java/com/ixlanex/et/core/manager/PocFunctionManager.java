/*
 * Tracks failed join-group-by-code attempts and locks further attempts after repeated failures,
 * persisting the failure count, the one-minute window end and the lock end in CoreStore so they
 * survive restarts. setFailNowCodeTime counts each failure and starts a new window, keeps counting
 * or sets the lock, while showLockLastTime gives the remaining lock time against TimeInernetNow's
 * clock. init and unInit attach and detach a Context.
 */
package com.ixlanex.et.core.manager;

import android.content.Context;

import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.core.sl.ManagerInterface;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.utils.TimeInernetNow;

public class PocFunctionManager implements ManagerInterface {
    private static final String TAG = "PocFunctionManager";
    private static PocFunctionManager mInstance;
    private Context mContext;
    //30分钟：1800000；10分钟：600000  1分钟：60000
    private static final long lockJoinGroupByCodeTime = 300000;
    private static final long lastJoinGroupFailCodeTime = 60000;
    /**
     * These three fields are read from CoreStore when the instance is created, so a lock or count
     * from an earlier run still applies.
     */
    private int alreadyErrorNumber = CoreStore.instance().getInt("sdk.function.lockjoingroup.joinerrornumber", 0);
    //记录进入第二次的时间戳
    private long oneMinTimeMoment = CoreStore.instance().getLong("sdk.function.lockjoingroup.oneaftertime", 0);
    //记录不能点击时间左边临界点
    private long upLockJoinGroupTime = CoreStore.instance().getLong("sdk.function.lockjoingroup.canclick", 0);

    private PocFunctionManager() {
    }

    public static PocFunctionManager instance() {
        if (mInstance == null) {
            synchronized (PocFunctionManager.class) {
                if (mInstance == null) {
                    mInstance = new PocFunctionManager();
                }
            }
        }
        return mInstance;
    }


    public int getErrorNumber() {
        return alreadyErrorNumber;
    }

    public Context getmContext() {
        return mContext;
    }

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void unInit() {
        this.mContext = null;
        release();
    }

    public void release() {

    }

    //isRest是否进行覆盖
    public void resettingLock(boolean isRest, long nowTime) {
        alreadyErrorNumber = isRest ? 0 : 1;
        oneMinTimeMoment = isRest ? 0 : (nowTime + lastJoinGroupFailCodeTime);
        upLockJoinGroupTime = 0;
        CoreStore.instance().putInt("sdk.function.lockjoingroup.joinerrornumber", alreadyErrorNumber).commit();
        CoreStore.instance().putLong("sdk.function.lockjoingroup.oneaftertime", oneMinTimeMoment).commit();
        CoreStore.instance().putLong("sdk.function.lockjoingroup.canclick", upLockJoinGroupTime).commit();
    }

    public Long showLockLastTime() {
        // Remaining lock time in ms; zero or negative once the lock end has passed, and a large
        // negative number when no lock is set.
        return upLockJoinGroupTime - TimeInernetNow.getInstance().getNowInternetTime();
    }

    public void setFailNowCodeTime(long nowCodeTime) {
        // The incremented count is saved before the switch, so a crash mid-way still keeps it.
        alreadyErrorNumber += 1;
        CoreStore.instance().putInt("sdk.function.lockjoingroup.joinerrornumber", alreadyErrorNumber).commit();
        switch (alreadyErrorNumber) {
            case 1:
                //第一次错误（记时间戳）
                this.resettingLock(false, nowCodeTime);
                break;
            case 2:
            case 3:
            case 4:
                //如果超过一分钟，那么还是重置为1，没有超过去，那么什么都不再做了。
                //第二次错误，第三次错误，第四次错误（重置）
                if (oneMinTimeMoment - TimeInernetNow.getInstance().getNowInternetTime() < 0) {
                    this.resettingLock(false, nowCodeTime);
                }
                break;
            case 5:
                //第五次接口请求错误
                if (oneMinTimeMoment - TimeInernetNow.getInstance().getNowInternetTime() >= 0) {
                    upLockJoinGroupTime = TimeInernetNow.getInstance().getNowInternetTime() + lockJoinGroupByCodeTime;
                    CoreStore.instance().putLong("sdk.function.lockjoingroup.canclick", upLockJoinGroupTime).commit();
                } else {
                    this.resettingLock(false, nowCodeTime);
                }
                break;
            default:
                // Counts above 5 restart at 1, so failures after a lock start a new window.
                if (alreadyErrorNumber > 5) {
                    this.resettingLock(false, nowCodeTime);
                } else if (oneMinTimeMoment - TimeInernetNow.getInstance().getNowInternetTime() < 0) {
                    this.resettingLock(false, nowCodeTime);
                }
        }
        // Posted after every failure, whatever branch ran.
        new RequestResultEvent(ETStatusCode.Request.ET_RR_JoinGroupAck, ETStatusCode.RequestResultCode.EXPIRED, 1).post();
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

}
