package com.zaldemex.intercom.ble;

import android.Manifest;
import android.view.View;

import com.google.gson.JsonElement;
import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.standin.server.AppServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.DeviceStandIn;
import standin.device.StandInDevice;

/**
 * What the device tests share: a user who logs in from the launcher with radios of the device
 * stand-in in range and adds one as a user does ("+", Add device, the product, the permissions
 * the user allows, the radio), opens its page from the device list, and the Dart side calling the
 * app's channel as a Flutter page would.
 */
public final class BleHost {

    static final String CHANNEL = "fengyu.com/native_intercom";

    /** What the add-device page needs, as the user allows it in the phone's settings (grant: steps). */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private BleHost() {
    }

    /**
     * These radios in range (as -Dstandin.devices puts them), Bluetooth and location allowed by
     * the user, then consent and login as Alex from the launcher: the device tab.
     */
    public static AppHost loggedIn(AppHost host, int... inRange) {
        DeviceStandIn.install(host.app(), inRange);
        host.grant(PERMISSIONS);
        return host.logIn("13800000001", "talk1234");
    }

    /** "+", Add device and the product of this type; the first time the location consent is agreed on its page: the scan list. */
    static void pickProduct(AppHost host, int type) {
        host.tap("svg_icon_add").tap("Add device").tap(productName(type));
        host.until(() -> host.find("btnAgree") != null || host.find(radio(type).name) != null);
        if (host.find("btnAgree") != null) {
            host.tap("btnAgree");
        }
    }

    /** The product's name as the server lists it. */
    private static String productName(int type) {
        for (JsonElement p : AppServer.get().state().products) {
            if (p.getAsJsonObject().get("value").getAsInt() == type) {
                return p.getAsJsonObject().get("productNameEn").getAsString();
            }
        }
        throw new IllegalArgumentException("no product " + type);
    }

    /** The radio of this type added from the device tab; returns it once the tab is back in front. */
    public static StandInDevice add(AppHost host, int type) {
        pickProduct(host, type);
        StandInDevice radio = radio(type);
        host.tap(radio.name);
        if (!until(host, () -> host.current() instanceof MainActivity && host.find(rowName(type)) != null)) {
            throw new IllegalStateException(radio.name + " was not added");
        }
        return radio;
    }

    /** A user logged in with this radio in range adds it. */
    public static StandInDevice added(AppHost host, int type) {
        loggedIn(host, type);
        return add(host, type);
    }

    static StandInDevice radio(int type) {
        return DeviceStandIn.get(type);
    }

    /** The radio's row in the device list: a network radio by the name the server gave it, an old one by its type's. */
    public static String rowName(int type) {
        if (type == 1 || type == 4 || type == 5) {
            return com.zaldemex.intercom.constants.DeviceConstants.nameOfDType(type);
        }
        return type == 33 || type == 36 || type == 48 ? "Radio " + type : radio(type).name;
    }

    /** A Dart page calls the app's channel; runs the app until the answer came (60 s at most). */
    static DartReply dart(AppHost host, String method, String json) {
        try {
            return dart(host, method, json == null ? null : toMap(new JSONObject(json)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    /** As dart(), with the arguments as Dart's codec hands them over (e.g. byte[] for a Uint8List). */
    static DartReply dart(AppHost host, String method, Map<String, Object> args) {
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(CHANNEL, method, args);
        until(host, reply::isAnswered);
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

    /** Runs the app until the condition holds (60 s at most: the machine may be slow and busy). */
    static boolean until(AppHost host, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        return condition.getAsBoolean();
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

    /**
     * The radio of this type added, then its row tapped in the device list: its Flutter page
     * opens and connects the radio with the token it was given. Returns the radio.
     */
    static StandInDevice opened(AppHost host, int type) {
        StandInDevice radio = added(host, type);
        host.tap(rowName(type));
        Map<String, Object> args = ((com.idlefish.flutterboost.containers.FlutterBoostActivity) host.current()).getUrlParams();
        Map<String, Object> data = new java.util.HashMap<>();
        data.put("macAdress", args.get("bleMac"));
        data.put("bleToken", com.zaldemex.blelib.command.ByteUtils.bytes2HexString(radio.state.token));
        Map<String, Object> call = new java.util.HashMap<>();
        call.put("deviceType", type);
        call.put("data", data);
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(CHANNEL, "sendBleConnectRequest", call);
        if (!until(host, () -> (reply.getState() == DartReply.State.SUCCESS || connectStateSent())
                && com.zaldemex.intercom.bleManager.BleCoreClient.instance().isConnected(radio.mac))) {
            throw new IllegalStateException(radio.name + " did not connect: " + reply);
        }
        host.waitFor(0.5);
        return radio;
    }

    /** The page learns of the connection from the answer, or (Mi5Pro) from the app's "deviceBleConnectState" event. */
    private static boolean connectStateSent() {
        for (Map.Entry<String, Map<String, Object>> e : FlutterBoost.instance().eventsSentToFlutter()) {
            if (e.getValue() != null && "deviceBleConnectState".equals(e.getValue().get("type"))
                    && Boolean.TRUE.equals(e.getValue().get("value"))) {
                return true;
            }
        }
        return false;
    }
}
