/*
 * Logs locale-change broadcasts and provides a static helper that relaunches the app into a chosen
 * activity as a fresh task.
 */
package com.zaldemex.intercom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldemex.intercom.utils.Logger;

public class LanguageChangeReceiver extends BroadcastReceiver {

    private final static String TAG = "LanguageChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "语言Receiver = " + intent.getAction());
        // Only the locale-changed action gets the extra log line; the receiver itself reloads
        // nothing.
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            Logger.d(TAG, "语言可能已经改变，重启你的Activity或者重新加载资源");
        }
    }

    public static void restartApp(Context context, Class<?> activityClass) {
        Logger.d(TAG, "重启应用！");
        // This is null when the package has no launcher activity, and then nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setClass(context, activityClass);
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
            // existing back stack so the target becomes the only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
