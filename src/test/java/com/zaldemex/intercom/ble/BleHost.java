package com.zaldemex.intercom.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.idlefish.flutterboost.FlutterBoost;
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

    /** A Dart page calls the app's channel; runs the app until the answer came (60 s at most). */
    static DartReply dart(AppHost host, String method, String json) {
        DartReply reply;
        try {
            reply = FlutterBoost.instance().getEngine().getDartExecutor()
                    .invokeMethod(CHANNEL, method, json == null ? null : toMap(new JSONObject(json)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
        long end = System.currentTimeMillis() + 60_000;
        while (!reply.isAnswered() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return reply;
    }

    /** As dart(), with the arguments as Dart's codec hands them over (e.g. byte[] for a Uint8List). */
    static DartReply dart(AppHost host, String method, Map<String, Object> args) {
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(CHANNEL, method, args);
        long end = System.currentTimeMillis() + 60_000;
        while (!reply.isAnswered() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return reply;
    }

    static Map<String, Object> toMap(JSONObject json) throws JSONException {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, plain(json.get(key)));
        }
        return map;
    }

    /** A JSON value as the channel's codec hands it on: maps, lists and null. */
    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof org.json.JSONArray) {
            return toList((org.json.JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    static java.util.List<Object> toList(org.json.JSONArray array) throws JSONException {
        java.util.ArrayList<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(plain(array.get(i)));
        }
        return list;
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

    /** Runs the app until the condition holds (60 s at most: the machine may be slow and busy). */
    static boolean until(AppHost host, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return condition.getAsBoolean();
    }

    /** The app started from its launcher by a user who agreed to the privacy terms: the home tabs. */
    static void home(AppHost host) {
        com.zaldemex.intercom.utils.MiTalkClientUtil.setAgreeAppPrivacy(true);
        host.launch();
        host.waitFor(1);
    }

    /** The "+" of the device tab's top bar. */
    static void tapAddButton(AppHost host) {
        android.view.ViewGroup bar = (android.view.ViewGroup) host.find("device_tab_topbar_title").getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no + button");
    }

    /** Long-presses the row of the device list showing text. */
    static void longPressRow(AppHost host, String text) {
        View row = host.find(text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        host.settle();
    }

    /** A pull on the device list (its refresh listener, as the swipe gesture calls it). */
    static void pullToRefresh(AppHost host) {
        try {
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(host.find("swipe_layout"))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        host.waitFor(1);
    }

    /**
     * The radio of this type as an earlier adding left it: the radio and the phone share a token;
     * a network radio (33, 36, 48) is bound to the user on the server (which keeps its token),
     * any other is stored on the phone.
     */
    static StandInDevice bound(int type) {
        StandInDevice radio = radio(type);
        radio.state.token = new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88};
        String token = com.zaldemex.blelib.command.ByteUtils.bytes2HexString(radio.state.token);
        if (type == 33 || type == 36 || type == 48) {
            com.google.gson.JsonObject device = new com.google.gson.JsonObject();
            device.addProperty("ownerId", 10001);
            device.addProperty("userId", 30000 + type);
            device.addProperty("sn", radio.state.sn);
            device.addProperty("model", type == 33 ? "xmmini" : type == 36 ? "xmyd" : "xmsm");
            device.addProperty("online", 1);
            device.addProperty("nickname", radio.name);
            device.addProperty("bleMac", radio.mac);
            device.addProperty("bleToken", token);
            AppServer.get().state().devices.add(device);
        } else {
            com.zaldemex.intercom.models.DeviceModel device = new com.zaldemex.intercom.models.DeviceModel();
            device.setAddress(radio.mac);
            device.setDeviceType(type);
            device.setName(radio.name);
            device.setSn(radio.state.sn);
            device.setToken(token);
            com.zaldemex.intercom.database.AppDatabase.getInstance().getDeviceDao().insert(device);
        }
        return radio;
    }

    /**
     * From the app's start: the bound radio's row tapped in the device list opens its Flutter page,
     * and the page connects the radio with the token it was given (for a network radio, the one
     * the server keeps). Returns the page's arguments.
     */
    static Map<String, Object> opened(AppHost host, StandInDevice radio) {
        home(host);
        host.tap(radio.name);
        com.idlefish.flutterboost.containers.FlutterBoostActivity page =
                (com.idlefish.flutterboost.containers.FlutterBoostActivity) host.current();
        Map<String, Object> args = page.getUrlParams();
        String token = com.zaldemex.blelib.command.ByteUtils.bytes2HexString(radio.state.token);
        Map<String, Object> data = new java.util.HashMap<>();
        data.put("macAdress", args.get("bleMac"));
        data.put("bleToken", token);
        Map<String, Object> call = new java.util.HashMap<>();
        call.put("deviceType", radio.type);
        call.put("data", data);
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(CHANNEL, "sendBleConnectRequest", call);
        // the page learns of the connection from the answer, or (Mi5Pro) from the app's
        // "deviceBleConnectState" event
        if (!until(host, () -> (reply.getState() == DartReply.State.SUCCESS || connectStateSent())
                && com.zaldemex.intercom.bleManager.BleCoreClient.instance().isConnected(radio.mac))) {
            throw new IllegalStateException(radio.name + " did not connect: " + reply);
        }
        host.waitFor(0.5);
        return args;
    }

    private static boolean connectStateSent() {
        for (Map.Entry<String, Map<String, Object>> e : FlutterBoost.instance().eventsSentToFlutter()) {
            if (e.getValue() != null && "deviceBleConnectState".equals(e.getValue().get("type"))
                    && Boolean.TRUE.equals(e.getValue().get("value"))) {
                return true;
            }
        }
        return false;
    }

    /** A signed-in user's bound radio of this type, opened from the device list and connected. */
    static StandInDevice openedFromTheList(AppHost host, int type) {
        phoneWithRadios(host, type);
        signedIn();
        StandInDevice radio = bound(type);
        opened(host, radio);
        return radio;
    }
}
