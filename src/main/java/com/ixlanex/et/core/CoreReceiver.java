/*
 * Listens for the debug.config broadcast and acts only when the intent's sk extra equals a fixed
 * passphrase. It then dispatches on the cmd extra to one of these: account logout, server
 * configuration, log toggling, typed preference writes, group actions or process exit. CoreService
 * creates it through start, which registers it for that single action, and must later call stop
 * with the same service to unregister it. Each handler reads its own extras from the intent that
 * was passed to onReceive.
 */
package com.ixlanex.et.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.utils.ModelUtils;

class CoreReceiver extends BroadcastReceiver {

    private static final String ACTION = "debug.config";
    private static final String TAG = CoreReceiver.class.getSimpleName();

    public CoreReceiver() { }

    /**
     * Runs the group command named by the action extra on the data extra, and does nothing unless
     * both are non-empty. For join, remove and update_token, data is parsed as a long group id, so
     * data such as "12a" is caught below and only logged. remove and update_token look the group
     * up first and log an error instead of acting when no group has that id.
     */
    private void appGroup(Intent intent) {

        final String type = intent.getStringExtra("action");
        final String data = intent.getStringExtra("data");

        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(type)) {
            return;
        }

        Log.i(TAG, "appGroup: " + type + "/" + data);

        try {
        switch (type) {
            case "join":
                PocGroupManager.instance().joinGroup(Long.parseLong(data));
                break;
            case "remove": {
                Group group = PocGroupManager.instance().getGroup(Long.parseLong(data));
                if (group != null) {
                    PocGroupManager.instance().removeGroup(group);
                }
                else {
                    Log.e(TAG, "appGroup: group is null ");
                }
            }
            break;
            case "update_token": {
                Group group = PocGroupManager.instance().getGroup(Long.parseLong(data));
                if (group != null) {
                    PocGroupManager.instance().updateToken(group);
                }
                else {
                    Log.e(TAG, "appGroup: group is null ");
                }
            }
            break;
            case "join_token": {
                // join_token is the one case that passes data unparsed, as a token string,
                // together with the fixed arguments 1 and an empty string.
                PocGroupManager.instance().joinGroup(data, 1, "");
            }
        }
        }
        catch (NumberFormatException e) {
            Log.e(TAG, "appGroup: invalid data " + data);
        }
    }

    /**
     * Only the presence of the model_log extra matters, not its value, so each such broadcast
     * calls switchLog once.
     */
    private void configLog(Intent intent) {

        if (intent.hasExtra("model_log")) {
            ModelUtils.switchLog();
        }
    }

    private IntentFilter filter() {

        return new IntentFilter(ACTION);
    }

    private void setService(Intent intent) {
        // 如果账户已经在线，那么则不进行服务器设置
        if (PocAccountManager.instance().isOnline()) {
            return;
        }
        // An empty dns extra, or the literal text null in any letter case, is turned into a Java
        // null before it is handed to Account.
        String serviceAudio = intent.getStringExtra("dns");
        if (TextUtils.isEmpty(serviceAudio) || serviceAudio.equalsIgnoreCase("null")) {
            serviceAudio = null;
        }
        String serviceMedia = intent.getStringExtra("dns");
        if (TextUtils.isEmpty(serviceMedia) || serviceMedia.equalsIgnoreCase("null")) {
            serviceMedia = null;
        }
        Account.account().configAudioServer(serviceAudio);
        Account.account().configAudioServer(serviceMedia);
    }

    private void switchService(Intent intent) {

    }

    /**
     * Writes one preference into CoreStore when key, value and type are all present, then logs
     * whether the commit succeeded. A type outside 0 to 3 leaves sp null, so nothing is written
     * and result stays false. If value was sent with a different type than the one named, the
     * getXxxExtra call returns its default and that is stored. For example, type 0 with a string
     * value stores int 0. CoreStore must already be initialized, or the put call throws.
     */
    private void writeConfig(Intent intent) {

        boolean result = false;
        // 参数效验
        boolean note = intent.hasExtra("key")
                && intent.hasExtra("value")
                && intent.hasExtra("type");

        if (note) {
            // value #参见CoreStore
            // 其中 boolean=2 ,int=0 ,long=3 ,string=1
            int type = intent.getIntExtra("type", 0);

            SharedPreferences.Editor sp = null;

            switch (type) {
                case 0: {
                    sp = CoreStore.instance()
                            .putInt(intent.getStringExtra("key"),
                                    intent.getIntExtra("value", 0));
                }
                break;
                case 1: {
                    sp = CoreStore.instance()
                            .putString(intent.getStringExtra("key"),
                                    intent.getStringExtra("value"));
                }
                break;
                case 2: {
                    sp = CoreStore.instance()
                            .putBoolean(intent.getStringExtra("key"),
                                    intent.getBooleanExtra("value", false));
                }
                break;
                case 3: {
                    sp = CoreStore.instance()
                            .putLong(intent.getStringExtra("key"),
                                    intent.getLongExtra("value", 0));
                }
                break;
            }

            if (sp != null) {
                // 是否写入sp成功
                result = sp.commit();
            }
        }

        Log.i(TAG, "writeConfig: result = " + result);
    }

    /**
     * Intents without the matching sk extra, and those with an empty cmd, are ignored; an unknown
     * cmd matches no case and does nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // 校验Intent中的口令参数
        boolean avoid = intent.hasExtra("sk") && intent
                .getStringExtra("sk").equals("SLKey2020");

        if (avoid) {
            String cmd = intent.getStringExtra("cmd");
            if (TextUtils.isEmpty(cmd)) {
                return;
            }
            // 输出收到的指令
            Log.i(TAG, "onReceive: " + cmd);
            switch (cmd) {
                // 登出当前用户
                case "app.account.logout":
                    Account.account().logout();
                    break;
                case "config.service.set": {
                    setService(intent);
                }
                break;
                case "config.service.switch": {
                    switchService(intent);
                }
                break;
                case "config.log": {
                    configLog(intent);
                }
                break;
                case "write": {
                    writeConfig(intent);
                }
                break;
                case "app.group": {
                    appGroup(intent);
                }
                break;
                // 接受到强制自杀指令
                case "app.kill.self":
                    // System.exit ends the process at once, so no later cleanup in this app runs,
                    // including unregistering this receiver.
                    System.exit(0);
                    break;
            }
        }
    }

    /**
     * Returns itself so that construction and registration fit in one expression. On Android 13
     * and later the registration flag itself keeps the receiver unexported.
     */
    public CoreReceiver start(CoreService context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter(), Context.RECEIVER_NOT_EXPORTED);
        }
        else {
            // before TIRAMISU a receiver registered here is exported; a permission only this
            // app's signature holds keeps other apps' broadcasts out
            context.registerReceiver(this, filter(),
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        return this;
    }

    /**
     * Must get the same service that start registered with; Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public void stop(CoreService context) {
        context.unregisterReceiver(this);
    }
}
