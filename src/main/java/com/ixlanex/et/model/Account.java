/*
 * Serves as the process-wide entry point for account, group, contact, talk and audio operations.
 * It holds one instance, which build(option) creates and account() returns; account() throws until
 * build has run. The constructor initialises the hardware layer and logging, writes fixed audio
 * engine settings, stores feature flags in CoreStore, and then restarts and binds CoreService.
 * onServiceConnected keeps the service reference and may log in again from the stored credentials.
 * login stores the credentials and calls PocAccountManager, rebinding the service first when none
 * is held. Most other methods forward to the manager singletons or CoreEngine and return their
 * result.
 */
package com.ixlanex.et.model;

import app.AppContextHolder;
import helper.ProcessHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.api.method.AccountMethod;
import com.ixlanex.et.core.CoreService;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocDispatchManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocSessionManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.core.sl.hal.IAudioRecorder;
import com.ixlanex.et.core.sl.hal.IAudioTracker;
import com.ixlanex.et.core.sl.model.IAccountOption;
import com.ixlanex.et.hal.Device;
import com.ixlanex.et.hal.Hal;
import com.ixlanex.et.model.session.SessionGroupList;
import com.ixlanex.et.notice.event.BlockListMsgEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.Predicate;
import com.ixlanex.et.web.LoginType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户账户相关-核心业务类
 */
public class Account extends AccountMethod {

    /**
     * Not final: the constructor replaces it with the option's tag when that tag is non-empty, and
     * every later log line uses the new value, including those from the static methods.
     */
    private static String TAG = "Account";
    /**
     * Assigned only in build, and left null when build runs outside the main process.
     */
    private static volatile Account mInstance = null;

    /**
     * Stays in place for the instance's lifetime and is read again by enableLog, log, destroy and
     * useIMCache.
     */
    private IAccountOption option;
    /**
     * Last credentials handed to login, or read back from coreStore when the service connects.
     */
    private String account;
    private String pwd;
    /**
     * priority and loginType change only when login receives a non-empty password.
     */
    private int priority;
    private int loginType;
    /**
     * coreservice
     */
    private CoreService service;
    /**
     * Both are set together or cleared together by useHal, and stay null until it is called.
     */
    private IAudioRecorder audioRecorder;
    private IAudioTracker audioTracker;
    /**
     * Persistent key-value store for credentials and SDK flags. It is set in the constructor
     * before the service is bound, so onServiceConnected can always read it.
     */
    private CoreStore coreStore;
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            // The cast assumes a local binder of CoreService's own type. A binder of any other
            // class would throw ClassCastException.
            CoreService.CoreServiceBinder binder = (CoreService.CoreServiceBinder) iBinder;
            service = binder.getService();

