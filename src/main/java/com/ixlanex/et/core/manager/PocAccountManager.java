/*
 * Holds the logged-in account's state and forwards account actions (login, logout, profile edits,
 * configuration, reports, mute and prompts) to CoreEngine and PocSessionManager, reading most
 * identity data back from CacheManager. A token login records its account, token, login type and
 * start time in the try fields, and for five seconds after that start onError and
 * onNotifyOnlineStatus use needTryLogin to decide whether to retry or to report. Any other error
 * is posted as a sticky MessageEvent, and online-status changes are posted as sticky
 * OnlineStatusEvents. Password and normal logins, logout and status 3 clear the try fields.
 */
package com.ixlanex.et.core.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.PwdExpireInfo;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.MessageEvent;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.SDKHandler;
import com.ixlanex.et.web.LoginType;
import com.ixlanex.et.web.tob.api.model.AccountInfo;

import org.greenrobot.eventbus.EventBus;

public class PocAccountManager {
    private static final String TAG = PocAccountManager.class.getSimpleName();
    private static final String TAG_TIMER = "AccountManager_TIMER";
    /**
     * Created eagerly; instance() touches CacheManager.instance() before returning it, so the
     * cache singleton exists before any getter here delegates to it.
     */
    private static PocAccountManager inst = new PocAccountManager();

    /**
     * Set only by logout() in this class; it is public so other code reads or resets it.
     */
    public boolean userLogout = false;
    private boolean mute = false;
    private int mRole;

    /**
     * Pending token-login retry state, filled by loginPocWithToken and cleared by releaseTry;
     * tryStartTime uses the elapsedRealtime clock.
     */
    private int tryLoginType = 0;
    private String tryAccount;
    private String tryToken;
    private long tryStartTime = 0;

    private PocAccountManager() {
    }

    public static PocAccountManager instance() {
        CacheManager.instance();
        return inst;
    }

    private void log(String msg) {
        MyLog.i(TAG, msg);
    }

    /**
     * True only inside a 5000 ms window after the token login started and while a token is held;
     * e.g. start 10000 and now 14000 gives true, now 15000 gives false.
     */
    private boolean needTryLogin() {
        return (tryStartTime + 5000 > SystemClock.elapsedRealtime()) && !TextUtils.isEmpty(tryToken);
    }

    private void releaseTry() {
        tryAccount = null;
        tryToken = null;
        tryStartTime = 0;
    }

    /**
     * Logs the account, the token masked as *** unless it is empty, and whether the window is
     * still open, then repeats the login with the stored values and 0 as the third argument; used
     * for the first attempt and for delayed retries.
     */
    private boolean tryLoginWithToken() {
        log(String.format("%s\n%s\n%s",
                tryAccount, TextUtils.isEmpty(tryToken) ? tryToken : "***",
                SystemClock.elapsedRealtime() - tryStartTime < 5000));
        return Account.account().login(tryAccount, tryToken, 0, tryLoginType);
    }

    public String ACCOUNT() {
        return CacheManager.instance().getAccount();
    }

    public String NAME() {
        return CacheManager.instance().getName();
    }

    public long UID() {
        return CacheManager.instance().getUID();
    }

    public AccountInfo getAccountInfo() {
        return CacheManager.instance().getAccountInfo();
    }

    public User getCurrentUser() {
        return CacheManager.instance().getMySelf();
    }

    public String getEmail() {
        return CacheManager.instance().getEmail();
    }

    public long getOnlineStatus() {
        return CacheManager.instance().getOnlineStatus();
    }

    public String getPhone() {
        return CacheManager.instance().getPhone();
    }

    public PwdExpireInfo getPwdExpireInfo() {
        return CacheManager.instance().getPwdExpireInfo();
    }

    public User getUser(long uid) {
        MyLog.e("PocAccountManager","20260114getGroupByGid-getUser");
        return CacheManager.instance().getUser(uid);
    }

    public User[] getUsers(long... uids) {
        return CacheManager.instance().getUsers(uids);
    }

    public boolean isAudioEnable() {
        return CoreEngine.isAudioEnabled();
    }

    public boolean isAudioPrompt() {
        return CoreEngine.ttsIsEnabled();
    }

