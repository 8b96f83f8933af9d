package com.zaldemex.intercom.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.helper.FlutterBoostSetup;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.DeviceStandIn;
import standin.device.StandInDevice;

/**
 * What the BLE jobs' tests share: the phone with Bluetooth and the permissions the user granted,
 * the radios of the device stand-in in range, a signed-in user, and the Dart side calling the
 * app's channel as a Flutter page would.
 */
final class BleHost {

    static final String CHANNEL = "fengyu.com/native_intercom";

    private BleHost() {
    }

    /** Bluetooth on, the permissions granted, the location notice agreed, these radios in range. */
    static void phoneWithRadios(AppHost host, int... types) {
        Application app = host.app();
        Utils.init(app);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        com.zaldemex.library.utils.SPUtils.getInstance().put("agree_location_private", true);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // the app starts anew for each test: no radio of an earlier one is connected
        com.zaldemex.intercom.bleManager.BleCoreClient.instance().disConnectAllDevice();
        com.zaldemex.intercom.helper.FrequencyConfigHelp.destory();
        DeviceStandIn.reset();
        DeviceStandIn.install(app, types);
    }

    static StandInDevice radio(int type) {
        return DeviceStandIn.get(type);
    }

    /** The user signed in to the app server (the token the app sends with its calls). */
    static void signedIn() {
        ServerState state = AppServer.get().state();
        UserInfo user = new UserInfo();
        user.userId = 10001;
        user.account = "10001";
        user.tokens = new UserInfo.Tokens();
        user.tokens.accessToken = state.issueTokens(state.accountById(10001)).get("accessToken");
        UserCache.setUserInfo(user);
    }

    /** The Flutter engine and the app's channel, as the app sets them up for its Flutter pages. */
    static void flutterReady() {
        if (FlutterBoost.instance().getEngine() == null) {
            FlutterBoostSetup.setup(MiTalkiApp.getInstance());
        }
    }

    /** A Dart page calls the app's channel; runs the app until the answer came (15 s at most). */
    static DartReply dart(AppHost host, String method, String json) {
        DartReply reply;
        try {
            reply = FlutterBoost.instance().getEngine().getDartExecutor()
                    .invokeMethod(CHANNEL, method, json == null ? null : toMap(new JSONObject(json)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
        long end = System.currentTimeMillis() + 15_000;
        while (!reply.isAnswered() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return reply;
    }

    /** As dart(), with the arguments as Dart's codec hands them over (e.g. byte[] for a Uint8List). */
    static DartReply dart(AppHost host, String method, Map<String, Object> args) {
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(CHANNEL, method, args);
        long end = System.currentTimeMillis() + 15_000;
        while (!reply.isAnswered() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return reply;
    }

    static Map<String, Object> toMap(JSONObject json) throws JSONException {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof org.json.JSONArray) {
                value = toList((org.json.JSONArray) value);
            } else if (value == JSONObject.NULL) {
                value = null;
            }
            map.put(key, value);
        }
        return map;
    }

    static java.util.List<Object> toList(org.json.JSONArray array) throws JSONException {
        java.util.ArrayList<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof org.json.JSONArray) {
                value = toList((org.json.JSONArray) value);
            } else if (value == JSONObject.NULL) {
                value = null;
            }
            list.add(value);
        }
        return list;
    }

    /** Taps the row of the list view listId that shows text, as a finger would. */
    static void tapRow(AppHost host, String listId, String text) {
        AdapterView<?> list = (AdapterView<?>) host.find(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no row shows " + text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Connects the radio of this type as the device list does when its row is tapped, and runs
     * the app until the radio has let the phone in and the phone stored it.
     */
    static StandInDevice connected(AppHost host, int type) {
        StandInDevice radio = radio(type);
        com.zaldemex.intercom.bleManager.BleCoreClient.instance().connectDevice(radio.mac, type, null, true);
        if (!until(host, () -> radio.protocol().isAuthed()
                && com.zaldemex.intercom.database.AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac) != null)) {
            throw new IllegalStateException(radio.name + " did not connect");
        }
        host.waitFor(0.3);
        return radio;
    }

    /** Runs the app until the condition holds (15 s at most). */
    static boolean until(AppHost host, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return condition.getAsBoolean();
    }
}
