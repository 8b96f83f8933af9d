package com.zaldemex.intercom;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.zaldemex.intercom.ble.BleLinkerManager;
import com.zaldemex.ReportUtils;
import com.zaldemex.intercom.helper.FlutterBoostSetup;
import com.zaldemex.intercom.receiver.NetReceiver;
import com.zaldemex.intercom.utils.ActivityListManager;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.http.RetrofitClient;
import com.zaldemex.talk.event.NewSessionInviteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.TalkAccountOption;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.model.Account;

import app.AppContextHolder;

/**
 * The application: start-up of the libraries and services the screens rely on, the activity in
 * front, the app-wide flags, and the way back to the splash screen (logout, login elsewhere).
 */
public class MiTalkiApp extends BaseApp {

    private Activity curActivity;
    private boolean interruptShowDialog;
    private boolean isLocationContinued;
    private boolean autoLogin = true;

    /**
     * Another member's invitation to a temporary talk opens the invite dialog, whatever screen is
     * in front.
     */
    public static final class SessionInvites {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNewSessionInvite(NewSessionInviteEvent event) {
            GlobalDialogUtil.getInstance().showNewSessionInviteDialog();
        }
    }

    private static final SessionInvites SESSION_INVITES = new SessionInvites();

    public static MiTalkiApp getInstance() {
        return (MiTalkiApp) mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker() {
            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if (curActivity == activity) {
                    curActivity = null;
                }
            }
        });
        RetrofitClient.BASE_HOST = AppData.getInstance().getPocHost();
        QMUISwipeBackActivityManager.init(this);
        LogUtils.getConfig().setLog2FileSwitch(true).setDir(PathUtils.getExternalAppDataPath() + "/AppLogs");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerReceiver(new NetReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (!EventBus.getDefault().isRegistered(SESSION_INVITES)) {
            EventBus.getDefault().register(SESSION_INVITES);
        }
        // start-up: talk
        AppContextHolder.init(this);
        SlTalkClient.instance().init(Account.build(new TalkAccountOption(this)), AppData.getInstance().getPocHost(), AppData.getInstance().getAudioHost());
        if (System.getProperty(AppData.HOST_PROPERTY) != null) {
            // the SDK's time source follows the host setting; without one it keeps its own
            CoreStore.instance().putString("time_server", AppData.getInstance().getPocHost()).commit();
        }
        // start-up: ble
        BleLinkerManager.init(this);
        // start-up: flutter
        FlutterBoostSetup.setup(this);
        // start-up: ktor
        ReportUtils.INSTANCE.init();
        // start-up: maps
        com.zaldemex.library.imageloder.ImageLoader.setDefaultHost(AppData.getInstance().getCdnHost());
    }

    /**
     * The activity in front (the last one resumed), or null.
     */
    public Activity getCurActivity() {
        return curActivity;
    }

    public boolean isInterruptShowDialog() {
        return interruptShowDialog;
    }

    public void setInterruptShowDialog(boolean interruptShowDialog) {
        this.interruptShowDialog = interruptShowDialog;
    }

    public boolean isLocationContinued() {
        return isLocationContinued;
    }

    public void setIsLocationContinued(boolean isLocationContinued) {
        this.isLocationContinued = isLocationContinued;
    }

    /**
     * True while the session may show the login-expired dialogs (set again at each login).
     */
    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Logged in to the app server: a user with an access token is cached.
     */
    public boolean isAppLogin() {
        UserInfo user = UserCache.getUserInfo();
        return user != null && user.tokens != null && user.tokens.accessToken != null;
    }

    /**
     * Logs the cached user in to the talk service.
     */
    public void loginSlTalk() {
        // login: talk
        UserInfo user = UserCache.getUserInfo();
        if (user != null && user.tokens != null) {
            SlTalkClient.instance().getAccountHelper().login(user.account, user.tokens.accessToken);
        }
    }

    /**
     * Forgets the cached user (the login expired or went to another phone), closes every screen
     * and starts again at the launcher (the splash screen), which opens the login page.
     */
    public void goSplash() {
        UserCache.clear();
        ActivityListManager.finishAll();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Logs out of talk, then forgets the user and starts again at the splash screen.
     */
    public void logoutAndGoSplash() {
        // log-out: talk
        SlTalkClient.instance().getAccountHelper().logout();
        goSplash();
    }
}
