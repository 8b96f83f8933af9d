/*
 * Static accessors over SharedPreferences and the user cache. Settings live in the app file or the
 * device-general file, and a third file is wiped by clearMitalkiSp. User ids come from UserCache
 * and the phone id from DeviceIdUtil. Every write uses apply(), which updates the in-memory values
 * at once and saves to disk later. Locations are stored as strings and parsed back into doubles.
 */
package com.zaldemex.intercom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.utils.DeviceIdUtil;

/**
 * The app's stored client state: the last device, the last location, map and voice settings, the
 * privacy and improve-plan choices, and the signed-in user's ids.
 */
public class MiTalkClientUtil {

    /**
     * These keys are used only in this class and are stored in the app file.
     */
    private static final String SHARE_LOCATION = "share_location";
    private static final String AUTOMATIC_VOICE_BROADCAST = "automatic_voice_broadcast";
    /** Default interval between location reports: 3 minutes. */
    private static final long DEFAULT_LOC_INTERVAL = 1000 * 60 * 3;

    /**
     * Goes through the application instance, so these helpers need no activity; the framework
     * keeps one preferences object per file name.
     */
    private static SharedPreferences sp(String name) {
        return MiTalkiApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences appSp() {
        return sp(AppConstants.SP_APP);
    }

    public static SharedPreferences getDeviceGeneralSp() {
        return sp(AppConstants.SP_DEVICE_GENERAL);
    }

    /* ---------------- user ---------------- */

    public static String getUserID() {
        // The account id comes from UserCache directly, not from the profile info the next two
        // methods use.
        return UserCache.getAccount();
    }

    public static String getUserNickName() {
        UserInfo info = UserCache.getUserInfo();
        // Null when no profile is cached, as in getUserUniqueID.
        return info == null ? null : info.nickname;
    }

    public static String getUserUniqueID() {
        UserInfo info = UserCache.getUserInfo();
        return info == null ? null : info.externalId;
    }

    public static String getPhoneDeviceId() {
        return DeviceIdUtil.getDeviceId(MiTalkiApp.getInstance());
    }

    /* ---------------- privacy and improve plan ---------------- */

    public static boolean isAgreeAppPrivacy() {
        // False until the user agrees, including on a fresh install.
        return appSp().getBoolean(AppConstants.IS_AGREE_APP_PRIVACY, false);
    }

    public static void setAgreeAppPrivacy(boolean agree) {
        appSp().edit().putBoolean(AppConstants.IS_AGREE_APP_PRIVACY, agree).apply();
    }

    public static boolean isJoinImprovePlan() {
        return appSp().getBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN, false);
    }

