package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.StandInDevice;

/**
 * The settings page of a bound network radio (MiHX; Flutter, calling the app's channel),
 * opened from the device list: it connects with the token the server keeps for the radio, reads
 * the radio's info and switches its Bluetooth mode and location sharing; the Mini's page connects
 * its radio the same way, and its upgrade start hands the radio the image.
 */
public class NetRadioJobsTest extends AppTest {


    private Map<?, ?> call(String method, String json) {
        DartReply reply = BleHost.dart(host(), method, json);
        assertEquals(String.valueOf(reply), DartReply.State.SUCCESS, reply.getState());
        return reply.getValue() instanceof Map ? (Map<?, ?>) reply.getValue() : null;
    }

    @Test
    public void mihxSettingsReadAndSwitch() {
        StandInDevice radio = BleHost.opened(host(), 36);
        Map<?, ?> info = call("getDeviceInfo", "{\"deviceType\":36}");
        assertEquals(radio.state.sn, info.get("sn"));
        assertEquals(radio.mac, info.get("bleMac"));
        assertEquals(false, info.get("btModel"));

        call("updateDeviceInfo", "{\"deviceType\":36,\"data\":{\"btModel\":true,\"shareLoc\":true}}");
        assertTrue(radio.state.btMode);
        assertTrue(radio.state.shareLoc);
    }

    @Test
    public void miniPageConnectsItsRadio() {
        StandInDevice radio = BleHost.opened(host(), 33);
        assertTrue(radio.protocol().isAuthed());
        // the page asking again while connected is answered at once
        String token = com.zaldemex.blelib.command.ByteUtils.bytes2HexString(radio.state.token);
        assertEquals(true, BleHost.dart(host(), "sendBleConnectRequest", "{\"deviceType\":33,\"data\":{\"macAdress\":\""
                + radio.mac + "\",\"bleToken\":\"" + token + "\"}}").getValue());
    }

    @Test
    public void miniUpgradeStartHandsTheRadioTheImage() {
        BleHost.opened(host(), 33);
        byte[] image = new byte[1000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        Map<String, Object> args = new java.util.HashMap<>();
        args.put("deviceType", 33);
        args.put("data", image);
        assertEquals(0, BleHost.dart(host(), "upgradeStartRequest", args).getValue());
        org.junit.Assert.assertArrayEquals(image, BleHost.radio(33).state.otaImage.toByteArray());
    }
}
