package com.zaldemex.intercom.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.testing.AppTest;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The Flutter side's calls into the app, as the Dart pages make them once MiTalkiApp has set
 * FlutterBoost up: the plugins, the native_intercom channel's common methods and its routing rules,
 * and the events both ways.
 */
public class FlutterBridgeTest extends AppTest {
    private static final String INTERCOM = "fengyu.com/native_intercom";

    private DartReply call(String channel, String method, Map<String, Object> args) {
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(channel, method, args);
        host().settle();
        return reply;
    }

    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void appStartRegistersBothPlugins() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("plugin_analystic", "getPlatformVersion", null).getValue());
        assertEquals("Android " + Build.VERSION.RELEASE, call("plugin_sensitive", "getPlatformVersion", null).getValue());
        assertEquals(DartReply.State.NOT_IMPLEMENTED, call("plugin_analystic", "flush", null).getState());
    }

    @Test
    public void missingArgumentIsRefused() {
        DartReply reply = call("plugin_sensitive", "initialize", null);
        assertEquals("INVALID_ARGUMENT", reply.getErrorCode());
        assertEquals("INVALID_ARGUMENT", call("plugin_sensitive", "detect", args("endpoint", "x")).getErrorCode());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertEquals(DartReply.State.NOT_IMPLEMENTED, call(INTERCOM, "noSuchMethod", null).getState());
        // routed to the channel service, which has no handler for it
        assertEquals(DartReply.State.NOT_IMPLEMENTED, call(INTERCOM, "switchDeviceCurCh", args("deviceType", 43)).getState());
    }

    @Test
    public void deviceMethodWithoutDeviceAnswersError() {
        DartReply reply = call(INTERCOM, "getDeviceInfo", null);
        assertEquals(DartReply.State.ERROR, reply.getState());
        assertEquals("BaseMessage", reply.getErrorCode());
    }

    @Test
    public void reportedMarkerIsAnsweredWithResponseLocation() {
        int before = FlutterBoost.instance().eventsSentToFlutter().size();
        FlutterBoost.instance().sendEventFromDart("reportedMarKer", args("lat", 1.0));
        assertEquals("responseLocation", FlutterBoost.instance().eventsSentToFlutter().get(before).getKey());
        assertTrue(FlutterBoost.instance().eventsSentToFlutter().get(before).getValue().isEmpty());
    }
}
