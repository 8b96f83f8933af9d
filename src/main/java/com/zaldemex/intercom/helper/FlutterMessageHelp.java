/*
 * Lazy singleton that links Flutter and native code. doPushFlutterRouterClick installs a handler
 * on the named channel of the FlutterBoost engine, so the engine must exist first. On
 * "backDesktop" the handler answers true and sends the current task to the background; it logs
 * every other method and forwards it to CommonInterfaceImpUtils. pushNativeRoute maps known
 * Flutter page names to IntentHelp launchers and ignores any other name.
 */
package com.zaldemex.intercom.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.helper.deviceimp.CommonInterfaceImpUtils;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class FlutterMessageHelp {
    private FlutterMessageHelp() {

    }

    private static FlutterMessageHelp sInstance;

    public static FlutterMessageHelp getInstance() {
        // Checked again inside the lock so two threads that both pass the first check still
        // construct only one instance.
        if (sInstance == null) {
            synchronized (FlutterMessageHelp.class) {
                if (sInstance == null) {
                    sInstance = new FlutterMessageHelp();
                }
            }
        }
        return sInstance;
    }

    // flutter 调用原生的消息通道名
    private static final String CHANNEL = "fengyu.com/native_intercom";

    /**
     * 实现 flutter 调用原生
     */
    public void doPushFlutterRouterClick(FlutterBoostRouteOptions options) {
        // Each call sets a new handler on the same channel name, which replaces the handler
        // registered earlier for that name.
        BinaryMessenger binaryMessenger = FlutterBoost.instance().getEngine().getDartExecutor().getBinaryMessenger();
        new MethodChannel(binaryMessenger, CHANNEL).setMethodCallHandler((call, result) -> {
            if (call.method.equals("backDesktop")) {
                // The reply is sent before the task moves to the back, so Flutter is answered even
                // as the app leaves the foreground.
                result.success(true);
                Activity activity = MiTalkiApp.getInstance().getCurActivity();
                // 把当前任务退到后台，回到桌面
                activity.moveTaskToBack(false);
            } else {
                String method = call.method;
                // Arguments are logged only when present; the call is forwarded either way.
                if (call.arguments != null) {
                    Logger.d("FlutterMessageHelp", "call =  = " + method + " arguments = " + call.arguments.toString());
                }
                CommonInterfaceImpUtils.getInstance().dispatchMethodCall(call, result);
            }
        });
    }

    /**
     * flutter 跳原生
     *
     * @param optionsInner
     */
    public void pushNativeRoute(FlutterBoostRouteOptions optionsInner) {
        // A null options object does nothing; an unknown page name also falls through with no
        // action.
        if (optionsInner != null) {//flutter 跳转原生的方法
            String activityName = optionsInner.pageName();
            Map<String, Object> arguments = optionsInner.arguments();
            Logger.d("FlutterMessageHelp", "activityName = " + activityName + " arguments = " + arguments);
            if (TextUtils.equals("ScanQrCodePage", activityName)) {//扫码页面
                IntentHelp.runStartScanQrCode(activityName, arguments);
            } else if (TextUtils.equals("DevCreatGroupPage", activityName)) {//创建群组页面
                IntentHelp.runStartCreateGroup(activityName, arguments);
            } else if (TextUtils.equals("AddNewMemberPage", activityName)) {//添加成员页面
                IntentHelp.runStartAddNewMemberPage(activityName, arguments);
            } else if (TextUtils.equals("MapPage", activityName)) {//地图页面
                // The map page is opened from the arguments alone; the page name is not passed on.
                IntentHelp.runMapActivityByDevice(arguments);//直接进入地图页面
            }
        }
    }
}
