/*
 * Gathers device, SIM and network facts as static helpers. All of them read the application
 * context from Hal, and most return null or a cached value when there is none. Network state lives
 * in shared static fields. getNetworkType chooses between Wi-Fi and cellular, and on Wi-Fi it
 * calls updateWifiInfo, which refreshes the SSID, signal level and scan counts that the getWIFI*
 * getters and getNetworkSignal later return. getNetworkSignal branches on the stored networkType,
 * so getNetworkType should run before it. The class also holds a lazily built repeating wake-up
 * alarm and a helper for timed partial wake locks.
 */
package com.ixlanex.et.hal;

import app.AppContextHolder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import com.ixlanex.et.core.CoreService;
import com.ixlanex.et.utils.MyLog;

import java.io.File;
import java.util.List;

public class Device {

    private static final String TAG = "Device";

    public static int DEVICE_TERMINAL_TYPE = 4;

    /**
     * Created together with pi on the first scheduleAlarm call and reused by every later call.
     */
    private static AlarmManager am = null;

    private static PendingIntent pi = null;

    /**
     * Last detected network class: 2, 3 or 4 for 2G/3G/4G and 10 for Wi-Fi. It is 0 until
     * getNetworkType first sees a known type, and unknown types leave it unchanged.
     */
    public static int networkType;

    /**
     * Only read and returned in this class; getSettingNetworkType does not assign it.
     */
    public static int settingNetworkType;

    public static String networkOperatorName = "";

    /**
     * Signal level shared by both paths: 1-31 from the cellular mapping, 0-30 from
     * updateWifiInfo's 31-level Wi-Fi scale, or 99 when unknown.
     */
    public static int strength = 99;

    /**
     * Wi-Fi scan summary written only by updateWifiInfo: number of scan results, count on the
     * connected network's frequency, that frequency (0 if the SSID is absent from the scan) and
     * the SSID without quotes.
     */
    private static int allCount;
    private static int channelCount;
    private static int wifiChannel;
    private static String wifiName;

    public Device() {

    }

    public static String getConfigPathName() {

        if (Hal.getContext() != null) {


            // The trailing separator lets callers append a file name directly.
            String pathname = Hal.getContext().getFilesDir().toString() + File.separator;

            log("配置文件地址:" + pathname);

            return pathname;

        }
        return null;
    }

