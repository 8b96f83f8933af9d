/*
 * Hosts the main fragment and sets up app-wide services on creation: the sensitive-word filter, a
 * notification permission prompt, map privacy consent, and resets of the shared handler and BLE
 * reconnect. A static position, set to 0 by start, is read and written through getPosition and
 * setLastItemPosition. A change of the first locale ends the process. Any configuration change
 * while the talk account is logged out shows a dialog that leads back to the splash screen. Back
 * from the main fragment brings up the home screen instead of closing the activity.
 */
package com.zaldemex.intercom.ui;

import android.Manifest;
import android.app.ComponentCaller;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.AppData;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.fragment.tab.DeviceFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.sensitivewords.SensitiveManager;
import com.zaldemex.sensitivewords.model.SensitiveWordsConfig;
import com.zaldemex.talk.SlTalkClient;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DefaultFirstFragment(MainFragment.class)
public class MainActivity extends BaseFragmentActivity {

    private static final Logger log = LoggerFactory.getLogger(MainActivity.class);

    /**
     * Copy of the configuration taken at creation. It is not updated afterwards, so locale checks
     * always compare against the startup locale.
     */
    private Configuration lastConfig;

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        // Reset before launch, so every new start begins at position 0.
        cPosition = 0;
        context.startActivity(intentOf(context, MainActivity.class, MainFragment.class, bundle));
    }

    /**
     * Static, so the value outlives recreation of the activity and is shared by all instances.
     */
    private static int cPosition = 0;

    public void setLastItemPosition(int lastItemPosition) {
        cPosition = lastItemPosition;
    }

    public int getPosition() {
        return cPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i("MainActivity onCreate");
        super.onCreate(savedInstanceState);

        // 初始化敏感词过滤
        // The setting AppData.HOST_PROPERTY (the local stand-in) replaces the fixed host.
        String auditHost = System.getProperty(AppData.HOST_PROPERTY);
        // A missing or empty property selects the built-in host. Otherwise a slash is appended, so
        // a host value X becomes X/.
        SensitiveManager.INSTANCE.initialize(
                new SensitiveWordsConfig(TextUtils.isEmpty(auditHost) ? "https://poc-app.pre.example/" : auditHost + "/", true)
        );
        // A copy is taken so that later changes to the live configuration cannot alter the saved
        // locale.
        lastConfig = new Configuration(getResources().getConfiguration());


        SharedPreferences pref = getSharedPreferences("Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("hasBeenOpened", false);
        editor.apply();
        // From API 33 notifications need a runtime permission, which is requested with code 134.
        // On lower versions nothing is requested even when notifications are off.
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= 33) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        134);
            }
        }//提示已关闭通知，请开启通知
        // Clears every pending callback and message on the shared app handler.
        if (MiTalkiApp.getAppHandler() != null) {
            MiTalkiApp.getAppHandler().removeCallbacksAndMessages(null);
        }

        // Turns off automatic reconnect on the current BLE manager, if there is one.
        if(BleCoreClient.instance().getCurBleManager()!=null){
            BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
        }

        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
    }

    @Override
    public void onBackPressed() {
        // Back is first offered to DeviceFragment. If it does not consume it, the home screen is
        // brought forward and this activity stays in the back stack.
        if (getCurrentFragment() instanceof MainFragment) {
            if(DeviceFragment.Instance!=null) {
                if (DeviceFragment.Instance.onBackPressedReturn()) {
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.i("MainActivity onDestroy");

        super.onDestroy();
        IntentHelp.stopLocationService();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("MainActivity onConfigurationChanged");


        // A different first locale ends the whole process rather than recreating the activity. The
        // try only swallows an exception thrown by exit.
        if (lastConfig != null && lastConfig.getLocales().get(0) != null
        && !lastConfig.getLocales().get(0).equals(newConfig.getLocales().get(0))
        ){
            try {

                System.exit(0);
            } catch (Exception ignored) {

            }
        }



        // When the talk account helper reports logged out, a dialog returns to the splash screen,
        // and the queue of pending dialogs is interrupted.
        if(SlTalkClient.instance().getAccountHelper()!=null&&!SlTalkClient.instance().getAccountHelper().isLoginStatus()){
            GlobalDialogUtil.getInstance().showLoginOnAnotherPhoneDialog((dialog, which) -> {
                dialog.dismiss();
                MiTalkiApp.getInstance().goSplash();
            },true);
            GlobalDialogUtil.getInstance().interruptPendingDialogQueue();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The login-timeout dialog is dismissed on each resume while cached user info exists.
        if(UserCache.getUserInfo()!=null) {
            GlobalDialogUtil.getInstance().dismissDialogLoginTimeout();
        }
    }

    @Override
    public void onNewIntent(Intent intent, ComponentCaller caller) {
        super.onNewIntent(intent, caller);
        LogUtils.i("MainActivity onNewIntent");
    }
}
