/*
 * Turns engine request-result notices into RequestResultEvent posts, with extra handling of
 * join-group acks while a token-locked join is pending. The CoreStore flag
 * "sdk.function.lockjoingroup.bytoken" marks that pending join and is cleared after a SUCCESS,
 * UNEXIST or EXPIRED join result.
 */
package com.ixlanex.et.core.manager;

import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.TimeInernetNow;

public class PocRRManager {
    private static final PocRRManager ourInstance = new PocRRManager();

    private PocRRManager() {
    }

    public static PocRRManager get() {
        return ourInstance;
    }

    public void onNotifyRR(int type, int result) {
        // type indexes Request.values() directly and result is negated to index RequestResultCode,
        // so result -2 selects ordinal 2; a value outside either range throws
        // ArrayIndexOutOfBoundsException.
        ETStatusCode.Request request = ETStatusCode.Request.values()[type];
        ETStatusCode.RequestResultCode rrResult = ETStatusCode.RequestResultCode.values()[result * -1];
        MyLog.e("RR", "request:" + request + ", result:" + rrResult);
        switch (request) {
            // Create-group acks need no extra work and reach the post at the end.
            case ET_RR_CreateGroupAck:
                switch (rrResult) {
                    case SUCCESS:
                        break;
                }
                break;
            case ET_RR_JoinGroupAck:
                switch (rrResult) {
                    case SUCCESS:
                        // On success with the flag set, the lock is reset and the flag cleared,
                        // then the break lets the trailing post still announce the success.
                        if (CoreStore.instance().getBoolean("sdk.function.lockjoingroup.bytoken", false)) {
                            PocFunctionManager.instance().resettingLock(true, 0);
                            CoreStore.instance().putBoolean("sdk.function.lockjoingroup.bytoken", false).commit();
                        }
                        break;
                    case UNEXIST:
                    case EXPIRED:
                        if (CoreStore.instance().getBoolean("sdk.function.lockjoingroup.bytoken", false)) {
                            // A pending token join that fails records the failure time and posts
                            // no event.
                            PocFunctionManager.instance().setFailNowCodeTime(TimeInernetNow.getInstance().getNowInternetTime());
                            CoreStore.instance().putBoolean("sdk.function.lockjoingroup.bytoken", false).commit();
                        } else { //组不存在
                            new RequestResultEvent(request, rrResult, 0).post();
                        }
                        // Returning here keeps the trailing post from announcing UNEXIST or
                        // EXPIRED a second time.
                        return;
                }
                break;
        }
        new RequestResultEvent(request, rrResult, 0).post();
    }
}