    public static String getICCID() {
        String iccid = null;
        try {
            // From Android Q the secure ANDROID_ID setting is returned in place of the SIM serial.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                iccid = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                // One fixed ID value and a null result are both treated as unavailable and turned
                // into an empty string.
                if ("9774d56d682e549c".equals(iccid) || iccid == null) {
                    iccid = "";
                }
            } else {
                // With no context, iccid stays null and null is returned.
                if (Hal.getContext() != null) {

                    iccid = geTelephonyManager().getSimSerialNumber();
                }

            }
            return iccid;
        } catch (Exception e) {

        }
        // Reached only when one of the calls above throws.
        return null;
    }

    /**
     * Builds the full path of a file in the app's files directory: "pinyin" when architecture is
     * 1, otherwise "echat.ini".
     */
    public static String getConfigPathName(int architecture) {

        if (Hal.getContext() != null) {

            String configName = "echat.ini";

            if (architecture == 1) {
                configName = "pinyin";
            }

            String pathname = Hal.getContext().getFilesDir().toString() + File.separator + configName;

            log("配置文件地址:" + architecture + "/" + pathname);

            return pathname;

        }
        return null;
    }

    private static TelephonyManager geTelephonyManager() {

        TelephonyManager manager = (TelephonyManager) Hal.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        return manager;
    }

    /**
     * Returns the secure ANDROID_ID setting, or null when there is no context or the lookup
     * throws.
     */
    public static String getDeviceId() {
        if (Hal.getContext() != null) {


            try {
                String deviceID = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),Settings.Secure.ANDROID_ID);

                log("deviceId:" + deviceID);

                return deviceID;
            } catch (Exception e) {
                return null;

            }
        }

        return null;
    }

    public static String getDeviceModel() {

        return android.os.Build.MODEL;
    }

    /**
     * Returns the numeric versionCode as a string, not versionName. It returns null without a
     * context or when the package lookup fails.
     */
    public static String getEchatVersion() {
        if (Hal.getContext() != null) {

            try {

                PackageInfo pi = Hal.getContext().getPackageManager().getPackageInfo(Hal.getContext().getPackageName(), 0);

                String versionName = pi.versionName;

                String versionCode = String.valueOf(pi.versionCode);

                log("版本信息：\nversionCode==" + versionCode + "\nversionName==" + versionName + "\ngetSystemVersion()==" + getSystemVersion() + "\ngetDeviceModel()==" + getDeviceModel() + "\nBuildConfig.BUILD_TIME==2026-04-21 16:18:20\nBuildConfig.VERSION_NAME==v1.3.1_sc-20260421\nBuildConfig.VERSION_CODE==644\nBuildConfig.BUILD_TYPE==release\nBuildConfig.BUILD_BRANCH==0717OkhttpRetrofit3.0");


                return versionCode;

            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();

            }


        }
        return null;
    }

    /**
     * Delegates to getDeviceId, so it yields the ANDROID_ID and not a modem identifier.
     */
    public static String getIMEI() {

        return getDeviceId();
    }

    public static String getIMSI() {
        if (Hal.getContext() != null) {

            String imsi = null;

            try {
                // Any exception from the telephony call, such as a permission denial, is caught
                // and turned into null.
                imsi = geTelephonyManager().getSubscriberId();

                log("IMSI:" + imsi);

                return imsi;
            } catch (Exception e) {
                return null;
            }

        }
        return null;
    }

    /**
     * 返回信号强度等级
     * 注意此返回值并非信号强度的dBm值，取值范围为0-31，无法获取时为99
     *
     * @return 返回信号强度等级
     */
    public static int getNetworkSignal() {

        // Without a context the last stored level is returned unchanged.
        if (Hal.getContext() == null) {
            return strength;
        }


        log("getNetworkSignal: start netWorkType:" + networkType);


        // On Wi-Fi nothing is measured here. The value set by updateWifiInfo during getNetworkType
        // is returned.
        if (networkType != 10) {//非WiFi

            TelephonyManager tel = (TelephonyManager) Hal.getContext().getSystemService(Context.TELEPHONY_SERVICE);

            int asu = -1;
            int rssi = 99;

            // If the telephony service is null, strength keeps its previous value.
            if (tel != null) {

                List<CellInfo> infos = tel.getAllCellInfo();

                if (infos!=null){
                    // Every registered cell overwrites asu and rssi, so when several are
                    // registered the last one in the list wins. With none registered, rssi stays
                    // 99.
                    for (CellInfo info : infos) {
                        if (info.isRegistered()) {
                            if (info instanceof CellInfoLte) {
                                log("LTE");
                                CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
                                asu=lte.getAsuLevel();
                                double dbm = lte.getDbm() ;
                                // LTE dBm is made positive before the linear mapping below.
                                if (dbm < 0){
                                    dbm *= -1;
                                }
                                // Maps LTE dBm onto the 0-31 scale. For example, -100 dBm gives
                                // (182.26 - 100) * 31 / 100 + 0.5 = 26.0006, truncated to 26.
                                dbm = (182.26 + (-1 * dbm)) * 31 / 100 + 0.5;

                                rssi = (int) dbm;
                            }else if (info instanceof CellInfoWcdma) {
                                log("WCDMA");
                                CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) info).getCellSignalStrength();
                                asu=wcdma.getAsuLevel();
                                rssi = wcdma.getDbm();
                            }else if(info instanceof CellInfoCdma){
                                log("CDMA");
                                CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                                asu=cdma.getAsuLevel();
                                rssi = cdma.getCdmaDbm();
                            }else if(info instanceof CellInfoGsm){
                                log("GSM");
                                CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                                asu=gsm.getAsuLevel();
                                rssi = gsm.getDbm();
                            }
                            log("asu:"+asu+" rssi:"+rssi);
                        }
                    }
                }


                // Outside LTE, the raw negative dBm from WCDMA, CDMA or GSM is rescaled. The
                // positive LTE result skips this because it fails rssi < 0.
                if (networkType != 4) {//不是LTE网络，

                    if (rssi<0){
                        if ((double) rssi < 0){
                            rssi *= -1;
                        }

                        // Example: -85 dBm becomes 85, then (125 - 85) * 31 / 50 = 1240 / 50 = 24
                        // in integer arithmetic. Values weaker than -125 dBm come out negative and
                        // end up as 99.
                        rssi = (125 - rssi) * 31 / 50;
                    }



                }


                // Clamp to 0-31 as documented; zero or negative results become 99. If no
                // registered cell was found, rssi stays 99 and is reported as unavailable.
                if (rssi == 99) {

                    strength = 99;
                } else if (rssi>31) {

                    strength = 31;
                } else if (rssi > 0) {

                    strength = rssi;
                } else {

                    strength = 99;
                }

            }

        }


        log("getNetworkSignal: " + strength);

        return strength;

    }

    /**
     * 获取当前网络状态
     *
     * @return 返回NetworkType值,无法识别时保持上一次的值
     * <ul>
     * <li>2	2G</li>
     * <li>3	3G</li>
     * <li>4	4G</li>
     * <li>10	WIFI</li>
     * </ul>
     */
    public static int getNetworkType() {
        if (Hal.getContext() == null) {
            return networkType;
        }

        // Wi-Fi takes priority: a connected Wi-Fi network yields 10 even when a cellular data
        // network is also present.
        ConnectivityManager cm = (ConnectivityManager) Hal.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo != null && networkInfo.isConnected()) {

            // 更新一下wifi信息
            updateWifiInfo();

            networkType = 10;

        } else {

            TelephonyManager tel = (TelephonyManager) Hal.getContext().getSystemService(Context.TELEPHONY_SERVICE);

            // Groups the telephony network type into 3G, 2G or LTE.
            switch (tel.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:// 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_A:// 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_B:// 3G
                case TelephonyManager.NETWORK_TYPE_HSDPA:// 3G
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:// 3G
                case TelephonyManager.NETWORK_TYPE_UMTS:// 3G
                    networkType = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                case TelephonyManager.NETWORK_TYPE_CDMA: // 2G
                case TelephonyManager.NETWORK_TYPE_IDEN: // 2G
                case TelephonyManager.NETWORK_TYPE_1xRTT:// 2G
                    networkType = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = 4;
                    break;
                // Unknown and unlisted types leave networkType at its previous value, as
                // documented above.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    break;
            }
        }
        log("getNetworkType: " + networkType);
        return networkType;
    }

    public static String getOperatorName() {

        if (Hal.getContext() != null) {

            String networkoperator = null;

            try {
                networkoperator = geTelephonyManager().getNetworkOperatorName();

                return networkoperator;
            } catch (Exception e) {
                return null;
            }

        }
        return null;
    }

    public static String getPhonenum() {

        if (Hal.getContext() != null) {


            try {


                String phoneNum = geTelephonyManager().getLine1Number();

                log("电话号码：" + phoneNum);


                return phoneNum;
            } catch (Exception e) {
                return null;
            }


        }
        return null;
    }

    public static int getSettingNetworkType() {
        if (Hal.getContext() != null) {

            // sendBroadcast is asynchronous, so the value returned below is whatever was stored
            // before this call, not a reply to this broadcast.
            Intent intent = new Intent("unipro.netmode.instance");

            Hal.getContext().sendBroadcast(intent);

        }

        log("getSettingNetworkType: " + settingNetworkType);

        return settingNetworkType;
    }

    public static String getSystemVersion() {

        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    public static int getWIFICount() {
        log("getWIFICount: " + allCount);

        return allCount;
    }

    public static int getWIFICurChannel() {
        log("getWIFICurChannel: " + wifiChannel);
        return wifiChannel;
    }

    /**
     * Returns the same cached value as getWIFICurChannel, which holds the frequency of the
     * matching scan result.
     */
    public static int getWIFIFreq() {
        log("getWIFIFreq: " + wifiChannel);

        return wifiChannel;
    }

    public static String getWIFIName() {
        log("getWIFIName: " + wifiName);

        return wifiName;
    }

    public static int getWIFISameChCount() {
        log("getWIFISameChCount: " + channelCount);

        return channelCount;
    }

    private static void log(String log) {

        MyLog.i(TAG, log);
    }

    /**
     * 申请一个限时的CPU唤醒锁
     *
     * @param seconds 设置唤醒的时长,单位秒
     */
    public static synchronized void requestWakeLockOnTimeout(long seconds) {

        // Zero or negative durations are ignored.
        if (seconds < 1) {

            return;
        }

        try {

            PowerManager powerManager = (PowerManager) Hal.getContext().getSystemService(Context.POWER_SERVICE);

            // A fresh lock is created on each call. Because acquire is given a timeout, each lock
            // releases itself after seconds * 1000 ms, for example 5000 ms for 5.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "eChat");

            // 设置唤醒锁等待时间
            wakeLock.acquire(seconds * 1000);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Passing 0 or less cancels the alarm. A positive value starts a repeating wake-up every
     * millisecond ms, first firing that long after now, for example at elapsedRealtime + 30000 and
     * then every 30 s for 30000.
     */
    public static void scheduleAlarm(long millisecond) {
        log("scheduleAlarm: ping:"+millisecond);

        // The manager and PendingIntent are built once and reused, so later calls reschedule or
        // cancel the same intent.
        if (am == null) {

            am = (AlarmManager) Hal.getContext().getSystemService(Context.ALARM_SERVICE);

            // 获取启动服务的pi
            pi = PendingIntent.getService(Hal.getContext(), 0, new Intent(CoreService.class.getName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        if (millisecond <= 0) {

            am.cancel(pi);

        } else {

            // Setting a repeating alarm with the same PendingIntent replaces any earlier schedule
            // instead of adding another.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, millisecond + SystemClock.elapsedRealtime(),
                    millisecond, pi);
        }
    }

    private static final void updateWifiInfo() {
        if (Hal.getContext() == null) {
            return;
        }

        WifiManager wifiManager = (WifiManager) Hal.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        wifiName = wifiManager.getConnectionInfo().getSSID();
        // The connection reports the SSID in double quotes; they are stripped so it matches
        // ScanResult.SSID below.
        wifiName = wifiName.replace("\"", "");

        // calculateSignalLevel with 31 levels yields 0-30. This overwrites the shared strength
        // that getNetworkSignal returns on Wi-Fi.
        strength = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 31);

        List<ScanResult> results = wifiManager.getScanResults();
        // With no scan results, the name and strength are updated but the count and channel fields
        // keep their old values.
        if (results == null) {
            return;
        }

        allCount = results.size();
        wifiChannel = 0;
        log("updateWifiInfo: name>" + wifiName);
        for (ScanResult result : results) {
            log("updateWifiInfo: >" + result);
            // If several scan entries share the SSID, the last one's frequency is kept; with none,
            // wifiChannel stays 0.
            if (result.SSID.equals(wifiName)) {
                wifiChannel = result.frequency;
            }
        }

        channelCount = 0;
        for (ScanResult result : results) {
            // The count includes the connected network's own entry, so it is at least 1 whenever
            // the SSID was found.
            if (wifiChannel == result.frequency) {
                channelCount++;
            }
        }

    }

}
