package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.StandInDevice;

/** A firmware update of a Mi5Pro: announce the image, send it, end. */
public class OtaTest extends AppTest {


    @Test
    public void imageIsSentAndTheRadioUpdates() {
        StandInDevice radio = BleHost.opened(host(), 43);
        byte[] image = new byte[1000];
        for (int i = 0; i < image.length; i++) {
            // Casting i * 7 to a byte wraps it modulo 256, which gives the image varied bytes; for
            // example, i = 40 gives 280, stored as 24.
            image[i] = (byte) (i * 7);
        }
        Map<String, Object> args = new HashMap<>();
        args.put("deviceType", 43);
        args.put("data", image);

        DartReply start = BleHost.dart(host(), "upgradeStartRequest", args);
        // Each step answers 0 on success, and the reply's text is the assert message, so a failure
        // shows what came back.
        assertEquals(String.valueOf(start), 0, start.getValue());
        DartReply sent = BleHost.dart(host(), "upgradeSendPacketRequest", args);
        assertEquals(String.valueOf(sent), 0, sent.getValue());
        // After one send call the radio has counted all 1000 bytes, so the whole image goes over
        // in that single request.
        assertEquals(image.length, radio.state.otaReceived);
        // The end call gets a HashMap copy of a singleton map that carries only the device type.
        DartReply end = BleHost.dart(host(), "upgradeEndRequest", new HashMap<>(java.util.Collections.singletonMap("deviceType", 43)));
        assertEquals(String.valueOf(end), 0, end.getValue());

        // The radio's update flag is cleared once the end call returns.
        assertFalse(radio.state.otaRunning);
    }
}
