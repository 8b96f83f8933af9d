/*
 * Backs up a type 43 radio's channels into a config file through the app's channel, changes one
 * channel on the radio, then imports the file and expects the backed-up value restored. Every step
 * is a channel call whose reply must succeed; the file's lists come back as JSON text and are
 * parsed so the import receives them as Dart would send them.
 */
package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.protos.Pro5Protos;
import com.zaldemex.intercom.testing.AppTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.RadioState;
import standin.device.StandInDevice;

/**
 * A radio's channels backed up into a config file, and the file imported back into the radio
 * after its channels changed.
 */
public class ConfigFileTest extends AppTest {


    /**
     * Fails the test with the reply's text when the call does not succeed, and returns the value
     * Dart would receive.
     */
    private Object call(String method, String json) {
        DartReply reply = BleHost.dart(host(), method, json);
        assertEquals(String.valueOf(reply), DartReply.State.SUCCESS, reply.getState());
        return reply.getValue();
    }

    @Test
    public void backUpThenImportRestoresTheChannels() throws Exception {
        StandInDevice radio = BleHost.opened(host(), 43);
        // The key of the channel with sequence 1, in the form the channel edits also use.
        int key = RadioState.key(3, 1);
        int backedUp = ((Pro5Protos.Frequency) radio.state.channels.get(key)).getRxFreq();

        // The backup call answers true once the file is written.
        assertEquals(true, call("copyDevFrequncyList", "{\"deviceType\":43}"));
        List<?> files = (List<?>) call("getConfigFiles", "{\"deviceType\":43}");
        // A new login holds no earlier files, so the backup is the only one.
        assertEquals(1, files.size());
        Object fileId = ((Map<?, ?>) files.get(0)).get("fileId");
        Map<?, ?> details = (Map<?, ?>) call("getConfigFileDetails", "{\"deviceType\":43,\"data\":\"" + fileId + "\"}");

        // the radio's channel changes; the page then imports the file (its lists as Dart decodes them)
        radio.state.channels.put(key, ((Pro5Protos.Frequency) radio.state.channels.get(key)).toBuilder().setRxFreq(440_000_000).build());
        // The details carry each list as JSON text; parsing it into a JSONArray lets BleHost.dart
        // hand it over as a list.
        JSONObject data = new JSONObject();
        for (String list : new String[]{"frequencyList", "contactInfoList", "rxGroupList"}) {
            data.put(list, new JSONArray((String) details.get(list)));
        }
        call("configFileImportRequest", "{\"deviceType\":43,\"data\":" + data + "}");

        // The import wrote the backed-up receive frequency over the 440 MHz value set just before.
        assertEquals(backedUp, ((Pro5Protos.Frequency) radio.state.channels.get(key)).getRxFreq());
        assertEquals(2, radio.state.importState);
    }
}