            // Below Android 10 (Q) the service is made foreground with the option's notification.
            // On Q and above this callback does not do so.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                service.setForeground(option.getNotification());
            }

            /**
             * The notion of auto-connection
             */
            log("CoreService connected success...");
            // The stored values replace whatever account and pwd held before.
            account = coreStore.getString("account", null);
            pwd = coreStore.getString("pwd", null);
            // Auto-login runs only when the flag is true and both stored credentials are
            // non-empty. Role and type default to 0 when absent. Because service is already set
            // here, login goes straight to loginPoc.
            if (coreStore.getBoolean("auto_login", false)) {
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                    log("service>break login by <account or pwd is null>... ");
                    return;
                } else {
                    login(account, pwd, coreStore.getInt("role", 0), coreStore.getInt("type", 0));
                }
            } else {
                log("service>break login by <auto_login is false>");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            log("service>disconnected...");
        }
    };

    /**
     * A call from another process is only logged, not refused. The RuntimeException covers both a
     * missing build call and a build that ran outside the main process.
     */
    public static Account account() {
        if (!AppContextHolder.getApplication().getPackageName().equals(ProcessHelper.getCurrentProcessName())) {
            Log.e(TAG, "getAccount: error!!! must be > Account.account() in mainProcess !");
        }
        if (null == mInstance) {
            throw new RuntimeException("Account.build(option) frist!");
        }
        return mInstance;
    }

    /**
     * build the SDK unique instance
     * Generally in the creation of application
     * initialization is performed in onCreate
     *
     * @param option
     */
    public static Account build(IAccountOption option) {
        // A second call returns the existing instance and ignores the new option. Outside the main
        // process the method returns null.
        if (null == mInstance) {
            if (AppContextHolder.getApplication().getPackageName().equals(ProcessHelper.getCurrentProcessName())) {
                mInstance = new Account(option);
                MyLog.d(TAG, "build: create Account instace...：" + CoreEngine.version());
            } else {
                mInstance = null;
                Log.e(TAG, "build: error!!! must be > build account in mainProcess !");
            }
        } else {
            MyLog.e("Account", "Account build--mInstance!= null");
        }
        return mInstance;
    }

    /**
     * Order matters: Hal.initialize must run before setLogEnable, because setLogEnable returns
     * false while Hal.getContext() is null. A null context in the option throws before anything is
     * initialised.
     */
    private Account(IAccountOption option) {
        this.option = option;
        if (null == this.option.getContext()) {
            throw new RuntimeException("PocAccountOption.Context is null...");
        } else {
            if (!TextUtils.isEmpty(this.option.getTag())) {
                TAG = this.option.getTag();
            }
        }
        mContext = this.option.getContext().getApplicationContext();
        Hal.initialize(mContext, option.getAudioStream());

        // getExternalCacheDir can be null when external storage is unavailable. The empty path
        // then makes setLogEnable fall back to the external storage root.
        File cacheDir = option.getContext().getExternalCacheDir();
        setLogEnable(this.enableLog(), cacheDir != null ? cacheDir.getAbsolutePath() : "");
        // Of the writeConfig results, only this one is checked, and only for logging.
        if (PocAccountManager.instance().writeConfig("record", "quality", "6")) {
            MyLog.d(TAG, "record quality set 6 ok!");
        }
        /**
         * turn off AGC of the audio engine
         */
        PocAccountManager.instance().writeConfig("play", "agc_enable", "0");
        PocAccountManager.instance().writeConfig("record", "agc_enable", "0");
        PocAccountManager.instance().writeConfig("play", "stream_type", String.valueOf(option.getAudioStream()));
        PocAccountManager.instance().writeConfig("play", "audio_engine", "1");

        /**
         * save static information
         */
        coreStore = CoreStore.instance().init(mContext);
        // Written on every build: group invitation and location are always stored as false and
        // history as true, while the other flags come from the option.
        coreStore.putBoolean("sdk.contact.enable", option.enableContact())
                .putBoolean("sdk.contact.invitation.enable", option.enableContactInvitation())
                .putBoolean("sdk.group.invitation.enable", false)
                .putBoolean("sdk.location.enable", false)
                .putBoolean("sdk.history.enable", true)
                .putBoolean("sdk.account.alert_not_shanli_source_type", option.alertNotOrgAccountSourceType())
                .commit();
        PocSessionManager.get().setUseCpuLock(option.useCPULock());
        PocSessionManager.get().setUseAlarm(option.useAlarm());

        /**
         * restart the service and bind it
         */
        mContext.stopService(new Intent(mContext, CoreService.class));
        // The bind is asynchronous, so service stays null until onServiceConnected runs.
        // stopService first stops any started instance; BIND_AUTO_CREATE then creates the service
        // if none is running.
        boolean bind = mContext.bindService(new Intent(mContext, CoreService.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
        if (bind) {
            log("Account loadAll>bind success");
        } else {
            log("Account loadAll>bind fail");
        }
    }

    /**
     * Whether SDK logging is enabled by the option
     */
    private boolean enableLog() {
        return option != null && option.logEnable();
    }

    /**
     * the log of sdk
     *
     * @param info
     */
    private void log(String info) {
        // Output depends on the option's logEnable, independent of the MyLog switch set by
        // setLogEnable.
        if (option != null && option.logEnable()) {
            MyLog.i(TAG, info);
        }
    }

    /**
     * Logs out only when online, so stored credentials survive destroy while offline.
     * unbindService throws IllegalArgumentException if the connection is no longer bound, for
     * example on a second call. mInstance is not cleared.
     */
    public void destroy() {
        if (isOnline()) {
            logout();
        }
        if (option != null && serviceConnection != null) {
            mContext.unbindService(serviceConnection);
        }
    }

    public IAccountOption getOption() {
        return option;
    }

    @Override
    public long getUid() {
        return PocAccountManager.instance().UID();
    }

    @Override
    public String getName() {
        return PocAccountManager.instance().NAME();
    }

    public String getEmail() {
        return PocAccountManager.instance().getEmail();
    }

    public String getPhoneNum() {
        return PocAccountManager.instance().getPhone();
    }

    @Override
    public User getCurrentUser() {
        return PocAccountManager.instance().getCurrentUser();
    }

    /**
     * Read from PocAccountManager, not from the account field set by login.
     */
    public String getPlatformAccount() {
        return PocAccountManager.instance().ACCOUNT();
    }

    /**
     * Whether the account is currently in the block list
     */
    @Override
    public boolean inBlockList() {
        // Derived from the sticky BlockListMsgEvent on the default bus. login removes all sticky
        // events, so after a login this returns false until a new valid event is posted.
        BlockListMsgEvent stickyEvent = EventBus.getDefault().getStickyEvent(BlockListMsgEvent.class);
        if (stickyEvent != null && stickyEvent.isValid()) {
            return true;
        }
        return false;

    }

    @Override
    public boolean isOnline() {
        return PocAccountManager.instance().isOnline();
    }

    @Override
    public boolean login(String account, String pwd, int priority, int type) {

        // Empty arguments do not overwrite the fields here.
        if (!TextUtils.isEmpty(account)) {
            this.account = account;
        }
        if (!TextUtils.isEmpty(pwd)) {
            this.pwd = pwd;
            this.priority = priority;
            this.loginType = type;
        }
        // The password is masked in both log lines.
        MyLog.e("Account", "login--" + account + "--pwd--" + "***" + "--priority--" + priority + "--t--" + type);

        Device.getEchatVersion();
        // This also drops the sticky block-list event that inBlockList reads.
        EventBus.getDefault().removeAllStickyEvents();   //Clear sticky events

        this.account = account;
        this.pwd = pwd;
        // Credentials, role and type are persisted for onServiceConnected. auto_login is stored as
        // false, and onServiceConnected only logs in when that flag is true.
        coreStore.putString("account", account)
                .putString("pwd", pwd)
                .putInt("role", priority)
                .putInt("type", type)
                .putBoolean("auto_login", false)
                .commit();

        // With a bound service, the return value is loginPoc's result.
        if (service != null) {
            log("login: " + account + "/" + "***" + "/" + priority);
            return PocAccountManager.instance().loginPoc(account, pwd, priority, LoginType.build(type));

        } else {
            //No service is bound, restart and rebind it
            mContext.stopService(new Intent(mContext, CoreService.class));
            // loginPoc is called right after bindService returns, before onServiceConnected has
            // run, so service is still null at that moment. Its result is ignored, and this branch
            // always returns true.
            boolean success = mContext.bindService(new Intent(mContext, CoreService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            if (success) {
                log("Account loadAll>bind success");
                PocAccountManager.instance().loginPoc(account, pwd, priority, LoginType.build(type));
            } else {
                log("Account loadAll>bind fail");
                // The second bind attempt's result is also ignored.
                mContext.bindService(new Intent(mContext, CoreService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            }
            return true;
        }
    }

    /**
     * Removing the stored credentials means a later service connection finds nothing to auto-login
     * with. The return value is the manager's logout result.
     */
    @Override
    public boolean logout() {
        /**
         * After the user actively logs out, auto login is disabled
         * and the saved account and password are removed.
         */
        coreStore.putBoolean("auto_login", false).remove("account").remove("login_account").remove("pwd").commit();
        return PocAccountManager.instance().logout();
    }

    @Override
    public Group getDefaultGroup() {
        return PocGroupManager.instance().getDefaultGroup();
    }

    public Group getGroup(long gid) {
        return PocGroupManager.instance().getGroup(gid);
    }

    /**
     * Apply to join a group
     *
     * @param gid
     * @param token
     * @param version
     * @param type
     */
    public boolean joinGroup(long gid, String token, int version, String type) {
        MyLog.e(TAG, "APPGG-joinGroupAPP扫码申请加入群组--" + gid + "--token--" + token + "--type--" + version + "--inviter--" + type);
        return PocGroupManager.instance().joinGroup(gid, token, version, type);
    }

    @Override
    public Group getCurrentGroup() {
        return PocGroupManager.instance().getCurrentGroup();
    }

    /**
     * Force refresh group list
     */
    public void queryGroupList() {
        PocGroupManager.instance().queryGroups();
    }

    @Override
    public GroupList getGroupList() {
        MyLog.e(TAG, "APPGG-getGroupList");
        return PocGroupManager.instance().getGroupList();
    }

    public SessionGroupList getSessionGroupList() {
        return PocGroupManager.instance().getSessionList();
    }

    public MemberList getMemberList(long groupID) {
        MyLog.e("Account", "20260114getMemberList--getMemberList--" + groupID);
        return PocGroupManager.instance().getMemberList(groupID);
    }

    @Override
    public ContactList getContactList() {
        return ContactManager.instance().getContactList();
    }

    /**
     * Forwards to ContactManager and returns its user list unchanged.
     */
    public List<User> getAllUser() {
        return ContactManager.instance().getAllUser();
    }

    /**
     * causal only decides whether filtering happens: null or empty returns the manager's list as
     * is. Otherwise a new list keeps each user the filter accepts, and a null filter keeps all of
     * them. Example: causal "a", a filter accepting uid > 10 and users with uid 5 and 12 give
     * [12].
     */
    public List<User> getAllUser(String causal, Predicate<User> filter) {
        List<User> users = ContactManager.instance().getAllUser();
        if (TextUtils.isEmpty(causal)) {
            return users;
        }
        List<User> results = new ArrayList<>();
        for (User u : users) {
            if (filter != null && !filter.test(u)) continue;
            results.add(u);
        }
        return results;
    }

    @Override
    public boolean modifyPhone(String phone) {
        return PocAccountManager.instance().modifyPhone(phone);
    }

    @Override
    public boolean modifyPwd(String pwd, String newPwd) {
        return PocAccountManager.instance().modifyPwd(pwd, newPwd);
    }

    @Override
    public boolean modifyName(String nickname) {
        return PocAccountManager.instance().modifyName(nickname);
    }

    @Override
    public boolean modifyEMail(String email) {
        return PocAccountManager.instance().modifyEMail(email);
    }

    /**
     * Returns true without a core call when the sex already matches, and false when there is no
     * current user. Success means CoreEngine.setSex returned at least ETStatusCode.SUCCESS. A null
     * sex throws NullPointerException.
     */
    @Override
    public boolean modifySex(ETStatusCode.UserSex sex) {
        User user = this.getCurrentUser();
        if (user != null) {
            if (user.getSex() == sex.value()) {
                return true;
            }
            int res = CoreEngine.setSex(sex.value());
            return res >= ETStatusCode.SUCCESS;
        }
        return false;
    }

    public IAudioRecorder getAudioRecorder() {
        return audioRecorder;
    }

    public IAudioTracker getAudioTracker() {
        return audioTracker;
    }

    /**
     * Three cases. Both null clears the fields and selects engine 1. Both non-null stores them,
     * selects engine 3 and writes the recorder's sample rate as in_rate: a 16000 Hz recorder
     * writes "16000". Exactly one null resets the engine to 1, leaves the fields unchanged and
     * returns false.
     */
    @Override
    public boolean useHal(IAudioRecorder recorder, IAudioTracker tracker) {
        if (recorder == null && tracker == null) {
            audioRecorder = null;
            audioTracker = null;
            /**
             * Set to default mode
             */
            PocAccountManager.instance().writeConfig("record", "audio_engine", "1");
            log("audio_engine：" + PocAccountManager.instance().readConfig("record", "audio_engine", "-"));
            return true;

        } else if (recorder != null && tracker != null) {

            audioRecorder = recorder;
            audioTracker = tracker;
            /**
             * 3 The user specifies the use of capture/playback mode
             */
            PocAccountManager.instance().writeConfig("record", "audio_engine", "3");
            PocAccountManager.instance().writeConfig("record", "in_rate", String.valueOf(recorder.pocAudioFormat().getSampleRateInHz()));
            log("audio_engine：" + PocAccountManager.instance().readConfig("record", "audio_engine", "-"));
            return true;
        }

        PocAccountManager.instance().writeConfig("record", "audio_engine", "1");
        log("audio_engine：" + PocAccountManager.instance().readConfig("record", "audio_engine", "-"));
        return false;
    }

    public User getPlayingSoundUser() {
        return PocSpeakManager.instance().getPlayingSoundUser();
    }

    @Override
    public boolean isDispatcher() {
        return PocAccountManager.instance().isDispatcher();
    }


    /**
     * Passes null to the manager, as releaseMic does.
     */
    public boolean requestMic() {
        MyLog.d(TAG, "requestMic");
        return PocSpeakManager.instance().requestMic(null);
    }

    /**
     * release MIC
     */
    public boolean releaseMic() {
        MyLog.d(TAG, "releaseMic");
        return PocSpeakManager.instance().releaseMic(null);
    }

    public void setMute(boolean mute) {
        PocAccountManager.instance().setMute(mute);
    }

    /**
     * mute visit
     */
    public boolean isMuted() {
        return PocAccountManager.instance().isMuted();
    }

    /**
     * Whether audio is enabled
     */
    public boolean isAudioEnable() {
        return PocAccountManager.instance().isAudioEnable();
    }

    /**
     * The location type is sent as its numeric value from getNumber.
     */
    public boolean reportLocation(double longitude, double latitude, double altitude, ETStatusCode.LocationType type, double accuracy, double reliability, String descrp, long timestamp) {
        return PocAccountManager.instance().reportLocation(longitude, latitude, altitude, type.getNumber(), accuracy, reliability, descrp, timestamp);
    }

    /**
     * Uses the current wall-clock time in milliseconds as the timestamp.
     */
    public boolean reportLocation(double longitude, double latitude, double altitude, ETStatusCode.LocationType type, double accuracy, double reliability, String descrp) {
        return reportLocation(longitude, latitude, altitude, type, accuracy, reliability, descrp, System.currentTimeMillis());
    }

    /**
     * Report terminal information
     *
     * @param modelName
     * @param versionCode 版本号
     * @param extraCode
     */
    public boolean reportTerminalInfo(String modelName, int versionCode, int extraCode) {
        // The arguments are reordered to the manager's order: versionCode, extraCode, modelName.
        return PocAccountManager.instance().reportDeviceInfo(versionCode, extraCode, modelName);
    }

    /**
     * Get the group currently being listened to
     */
    public Group getListeningGroup() {
        MyLog.e(TAG, "20260114getGroupByGid-getListeningGroup@Nullable");
        return PocSpeakManager.instance().getListeningGroup();
    }

    /**
     * Get the groups currently being listened to
     */
    public List<Group> getListeningGroups() {
        MyLog.e(TAG, "20260114getGroupByGid-getListeningGroups");
        return PocSpeakManager.instance().getListeningGroups();
    }

    /**
     * Whether the receiving side is receiving
     */
    public boolean isListening() {
        return PocSpeakManager.instance().isListening();
    }

    /**
     * Whether it is talking
     */
    public boolean isSpeaking() {
        return PocSpeakManager.instance().iSpeaking();
    }

    /**
     * Get the users currently talking
     */
    public List<User> getSpeakingUsers() {
        return PocSpeakManager.instance().getSpeakingUsers();
    }

    /**
     * set receiving groups
     *
     * @param gid
     */
    public boolean listenGroups(long... gid) {
        // The varargs ids arrive as one long array, which is empty when none are given.
        return PocGroupManager.instance().listenGroup(gid);
    }

    /**
     * Set the SDK log printing
     * and set the path to write the log
     *
     * @param logEnable
     * @param path
     */
    public boolean setLogEnable(boolean logEnable, String path) {
        // Returns false when Hal has no context yet, or when the directory can neither be found
        // nor created. An empty path becomes the external storage root with a trailing slash. The
        // MyLog switch and path are set before the core call, so they change even when
        // CoreEngine.setLogFile returns below SUCCESS. Exceptions, such as a SecurityException
        // from mkdirs, are printed and give false.
        Log.i(TAG, "setLogEnable: " + logEnable + ">" + path);
        android.content.Context context = Hal.getContext();
        if (null == context) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            path = Environment.getExternalStorageDirectory().getPath() + "/";
        }

        File file = new File(path);

        try {
            if (file.exists() || file.mkdirs()) {
                MyLog.MYLOG_ENABLE = logEnable;
                MyLog.MYLOG_PATH_SDCARD_DIR = path;
                int result = CoreEngine.setLogFile(logEnable, "a+", path, 1);
                return result >= ETStatusCode.SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether the core log is opened
     */
    public boolean isLogOpened() {
        return CoreEngine.isLogOpened();
    }

    /**
     * Get the core layer version
     */
    public String getServiceVersion() {
        return CoreEngine.version();
    }

    /**
     * Get sdk version
     */
    public String getSDKVersion() {
        return "v1.3.1_sc-20260421";
    }

    /**
     * Respond to an invitation to join a group
     */
    public boolean responseGroup(long gid, boolean accept, boolean viaGroup) {
        // Success means the core returned a code of at least ETStatusCode.SUCCESS. The result is
        // logged together with the id and the choice.
        boolean result = CoreEngine.responseGroup(gid, accept, viaGroup) >= ETStatusCode.SUCCESS;
        MyLog.d(TAG, String.format("responseGroup: invitation=[%s] accept=[%s] result=[%s]", gid, accept, result));
        return result;
    }

    /**
     * Respond to a contact invitation
     */
    public boolean responseContact(long gid, boolean accept) {
        int result = CoreEngine.responseContact(gid, accept);
        MyLog.d(TAG, "responseContact: invitation=[" + gid + "] result=" + (result >= ETStatusCode.SUCCESS));
        return result >= ETStatusCode.SUCCESS;
    }

    public boolean setPushEnable(boolean enable) {
        return PocSessionManager.get().setPushEnable(enable);
    }

    public boolean isPushEnable() {
        return PocSessionManager.get().isPushEnable();
    }

    /**
     * Private call end time setting
     *
     * @param mills
     */
    public void setSesstionTime(int mills) {
        PocSessionManager.get().start(mills);
    }

    /**
     * Get private call end time
     */
    public int getSesstionTime() {
        return PocSessionManager.get().time();
    }

    @Override
    public boolean configAudioServer(String server) {
        boolean result = false;
        // An empty or null server removes the stored entry instead of saving an empty string. The
        // return value is the commit result.
        if (TextUtils.isEmpty(server)) {
            result = CoreStore.instance().remove("audio_server").commit();
        } else {
            result = CoreStore.instance().putString("audio_server", server).commit();
        }
        return result;
    }

    /**
     * Whether to cache the message locally
     */
    public boolean useIMCache() {
        return option != null && option.useIMCache();
    }

    /**
     * Returns null when no user is logged in.
     */
    public UserConfigure getUserConfig() {
        User user = getCurrentUser();
        return user != null ? user.getUserconfigure() : null;
    }

    /**
     * Applies only to the current user, and returns false without a call when there is none.
     */
    public boolean updateUserConfigure(ETStatusCode.USER_CONFIGURE_TYPE type, int value) {
        User user = getCurrentUser();
        return user != null && updateUserConfigure(type, value, user);
    }

    public boolean updateUserConfigure(ETStatusCode.USER_CONFIGURE_TYPE type, int value, User... users) {
        return PocDispatchManager.get().updateUserConfigure(type, value, users);
    }

    public PwdExpireInfo getPwdExpireInfo() {
        return PocAccountManager.instance().getPwdExpireInfo();
    }
}