    public static boolean isLoginJoinImprovePlan() {
        return appSp().getBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN_LOGIN, false);
    }

    public static boolean isRegisterJoinImprovePlan() {
        return appSp().getBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN_REGISTER, false);
    }

    public static boolean isPrivacyJoinImprovePlan() {
        return appSp().getBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN_PRIVACY, false);
    }

    /**
     * Saves the choice account-wide and for the screen it was made on: from 1 login, 2 register,
     * 3 privacy consent; other values save only the account-wide choice.
     */
    public static void setIsJoinImprovePlan(boolean join, int from) {
        // Both flags go into one editor and are saved by one apply. setIsJoinImprovePlan(true, 2)
        // sets the account-wide and register flags; from 0 sets only the account-wide one.
        SharedPreferences.Editor editor = appSp().edit().putBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN, join);
        switch (from) {
            case 1:
                editor.putBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN_LOGIN, join);
                break;
            case 2:
                editor.putBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN_REGISTER, join);
                break;
            case 3:
                editor.putBoolean(AppConstants.IS_JOIN_IMPROVE_PLAN_PRIVACY, join);
                break;
            default:
                break;
        }
        editor.apply();
    }

    /* ---------------- last device ---------------- */

    public static int getPreDeviceType() {
        // 0 when no device has been saved yet.
        return getDeviceGeneralSp().getInt(AppConstants.PRE_DEVICE_TYPE, 0);
    }

    public static void setPreDeviceType(int deviceType) {
        getDeviceGeneralSp().edit().putInt(AppConstants.PRE_DEVICE_TYPE, deviceType).apply();
    }

    public static String getPreDeviceAddress() {
        // Returns an empty string, not null, when no address was saved.
        return getDeviceGeneralSp().getString(AppConstants.PRE_SELECTED_DEVICE_ADDRESS, "");
    }

    public static void savePreDeviceAddress(String address) {
        getDeviceGeneralSp().edit().putString(AppConstants.PRE_SELECTED_DEVICE_ADDRESS, address).apply();
    }

    public static void savePreDeviceName(String name) {
        getDeviceGeneralSp().edit().putString(AppConstants.PRE_SELECTED_DEVICE_NAME, name).apply();
    }

    public static void setIsNeedDisplayRightTopUpdateRedPoint(boolean need) {
        appSp().edit().putBoolean(AppConstants.IS_NEED_DISPLAY_RIGHT_TOP_UPDATE_RED_POINT, need).apply();
    }

    /**
     * Clears what the old walkie-talkies (types 1, 4, 5) stored about themselves.
     */
    public static void clearMitalkiSp() {
        // Clears every key in that file, not only a known set.
        sp(AppConstants.SP_DOLPHIN).edit().clear().apply();
    }

    /* ---------------- location ---------------- */

    public static void savePreLocation(double latitude, double longitude) {
        // Stored via String.valueOf, which round-trips a double exactly. The altitude key is left
        // alone, so getPreLocationWithAltitude then returns the altitude from the last
        // savePreLocationWithAltitude call.
        appSp().edit()
                .putString(AppConstants.LATITUDE_PRE, String.valueOf(latitude))
                .putString(AppConstants.LONGITUDE_PRE, String.valueOf(longitude))
                .apply();
    }

    public static void savePreLocationWithAltitude(double latitude, double longitude, double altitude) {
        appSp().edit()
                .putString(AppConstants.LATITUDE_PRE, String.valueOf(latitude))
                .putString(AppConstants.LONGITUDE_PRE, String.valueOf(longitude))
                .putString(AppConstants.ALTITUDE_PRE, String.valueOf(altitude))
                .apply();
    }

    /**
     * {latitude, longitude} of the last saved location, 0 where none was saved.
     */
    public static double[] getPreLocation() {
        // Index 0 is latitude and 1 is longitude.
        return new double[]{readDouble(AppConstants.LATITUDE_PRE), readDouble(AppConstants.LONGITUDE_PRE)};
    }

    /**
     * {latitude, longitude, altitude} of the last saved location.
     */
    public static double[] getPreLocationWithAltitude() {
        return new double[]{readDouble(AppConstants.LATITUDE_PRE), readDouble(AppConstants.LONGITUDE_PRE),
                readDouble(AppConstants.ALTITUDE_PRE)};
    }

    private static double readDouble(String key) {
        try {
            // A missing key reads as "0", and text that does not parse also returns 0, so a 0
            // result covers both cases.
            return Double.parseDouble(appSp().getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean getShareLocation() {
        return appSp().getBoolean(SHARE_LOCATION, false);
    }

    public static void setShareLocation(boolean share) {
        appSp().edit().putBoolean(SHARE_LOCATION, share).apply();
    }

    /**
     * Interval in ms between location reports of the device with this address (3 min default).
     */
    public static long getLocInterval(String address) {
        // The key is the LOC_INTERVAL prefix plus the address, so each device keeps its own
        // interval; the default is 1000*60*3 = 180000 ms.
        return getDeviceGeneralSp().getLong(AppConstants.LOC_INTERVAL + address, DEFAULT_LOC_INTERVAL);
    }

    public static void setLocInterval(String address, long interval) {
        getDeviceGeneralSp().edit().putLong(AppConstants.LOC_INTERVAL + address, interval).apply();
    }

    /* ---------------- map and voice ---------------- */

    public static int getMapType() {
        // Falls back to the normal map type when none has been saved.
        return appSp().getInt(AppConstants.MAP_TYPE, AppConstants.GAODE_MAP_TYPE_NORMAL);
    }

    public static void saveMapType(int mapType) {
        appSp().edit().putInt(AppConstants.MAP_TYPE, mapType).apply();
    }

    public static String getCurrentCity() {
        // Null when no city has been saved.
        return appSp().getString(AppConstants.CURRENT_CITY_NAME, null);
    }

    public static void saveIsCurrentCityMapDownloaded(boolean downloaded) {
        appSp().edit().putBoolean(AppConstants.IS_CURRENT_CITY_MAP_DOWNLOADED, downloaded).apply();
    }

    public static boolean getAutomaticVoiceBroadcast() {
        // Defaults to on, unlike the other boolean settings in the app file, which default to
        // false.
        return appSp().getBoolean(AUTOMATIC_VOICE_BROADCAST, true);
    }

    public static void setAutomaticVoiceBroadcast(boolean on) {
        appSp().edit().putBoolean(AUTOMATIC_VOICE_BROADCAST, on).apply();
    }
}