    /**
     * Null-safe: with no cached current user this returns false instead of throwing.
     */
    public boolean isDispatcher() {
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            return currentUser.isDispatcher();
        }
        return false;
    }

    public boolean isMe(long uid) {
        return CacheManager.instance().getUID() == uid;
    }

    public boolean isMuted() {
        boolean isMuted = CoreEngine.isMuted();
        MyLog.e("PocAccountManager","isMuted = "+isMuted);
        return isMuted;
    }

    public boolean isOnline() {
        return CacheManager.instance().isOnline();
    }

    /**
     * Returns false without touching state when already online; otherwise drops any pending token
     * retry, empties the cache, sets the default join group for this account and reports success
     * when the session result is at least SUCCESS.
     */
    public boolean loginPoc(String account, String pwd, int mode, LoginType type) {

        MyLog.e("PocAccountManager", "loginPoc--" + account + "--pwd--" + (TextUtils.isEmpty(pwd) ? pwd : "***")
                + "--priority--" + mode + "--loginType--" + type.name() + "--" + type.value());

        if (isOnline()) return false;

        releaseTry();

        if (CacheManager.instance().isOnline()) {
            log("当前在线");
            return false;
        }
        // Cleared before the new login so the session starts from an empty cache.
        CacheManager.instance().release();
        MyLog.e("PocAccountManager","配置默认进组--");
        boolean joinDefault = PocGroupManager.instance().setJoinDefault(account);
        log("loginPoc: setJoinDefault:" + joinDefault);
        MyLog.e("PocAccountManager","配置默认进组--"+joinDefault);
        return PocSessionManager.get().loginPoc(account, pwd, mode, type) >= ETStatusCode.SUCCESS;
    }

    /**
     * Records the credentials and start time before the first attempt so that a later error -2
     * within five seconds can retry with the same values.
     */
    public boolean loginPocWithToken(String account, String token, LoginType type) {
        if (CacheManager.instance().isOnline()) {
            log("当前在线");
            return false;
        }
        tryAccount = account;
        tryToken = token;
        tryLoginType = type.value();
        tryStartTime = SystemClock.elapsedRealtime();
        return tryLoginWithToken();
    }

    /**
     * Clears the retry state first so an error arriving after logout does not start another token
     * login.
     */
    public boolean logout() {
        releaseTry();
        userLogout = true;
        log("release: logout");
        return PocSessionManager.get().logoutPoc();
    }

    public boolean modifyEMail(String email) {
        return CoreEngine.changeEmail(email) >= ETStatusCode.SUCCESS;
    }

    public boolean modifyName(String name) {
        if (TextUtils.isEmpty(name)) return false;
        // Names over 15 characters are cut to the first 15 UTF-16 units; a 20-character name sends
        // only its first 15.
        if (name.length() > 15) {
            name = name.substring(0, 15);
        }
        return CoreEngine.changeName(name) >= ETStatusCode.SUCCESS;
    }

    public boolean modifyPhone(String phone) {
        // Always fails; phone changes are not sent to the engine.
        return false;
    }

    private String tmpPwd;

    public boolean modifyPwd(String old, String newPwd) {
        // Stores the new password before the engine call, whatever that call returns.
        tmpPwd = newPwd;
        return CoreEngine.changePassword(old, newPwd) >= ETStatusCode.SUCCESS;
    }

    public void onError(int error, String errInfo, int deviceType) {
        // Error -2 inside the retry window schedules tryLoginWithToken through SDKHandler.UI with
        // 1000 as the delay; any other error, or -2 after the window, is posted sticky so late
        // subscribers still see it.
        if (error == (-2) && needTryLogin()) {
            SDKHandler.UI(this::tryLoginWithToken, 1000);
        } else {
            EventBus.getDefault().postSticky(new MessageEvent(error, errInfo, deviceType));
        }
    }

    public void onNotifyAccountInfoChanged(ResultEvent.TYPE type, boolean result) {
        //发送accountInfo通知
        EventBus.getDefault().post(new ResultEvent(type, result));
    }

    public void onNotifyOnlineStatus(int status) {
        log("status = " + status);

        // During the retry window a status of 1 is only logged, so subscribers do not see it while
        // the retry runs.
        if (status == 1 && needTryLogin()) {
            log("需要重试");
        } else {
            //sticky
            OnlineStatusEvent lastValue = EventBus.getDefault().getStickyEvent(OnlineStatusEvent.class);
            // Posts only when the status differs from the last sticky value, so repeats of the
            // same status do not re-notify subscribers.
            if (lastValue == null || lastValue.getOnlinestatus() != status) {
                EventBus.getDefault().postSticky(new OnlineStatusEvent(status));
            }
            // Status 3 ends any pending token retry.
            if (status == 3) {
                releaseTry();
            }
        }
    }

    public void onStatus(long status) {
        CacheManager.instance().onStatus(status);
    }

    public String readConfig(String section, String key, String defaultValue) {
        // Empty section or key returns null, not defaultValue; an empty stored value returns
        // defaultValue.
        if (TextUtils.isEmpty(section)) return null;
        if (TextUtils.isEmpty(key)) return null;
        String value = CoreEngine.readConfig(section, key);
        return !TextUtils.isEmpty(value) ? value : defaultValue;
    }

    public String readSettings(String section, String key) {
        // Unlike readConfig, no argument checks and no default.
        return CoreEngine.readConfig(section, key);
    }

    public boolean reportData(String data, byte[] ret) {
        int result = CoreEngine.deliverMsg(data, ret);
        log("reportData = " + data + " result = " + result);
        return result >= ETStatusCode.SUCCESS;
    }

    public boolean reportDeviceInfo(int groupid, int infoType, String info) {
        return CoreEngine.deliverTerminalInfo("", groupid, infoType, info) >= ETStatusCode.SUCCESS;
    }

    public boolean reportLocation(double locType, double accuracy, double altitude, int locTime, double direction, double distance, String gid, long nowTime) {
        // Always uses the "terminal.lbs." prefix and true as the last argument; the result is
        // success when at least SUCCESS.
        return CoreEngine.deliverLocationInfo("terminal.lbs.", locType, accuracy, altitude, locTime, direction, distance, gid, nowTime, true) >= ETStatusCode.SUCCESS;
    }

    public boolean setAudioPrompt(boolean set) {
        return CoreEngine.ttsEnable(set);
    }

    public void setLogLevel(int logLevel) {
        // Only acts while online; -999 calls runExcept instead of setting a level.
        if (isOnline()) {
            if (logLevel == -999) {
                CoreEngine.runExcept();
            } else {
                CoreEngine.setLogLevel(logLevel, true);
                MyLog.e(TAG, "upgrade [logLevel] to :" + logLevel);
            }
        } else {
            MyLog.e(TAG, "offline,set [logLevel] error!");
        }
    }

    public boolean setMute(boolean mute) {
        // The field is updated before the engine call and keeps the new value even if the call
        // fails.
        this.mute = mute;
        boolean ret = CoreEngine.mute(mute);
        MyLog.i(TAG, "sound: " + mute + "/result:" + ret);
        return ret;
    }

    public void updatePwdExpireInfo(long lastResetTime, long expireTime, int gracePeriodNumber, int memoryPasswordNumber) {
        CacheManager.instance().updatePswExpireInfo(lastResetTime, expireTime, gracePeriodNumber, memoryPasswordNumber);
    }

    public boolean updateUserConfigure(ETStatusCode.USER_CONFIGURE_TYPE type, int value) {
        int result = CoreEngine.updateUserConfigure(CacheManager.instance().getUID(), type.value(), value);
        log("updateUserConfigure type = " + type + " value = " + value);
        return result >= ETStatusCode.SUCCESS;
    }


    /**
     * Rejects an empty section or key with a warning and false before writing; writeSettings below
     * writes without these checks or logging.
     */
    public boolean writeConfig(String section, String key, String value) {
        String LOG_TAG = TAG;
        if (TextUtils.isEmpty(section)) {
            MyLog.w(LOG_TAG, "writeConfig: break by <section> is null...");
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            MyLog.w(LOG_TAG, "writeConfig: break by <key> is null...");
            return false;
        }
        String content = String.format("writeConfig: section=%s key=%s value=[%s]", section, key, value);
        MyLog.d(LOG_TAG, content);
        return CoreEngine.writeConfig(section, key, value) >= ETStatusCode.SUCCESS;
    }

    public boolean writeSettings(String section, String key, String value) {
        return CoreEngine.writeConfig(section, key, value) >= ETStatusCode.SUCCESS;
    }
}
