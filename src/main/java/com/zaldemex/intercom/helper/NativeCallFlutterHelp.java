/*
 * Sends native events and page-open requests to Flutter through FlutterBoost, from a lazily
 * created singleton. Most helpers post to the shared nativeCallFlutterMsg listener with a params
 * map whose type entry selects what Flutter handles. The overload that takes an event name can
 * target any listener. startFlutterScanCodeLoginPage opens the ScanCodeLoginPage route instead of
 * sending an event.
 */
package com.zaldemex.intercom.helper;

import android.util.ArrayMap;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.talk.message.ExternalMsgType;
import com.zaldemex.talk.models.ServiceMsgModel;

import java.util.HashMap;
import java.util.Map;

public class NativeCallFlutterHelp {
    public static NativeCallFlutterHelp getInstance() {
        return SInstanceHolder.sInstance;
    }

    /**
     * The holder idiom creates the instance on the first getInstance and lets class initialisation
     * guarantee a single copy.
     */
    private static final class SInstanceHolder {
        static final NativeCallFlutterHelp sInstance = new NativeCallFlutterHelp();
    }

    private NativeCallFlutterHelp() {
    }

    public void nativeCallFlutterMes(String eventListenerName, Map<String, Object> params) {
        FlutterBoost.instance().sendEventToFlutter(eventListenerName, params);
    }

    /**
     * 刷新群组列表
     */
    public void nativeCallFlutterMesWithGroup() {
        Map<String, Object> params = new ArrayMap<>();
        // freshFlutterGroupData is the type value this helper sends to ask Flutter to refresh the
        // group list.
        params.put("type", "freshFlutterGroupData");
        FlutterBoost.instance().sendEventToFlutter("nativeCallFlutterMsg", params);
    }

    public void nativeCallFlutterMsgRefresh(ServiceMsgModel model) {
        Logger.d("BMY", "U2U下发刷新群组");
        Map<String, Object> params = new ArrayMap<>();
        // type is mapped from the U2U message code by ExternalMsgType, and deviceUid carries the
        // sender, so Flutter knows which device prompted the refresh.
        params.put("type", ExternalMsgType.getFlutterTypeWithU2UCode(model.getMsgType()));
        params.put("deviceUid", model.getSender());
        FlutterBoost.instance().sendEventToFlutter("nativeCallFlutterMsg", params);
    }

    /**
     * Uses the same listener as the helpers above, but the caller supplies the whole map,
     * including its type entry.
     */
    public void nativeCallFlutterMes(Map<String, Object> params) {
        FlutterBoost.instance().sendEventToFlutter("nativeCallFlutterMsg", params);

    }

    /**
     * 打开扫码登录页面
     *
     * @param stringUid 二维码id
     */
    public void startFlutterScanCodeLoginPage(String stringUid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("qrCodeId", stringUid);
        // The QR code id travels to ScanCodeLoginPage as its qrCodeId route argument.
        FlutterBoostRouteOptions options =
                new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("ScanCodeLoginPage").build();
        FlutterBoost.instance().open(options);
    }


}
