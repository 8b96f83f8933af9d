/*
 * Estimates network time from the Date header of an HTTP response. It stores the difference
 * between that time and the boot-relative elapsed clock once, when the singleton is created, so
 * later readings follow elapsed time and ignore changes to the device clock. getInstance performs
 * the network call on the calling thread and can block for up to the 5-second connect timeout plus
 * the 5-second read timeout.
 */
package com.ixlanex.et.utils;

import android.os.SystemClock;

import com.ixlanex.et.core.CoreStore;

import java.net.URL;
import java.net.URLConnection;

public class TimeInernetNow {
    /**
     * volatile makes double-checked locking publish a fully constructed instance.
     */
    private static volatile TimeInernetNow inernetNow;
    /**
     * Offset in milliseconds, network time minus elapsedRealtime; it is 0 until the constructor
     * runs.
     */
    private static Long loginTimeDvalue = 0L;

    private TimeInernetNow() {
        getWebsiteDatetime();
    }

    public static TimeInernetNow getInstance() {
        if (inernetNow == null) {
            synchronized (TimeInernetNow.class) {
                if (inernetNow == null) {
                    inernetNow = new TimeInernetNow();
                }
            }
        }
        return inernetNow;
    }

    /**
     * 获取网络时间
     */
    private void getWebsiteDatetime() {
        Long ld;
        try {
            // The time server is a setting (CoreStore "time_server"), the public page by default.
            URL url = new URL(CoreStore.instance().getString("time_server", "https://www.baidu.com"));
            URLConnection uc = url.openConnection();
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect();
            ld = uc.getDate();//取得网站日期时间(时间戳)
            // getDate returns 0 when there is no Date header; the device clock is used then, as it
            // is on any exception.
            if (ld == 0) ld = System.currentTimeMillis();
        } catch (Exception e) {
            ld = System.currentTimeMillis();//获取当前时间(时间戳)
        }
        // For example, a server time of 1,000,000 ms at an elapsed time of 200,000 ms gives an
        // offset of 800,000.
        loginTimeDvalue = ld - SystemClock.elapsedRealtime();//手机开机时间(开机到现在)
    }

    /**
     * Continuing the example, 50,000 ms later this returns 250,000 + 800,000 = 1,050,000.
     */
    public long getNowInternetTime() {
        long now = SystemClock.elapsedRealtime() + loginTimeDvalue;//loginTimeDvalue=(网络时间戳-手机开机时间)
        return now;
    }
}
