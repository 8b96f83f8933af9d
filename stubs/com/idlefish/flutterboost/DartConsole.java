// Stand-in for the Dart pages of the Flutter module (not in this project, and the Flutter engine
// is a host program that can't be had here): the start command's entry to act as Dart would.
// Arguments are JSON text (an object, or empty for none; a string "bytes:BASE64" is a Uint8List);
// call() invokes a channel method, openNativePage() pushes a native page, sendEvent() sends an
// event to native code, and report() gives the reply and the events sent to Flutter since the last
// report, one per line.
package com.idlefish.flutterboost;

import io.flutter.embedding.engine.dart.DartReply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DartConsole {
    private static int reported;

    private DartConsole() {
    }

    public static DartReply call(String channel, String method, String jsonArgs) throws JSONException {
        return FlutterBoost.instance().getEngine().getDartExecutor()
                .invokeMethod(channel, method, parse(jsonArgs));
    }

    @SuppressWarnings("unchecked")
    public static void openNativePage(String pageName, String jsonArgs) throws JSONException {
        FlutterBoost.instance().pushNativeRouteFromDart(pageName, (Map<String, Object>) parse(jsonArgs));
    }

    @SuppressWarnings("unchecked")
    public static void sendEvent(String key, String jsonArgs) throws JSONException {
        FlutterBoost.instance().sendEventFromDart(key, (Map<String, Object>) parse(jsonArgs));
    }

    /** The reply (may be null) and the events sent to Flutter since the last report. */
    public static String report(DartReply reply) {
        StringBuilder out = new StringBuilder();
        if (reply != null) {
            out.append("reply ").append(reply).append('\n');
        }
        List<Map.Entry<String, Map<String, Object>>> events = FlutterBoost.instance().eventsSentToFlutter();
        if (reported > events.size()) {
            reported = 0; // a new setup started a new Dart side
        }
        for (; reported < events.size(); reported++) {
            Map.Entry<String, Map<String, Object>> e = events.get(reported);
            out.append("event ").append(e.getKey()).append(' ').append(e.getValue()).append('\n');
        }
        return out.toString();
    }

    static Object parse(String json) throws JSONException {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return fromJson(new JSONTokener(json).nextValue());
    }

    private static Object fromJson(Object v) throws JSONException {
        if (v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, fromJson(o.get(k)));
            }
            return map;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(fromJson(a.get(i)));
            }
            return list;
        }
        if (v instanceof String && ((String) v).startsWith("bytes:")) {
            // a Uint8List (a firmware image...), given as "bytes:" and Base64
            return java.util.Base64.getDecoder().decode(((String) v).substring(6));
        }
        return v;
    }
}
